package com.evnotra.lib.utilandview.view.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evnotra.crazy.R;

/**
 * A TextView with a rounded background: fill colour, corner radius and stroke come from the layout
 * (bz_backgroundColor, bz_cornerRadius, bz_strokeWidth, bz_strokeColor) or from the setters.
 */
public class BZRoundTextView extends AppCompatTextView {

    private RoundBackground roundBackground;

    public BZRoundTextView(Context context) {
        this(context, null);
    }

    public BZRoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BZRoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BZRoundTextView, defStyleAttr, 0);
        roundBackground = new RoundBackground(this, a, R.styleable.BZRoundTextView_bz_backgroundColor,
                R.styleable.BZRoundTextView_bz_cornerRadius, R.styleable.BZRoundTextView_bz_strokeWidth,
                R.styleable.BZRoundTextView_bz_strokeColor);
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


    /**
     * Rounds each corner on its own (top-left, top-right, bottom-left, bottom-right), e.g. only the
     * left corners of the first segment of a bar.
     */
    public void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        roundBackground.setCornerRadii(topLeft, topRight, bottomLeft, bottomRight);
    }
}
