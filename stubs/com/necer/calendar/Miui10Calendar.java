/*
 * Stand-in for NCalendar's Miui10Calendar (com.necer.calendar): a month calendar over a content
 * view (the layout's child) that folds into the selected week. Dragging up on the calendar folds
 * it, dragging down unfolds it unless the week is held (setWeekHoldEnable); toWeek() folds it at
 * once. While dragging, getGestureMonthUpOffset(dy) gives how far the month grid itself moves for a
 * fold of dy pixels, so the selected week stays in sight; subclasses may change it.
 */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.necer.utils.CalendarUtil;

public class Miui10Calendar extends FrameLayout {
    private final DayGridView mMonthView;
    private final WeekCalendar mWeekView;
    private boolean mWeekState;
    private boolean mWeekHold;
    private float mFold;
    private float mDownY;

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMonthView = new DayGridView(context, null);
        mMonthView.mDates.addAll(CalendarUtil.getMonthCalendar(mMonthView.mPivot, CalendarUtil.SUNDAY, false));
        mWeekView = new WeekCalendar(context, null);
        mWeekView.setVisibility(GONE);
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, monthHeight()));
        addView(mWeekView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mWeekView.mRowHeight));
    }

    private int monthHeight() {
        return mMonthView.rows() * mMonthView.mRowHeight;
    }

    /** Folds the calendar to the selected week. */
    public void toWeek() {
        mWeekState = true;
        mFold = monthHeight() - mWeekView.mRowHeight;
        applyFold();
    }

    public void setWeekHoldEnable(boolean hold) {
        mWeekHold = hold;
    }

    /** How far the month grid moves up when the calendar is folded by dy pixels. */
    protected float getGestureMonthUpOffset(float dy) {
        int rows = mMonthView.rows();
        int selectedRow = Math.max(0, mMonthView.mDates.indexOf(mMonthView.mSelected)) / 7;
        float maxFold = monthHeight() - mWeekView.mRowHeight;
        if (rows <= 1 || maxFold <= 0) return 0;
        return dy * (selectedRow * mMonthView.mRowHeight) / maxFold;
    }

    private void applyFold() {
        float maxFold = monthHeight() - mWeekView.mRowHeight;
        mFold = Math.max(0, Math.min(maxFold, mFold));
        mMonthView.setTranslationY(-getGestureMonthUpOffset(mFold));
        boolean folded = mFold >= maxFold;
        mWeekView.setVisibility(folded ? VISIBLE : GONE);
        mMonthView.setVisibility(folded ? INVISIBLE : VISIBLE);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mMonthView && child != mWeekView) child.setTranslationY(monthHeight() - mFold);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyFold();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = mDownY - event.getY();
                mDownY = event.getY();
                if (dy < 0 && mWeekHold && mWeekState) return true;
                mFold += dy;
                applyFold();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float maxFold = monthHeight() - mWeekView.mRowHeight;
                mWeekState = mWeekHold || mFold > maxFold / 2;
                mFold = mWeekState ? maxFold : 0;
                applyFold();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
