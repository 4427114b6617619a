package core.shared.app.module.calendar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.ui.calendar.CalendarOtherView;

/** The "other" row of the calendar record list: a CalendarOtherView showing the selected day. */
public class OtherViewHelper {
    private final Activity activity;

    public OtherViewHelper(Activity activity) {
        this.activity = activity;
    }

    public View getView(@Nullable Calendar calendar, @Nullable View convertView, ViewGroup parent) {
        CalendarOtherView view = convertView instanceof CalendarOtherView
                ? (CalendarOtherView) convertView : new CalendarOtherView(activity);
        if (calendar != null) {
            view.setCalendar(calendar);
        }
        return view;
    }
}
