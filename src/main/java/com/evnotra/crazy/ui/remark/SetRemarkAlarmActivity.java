package com.evnotra.crazy.ui.remark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Remark;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.views.picker.DatePicker;
import com.evnotra.crazy.views.picker.TimePicker;

import java.util.Calendar;

import butterknife.ButterKnife;
import hirondelle.date4j.DateTime;
import app.util.StringUtils;
import util.DateUtils;

/**
 * 设置备忘提醒: edits the alarm fields of a remark and hands the remark back to AddOrEditRemark
 * under {@link AddOrEditRemark#EXTRA_REMARK}. With the alarm off the type goes back to "remark";
 * otherwise the type is "everyDay", "mensDay" (value: the cycle days, comma separated) or
 * "timesDay" (value: the date and clock time in epoch seconds), the formats that
 * AlarmNotifier.scheduleRemark reads. derail is 1 while the reminder at the clock time is on.
 */
public class SetRemarkAlarmActivity extends BaseFragmentActivity {
    public static final int REQUEST_REPEAT_DAYS = 0x201;

    public SwitchCompat swAlarm;
    public LinearLayout llAlarmType;
    public SwitchCompat swAlarmTime;
    public TimePicker tpAlarmTime;
    public RadioGroup rgType;
    public TextView tvRepeatDate;
    public LinearLayout llTimesDay;
    public TextView tvTimesDay;
    public DatePicker dpTimesDay;

    public Remark remark;
    /** Cycle days picked for "mensDay", as CustomTodoSelectDay returns them ("1,14"). */
    public String mensDays = "";

    public static void startForResult(Activity activity, int requestCode, Remark remark) {
        Intent intent = new Intent(activity, SetRemarkAlarmActivity.class);
        intent.putExtra(AddOrEditRemark.EXTRA_REMARK, remark);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_remark_alarm_activity);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    public void initUI() {
        remark = (Remark) getIntent().getSerializableExtra(AddOrEditRemark.EXTRA_REMARK);
        if (remark == null) {
            remark = new Remark();
            remark.setType("remark");
        }
        String type = remark.getType();
        boolean alarmOn = !TextUtils.isEmpty(type) && !"remark".equals(type);
        swAlarm.setChecked(alarmOn);
        swAlarmTime.setChecked(!alarmOn || remark.isDerail());
        tpAlarmTime.setIs24Hour(true);
        DateTime clock = remark.getClockDateTime();
        tpAlarmTime.setInitTime(clock.getHour(), clock.getMinute());

        if ("mensDay".equals(type)) {
            mensDays = remark.getValue() == null ? "" : remark.getValue();
            rgType.check(R.id.rb_mens_day);
        } else if ("timesDay".equals(type)) {
            long seconds = StringUtils.toIntOrDefault(remark.getValue(), 0);
            if (seconds > 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(seconds * 1000L);
                dpTimesDay.setCalendar(calendar);
            }
            rgType.check(R.id.rb_times_day);
        } else {
            rgType.check(R.id.rb_every_day);
        }
        tvRepeatDate.setText(TextUtils.isEmpty(mensDays) ? "请选择周期日" : "周期第" + mensDays + "天");
        swAlarm.setOnCheckedChangeListener((v, checked) -> refreshViews());
        swAlarmTime.setOnCheckedChangeListener((v, checked) -> refreshViews());
        rgType.setOnCheckedChangeListener((group, checkedId) -> refreshViews());
        refreshViews();
    }

    /** Shows only the controls that the current choices use. */
    private void refreshViews() {
        boolean alarmOn = swAlarm.isChecked();
        int checkedId = rgType.getCheckedRadioButtonId();
        llAlarmType.setVisibility(alarmOn ? View.VISIBLE : View.GONE);
        rgType.setVisibility(alarmOn ? View.VISIBLE : View.GONE);
        tpAlarmTime.setVisibility(alarmOn && swAlarmTime.isChecked() ? View.VISIBLE : View.GONE);
        tvRepeatDate.setVisibility(alarmOn && checkedId == R.id.rb_mens_day ? View.VISIBLE : View.GONE);
        llTimesDay.setVisibility(alarmOn && checkedId == R.id.rb_times_day ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_left) {
            finish();
        } else if (id == R.id.tv_repeat_date) {
            CustomTodoSelectDay.startForResult(this, mensDays, REQUEST_REPEAT_DAYS);
        } else if (id == R.id.tv_right) {
            save();
        }
    }

    private void save() {
        if (!swAlarm.isChecked()) {
            remark.setType("remark");
            remark.setValue("");
            remark.setDerail(0);
            remark.setClockTime("");
        } else {
            int hour = tpAlarmTime.getHourOfDay();
            int minute = tpAlarmTime.getMinute();
            int checkedId = rgType.getCheckedRadioButtonId();
            if (checkedId == R.id.rb_mens_day) {
                if (TextUtils.isEmpty(mensDays)) {
                    showToast("您还没有设置重复时间呢!");
                    return;
                }
                remark.setType("mensDay");
                remark.setValue(mensDays);
            } else if (checkedId == R.id.rb_times_day) {
                DateTime day = dpTimesDay.getRealDate();
                remark.setType("timesDay");
                remark.setValue("" + DateUtils.toUnixSeconds(DateUtils.toDateTime(day.getYear(), day.getMonth(), day.getDay(), hour, minute)));
            } else {
                remark.setType("everyDay");
                remark.setValue("0");
            }
            remark.setClockTime(DateUtils.formatClockTime(hour, minute));
            remark.setDerail(swAlarmTime.isChecked() ? 1 : 0);
        }
        Intent data = new Intent();
        data.putExtra(AddOrEditRemark.EXTRA_REMARK, remark);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_REPEAT_DAYS && resultCode == RESULT_OK && data != null) {
            String days = data.getStringExtra("Repeate");
            mensDays = days == null ? "" : days;
            tvRepeatDate.setText(TextUtils.isEmpty(mensDays) ? "请选择周期日" : "周期第" + mensDays + "天");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
