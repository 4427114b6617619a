package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What a user sees of a screen: the shown texts that are drawn over one another, whether a text is shown, and whether a button's word reads. */
final class ScreenCheck {

    private ScreenCheck() {
    }

    /** Fails with the pairs of shown, non-empty texts whose areas on the screen overlap. */
    static void assertNoTextOverlaps(View root) {
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        List<String> overlaps = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                Rect a = onScreen(texts.get(i));
                Rect b = onScreen(texts.get(j));
                if (a.intersect(b) && a.width() > 0 && a.height() > 0) {
                    overlaps.add("\"" + texts.get(i).getText() + "\" / \"" + texts.get(j).getText() + "\"");
                }
            }
        }
        assertEquals("texts drawn over one another", Collections.emptyList(), overlaps);
    }

    private static Rect onScreen(View view) {
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            rect.setEmpty(); // scrolled or clipped out of sight: the rect holds no place on the screen
        }
        return rect;
    }

    private static void collect(View view, List<TextView> texts) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) { // on screen, not scrolled out
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Whether the first view is drawn wholly above the second on the screen (a title bar over its list). */
    static boolean above(View upper, View lower) {
        int[] a = new int[2];
        int[] b = new int[2];
        upper.getLocationOnScreen(a);
        lower.getLocationOnScreen(b);
        return upper.getHeight() > 0 && a[1] + upper.getHeight() <= b[1];
    }

    /** Whether a word stands out from its button's solid picture: their contrast (WCAG, from luminance) is at least 1.5. */
    static boolean readsOnItsBackground(TextView word) {
        Bitmap back = ((BitmapDrawable) word.getBackground()).getBitmap();
        float a = Color.luminance(word.getCurrentTextColor());
        float b = Color.luminance(back.getPixel(back.getWidth() / 2, back.getHeight() / 2));
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) >= 1.5;
    }

    /** Whether a shown text below the view holds the given text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
