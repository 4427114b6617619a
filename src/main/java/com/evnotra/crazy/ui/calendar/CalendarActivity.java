package com.evnotra.crazy.ui.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evnotra.crazy.db.DbNormalUtils;

/**
 * The period calendar screen that the home tab, deep links, web links, the period history list and
 * the AI chat open: month grid with period, ovulation and prediction marks, and the day's records
 * below it. It runs on the month and record pieces of {@link CalendarNewActivity}; its own layout
 * (calendar_activity) needs views that the tree does not hold, so it is not used here.
 */
public class CalendarActivity extends CalendarNewActivity {

    /** Set by {@link #launch(Context, boolean)}: open with the day's record panel in view. */
    public static final String EXTRA_SHOW_RECORD = "extra_show_record";

    public static void start(Context context) {
        launch(context, false);
    }

    /**
     * Opens the calendar; with showRecord the list is scrolled past the month grid to today's
     * records (the AI chat's "record sex" entry uses this).
     */
    public static void launch(Context context, boolean showRecord) {
        Intent intent = new Intent(context, CalendarActivity.class);
        intent.putExtra(EXTRA_SHOW_RECORD, showRecord);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The database the screen reads and writes; saves that the server accepted land here. */
    public DbNormalUtils getDbUtils() {
        return mDbUtils;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_RECORD, false)) {
            mainListView.postDelayed(() -> mainListView.setSelection(1), 100);
        }
    }
}
