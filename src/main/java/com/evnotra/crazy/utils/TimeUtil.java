package com.evnotra.crazy.utils;

import java.util.Locale;

/**
 * Small helpers for the store's countdowns: the time left until an end time given in epoch
 * seconds, and a two-digit clock unit.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** Milliseconds from now until endTimeSeconds (epoch seconds); 0 once it has passed. */
    public static long getRemainingMillis(long endTimeSeconds) {
        return Math.max(0L, endTimeSeconds * 1000L - System.currentTimeMillis());
    }

    /** An hour, minute or second as two digits, e.g. 5 gives "05"; larger values keep all digits. */
    public static String formatTimeUnit(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
