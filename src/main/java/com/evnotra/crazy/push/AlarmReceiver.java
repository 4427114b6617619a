/*
 * Turns scheduled alarm broadcasts into reminder notifications, deciding per task id whether
 * today's data makes the reminder worth showing. onReceive reads the title, content and TaskID
 * extras, then runs isTaskEnabled and a chain of id-specific checks against the database,
 * preferences and PeriodManager. It returns early whenever a check fails; otherwise it calls
 * AlarmNotifier.showNotification. Id 12004 skips all of that and goes through sendDipstickReminder,
 * which applies its own conditions.
 */
package com.evnotra.crazy.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.ToDoTask;
import com.evnotra.crazy.ui.todo.TodoHelper;
import com.evnotra.crazy.utils.SPUtil;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.AlarmNotifier;

import java.util.Arrays;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        DebugLog.debug("test", "AlarmReceiver onReceive");
        // Broadcasts with any other action are ignored.
        if ("com.evnotra.crazy.push.alarm_action".equals(action)) {
            String title = intent.getStringExtra("title");
            String content = intent.getStringExtra("content");
            // A missing TaskID extra yields 0, which matches no special case below, so such an
            // alarm still reaches showNotification.
            int task_id = intent.getIntExtra("TaskID", 0);
            DebugLog.debug("test", "AlarmReceiver task id:" + task_id);

            if (task_id != 12004) {
                // 判断该通知是否被设置允许接收
                if (isTaskEnabled(context, task_id)) {
                    //当天已经有体温记录，就不用提醒了
                    if (task_id == 12003) {
                        DbNormalUtils db = DbNormalUtils.getInstance(context);
                        // A stored value of 0 is read as no temperature recorded today. Any
                        // non-zero value suppresses the reminder.
                        double tempval = db.getTemperatureValue(DateUtils.toEpochSeconds(DateUtils.getToday()));
                        if (tempval != 0) {
                            return;
                        }
                    } else if (task_id == 12005) {
                        DbNormalUtils db = DbNormalUtils.getInstance(context);
                        // The reminder shows only when at least one E-flagged scan exists and no
                        // scan is found for today's start of day. An empty or null list, or an
                        // existing scan today, returns.
                        List<Bscan> bscanList = db.getBscansFlaggedE();
                        boolean isNeedToBScan = false;
                        if (bscanList != null && bscanList.size() > 0) {
                            Bscan ebscan = db.getBscanOnDayE(DateUtils.getDayStartSeconds(DateUtils.getToday()));
                            if (ebscan == null) {
                                isNeedToBScan = true;
                            }
                        }
                        if (!isNeedToBScan) {
                            return;
                        }
                    } else if (task_id == 12100) {
                        String weightRemindDays = SPUtil.getInstance().getWeightRemindDays();
                        // This check works by substring: the reminder shows only if the stored
                        // text contains today's weekday number, e.g. weekday 3 against text
                        // containing "3". Empty text always returns.
                        if (TextUtils.isEmpty(weightRemindDays) || !weightRemindDays.contains(String.valueOf(DateUtils.getNow().getWeekDay()))) {
                            return;
                        }
                    }

                    //属于待办提醒时，先取消已显示的提醒
                    if (Arrays.toString(TodoHelper.idRange).contains(String.valueOf(task_id))) {
                        NotificationManager NM = (NotificationManager) context
                                .getSystemService(Context.NOTIFICATION_SERVICE);
                        for (int sessionid = 0; sessionid < TodoHelper.idRange.length; sessionid++) {
                            NM.cancel(12003);
                            NM.cancel(TodoHelper.idRange[sessionid]);
                        }
                    }
                    // For 13033, when isContinuityNotifyDue() is true, the mall alarm is
                    // rescheduled with true and nothing is shown for this alarm.
                    if (task_id == 13033 && SPUtil.getInstance().isContinuityNotifyDue()) {
                        AlarmNotifier.setRedPacketAlarm(context, true);
                        return;
                    }
                } else {
                    return;
                }

                //怀孕天数为7的倍数
                if (task_id == 12105) {
                    int pregnancyDays = PeriodStateManager.getInstance().getPregnancyDayIndex(DateUtils.toEpochSeconds(DateUtils.getToday()));
                    // The day count is taken for today's epoch seconds. For example, day 14 passes
                    // and day 15 returns.
                    if (pregnancyDays % 7 != 0) {
                        return;
                    }
                }
                //排卵日前一天
                if (task_id == 12106) {
                    PeriodInfo periodInfo = PeriodStateManager.getInstance().getPeriodInfoAt(DateUtils.toEpochSeconds(DateUtils.getToday()));
                    // A null period info suppresses the reminder. Otherwise the ovulation date
                    // from the current PoMenses, minus one day, must fall on today.
                    if (periodInfo == null || !periodInfo.optOvlDate(CrazyApplication.getInstance().getPoMenses()).minusDays(1).isSameDayAs(DateUtils.getToday())) {
                        return;
                    }
                }

                //按当天的类型过滤提醒
                int pomensType = PeriodStateManager.getInstance().getDayStatus(DateUtils.getDayStartSeconds(DateUtils.getToday()));
                if (task_id == 12107) {
                    if (pomensType != 16) {
                        return;
                    }
                }
                if (task_id == 12108) {
                    if (pomensType != 128) {
                        return;
                    }
                }

                // The task id is passed along with the text; the dipstick path uses the overload
                // without an id.
                AlarmNotifier.showNotificationWithId(context, content, title, task_id);
            } else {
                sendDipstickReminder(context, title, content);
            }
        }
    }

    /**
     * 判断通知栏是否被设置允许设置
     *
     * @param pContext
     * @param task_id
     */
    private boolean isTaskEnabled(Context pContext, int task_id) {
        // Only 12003 and 12005 have their own switches in SPUtil. Every other id is
        // treated as enabled.
        boolean isEnable = false;
        SPUtil sp = SPUtil.getInstance();
        switch (task_id) {
            case 12003:
                isEnable = sp.isTempAlarmStatus();
                break;
            case 12005:
                isEnable = sp.isBscanAlarmStatus();
                break;
            default: {
                isEnable = true;
                break;
            }
        }
        return isEnable;
    }

    /**
     * 试纸排卵提示
     *
     * @param context
     * @param title
     * @param content
     */
    private void sendDipstickReminder(Context context, String title, String content) {
        // Refreshes PoMenses from the application first. If there is no data, there is nothing to
        // check and no reminder is shown.
        PoMenses poMenses = CrazyApplication.getInstance().updatePoMenses();
        if (poMenses == null) return;

        ToDoTask dipstickTask = null;
        // Takes the first task of type dipstick in the to-do list; later ones are not looked at.
        for (ToDoTask task : poMenses.todoList) {
            if ("dipstick".equals(task.type)) {
                dipstickTask = task;
                break;
            }
        }

        //没有未过期的试纸任务则不提醒
        if (dipstickTask == null || dipstickTask.isExpired()) return;

        SPUtil sp = SPUtil.getInstance();
        // The paper alarm switch is only checked after an unexpired dipstick task has been found.
        if (!sp.isPaperAlarmStatus()) return;

        DbNormalUtils db = DbNormalUtils.getInstance(context);
        // No reminder is shown while today is inside a period.
        if (PeriodStateManager.isYueJinStatus(PeriodStateManager.getInstance().getDayStatus(DateUtils.toEpochSeconds(DateUtils.getToday())))) {
            return;
        }

        // Any Ovulation rows already recorded for today suppress the reminder.
        List<Ovulation> todayOvuList = db.getOvulationsOnDay(DateUtils.toEpochSeconds(DateUtils.getToday()));
        if (todayOvuList != null && todayOvuList.size() > 0) {
            return;
        }

        AlarmNotifier.showNotification(context, title, content);
    }
}
