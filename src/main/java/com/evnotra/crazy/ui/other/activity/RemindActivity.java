/*
 * Lets the user switch on, switch off and time a daily reminder, either for basal temperature or
 * for ovulation test paper, depending on the is_temperature extra. onCreate binds the views and
 * loads the saved state from spfUtil into them, and only then attaches the switch listeners.
 * Because of that order, the setChecked calls made while loading save nothing and change no
 * alarms. Turning the main switch on, or picking a time, saves the displayed time and enables the
 * matching task alarm, while turning it off clears the status and cancels alarms. In temperature
 * mode a second forced-reminder switch is shown while the main switch is on.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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
import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import util.DateUtils;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

public class RemindActivity extends BaseFragmentActivity {

    public SwitchCompat switchRemind;
    public TextView contentText;
    public TextView timeText;
    /**
     * Chooses between the temperature and test-paper spfUtil keys, texts and alarms everywhere in
     * this class.
     */
    public boolean isTemperature;
    public TextView suggestText = null;
    public SwitchCompat switchCoerce = null;
    public LinearLayout coerceLayout = null;
    public TextView coerceText = null;
    /**
     * Set once in onCreate. While it is false, showAutoStartDialog does nothing.
     */
    public boolean isXiaomi;

    public static void start(Context context, boolean isTemperature) {
        Intent intent = new Intent(context, RemindActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Read back in loadSettings. A missing extra defaults to false, which means test-paper
        // mode.
        intent.putExtra("is_temperature", isTemperature);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_temperature_remind);
        setTopBarTitle("设置提醒");
        setTopBar();
        initUI();
        loadSettings();
        // Listeners are attached after loadSettings so that restoring the switches does not fire
        // onRemindChecked or onCoerceChecked.
        bindListeners();
        if ("Xiaomi".equals(AutoStartHelper.getManufacturer())) {
            isXiaomi = true;
        }
    }

    private void bindListeners() {
        switchRemind.setOnCheckedChangeListener(this::onRemindChecked);
        switchCoerce.setOnCheckedChangeListener(this::onCoerceChecked);
    }

    // 基础体温强制提醒开关快捷
    private void onCoerceChecked(CompoundButton buttonView, boolean isChecked) {
        spfUtil.setCoerceRemindStatus(isChecked);
        if (!isChecked) {
            // Unchecking cancels every alarm in TASK_COERCE_TEMPS, using the same call
            // cancelRemind makes.
            for (int i = 0; i < Constant.ToDoHelper.TASK_COERCE_TEMPS.length; i++) {
                AlarmNotifier.setCoerceTempAlarm(this, Constant.ToDoHelper.TASK_COERCE_TEMPS[i], 0L, true);
            }
            return;
        }
        AnalyticsEvents.reportEvent("基础体温V2plus", " 提醒", "强制提醒");
        // This switch is only visible while the main temperature switch is on, so this path
        // normally runs with the main reminder enabled.
        AlarmNotifier.enableTaskAlarm(getContext(), 12016);
        showAutoStartDialog();
    }

    private void loadSettings() {
        isTemperature = getIntent().getBooleanExtra("is_temperature", false);
        // Temperature mode reads its text from resources, while test-paper mode uses this inline
        // text.
        String content = isTemperature ? getResources().getString(R.string.jctw_remind_knowledge) : "排卵试纸测试时间固定于早上10点到晚上8点之间.\n\n小播会在您月经开始的第10天提醒您开始使用排卵试纸,请选择您固定检测排卵的时间.";
        contentText.setText(content);
        // saveRemind later reads the alarm time back from this view, so it must hold the stored
        // time.
        timeText.setText(isTemperature ? spfUtil.getTempAlarm() : spfUtil.getPaperAlarm());
        switchRemind.setChecked(isTemperature ? spfUtil.isTempAlarmStatus() : spfUtil.isPaperAlarmStatus());
        // The forced row appears only in temperature mode with the main reminder on.
        // onRemindChecked repeats this rule whenever the switch changes.
        coerceLayout.setVisibility(isTemperature && switchRemind.isChecked() ? View.VISIBLE : View.GONE);
        coerceText.setVisibility(isTemperature && switchRemind.isChecked() ? View.VISIBLE : View.GONE);
        suggestText.setVisibility(isTemperature ? View.VISIBLE : View.GONE);
        // The forced switch is restored in both modes, although it stays hidden in test-paper
        // mode.
        switchCoerce.setChecked(spfUtil.isCoerceRemindStatus());
    }

    public void doSetRemind(View view) {
        DialogTimePickerFragment dialog = new DialogTimePickerFragment();
        String remindTime = isTemperature ? spfUtil.getTempAlarm() : spfUtil.getPaperAlarm();
        // If the stored text cannot be parsed as a date4j DateTime, the picker opens at its own
        // initial time.
        if (DateTime.isParseable(remindTime)) {
            DateTime dateTime = new DateTime(remindTime);
            dialog.setInitTime(dateTime.getHour(), dateTime.getMinute());
        }
        dialog.setOnTimeSetListener(this::onTimeSet);
        dialog.show(getSupportFragmentManager(), "TimeDialog");
    }

    @Override
    public void initUI() {
        switchRemind = findViewById(R.id.cb_remind);
        switchCoerce = findViewById(R.id.cb_coerce_remind);
        contentText = findViewById(R.id.tv_content);
        timeText = findViewById(R.id.tv_time);
        coerceLayout = (LinearLayout) ViewUtils.findView(this, R.id.ll_coerce_remind);
        coerceText = (TextView) ViewUtils.findView(this, R.id.tv_coerce_remind);
        suggestText = (TextView) ViewUtils.findView(this, R.id.tv_suggest_time);
    }

    public final void onTimeSet(int hour, int minute) {
        // Compares the shown text with the new time before overwriting it. Picking the time
        // already shown later skips the dialog.
        boolean hasTimeChanged = !timeText.getText().equals(DateUtils.formatHourMinute(hour, minute));
        timeText.setText(DateUtils.formatHourMinute(hour, minute));
        if (switchRemind.isChecked()) {
            saveRemind();
        } else {
            // Checking the switch fires onRemindChecked, which saves and shows the dialog, so
            // neither is done again here.
            switchRemind.setChecked(true);
            hasTimeChanged = false;
        }
        if (isTemperature) {
            // In temperature mode, setting a time also enables the same task alarm that turning on
            // the forced switch enables.
            AlarmNotifier.enableTaskAlarm(getContext(), 12016);
        }

        AnalyticsEvents.reportEvent("基础体温V2plus", " 提醒", "编辑时间");

        // For example, with 07:00 shown and the switch on, picking 07:30 saves and shows the
        // dialog. Picking 07:00 saves without the dialog.
        if (hasTimeChanged) {
            showAutoStartDialog();
        }
    }

    public final void onRemindChecked(CompoundButton buttonView, boolean isChecked) {
        // Visibility follows the switch in both directions, so the forced row hides as soon as the
        // reminder is turned off.
        coerceLayout.setVisibility(isTemperature && isChecked ? View.VISIBLE : View.GONE);
        coerceText.setVisibility(isTemperature && isChecked ? View.VISIBLE : View.GONE);
        if (isChecked) {
            MobclickAgent.onEvent(getContext(), "提醒设置开启-基础体温");
            saveRemind();
            showAutoStartDialog();
        } else {
            // Unchecking the main temperature reminder also unchecks the forced one, whose listener
            // cancels its alarms.
            if (isTemperature) {
                switchCoerce.setChecked(isChecked);
            }
            MobclickAgent.onEvent(getContext(), "提醒设置关闭-基础体温");
            cancelRemind();
        }
    }

    public final void showAutoStartDialog() {
        // On any other manufacturer nothing is shown.
        if (isXiaomi) {
            CommonDialogStyle2Fragment dialog = new CommonDialogStyle2Fragment();
            dialog.setOnDialogButtonClickListener(this::onAutoStartDialogResult);
            dialog.setTitle("还差最后一步").setMessage(Html.fromHtml("检查设置\"<font color=\"#FF668c\">自启动</font>\"是否已经打开。如不打开，将无法接收提醒噢")).setLeftButtonText("").setRightButtonText("去检查").setShowExitBtn(true).setRightButtonBackground(R.drawable.common_img_forbox_positive).show(getSupportFragmentManager(), CommonDialogFragment.class.getSimpleName());
        }
    }

    public void saveRemind() {
        DialogUtils.tryShowNotificationDialog(this, 3, false);
        // Removes the reminder-time label text if it is present, so only the time is stored, for
        // example "07:30".
        String alarmTime = timeText.getText().toString().replace("提醒时间", "").trim();
        // Each mode stores its own status and time and enables its own task alarm, so the two
        // reminders never share settings.
        if (isTemperature) {
            spfUtil.setTempAlarmStatus(true);
            spfUtil.setTempAlarm(alarmTime);
            AlarmNotifier.enableTaskAlarm(getContext(), 12003);
            AnalyticsEvents.reportEvent("基础体温V2plus", " 提醒", "开启提醒");
        } else {
            spfUtil.setPaperAlarmStatus(true);
            spfUtil.setPaperAlarm(alarmTime);
            AlarmNotifier.enableTaskAlarm(getContext(), 12004);
        }
    }

    public final void onAutoStartDialogResult(CommonDialogStyle2Fragment dialog, boolean isConfirm) {
        // A false isConfirm opens the whitelist guide, while true is only reported as closing the
        // dialog.
        if (!isConfirm) {
            AnalyticsEvents.reportEvent("自启动", isTemperature ? "基础体温" : "排卵试纸", "去检查");
            AddWhiteListGuideActivity.start(this);
        } else {
            AnalyticsEvents.reportEvent("自启动", isTemperature ? "基础体温" : "排卵试纸", "关闭弹窗");
        }
    }

    public final void cancelRemind() {
        // Cancelling the temperature reminder also cancels every forced alarm, whatever state
        // switchCoerce is in.
        if (isTemperature) {
            spfUtil.setTempAlarmStatus(false);
            AlarmNotifier.setTempAlarm(getContext(), 0L, true);
            for (int i = 0; i < Constant.ToDoHelper.TASK_COERCE_TEMPS.length; i++) {
                AlarmNotifier.setCoerceTempAlarm(this, Constant.ToDoHelper.TASK_COERCE_TEMPS[i], 0L, true);
            }
        } else {
            spfUtil.setPaperAlarmStatus(false);
            AlarmNotifier.setOvulationPaperAlarm(getContext(), 0L, true);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
