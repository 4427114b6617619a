package com.evnotra.lib.utilandview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indicator of the online hospital page's slides. No caller drives it yet, so it adds no members of its own.
 */
public class SlideIndicatorView extends View {

    public SlideIndicatorView(Context context) {
        super(context);
    }

    public SlideIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
