package com.evnotra.crazy.ui.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.databinding.CalendarPregnancyViewBinding;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of a calendar day in pregnancy: vomiting, breast, stomach, discharge, pressure,
 * emotion and other symptoms to pick (their callbacks store the choice and call refreshView),
 * with weight and folate shown from the day's record.
 */
public class CalendarPregnancyView extends LinearLayout {
    public final DbNormalUtils dbUtils;
    public final CalendarPregnancyViewBinding binding;
    private final CalendarOptionAdapter vomitusAdapter = new CalendarOptionAdapter(Calendar.VOMITUS_ARRAY, false);
    private final CalendarOptionAdapter breastAdapter = new CalendarOptionAdapter(Calendar.BREAST_ARRAY, false);
    private final CalendarOptionAdapter stomachAdapter = new CalendarOptionAdapter(Calendar.CHANG_WEI_ZHENGZHUANG_ARRAY, false);
    private final CalendarOptionAdapter vaginalAdapter = new CalendarOptionAdapter(Calendar.BAIDAI_STATUS_ARRAY, true);
    private final CalendarOptionAdapter pressureAdapter = new CalendarOptionAdapter(Calendar.PRESSURE_ARRAY, false);
    private final CalendarOptionAdapter emotionAdapter = new CalendarOptionAdapter(Calendar.EMOTION_ARRAY, false);
    private final CalendarOptionAdapter otherSymptomAdapter = new CalendarOptionAdapter(Calendar.OTHER_SYMPTOM_ARRAY, true);
    private Calendar calendar;

    public CalendarPregnancyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        dbUtils = DbNormalUtils.getInstance(context);
        binding = CalendarPregnancyViewBinding.inflate(LayoutInflater.from(context), this);
        setUp(binding.rvVomitus, vomitusAdapter);
        setUp(binding.rvBreast, breastAdapter);
        setUp(binding.rvStomach, stomachAdapter);
        setUp(binding.rvVaginal, vaginalAdapter);
        setUp(binding.rvPressure, pressureAdapter);
        setUp(binding.rvEmotion, emotionAdapter);
        setUp(binding.rvOtherSymptom, otherSymptomAdapter);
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

    @Nullable
    public Calendar getCalendar() {
        return calendar;
    }

    public void refreshView() {
        if (calendar == null) return;
        vomitusAdapter.setSelected(CalendarOptionAdapter.fromCode(calendar.getMenses_vomitus()),
                new CalendarPregnancyViewVomitusCallback(calendar, this));
        breastAdapter.setSelected(CalendarOptionAdapter.fromCode(calendar.getMenses_breast()),
                new CalendarPregnancyViewBreastCallback(calendar, this));
        stomachAdapter.setSelected(CalendarOptionAdapter.fromCode(calendar.getMenses_stomach()),
                new CalendarPregnancyViewStomachCallback(calendar, this));
        vaginalAdapter.setSelected(CalendarOptionAdapter.fromCodes(codes(calendar.getVaginal_discharge())),
                new CalendarPregnancyViewVaginalCallback(calendar, this));
        pressureAdapter.setSelected(CalendarOptionAdapter.fromCode(calendar.getMenses_pressure()),
                new CalendarPregnancyViewPressureCallback(calendar, this));
        emotionAdapter.setSelected(CalendarOptionAdapter.fromCode(calendar.getMenses_emotion()),
                new CalendarPregnancyViewEmotionCallback(calendar, this));
        otherSymptomAdapter.setSelected(CalendarOptionAdapter.fromCodes(calendar.getMensesOtherSymptom()),
                new CalendarPregnancyViewOtherSymptomCallback(calendar, this));
        binding.tvWeight.setText(calendar.getWeight() > 0 ? calendar.getWeight() + "kg" : "");
        binding.swFolate.setChecked(calendar.getFolate() > 0);
    }

    /** The 1-based codes of a comma separated record such as "1,3". */
    @NonNull
    private static List<Integer> codes(@Nullable String value) {
        List<Integer> list = new ArrayList<>();
        if (TextUtils.isEmpty(value)) return list;
        for (String part : value.split(",")) {
            try {
                list.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException ignored) {
                // a malformed part stands for no choice
            }
        }
        return list;
    }
}
