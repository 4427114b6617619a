package com.evnotra.crazy.ui.calendar;

import java.util.ArrayList;

import hirondelle.date4j.DateTime;

/**
 * Date helpers of the calendar screens.
 */
public class CalendarUtils {

    /**
     * Every day of the month, first to last, as date-only values.
     *
     * @param month 1 to 12
     */
    public static ArrayList<DateTime> monthDays(int month, int year) {
        DateTime first = DateTime.forDateOnly(year, month, 1);
        int count = first.getNumDaysInMonth();
        ArrayList<DateTime> days = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            days.add(first.plusDays(i));
        }
        return days;
    }
}
