package com.evnotra.crazy.fragments.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holder of the daily tips block of the pregnancy home card. No caller fills it yet, so it adds no members of its own.
 */
public class PregnancyTipsView extends LinearLayout {

    public PregnancyTipsView(Context context) {
        super(context);
    }

    public PregnancyTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PregnancyTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
