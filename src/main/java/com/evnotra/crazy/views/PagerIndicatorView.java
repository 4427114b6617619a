package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Page dots under a pager: one dot per page, the selected page's dot drawn wider and in the
 * accent colour.
 */
public class PagerIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float dotSize;
    private final float gap;
    private final int selectedColor = Color.parseColor("#FF6C9A");
    private final int normalColor = Color.parseColor("#E5E5E5");
    private int indicatorCount;
    private int selectedPosition;

    public PagerIndicatorView(Context context) {
        this(context, null);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        gap = dotSize;
    }

    public void setIndicatorCount(int count) {
        indicatorCount = Math.max(0, count);
        if (selectedPosition >= indicatorCount) {
            selectedPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setSelectedPosition(int position) {
        if (position >= 0 && position < indicatorCount) {
            selectedPosition = position;
            invalidate();
        }
    }

    private float contentWidth() {
        // The selected dot is twice as wide as the others.
        return indicatorCount <= 0 ? 0 : (indicatorCount + 1) * dotSize + (indicatorCount - 1) * gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorCount <= 0) {
            return;
        }
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth()) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - dotSize) / 2f;
        for (int i = 0; i < indicatorCount; i++) {
            boolean selected = i == selectedPosition;
            float width = selected ? dotSize * 2 : dotSize;
            paint.setColor(selected ? selectedColor : normalColor);
            rect.set(x, top, x + width, top + dotSize);
            canvas.drawRoundRect(rect, dotSize / 2f, dotSize / 2f, paint);
            x += width + gap;
        }
    }
}
