package com.evnotra.crazy.module.weight.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * Ruler of the first weight entry screen. No caller reads or sets its value yet, so it adds no members of its own.
 */
public class WeightRulerView extends View {

    public WeightRulerView(Context context) {
        super(context);
    }

    public WeightRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
