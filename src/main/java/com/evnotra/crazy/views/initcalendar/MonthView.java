package com.evnotra.crazy.views.initcalendar;

import com.evnotra.crazy.utils.CalendarDrawer;

import android.content.Context;

import com.necer.utils.CalendarUtil;

import java.util.List;

import org.joda.time.LocalDate;

import com.evnotra.crazy.utils.DateSelectListener;

/**
 * Calendar page for one month, reporting taps to a DateSelectListener.
 */
public class MonthView extends CalendarView {
    public final DateSelectListener listener;

    public MonthView(Context context, LocalDate localDate, int firstDayOfWeek, int cellHeight, CalendarDrawer drawer, DateSelectListener listener) {
        super(context, localDate, firstDayOfWeek, cellHeight, drawer);
        this.listener = listener;
    }

    @Override
    public List<LocalDate> generateDates(LocalDate date, int firstDayOfWeek) {
        // The false flag is passed to CalendarUtil.getMonthCalendar as given; the row count of the view follows from the
        // size of the list it returns.
        return CalendarUtil.getMonthCalendar(date, firstDayOfWeek, false);
    }

    @Override
    public void onDateClick(LocalDate clickDate, LocalDate pivotDate) {
        // 点击的是本月的日期
        if (CalendarUtil.isEqualsMonth(clickDate, pivotDate)) {
            listener.onDateSelected(clickDate);
            // Passing true makes onDraw mark the tapped day even when it is not a highlighted day.
            setSelectedDate(clickDate, true);
        }
    }
}
