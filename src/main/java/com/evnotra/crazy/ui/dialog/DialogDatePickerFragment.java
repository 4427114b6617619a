/*
 * Shows a titled date picker and reports the chosen year, month and day to an optional listener on
 * confirm. The title comes from the arguments set in newInstance. The initial date, year range and
 * day-column visibility are plain fields that initUI copies into the picker, so they must be set
 * before the view is created. Confirm calls the listener and then dismisses; cancel only
 * dismisses.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import util.DateUtils;
import com.evnotra.crazy.views.picker.DatePicker;

import hirondelle.date4j.DateTime;

import java.util.Calendar;

/**
 * 日历对话框
 * 可设置日选择器的可见性
 */
public class DialogDatePickerFragment extends StyledDialogFragment {

    public static final String KEY_TITLE = "key_title";

    private DatePicker datePicker;
    private Calendar initCal;
    private String title;
    /**
     * Passed straight to DatePicker.setDayPickerVisibility, so it takes View visibility constants
     * such as View.VISIBLE.
     */
    private int dayPickerVisibility = View.VISIBLE;//是否显示日选择(默认显示)
    /**
     * Zero means no range has been set; initUI applies the range only when both years are
     * positive.
     */
    private int maxYear = 0;//用户可选择的最大年份
    private int minYear = 0;//用户可选择的最小年份

    public DialogDatePickerFragment() {
    }

    /** The same as {@link #newInstance}: the title goes into the arguments, so it survives re-creation. */
    public DialogDatePickerFragment(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        setArguments(bundle);
    }

    public static DialogDatePickerFragment newInstance(String title) {
        DialogDatePickerFragment df = new DialogDatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        df.setArguments(bundle);
        return df;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_date, container, false);
        initUI(view);
        return view;
    }

    private void initUI(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString(KEY_TITLE);
        }

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(title);

        datePicker = ((DatePicker) view.findViewById(R.id.my_datepicker));
        datePicker.setDayPickerVisibility(dayPickerVisibility);
        if (initCal != null) {
            datePicker.setCalendar(initCal);
        }
        // With either bound still 0, the picker keeps its own range; otherwise the maximum is
        // passed first and the minimum second.
        if (maxYear > 0 && minYear > 0) {
            datePicker.setYearRange(maxYear, minYear);
        }

        // 确定
        final TextView tv_config = (TextView) view.findViewById(R.id.tv_config);
        tv_config.setOnClickListener(v -> {
            if (dateSetListener != null) {
                // The listener gets getMonth() plus one, so a picker month of 0 arrives as 1;
                // dismiss runs whether or not a listener is set.
                dateSetListener.onDateSet(DialogDatePickerFragment.this, datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDay());
            }
            dismiss();
        });

        // 取消
        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * 设置日期
     */
    public void setInitDate(Calendar calendar) {
        initCal = calendar;
    }

    /**
     * 设置日期
     */
    public void setInitDate(DateTime initDateTime) {
        // Converted through DateUtils.toCalendar, so both overloads end up filling the same initCal
        // field that initUI reads.
        initCal = DateUtils.toCalendar(initDateTime);
    }

    /**
     * 设置显示的年份范围
     */
    public void setYearRange(int yearA, int yearB) {
        // The argument order does not matter: (2030, 1990) and (1990, 2030) both give maxYear 2030
        // and minYear 1990, and equal years set both fields to that year.
        if (yearA > yearB) {
            maxYear = yearA;
            minYear = yearB;
        } else {
            maxYear = yearB;
            minYear = yearA;
        }
    }

    private onDateSetListener dateSetListener;

    /**
     * Returns this so the listener can be chained directly after newInstance.
     */
    public DialogDatePickerFragment setOnDateSetListener(onDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
        return this;
    }

    public void setDayPickerVisibility(int visibility) {
        dayPickerVisibility = visibility;
    }

    public interface onDateSetListener {
        void onDateSet(DialogFragment dialog, int y, int m, int d);
    }
}
