package core.shared.app.module.calendar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.ui.calendar.CalendarOptionAdapter;

import java.util.ArrayList;

/**
 * The illness row of the calendar record list (calendar_ill_view): the day's complaints to pick
 * from ZHENGZHUANG_ARRAY, stored 1-based and comma separated, and whether medicine was taken.
 */
public class IllViewHelper {
    private final Activity activity;
    private final DbNormalUtils dbUtils;

    public IllViewHelper(Activity activity) {
        this.activity = activity;
        this.dbUtils = DbNormalUtils.getInstance(activity);
    }

    public View getView(@Nullable Calendar calendar, @Nullable View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null || view.getId() != R.id.ll_calendar_ill) {
            view = LayoutInflater.from(activity).inflate(R.layout.calendar_ill_view, parent, false);
            RecyclerView rv = view.findViewById(R.id.rv_ill_symptom);
            rv.setLayoutManager(new GridLayoutManager(activity, 4));
            rv.setNestedScrollingEnabled(false);
            rv.setAdapter(new CalendarOptionAdapter(Calendar.ZHENGZHUANG_ARRAY, true));
        }
        if (calendar == null) {
            return view;
        }
        RecyclerView rv = view.findViewById(R.id.rv_ill_symptom);
        CalendarOptionAdapter adapter = (CalendarOptionAdapter) rv.getAdapter();
        adapter.setSelected(CalendarOptionAdapter.fromCodes(calendar.getZhengZhuangList()), positions -> {
            StringBuilder codes = new StringBuilder();
            for (Integer p : positions) {
                if (codes.length() > 0) codes.append(',');
                codes.append(p + 1);
            }
            calendar.setZhengzhuang(codes.toString());
            dbUtils.updateCalendarSyncStatus(calendar);
            return null;
        });
        SwitchCompat swDrug = view.findViewById(R.id.sw_ill_drug);
        swDrug.setOnCheckedChangeListener(null);
        swDrug.setChecked(calendar.getDrug() != 0);
        swDrug.setOnCheckedChangeListener((button, checked) -> {
            calendar.setDrug(checked ? 1 : 0);
            dbUtils.updateCalendarSyncStatus(calendar);
        });
        return view;
    }
}
