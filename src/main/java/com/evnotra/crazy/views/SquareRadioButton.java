/*
 * A radio button kept square by measuring both dimensions from the width spec.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.appcompat.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class SquareRadioButton extends AppCompatRadioButton {
    public SquareRadioButton(Context context) {
        super(context);
    }

    public SquareRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the measured height follow the same
        // constraint as the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass is told that the height equals the new width.
        super.onSizeChanged(w,w,oldw,oldh);
    }
}
