/*
 * Radio button that draws its own button drawable in a box 45dp wide and 60dp tall, centered
 * horizontally and placed by vertical gravity, on top of the base text, with an optional small red
 * dot near the box's top-right corner. setButtonDrawable keeps the drawable and wires its
 * callback, state and visibility, and drawableStateChanged feeds it later state changes.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.Gravity;

import com.evnotra.lib.utilandview.utils.DensityUtil;

public class CenterRadioButton extends AppCompatRadioButton {

    private boolean showRed = false;
    public CenterRadioButton(Context context) {
        super(context);
    }

    public CenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private Drawable mButtonDrawable;

    /**
     * The superclass is skipped, so the drawable lives only in this field and is drawn by onDraw;
     * the previous one is detached so it stops invalidating this view.
     */
    @Override
    public void setButtonDrawable(Drawable d) {
        if (mButtonDrawable != d) {
            if (mButtonDrawable != null) {
                mButtonDrawable.setCallback(null);
                unscheduleDrawable(mButtonDrawable);
            }

            mButtonDrawable = d;

            if (d != null) {
                d.setCallback(this);
                if (d.isStateful()) {
                    d.setState(getDrawableState());
                }
                d.setVisible(getVisibility() == VISIBLE, false);
                setMinHeight(d.getIntrinsicHeight());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Drawable buttonDrawable = mButtonDrawable;
        int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        int buttonWidth = DensityUtil.dip2px(60);
        int buttonHeight = DensityUtil.dip2px(45);
        if (buttonDrawable != null) {
            setMinHeight(buttonWidth);
            int top = 0, bottom = 0;
            // Only BOTTOM and CENTER_VERTICAL move the box, and any other gravity leaves top at 0;
            // a 200px view with a 180px box, centered, gives top 10.
            switch (verticalGravity) {
                case Gravity.BOTTOM:
                    top = getHeight() - buttonWidth;
                    break;
                case Gravity.CENTER_VERTICAL:
                    top = (getHeight() - buttonWidth) / 2;
                    break;
            }

            // A 300px view with a 135px box gives left 82 and right 217.
            int left = (getWidth() - buttonHeight) / 2;
            int right = left + buttonHeight;
            bottom = top + buttonWidth;
            buttonDrawable.setBounds(left, top, right, bottom);
            buttonDrawable.draw(canvas);
        }
        if (showRed) {
            //红点
            Paint mPaint = new Paint();
            mPaint.setColor(Color.RED);
            mPaint.setAntiAlias(true);
            mPaint.setDither(true);
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The dot is centered 5dp inside the box's right edge and 20dp below the view top,
            // with a 3dp radius.
            canvas.drawCircle((getWidth() - buttonHeight) / 2 + buttonHeight - DensityUtil.dip2px(5), DensityUtil.dip2px(20), DensityUtil.dip2px(3), mPaint);
        }
    }

    public void setShowRed(boolean show) {
        showRed = show;
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // This is the only path by which pressed or checked state reaches the drawable.
        if (mButtonDrawable != null) {
            int[] myDrawableState = getDrawableState();

            // Set the state of the Drawable
            mButtonDrawable.setState(myDrawableState);

            invalidate();
        }
    }
}
