/*
 * Text view that always reports itself as focused, so the marquee scrolling that TextView runs
 * only for focused views keeps going without real focus.
 */
package com.evnotra.crazy.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueeText extends AppCompatTextView {
    public MarqueeText(Context context) {
        super(context);

    }

    public MarqueeText(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {

        return true;

    }

    /**
     * Because super is not called, real focus gains and losses never reach TextView's own focus
     * handling.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFocusChanged(boolean focused, int direction,

                                  Rect previouslyFocusedRect) {

        // 屏蔽此方法

    }
}
