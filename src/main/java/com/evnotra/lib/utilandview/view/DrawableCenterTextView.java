package com.evnotra.lib.utilandview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that draws its left (or right) compound drawable and its text as one block centred in the
 * view, instead of the drawable at the edge; the text's own gravity should be start-aligned.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable right = drawables[2];
        Drawable side = left != null ? left : right;
        if (side != null) {
            float textWidth = getPaint().measureText(getText().toString());
            int drawableWidth = side.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + getCompoundDrawablePadding();
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            if (free > 0) {
                canvas.save();
                // With the drawable on the left the block starts at the left padding and half the free room
                // moves it to the centre. With the drawable on the right the text starts at the left padding and
                // the drawable ends at the right padding, so each is drawn in its own part, moved in by half.
                if (left != null) {
                    canvas.translate(free / 2, 0);
                    super.onDraw(canvas);
                } else {
                    float split = getScrollX() + getWidth() - getPaddingRight() - drawableWidth - free / 2;
                    canvas.clipRect(getScrollX(), getScrollY(), split, getScrollY() + getHeight());
                    canvas.translate(free / 2, 0);
                    super.onDraw(canvas);
                    canvas.restore();
                    canvas.save();
                    canvas.clipRect(split, getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
                    canvas.translate(-free / 2, 0);
                    super.onDraw(canvas);
                }
                canvas.restore();
                return;
            }
        }
        super.onDraw(canvas);
    }
}
