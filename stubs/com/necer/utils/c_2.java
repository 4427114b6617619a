/*
 * Stand-in for NCalendar's date utilities (com.necer.utils, kept under the short name the callers
 * use): j(a, b) tells whether two dates fall in the same month, m(date) whether a date is today,
 * and f(date, firstDayOfWeek, allSixLines) lists the days of the month grid that holds date
 * (firstDayOfWeek 1 starts weeks on Monday, anything else on Sunday).
 */
package com.necer.utils;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    public static boolean j(LocalDate date1, LocalDate date2) {
        return date1.getYear() == date2.getYear() && date1.getMonthOfYear() == date2.getMonthOfYear();
    }

    public static boolean m(LocalDate date) {
        return date.equals(LocalDate.now());
    }

    /** The first day of the week that holds date. */
    private static LocalDate firstDayOfWeek(LocalDate date, int firstDayOfWeek) {
        int dayOfWeek = date.getDayOfWeek(); // 1 = Monday .. 7 = Sunday
        int back = firstDayOfWeek == 1 ? dayOfWeek - 1 : dayOfWeek % 7;
        return date.minusDays(back);
    }

    /** Whole weeks from the week of the 1st to the week of the last day; six weeks when allSixLines. */
    public static List<LocalDate> f(LocalDate date, int firstDayOfWeek, boolean allSixLines) {
        LocalDate first = date.withDayOfMonth(1);
        LocalDate last = date.dayOfMonth().withMaximumValue();
        LocalDate day = firstDayOfWeek(first, firstDayOfWeek);
        List<LocalDate> dates = new ArrayList<>();
        while (!day.isAfter(last) || dates.size() % 7 != 0 || (allSixLines && dates.size() < 42)) {
            dates.add(day);
            day = day.plusDays(1);
        }
        return dates;
    }
}
