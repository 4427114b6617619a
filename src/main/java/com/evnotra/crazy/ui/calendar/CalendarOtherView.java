package com.evnotra.crazy.ui.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.databinding.CalendarOtherViewBinding;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;

/**
 * The "other" records of a calendar day outside pregnancy: pressure and body symptoms to pick
 * (their callbacks store the choice and call refreshView), with emotion, discharge, weight and
 * folate shown from the day's record.
 */
public class CalendarOtherView extends LinearLayout {
    public final DbNormalUtils dbUtils;
    public final CalendarOtherViewBinding binding;
    private final CalendarOptionAdapter pressureAdapter = new CalendarOptionAdapter(Calendar.PRESSURE_ARRAY, false);
    private final CalendarOptionAdapter symptomAdapter = new CalendarOptionAdapter(Calendar.BODY_SYMPTOM_ARRAY, true);
    private Calendar calendar;

    public CalendarOtherView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        dbUtils = DbNormalUtils.getInstance(context);
        binding = CalendarOtherViewBinding.inflate(LayoutInflater.from(context), this);
        setUp(binding.rvPressure, pressureAdapter);
        setUp(binding.rvSymptom, symptomAdapter);
    }

    private static void setUp(RecyclerView rv, CalendarOptionAdapter adapter) {
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 4));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
    }

    /** Shows the records of this day. */
    public void setCalendar(@NonNull Calendar calendar) {
        this.calendar = calendar;
        refreshView();
    }

    public void refreshView() {
        if (calendar == null) return;
        pressureAdapter.setSelected(CalendarOptionAdapter.fromCode(calendar.getMenses_pressure()),
                new CalendarOtherViewPressureCallback(calendar, this));
        symptomAdapter.setSelected(CalendarOptionAdapter.fromCodes(calendar.getMensesBodySymptomList()),
                new CalendarOtherViewSymptomCallback(calendar, this));
        binding.tvPressure.setText(calendar.getPressureTxt());
        binding.tvEmotion.setText(calendar.getEmotionTxt());
        binding.tvBaiDai.setText(calendar.getBaidaiStatusTxt());
        binding.tvWeight.setText(calendar.getWeight() > 0 ? calendar.getWeight() + "kg" : "");
        binding.swFolate.setChecked(calendar.getFolate() > 0);
    }
}
