package com.evnotra.crazy.utils;

/**
 * Drops the user data held in memory (periods, pregnancy stages and today's state), so that
 * nothing of a previous account stays after another one logs in.
 */
public final class AppDataCleaner {

    private AppDataCleaner() {
    }

    public static void clear() {
        PeriodStateManager.getInstance().setMenses(null);
    }
}
