package core.shared.app.module.calendar;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.ui.calendar.CalendarRecordAdapter;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Runs a calendar change sent by the record list: shows the loading dialog meanwhile; once the
 * server takes the change, the day rows (the main one and the list) are stored, the period state
 * is rebuilt, the calendar reloads when refresh is set and then the follow-up runs.
 */
public class RequestSubscriber extends ErrorHandlerObserver<JsonElement> {
    private final CalendarRecordAdapter adapter;
    private final Dialog dialog;
    private final Calendar calendar;
    private final List<Calendar> calendars;
    private final boolean refresh;
    private final Runnable runnable;

    public RequestSubscriber(@NonNull CalendarRecordAdapter adapter, @Nullable Dialog dialog, @Nullable Calendar calendar,
                             @Nullable List<Calendar> calendars, boolean refresh, @Nullable Runnable runnable) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.calendar = calendar;
        this.calendars = calendars;
        this.refresh = refresh;
        this.runnable = runnable;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        super.onSubscribe(d);
        if (dialog != null && !adapter.activity.isFinishing()) DialogUtils.showDialog(dialog);
    }

    @Override
    public void onNext(@NonNull JsonElement result) {
        super.onNext(result);
        List<Calendar> rows = new ArrayList<>();
        if (calendars != null) rows.addAll(calendars);
        if (calendar != null && !rows.contains(calendar)) rows.add(calendar);
        adapter.dbUtils.saveCalendarsAndFlag(rows);
        PeriodStateManager.getInstance().setMenses(CrazyApplication.getInstance().updatePoMenses());
        if (refresh) adapter.requestReflashUI();
        if (runnable != null) runnable.run();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        DialogUtils.dismissDialog(dialog);
        super.onError(e);
    }

    @Override
    public void onComplete() {
        DialogUtils.dismissDialog(dialog);
        super.onComplete();
    }
}
