/*
 * Shows a date picker beside a 24-hour time picker and reports the combined choice to the host
 * activity. onAttach takes the listener from the activity, and initUI applies any initial date and
 * time stored by setInitTime. Confirm sends year, month, day, hour and minute, then dismisses. The
 * initial values are plain fields, so setInitTime must run before the view is created.
 */
package com.evnotra.crazy.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import util.DateUtils;
import com.evnotra.crazy.views.picker.DatePicker;
import com.evnotra.crazy.views.picker.TimePicker;

import hirondelle.date4j.DateTime;

import java.util.Calendar;

/**
 * 日期时间对话框
 *
 */

public class DialogDateTimePickerFragment extends StyledDialogFragment {
    private DatePicker datePicker;
    private TimePicker timePicker;
    private Calendar calendar;
    /**
     * -1 means no initial time; initUI sets the time picker only when both the hour and the minute
     * were given.
     */
    private int hourOfDay = -1;
    private int minOfDay = -1;

    public interface onDateTimeSetListener {
        void onDateTimeSet(int y, int m, int d, int hourOfDay, int minOfDay);
    }

    private onDateTimeSetListener timeSetListener;

    @Override
    public void onAttach(Activity activity) {
        // The cast below throws ClassCastException when the activity does not implement the
        // interface, and the listener is replaced on every attach.
        super.onAttach(activity);
        // 目标Activity必须实现onDateTimeSetListener接口
        timeSetListener = (onDateTimeSetListener) activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_datetime, container, false);
        initUI(view);
        return view;
    }

    private void initUI(View view) {
        final TextView tv_config = (TextView) view.findViewById(R.id.tv_config);
        timePicker = ((TimePicker) view.findViewById(R.id.my_timepicker));
        timePicker.setIs24Hour(true);
        datePicker = ((DatePicker) view.findViewById(R.id.my_datepicker));
        if (hourOfDay != -1 && minOfDay != -1) {
            timePicker.setInitTime(hourOfDay, minOfDay);
        }
        if (calendar != null) {
            datePicker.setCalendar(calendar);
        }
        tv_config.setOnClickListener(v -> {
            if (timeSetListener != null) {
                // As in DialogDatePickerFragment, the month is getMonth() plus one; the hour and
                // minute come straight from the time picker.
                timeSetListener.onDateTimeSet(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDay(),
                        timePicker.getHourOfDay(), timePicker.getMinute());
            }
            dismiss();
        });

        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setInitTime(DateTime dateTime) {
        // The value is split: the Calendar drives the date picker, while the hour and minute feed
        // the time picker.
        this.calendar = DateUtils.toCalendar(dateTime);
        this.hourOfDay = dateTime.getHour();
        this.minOfDay = dateTime.getMinute();
    }

    public void setInitTime(int time) {
        // Converts the int through DateUtils.toDateTime and reuses the DateTime overload, so both
        // overloads fill the same three fields.
        setInitTime(DateUtils.toDateTime(time));
    }
}
