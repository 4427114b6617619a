package com.evnotra.crazy.utils;

import hirondelle.date4j.DateTime;

/** Titles of a day in a pregnancy. */
public final class PregnancyDateUtil {

    private PregnancyDateUtil() {
    }

    /** "孕X周Y天" for the date counted from the first day of the pregnancy (e.g. day 45 gives 孕6周3天). */
    public static String getPregnancyTitle(DateTime firstDate, DateTime date) {
        if (firstDate == null || date == null) {
            return "";
        }
        int days = firstDate.numDaysFrom(date);
        if (days < 0) {
            return "";
        }
        return "孕" + days / 7 + "周" + days % 7 + "天";
    }
}
