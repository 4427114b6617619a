/*
 * Runs a single daily Bscan reminder with an on/off switch and a time. initUI restores the stored
 * status and time from spfUtil before attaching the switch listener, so restoring the switch saves
 * nothing. Picking a time updates the text and then either saves directly or turns the switch on,
 * in which case the switch's listener does the saving. Turning the switch off clears the status
 * and cancels the alarm, and on one manufacturer saving is followed by an auto-start dialog.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.dialog.DialogTimePickerFragment;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.AutoStartHelper;
import com.evnotra.crazy.utils.DialogUtils;

import util.DateUtils;

import hirondelle.date4j.DateTime;

public class RemindBscanActivity extends BaseFragmentActivity {

    public SwitchCompat switchRemind;
    public TextView timeText;
    public boolean isXiaomi;

    public static void start(Context context) {
        Intent intent = new Intent(context, RemindBscanActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_bscan_remind);
        initUI();
    }


    public void doSetRemind(View v) {
        DialogTimePickerFragment dialog = new DialogTimePickerFragment();
        // If the stored time cannot be parsed as a date4j DateTime, the picker opens at its own
        // initial time.
        String remindTime = spfUtil.getBscanAlarm();
        if (DateTime.isParseable(remindTime)) {
            DateTime dateTime = new DateTime(remindTime);
            dialog.setInitTime(dateTime.getHour(), dateTime.getMinute());
        }
        dialog.setOnTimeSetListener(this::onTimeSet);
        dialog.show(getSupportFragmentManager(), "TimeDialog");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initUI() {
        setTopBarTitle("设置提醒");
        setTopBar();
        switchRemind = (SwitchCompat) findViewById(R.id.cb_remind);
        timeText = (TextView) findViewById(R.id.tv_time);

        // Both values are set before the listener is attached on the following lines, so this
        // setChecked does not fire onRemindChecked.
        switchRemind.setChecked(spfUtil.isBscanAlarmStatus());
        timeText.setText(spfUtil.getBscanAlarm());
        switchRemind.setOnCheckedChangeListener(this::onRemindChecked);
        // Set after the listener is attached. This flag only decides whether showAutoStartDialog
        // shows anything.
        if ("Xiaomi".equals(AutoStartHelper.getManufacturer())) {
            isXiaomi = true;
        }
    }

    public final void onTimeSet(int hour, int minute) {
        // Checked before the text is overwritten. Picking the time already shown saves again but
        // skips the dialog.
        boolean hasTimeChanged = !timeText.getText().equals(DateUtils.formatHourMinute(hour, minute));
        timeText.setText(DateUtils.formatHourMinute(hour, minute));
        // Checking an unchecked switch fires onRemindChecked, which saves and shows the dialog, so
        // saving runs only once.
        if (!switchRemind.isChecked()) {
            switchRemind.setChecked(true);
            return;
        }
        // Reached only when the switch was already on. For example, changing 08:00 to 09:00 saves
        // 09:00 and shows the dialog.
        saveRemind();
        if (hasTimeChanged) {
            showAutoStartDialog();
        }
    }

    private void onRemindChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            saveRemind();
            showAutoStartDialog();
        } else {
            cancelRemind();
        }
    }

    private void showAutoStartDialog() {
        // Without the manufacturer match, this does nothing.
        if (isXiaomi) {
            CommonDialogStyle2Fragment dialog = new CommonDialogStyle2Fragment();
            dialog.setOnDialogButtonClickListener(this::onAutoStartDialogResult);
            dialog.setTitle("还差最后一步").setMessage(Html.fromHtml("检查设置\"<font color=\"#FF668c\">自启动</font>\"是否已经打开。如不打开，将无法接收提醒噢")).setLeftButtonText("").setRightButtonText("去检查").setShowExitBtn(true).setRightButtonBackground(R.drawable.common_img_forbox_positive).show(getSupportFragmentManager(), CommonDialogFragment.class.getSimpleName());
        }
    }

    public final void onAutoStartDialogResult(CommonDialogStyle2Fragment dialog, boolean isConfirm) {
        // A false isConfirm opens the whitelist guide, while true is only reported as closing the
        // dialog.
        if (!isConfirm) {
            AnalyticsEvents.reportEvent("自启动", "B超测排", "去检查");
            AddWhiteListGuideActivity.start(getContext());
        } else {
            AnalyticsEvents.reportEvent("自启动", "B超测排", "关闭弹窗");
        }
    }

    public void saveRemind() {
        DialogUtils.tryShowNotificationDialog(this, 3, false);
        // Removes the reminder-time label text if it is present, so only the time is stored.
        String alarmTime = timeText.getText().toString().replace("提醒时间", "").trim();
        spfUtil.setBscanAlarmStatus(true);
        spfUtil.setBscanAlarm(alarmTime);
        // The status and time are stored before the task alarm is enabled.
        AlarmNotifier.enableTaskAlarm(getContext(), 12005);
    }

    private void cancelRemind() {
        // Clears the status first, then cancels the alarm with a zero time. The stored time is
        // kept, so switching back on reuses it.
        spfUtil.setBscanAlarmStatus(false);
        AlarmNotifier.setBUltrasoundAlarm(getContext(), 0L, true);
    }
}
