package core.shared.app.module.calendar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.ui.calendar.CalendarPregnancyView;
import com.evnotra.crazy.ui.calendar.CalendarRecordAdapter;

/**
 * The pregnancy row of the calendar record list: a CalendarPregnancyView showing the selected
 * day. The folate switch stores the day's folate mark and asks the calendar to reload. The view
 * is bound again only for another day or after reset (the list calls reset when the day changes).
 */
public class PregnantViewHelper {
    private final Activity activity;
    private final CalendarRecordAdapter adapter;
    @Nullable
    private Calendar boundCalendar;

    public PregnantViewHelper(Activity activity, CalendarRecordAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public View getView(@Nullable Calendar calendar, @Nullable View convertView, ViewGroup parent) {
        CalendarPregnancyView view = convertView instanceof CalendarPregnancyView
                ? (CalendarPregnancyView) convertView : new CalendarPregnancyView(activity);
        if (calendar != null && (calendar != boundCalendar || view.getCalendar() != calendar)) {
            boundCalendar = calendar;
            view.binding.swFolate.setOnCheckedChangeListener(null);
            view.setCalendar(calendar);
            view.binding.swFolate.setOnCheckedChangeListener((button, checked) -> {
                calendar.setFolate(checked ? 1 : 0);
                view.dbUtils.updateCalendarSyncStatus(calendar);
                adapter.requestReflashUI();
            });
        }
        return view;
    }

    /** Forgets the bound day, so the next getView binds the view again. */
    public void reset() {
        boundCalendar = null;
    }
}
