package com.evnotra.crazy.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Matcher;

/**
 * Builds spanned texts: a drawable standing in for the first or last character of a text, and
 * texts whose web addresses open in the app when tapped.
 */
public final class SpannableUtils {
    private SpannableUtils() {
    }

    /** The drawable replaces the last character of the text, e.g. a badge after a label. */
    public static SpannableString spanWithImage(@NonNull CharSequence text, @Nullable Drawable drawable) {
        return spanWithImageAt(text, drawable, false);
    }

    public static SpannableString spanWithImage(@NonNull CharSequence text, @Nullable Drawable drawable, boolean atStart) {
        return spanWithImageAt(text, drawable, atStart);
    }

    /**
     * The drawable, at its own size, replaces the first character of the text when atStart is
     * true, or the last one otherwise; callers put a space there for it. An empty text or a null
     * drawable gives the text unchanged.
     */
    public static SpannableString spanWithImageAt(@NonNull CharSequence text, @Nullable Drawable drawable, boolean atStart) {
        SpannableString spannable = new SpannableString(text);
        if (drawable == null || text.length() == 0) {
            return spannable;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        int start = atStart ? 0 : text.length() - 1;
        spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, start + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Every web address in the text becomes a link that opens in the app's web view. The text
     * view needs a LinkMovementMethod for the taps to arrive.
     */
    public static SpannableString linkifyUrls(@Nullable String text, @NonNull Context context) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = Patterns.WEB_URL.matcher(spannable);
        while (matcher.find()) {
            spannable.setSpan(new UrlClickableSpan(matcher.group()), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
