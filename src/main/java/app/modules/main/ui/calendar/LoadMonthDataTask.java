package app.modules.main.ui.calendar;

import android.os.AsyncTask;

import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.views.DateRange;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.utils.PeriodStateManager;

import java.util.ArrayList;
import java.util.TreeMap;

import hirondelle.date4j.DateTime;
import util.DateUtils;

/**
 * Loads the records and period states of the month holding jumpDate off the main thread, then
 * shows that month on the calendar screen with jumpDate selected. With isLoadData a loading
 * dialog is shown meanwhile.
 */
public class LoadMonthDataTask extends AsyncTask<Void, Void, TreeMap<String, Calendar>> {
    private final CalendarNewActivity activity;
    private final DateTime jumpDate;
    private final boolean isLoadData;

    public LoadMonthDataTask(CalendarNewActivity activity, DateTime jumpDate, boolean isLoadData) {
        this.activity = activity;
        this.jumpDate = jumpDate;
        this.isLoadData = isLoadData;
    }

    @Override
    protected void onPreExecute() {
        activity.isDataLoadingFinished = false;
        activity.mCalendarGridAdapter.setAdapterDateTime(jumpDate);
        if (isLoadData && activity.pd != null && !activity.isFinishing()) {
            activity.pd.show();
        }
    }

    @Override
    protected TreeMap<String, Calendar> doInBackground(Void... voids) {
        ArrayList<DateTime> cells = activity.mCalendarGridAdapter.datetimeList;
        DateRange range = PeriodStateManager.getInstance().getBabyRange();
        return activity.getSpecifyMonthData(cells.get(0), cells.get(cells.size() - 1), range);
    }

    @Override
    protected void onPostExecute(TreeMap<String, Calendar> monthData) {
        activity.isDataLoadingFinished = true;
        if (activity.pd != null && activity.pd.isShowing()) {
            activity.pd.dismiss();
        }
        if (activity.isFinishing()) {
            return;
        }
        activity.year = jumpDate.getYear();
        activity.month = jumpDate.getMonth();
        activity.selectDate = jumpDate;
        boolean hasMenensInfo = false;
        for (Calendar calendar : monthData.values()) {
            if (calendar.luaPeriodStatus != Calendar.LUA_PERIOD_STATUS_UNKNOW) {
                hasMenensInfo = true;
                break;
            }
        }
        activity.hasMenensInfo = hasMenensInfo;
        activity.mCalendarGridAdapter.monthCalendarData = monthData;
        activity.mCalendarGridAdapter.setCurrentInRecover(PeriodStateManager.getInstance()
                .isInRecovery(DateUtils.toTimeStamp(DateUtils.today())));
        activity.currentCalendar = monthData.get(DateUtils.toDateKey(jumpDate));
        activity.refreshUI();
        activity.showTips();
    }
}
