package com.evnotra.crazy.views.picker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evnotra.lib.utilandview.view.picker.NumberPicker;

import java.util.Calendar;

import hirondelle.date4j.DateTime;

/**
 * Three wheels (year, month, day) for picking a date. The day wheel follows the length of the chosen month;
 * the months are 0-based like {@link Calendar}. Each change posts message {@link #MSG_DATE_CHANGED} to the
 * handler given with {@link #setHandler}.
 */
public class DatePicker extends LinearLayout {

    /** The what of the message sent to the handler on each change. */
    public static final int MSG_DATE_CHANGED = 10;
    private static final int DEFAULT_YEARS_BACK = 100;
    private static final int DEFAULT_YEARS_AHEAD = 10;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private Handler handler;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addWheel(context);
        monthPicker = addWheel(context);
        dayPicker = addWheel(context);

        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        yearPicker.setMinValue(year - DEFAULT_YEARS_BACK);
        yearPicker.setMaxValue(year + DEFAULT_YEARS_AHEAD);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = String.valueOf(i + 1);
        }
        monthPicker.setDisplayedValues(months);
        dayPicker.setMinValue(1);

        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            if (picker != dayPicker) {
                updateDayRange();
            }
            notifyChanged();
        };
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        dayPicker.setOnValueChangedListener(listener);
        setCalendar(today);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** Shows the date of the calendar, widening the year range if the year lies outside it. */
    public void setCalendar(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        if (year < yearPicker.getMinValue()) {
            yearPicker.setMinValue(year);
        }
        if (year > yearPicker.getMaxValue()) {
            yearPicker.setMaxValue(year);
        }
        yearPicker.setValue(year);
        monthPicker.setValue(calendar.get(Calendar.MONTH));
        updateDayRange();
        dayPicker.setValue(Math.min(calendar.get(Calendar.DAY_OF_MONTH), dayPicker.getMaxValue()));
    }

    /** Limits the years to the two given, in either order. */
    public void setYearRange(int yearA, int yearB) {
        int year = yearPicker.getValue();
        yearPicker.setMinValue(Math.min(yearA, yearB));
        yearPicker.setMaxValue(Math.max(yearA, yearB));
        yearPicker.setValue(Math.max(yearPicker.getMinValue(), Math.min(year, yearPicker.getMaxValue())));
        updateDayRange();
    }

    public void setDayPickerVisibility(int visibility) {
        dayPicker.setVisibility(visibility);
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    /** The month, 0 for January. */
    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getDay() {
        return dayPicker.getValue();
    }

    /** The picked date as a date-only DateTime (month 1-based). */
    public DateTime getRealDate() {
        return DateTime.forDateOnly(getYear(), getMonth() + 1, getDay());
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue(), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = dayPicker.getValue();
        dayPicker.setMaxValue(max);
        dayPicker.setValue(Math.max(1, Math.min(day, max)));
    }

    private void notifyChanged() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_DATE_CHANGED);
        }
    }
}
