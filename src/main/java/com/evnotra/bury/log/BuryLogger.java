package com.evnotra.bury.log;

import android.util.Log;

/** Debug log of the tracking points: each line goes to the system log under the tag "Bury". */
public final class BuryLogger {
    private static final String TAG = "Bury";

    private BuryLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
