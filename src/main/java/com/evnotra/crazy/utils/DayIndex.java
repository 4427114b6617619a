package com.evnotra.crazy.utils;

import hirondelle.date4j.DateTime;
import util.DateUtils;

/**
 * The x values of the day charts: a day is its count of days since 1970-01-01 (local time), as
 * DateUtils.daysSinceEpoch gives it.
 */
public final class DayIndex {
    public static final DayIndex INSTANCE = new DayIndex();

    private DayIndex() {
    }

    public int toIndex(DateTime date) {
        return DateUtils.daysSinceEpoch(date);
    }

    public int fromDate(DateTime date) {
        return toIndex(date);
    }

    /** The index of a database date (epoch seconds). */
    public int fromDbDate(long seconds) {
        return DateUtils.toDayIndex(seconds);
    }

    public int indexOf(long seconds) {
        return fromDbDate(seconds);
    }

    public DateTime toDate(int index) {
        return DateUtils.epochPlusDays(index);
    }
}
