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
                // With the drawable on the left the block starts at the left padding; on the right it ends at
                // the right padding: either way half the free room moves it to the centre.
                canvas.translate(left != null ? free / 2 : -free / 2, 0);
                super.onDraw(canvas);
                canvas.restore();
                return;
            }
        }
        super.onDraw(canvas);
    }
}
