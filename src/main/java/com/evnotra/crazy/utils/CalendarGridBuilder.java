package com.evnotra.crazy.utils;

import java.util.ArrayList;

import hirondelle.date4j.DateTime;

/**
 * Builds the day cells of a month grid: the month's days, preceded by the days of the previous
 * month back to the first column and followed by days of the next month up to the end of the last
 * row.
 */
public class CalendarGridBuilder {

    /**
     * @param month          1 to 12
     * @param startDayOfWeek weekday of the first column, date4j numbering (1 = Sunday ... 7 = Saturday)
     * @param sixWeeks       pad the grid to six full rows (42 cells)
     */
    public static ArrayList<DateTime> buildMonthDates(int month, int year, int startDayOfWeek, boolean sixWeeks) {
        ArrayList<DateTime> dates = new ArrayList<>();
        DateTime firstDay = new DateTime(year, month, 1, 0, 0, 0, 0);
        DateTime lastDay = firstDay.plusDays(firstDay.getNumDaysInMonth() - 1);

        int leading = (firstDay.getWeekDay() - startDayOfWeek + 7) % 7;
        for (int i = leading; i > 0; i--) {
            dates.add(firstDay.minusDays(i));
        }
        for (int i = 0; i < firstDay.getNumDaysInMonth(); i++) {
            dates.add(firstDay.plusDays(i));
        }
        int endDayOfWeek = (startDayOfWeek + 5) % 7 + 1;
        DateTime next = lastDay;
        while (next.getWeekDay() != endDayOfWeek) {
            next = next.plusDays(1);
            dates.add(next);
        }
        while (sixWeeks && dates.size() < 42) {
            next = next.plusDays(1);
            dates.add(next);
        }
        return dates;
    }
}
