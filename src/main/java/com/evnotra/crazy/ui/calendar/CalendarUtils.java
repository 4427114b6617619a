package com.evnotra.crazy.ui.calendar;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.Tools;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import hirondelle.date4j.DateTime;

/**
 * Date helpers of the calendar screens.
 */
public class CalendarUtils {

    /**
     * Every day of the month, first to last, as date-only values.
     *
     * @param month 1 to 12
     */
    public static ArrayList<DateTime> monthDays(int month, int year) {
        DateTime first = DateTime.forDateOnly(year, month, 1);
        int count = first.getNumDaysInMonth();
        ArrayList<DateTime> days = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            days.add(first.plusDays(i));
        }
        return days;
    }

    /**
     * Saves changed calendar days: the given JSON changes (null ones skipped) go to the period
     * address with a loading dialog, and once the server takes them the day rows (the main one and
     * the list) are stored unsynced, the period state is rebuilt and onSuccess runs. With no JSON
     * change the rows are stored and onSuccess runs at once.
     */
    public static void saveRecords(@Nullable Activity activity, @Nullable Calendar calendar, @Nullable List<Calendar> calendars,
                                   @Nullable Runnable onSuccess, JSONObject... changes) {
        if (activity == null) return;
        final List<Calendar> rows = new ArrayList<>();
        if (calendars != null) rows.addAll(calendars);
        if (calendar != null && !rows.contains(calendar)) rows.add(calendar);
        JSONArray payload = new JSONArray();
        if (changes != null) {
            for (JSONObject change : changes) {
                if (change != null) payload.put(change);
            }
        }
        if (payload.length() == 0) {
            storeSavedRows(activity, rows, onSuccess);
            return;
        }
        HttpApi.putPeriod2(activity, payload)
                .compose(new LoadingTransformer<>(activity))
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement value) {
                        super.onNext(value);
                        storeSavedRows(activity, rows, onSuccess);
                    }
                });
    }

    private static void storeSavedRows(@NonNull Activity activity, @NonNull List<Calendar> rows, @Nullable Runnable onSuccess) {
        DbNormalUtils.getInstance(activity.getApplicationContext()).saveCalendarsAndFlag(rows);
        PeriodStateManager.getInstance().setMenses(CrazyApplication.getInstance().updatePoMenses());
        if (onSuccess != null) onSuccess.run();
    }

    /** Tells the user that a pregnancy cannot start on a day inside a period. */
    public static void showInPeriodTip(@Nullable Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
        dialog.setDialogMessage("经期内不能记录怀孕，请先修改经期记录～");
        dialog.setOnComfirmClickListener(v -> dialog.dismiss());
        Tools.showDialogFragment(activity, dialog, "in_period_tip");
    }
}
