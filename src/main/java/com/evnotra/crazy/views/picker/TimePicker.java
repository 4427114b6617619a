package com.evnotra.crazy.views.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evnotra.lib.utilandview.view.picker.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Wheels for picking a time of day: hour and minute, plus a morning/afternoon wheel with a 1-12 hour when
 * the 24-hour mode is off. The hour read back is always 0-23.
 */
public class TimePicker extends LinearLayout {

    private static final String[] AM_PM = {"上午", "下午"};

    private final NumberPicker amPmPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private boolean is24Hour = true;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        amPmPicker = addWheel(context);
        amPmPicker.setMinValue(0);
        amPmPicker.setMaxValue(1);
        amPmPicker.setDisplayedValues(AM_PM);
        hourPicker = addWheel(context);
        minutePicker = addWheel(context);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setFormatter(value -> String.format(Locale.US, "%02d", value));
        applyHourMode(0);
        Calendar now = Calendar.getInstance();
        setInitTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setIs24Hour(boolean is24Hour) {
        int hour = getHourOfDay();
        this.is24Hour = is24Hour;
        applyHourMode(hour);
    }

    /** Shows the given hour (0-23) and minute. */
    public void setInitTime(int hourOfDay, int minute) {
        setHourOfDay(hourOfDay);
        minutePicker.setValue(minute);
    }

    public int getHourOfDay() {
        if (is24Hour) {
            return hourPicker.getValue();
        }
        return hourPicker.getValue() % 12 + amPmPicker.getValue() * 12;
    }

    public int getHour() {
        return getHourOfDay();
    }

    public int getMinute() {
        return minutePicker.getValue();
    }

    private void applyHourMode(int hourOfDay) {
        amPmPicker.setVisibility(is24Hour ? GONE : VISIBLE);
        if (is24Hour) {
            hourPicker.setMinValue(0);
            hourPicker.setMaxValue(23);
        } else {
            hourPicker.setMinValue(1);
            hourPicker.setMaxValue(12);
        }
        setHourOfDay(hourOfDay);
    }

    private void setHourOfDay(int hourOfDay) {
        if (is24Hour) {
            hourPicker.setValue(hourOfDay);
        } else {
            amPmPicker.setValue(hourOfDay >= 12 ? 1 : 0);
            int h = hourOfDay % 12;
            hourPicker.setValue(h == 0 ? 12 : h);
        }
    }
}
