package com.evnotra.crazy.utils;

import hirondelle.date4j.DateTime;
import util.WeightMainStatus;

/**
 * The x values of the day charts: a day is its count of days since 1970-01-01 (local time), as
 * WeightMainStatus.daysSinceEpoch gives it.
 */
public final class DayIndex {
    public static final DayIndex INSTANCE = new DayIndex();

    private DayIndex() {
    }

    public int toIndex(DateTime date) {
        return WeightMainStatus.daysSinceEpoch(date);
    }

    public int fromDate(DateTime date) {
        return toIndex(date);
    }

    /** The index of a database date (epoch seconds). */
    public int fromDbDate(long seconds) {
        return WeightMainStatus.toDayIndex(seconds);
    }

    public int indexOf(long seconds) {
        return fromDbDate(seconds);
    }

    public DateTime toDate(int index) {
        return WeightMainStatus.epochPlusDays(index);
    }
}
