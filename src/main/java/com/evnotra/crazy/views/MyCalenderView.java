package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.TimeZone;

import hirondelle.date4j.DateTime;

/**
 * Month calendar: six rows of seven days, Sunday first, holding the shown month and the days of
 * the neighbouring months that fill its first and last weeks. Each cell comes from the
 * ViewFactory (a plain day number without one); a tap selects that day and tells the
 * ItemClickListener. Months are 1-12.
 */
public class MyCalenderView extends LinearLayout {

    private static final int ROWS = 6;
    private static final int DAYS_IN_WEEK = 7;

    public interface ItemClickListener {
        void onItemClick(int year, int month, int day, boolean isInCurrentMonth);
    }

    public interface ViewFactory {
        View getCellView(Context context, int year, int month, int day, boolean isInCurrentMonth);
    }

    private int year;
    private int month;
    private DateTime selectedDate;
    private ItemClickListener itemClickListener;
    private ViewFactory viewFactory;

    public MyCalenderView(Context context) {
        this(context, null);
    }

    public MyCalenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        DateTime today = DateTime.today(TimeZone.getDefault());
        year = today.getYear();
        month = today.getMonth();
        selectedDate = today;
        reflashCalendar();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /** The day last tapped; today until a day is tapped. */
    public DateTime getSelectedDate() {
        return selectedDate;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setViewFactory(ViewFactory factory) {
        this.viewFactory = factory;
        reflashCalendar();
    }

    public void jumpTo(int year, int month) {
        this.year = year;
        this.month = month;
        reflashCalendar();
    }

    public void nextMonth() {
        DateTime next = DateTime.forDateOnly(year, month, 1).getEndOfMonth().plusDays(1);
        jumpTo(next.getYear(), next.getMonth());
    }

    public void pervMonth() {
        DateTime prev = DateTime.forDateOnly(year, month, 1).minusDays(1);
        jumpTo(prev.getYear(), prev.getMonth());
    }

    /** Rebuilds the cells of the shown month. */
    public void reflashCalendar() {
        removeAllViews();
        DateTime first = DateTime.forDateOnly(year, month, 1);
        // getWeekDay is 1 for Sunday, so a month starting on Sunday has no leading days.
        DateTime day = first.minusDays(first.getWeekDay() - 1);
        for (int row = 0; row < ROWS; row++) {
            LinearLayout week = new LinearLayout(getContext());
            week.setOrientation(HORIZONTAL);
            for (int col = 0; col < DAYS_IN_WEEK; col++) {
                week.addView(createCell(day), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                day = day.plusDays(1);
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View createCell(final DateTime date) {
        final int y = date.getYear();
        final int m = date.getMonth();
        final int d = date.getDay();
        final boolean inMonth = y == year && m == month;
        View cell;
        if (viewFactory != null) {
            cell = viewFactory.getCellView(getContext(), y, m, d, inMonth);
        } else {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(String.valueOf(d));
            cell = tv;
        }
        cell.setOnClickListener(v -> {
            selectedDate = date;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(y, m, d, inMonth);
            }
        });
        return cell;
    }
}
