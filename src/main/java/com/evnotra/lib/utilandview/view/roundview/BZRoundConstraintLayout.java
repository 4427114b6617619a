package com.evnotra.lib.utilandview.view.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnotra.crazy.R;

/**
 * A ConstraintLayout with a rounded background: fill colour, corner radius and stroke come from the layout
 * (bz_backgroundColor, bz_cornerRadius, bz_strokeWidth, bz_strokeColor) or from the setters.
 */
public class BZRoundConstraintLayout extends ConstraintLayout {

    private RoundBackground roundBackground;

    public BZRoundConstraintLayout(Context context) {
        this(context, null);
    }

    public BZRoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BZRoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BZRoundConstraintLayout, defStyleAttr, 0);
        roundBackground = new RoundBackground(this, a, R.styleable.BZRoundConstraintLayout_bz_backgroundColor,
                R.styleable.BZRoundConstraintLayout_bz_cornerRadius, R.styleable.BZRoundConstraintLayout_bz_strokeWidth,
                R.styleable.BZRoundConstraintLayout_bz_strokeColor);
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
