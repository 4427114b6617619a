package com.evnotra.bury.record;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device-side record of the tracking session: the session's time and status, and the log of
 * tracked entries (kept in the app's preferences, newest last).
 */
public class BuryRecorder {

    private static final int MAX_ENTRIES = 200;
    private static BuryRecorder instance;

    private final SharedPreferences prefs;

    private BuryRecorder(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("bury_record", Context.MODE_PRIVATE);
    }

    public static synchronized BuryRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new BuryRecorder(context);
        }
        return instance;
    }

    public void setTime(long time) {
        prefs.edit().putLong("time", time).apply();
    }

    public void setStatus(int status) {
        prefs.edit().putInt("status", status).apply();
    }

    public synchronized void add(String entry) {
        String log = prefs.getString("log", "");
        String[] lines = log.isEmpty() ? new String[0] : log.split("\n");
        StringBuilder sb = new StringBuilder();
        for (int i = Math.max(0, lines.length - MAX_ENTRIES + 1); i < lines.length; i++) {
            sb.append(lines[i]).append('\n');
        }
        sb.append(entry.replace('\n', ' '));
        prefs.edit().putString("log", sb.toString()).apply();
    }
}
