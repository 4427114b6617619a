package com.evnotra.lib.utilandview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page, with the current page's dot filled. It follows a ViewPager; for a pager that
 * repeats its pages (an endless banner) the real page count is given, and the pager position is taken
 * modulo that count. Page changes are passed on to the listener set with {@link #setOnPageChangeListener}.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int realCount;
    private int currentPage;
    private boolean alignRight;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
        fillPaint.setColor(Color.WHITE);
        pagePaint.setColor(0x80FFFFFF);
    }

    public void setViewPager(ViewPager pager) {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        setViewPagerAndRealCount(pager, count);
    }

    /** Follows the pager, showing realCount dots whatever the size of its adapter. */
    public void setViewPagerAndRealCount(ViewPager pager, int realCount) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        this.realCount = realCount;
        pager.addOnPageChangeListener(this);
        currentPage = realCount > 0 ? pager.getCurrentItem() % realCount : 0;
        requestLayout();
        invalidate();
    }

    public int getRealCount() {
        return realCount;
    }

    /** Draws the dots at the right, a little inset, instead of centred. */
    public void setmRight(boolean right) {
        alignRight = right;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = realCount > 0 ? position % realCount : 0;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getPaddingLeft() + getPaddingRight() + realCount * radius * 2 + Math.max(0, realCount - 1) * gap) + 1;
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 2) + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (realCount <= 1) {
            return;
        }
        float rowWidth = realCount * radius * 2 + (realCount - 1) * gap;
        float left;
        if (alignRight) {
            left = getWidth() - getPaddingRight() - rowWidth - gap * 2;
        } else {
            left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < realCount; i++) {
            float cx = left + radius + i * (radius * 2 + gap);
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }

    /** Shows the page as current, and moves the pager to it when one is set. */
    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        currentPage = realCount > 0 ? item % realCount : 0;
        invalidate();
    }
}
