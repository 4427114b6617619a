package core.shared.main.ui.other.activity;

import androidx.annotation.NonNull;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.ui.other.activity.PeriodManagerNewActivity;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.google.gson.JsonElement;

import java.util.List;

/**
 * Observer of PeriodManagerNewActivity's period submit. Only once the server has taken the change are
 * the local calendar days saved and the period state rebuilt; either way the chart and the calendar
 * are then redrawn from the period state held now.
 */
public class SubmitSubscriber extends ErrorHandlerObserver<JsonElement> {

    private final PeriodManagerNewActivity activity;
    private final List<Calendar> calendars;

    public SubmitSubscriber(@NonNull PeriodManagerNewActivity activity, @NonNull List<Calendar> calendars) {
        this.activity = activity;
        this.calendars = calendars;
    }

    @Override
    public void onNext(@NonNull JsonElement result) {
        super.onNext(result);
        activity.dbUtils.saveCalendarsAndFlag(calendars);
        PeriodStateManager.getInstance().setMenses(CrazyApplication.getInstance().updatePoMenses());
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        refresh();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        refresh();
    }

    private void refresh() {
        if (activity.isFinishing()) {
            return;
        }
        activity.resumeChartPage();
        if (!activity.isEditMode) {
            activity.resumePeriodCalPage();
        }
    }
}
