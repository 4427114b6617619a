/* Stand-in for NCalendar (com.necer.calendar): a one-row calendar showing the days of the current week. */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class WeekCalendar extends DayGridView {
    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        showWeekOf(mSelected);
    }

    void showWeekOf(org.joda.time.LocalDate date) {
        mDates.clear();
        for (int i = 0; i < 7; i++) mDates.add(weekStart(date).plusDays(i));
        mPivot = date;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mRowHeight);
    }
}
