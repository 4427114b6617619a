/*
 * Stand-in for NCalendar's date utilities (com.necer.utils.CalendarUtil): isEqualsMonth(a, b) tells whether two dates fall in the
 * same month, isToday(date) whether a date is today, and getMonthCalendar(date, firstDayOfWeek,
 * allSixLines) lists the days of the month grid that holds date. As in NCalendar, firstDayOfWeek
 * MONDAY (301) starts weeks on Monday and anything else (SUNDAY, 300) on Sunday.
 */
package com.necer.utils;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public final class CalendarUtil {
    public static final int SUNDAY = 300;
    public static final int MONDAY = 301;

    private CalendarUtil() {
    }

    public static boolean isEqualsMonth(LocalDate date1, LocalDate date2) {
        return date1.getYear() == date2.getYear() && date1.getMonthOfYear() == date2.getMonthOfYear();
    }

    public static boolean isToday(LocalDate date) {
        return date.equals(LocalDate.now());
    }

    /** Whole weeks from the week of the 1st to the week of the last day; six weeks when allSixLines. */
    public static List<LocalDate> getMonthCalendar(LocalDate date, int firstDayOfWeek, boolean allSixLines) {
        LocalDate first = date.withDayOfMonth(1);
        LocalDate last = date.dayOfMonth().withMaximumValue();
        int dayOfWeek = first.getDayOfWeek(); // 1 = Monday .. 7 = Sunday
        LocalDate day = first.minusDays(firstDayOfWeek == MONDAY ? dayOfWeek - 1 : dayOfWeek % 7);
        List<LocalDate> dates = new ArrayList<>();
        while (!day.isAfter(last) || dates.size() % 7 != 0 || (allSixLines && dates.size() < 42)) {
            dates.add(day);
            day = day.plusDays(1);
        }
        return dates;
    }
}
