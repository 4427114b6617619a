/*
 * Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview.widget): a vertical
 * picker wheel. It draws five rows around the selected item, the selected one larger and darker;
 * dragging turns the wheel and releasing snaps to the nearest item.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final List<Object> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelFormatter mFormatter;
    private int mCurrentPosition;
    private float mTextSize;
    private float mSelectedTextSize;
    private float mScrollOffset;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextSize = 15 * context.getResources().getDisplayMetrics().scaledDensity;
        mSelectedTextSize = mTextSize;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        mCurrentPosition = 0;
        mScrollOffset = 0;
        invalidate();
    }

    /** Selects the item equal to value, if the wheel holds it. */
    public void setDefaultValue(Object value) {
        int index = mData.indexOf(value);
        if (index >= 0) {
            mCurrentPosition = index;
            invalidate();
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        return position >= 0 && position < mData.size() ? (T) mData.get(position) : null;
    }

    public void setFormatter(WheelFormatter formatter) {
        mFormatter = formatter;
        invalidate();
    }

    /** Text size of the rows, in pixels. */
    public void setTextSize(int pixels) {
        mTextSize = pixels;
        invalidate();
    }

    /** Text size of the selected row, in pixels. */
    public void setSelectedTextSize(int pixels) {
        mSelectedTextSize = pixels;
        invalidate();
    }

    private float rowHeight() {
        return Math.max(mTextSize, mSelectedTextSize) * 2.2f;
    }

    private String label(Object item) {
        if (mFormatter != null) return mFormatter.formatItem(item);
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(Math.round(rowHeight() * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) return;
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = mCurrentPosition + i;
            if (position < 0 || position >= mData.size()) continue;
            float y = centerY + i * row + mScrollOffset;
            boolean selected = i == 0;
            mPaint.setTextSize(selected ? mSelectedTextSize : mTextSize);
            mPaint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            float baseline = y - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(label(mData.get(position)), getWidth() / 2f, baseline, mPaint);
        }
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, mPaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) return false;
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                while (mScrollOffset > row / 2 && mCurrentPosition > 0) {
                    mCurrentPosition--;
                    mScrollOffset -= row;
                }
                while (mScrollOffset < -row / 2 && mCurrentPosition < mData.size() - 1) {
                    mCurrentPosition++;
                    mScrollOffset += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
