package com.evnotra.lib.utilandview.view.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import android.widget.LinearLayout;

import com.evnotra.crazy.R;

/**
 * A LinearLayout with a rounded background: fill colour, corner radius and stroke come from the layout
 * (bz_backgroundColor, bz_cornerRadius, bz_strokeWidth, bz_strokeColor) or from the setters.
 */
public class BZRoundLinearLayout extends LinearLayout {

    private RoundBackground roundBackground;

    public BZRoundLinearLayout(Context context) {
        this(context, null);
    }

    public BZRoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BZRoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BZRoundLinearLayout, defStyleAttr, 0);
        roundBackground = new RoundBackground(this, a, R.styleable.BZRoundLinearLayout_bz_backgroundColor,
                R.styleable.BZRoundLinearLayout_bz_cornerRadius, R.styleable.BZRoundLinearLayout_bz_strokeWidth,
                R.styleable.BZRoundLinearLayout_bz_strokeColor);
        a.recycle();
        roundBackground.attach();
    }

    /** Fills the rounded background with the colour, keeping the corners. */
    @Override
    public void setBackgroundColor(int color) {
        if (roundBackground == null) {
            super.setBackgroundColor(color);
        } else {
            roundBackground.setBackgroundColor(color);
        }
    }

    public void setCornerRadius(float radius) {
        roundBackground.setCornerRadius(radius);
    }

}
