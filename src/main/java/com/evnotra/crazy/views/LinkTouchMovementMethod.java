/*
 * A movement method that lets a TextView handle a touch only when it lands on a ClickableSpan. A
 * press records and highlights the span under the finger, and moving off it cancels. Lifting while
 * still on the span passes the event to LinkMovementMethod to fire the click. Touches elsewhere
 * return false, so other views can take them.
 */
package com.evnotra.crazy.views;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Android 点击事件冲突解决办法: 设置TextView可点击，但后面的重叠View不能响应点击事件
 */

public class LinkTouchMovementMethod extends LinkMovementMethod {

    /**
     * Set on ACTION_DOWN and cleared on cancel or release; non-null means a press on a span is
     * under way.
     */
    private ClickableSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findClickableSpan(widget, spannable, event);
            if (pressedSpan != null) {
                Selection.setSelection(spannable, spannable.getSpanStart(pressedSpan),
                        spannable.getSpanEnd(pressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ClickableSpan touchedSpan = findClickableSpan(widget, spannable, event);
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                pressedSpan = null;
                Selection.removeSelection(spannable);
            }
        } else {
            if (pressedSpan != null) {
                // LinkMovementMethod runs the span's click on ACTION_UP.
                super.onTouchEvent(widget, spannable, event);
            }
            pressedSpan = null;
            Selection.removeSelection(spannable);
        }
        // After a release this is always false, since pressedSpan was just cleared.
        return pressedSpan != null;
    }

    private ClickableSpan findClickableSpan(TextView textView, Spannable spannable, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Moves the touch coordinates into layout space: padding is subtracted and scroll is
        // added.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        // Layout returns the nearest offset, so a touch past a line's end still maps to that
        // line's last character.
        int offset = layout.getOffsetForHorizontal(line, x);

        // When spans overlap, the first one returned wins.
        ClickableSpan[] link = spannable.getSpans(offset, offset, ClickableSpan.class);
        ClickableSpan touchedSpan = null;
        if (link.length > 0) {
            touchedSpan = link[0];
        }

        return touchedSpan;
    }

    public boolean hasPressedSpan() {
        return pressedSpan != null;
    }
}
