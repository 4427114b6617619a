/*
 * Schedules reminder alarms through AlarmManager and posts reminder notifications. Fixed task ids
 * and remark ids become request codes for broadcast PendingIntents aimed at AlarmReceiver, which
 * carry the title, the content and the id as extras. Daily tasks repeat every INTERVAL_DAY from a
 * first time worked out by getTodayOrTomorrowMillis or getTomorrowMillis. Remarks are set by type:
 * days after a base date, a daily clock time, or one absolute time. showNotificationWithId picks
 * sound, vibration and the tap target from the id and SPUtil settings. Cancelling works by
 * rebuilding an equal PendingIntent, so changing the action, receiver class or request codes in
 * createAlarmPendingIntent also stops cancelAlarm from reaching alarms already set.
 */
package com.evnotra.crazy.utils;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.app.NotificationChannel;
import androidx.core.content.FileProvider;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Remark;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.weight.WeightChartActivity;
import com.evnotra.crazy.push.AlarmReceiver;
import com.evnotra.crazy.sync.NewSyncService;
import com.evnotra.crazy.ui.other.activity.CommonActivity;

import app.util.AppInfoUtil;
import util.DateUtils;
import app.util.StringUtils;

import hirondelle.date4j.DateTime;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * All members are static and share the sp settings instance and the pendingIntents map; the class
 * holds no per-instance state.
 */
public class AlarmNotifier {
    public static final String TAG = AlarmNotifier.class.getName();
    /**
     * Holds only the PendingIntents created in this process through setAlarm and setSyncAlarm.
     * After a restart it is empty, so cancelAlarm rebuilds the alarm broadcast PendingIntent instead,
     * or the sync service one for 12020.
     */
    public static SparseArray<PendingIntent> pendingIntents = new SparseArray<>();
    /**
     * Fetched once when the class loads and used by every method here except setTaskAlarm, which
     * takes its own local reference.
     */
    public static SPUtil sp = SPUtil.getInstance();

    /**
     * Posts with id 0, which showNotificationWithId turns into a time-based notification id and
     * the default tap target.
     */
    public static void showNotification(@NonNull Context context, @NonNull String content, @NonNull String title) {
        AlarmNotifier.showNotificationWithId(context, content, title, 0);
    }

    /**
     * Builds and posts one notification. The id picks the tap target through buildContentIntent
     * and is the request code of that activity PendingIntent. Unless it is 0, it is also the
     * notification id, so posting the same non-zero id again replaces the earlier notification.
     */
    public static void showNotificationWithId(@NonNull Context context, @NonNull String content, @NonNull String title, int id) {
        Bitmap bm_icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        //设置小图标
        mBuilder.setSmallIcon(R.drawable.bdp_update_logo)
                //设置通知栏大图标
                .setLargeIcon(bm_icon)
                //设置下拉列表中的标题
                .setContentTitle(title)
                //设置下拉列表里的内容
                .setContentText(content)
                //设置点击通知后自动删除通知
                .setAutoCancel(true);

        if (sp.getNotificationShake()) {
            // Android vibration pattern: wait 0 ms, vibrate 3000 ms, pause 1000 ms, vibrate 2000
            // ms.
            long[] pattern = {0, 3000, 1000, 2000};
            mBuilder.setVibrate(pattern);
        }
        // LED on for 5000 ms and off for 5000 ms, set whatever the user's sound and shake settings
        // are.
        mBuilder.setLights(Color.parseColor("#f35381"), 5000, 5000);
        if (sp.getNotificationSound()) {
            // 0 means no bundled sound is selected (setting outside 2 to 5), which falls back to
            // the system default notification sound.
            int id_ringtone = getRingtoneResId();
            if (id_ringtone != 0) {
                Uri uri = AppInfoUtil.getRawResourceUri(context, id_ringtone);
                mBuilder.setSound(uri);
            } else {
                mBuilder.setSound(getDefaultRingtoneUri(context));
            }
        }

        Intent intent = buildContentIntent(context, id);
        // A null intent means nothing is posted at all; this happens for id 13033 once the user
        // has signed in today.
        if (intent == null) {
            return;
        }

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code and intent, so a reposted id opens the newest intent; FLAG_IMMUTABLE keeps
        // the sender from filling in or changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingIntent);
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // On Android 8 and later a notification is only shown if its channel exists, so the
        // channel is ensured before notify.
        createNotificationChannel(notificationManager);
        if (notificationManager != null) {
            // The current time in ms truncated to int, so two id-0 notifications only share an id
            // when posted an exact multiple of 2^32 ms apart.
            int uniqueId = (id == 0 ? (int) System.currentTimeMillis() : id);
            notificationManager.notify(uniqueId, mBuilder.build());//id每个通知一个标示
        }
    }

    /**
     * Creates the alarm channel with high importance only when it does not exist yet. An existing
     * channel is left untouched, so a changed name or importance here only reaches installs where
     * the channel has not been created.
     */
    public static void createNotificationChannel(@Nullable android.app.NotificationManager notificationManager) {
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "闹钟通知", android.app.NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Chooses where a tap on the notification leads. For 13033 it returns null once the user has
     * signed in today; otherwise it calls incrementContinuityNotifyDays on every call and opens
     * the web page at ApiUrls.CRAZY_SOURCE_URL. For 12100 it opens the weight chart only when the
     * uid is above 0. Every other id gets IntentUtil's default intent.
     */
    @Nullable
    public static Intent buildContentIntent(Context context, int id) {
        Intent intent = null;
        if (id == 13033) {
            if (!sp.isSignedInToday()) {
                sp.incrementContinuityNotifyDays();
                intent = CommonActivity.buildWebViewIntent(context, "", ApiUrls.CRAZY_SOURCE_URL, null);
            }
        } else if (id == 12100) {
            if (sp.getUid() > 0) {
                intent = new Intent(context, WeightChartActivity.class);
            } else {
                intent = IntentUtil.getDefaultIntent(context);
            }
        } else {
            intent = IntentUtil.getDefaultIntent(context);
        }
        return intent;
    }

    /**
     * Cancels the alarm for a request code. AlarmManager matches PendingIntents by request code
     * and intent identity (action and component), not by extras. That is why a copy rebuilt with
     * an empty title and content cancels the real one. Any map entry for the id is left in place.
     */
    public static void cancelAlarm(int id) {
        AlarmManager am = (AlarmManager) CrazyApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        // Ids not present in the map, such as after a process restart, are matched by rebuilding
        // the alarm broadcast for that request code, or the sync service for 12020.
        PendingIntent old_pi = pendingIntents.get(id);
        if (old_pi == null) {
            old_pi = id == 12020 ? createSyncPendingIntent(CrazyApplication.getInstance())
                    : createAlarmPendingIntent(CrazyApplication.getInstance(), id, "", "");
        }
        if (old_pi != null && am != null) {
            am.cancel(old_pi);
        }
    }

    /**
     * Passes disable = true, so each call cancels the 12003, 12004 or 12005 alarm. setTaskAlarm
     * returns before cancelling any alarm whose setting is off or whose clock time does not parse.
     */
    public static void scheduleDefaultAlarms(@NonNull Context context) {
        setTaskAlarm(context, 12003, true);
        setTaskAlarm(context, 12004, true);
        setTaskAlarm(context, 12005, true);
    }

    /**
     * Walks all stored remarks with today as the base date, setting each derail flag to 0 first;
     * scheduleRemark cancels instead of setting whenever isDerail() is false. The flag is changed
     * only on the loaded objects, and nothing here writes them back.
     */
    public static void rescheduleRemarks(@NonNull Context context) {
        for (Remark remark : DbNormalUtils.getInstance(context).getAllRemarks()) {
            remark.setDerail(0);
            scheduleRemark(context, DateUtils.getToday(), remark);
        }
    }

    /**
     * Sets or cancels every stored remark against the first day in the application's PoMenses.
     * When that value is missing or does not parse, the base is null, so mensDay remarks fail the
     * first branch test of scheduleRemark and fall through to its final branch.
     */
    public static void scheduleAllRemarks(@NonNull Context context) {
        PoMenses poMenses = CrazyApplication.getInstance().getPoMenses();
        DateTime dateTime = poMenses != null && DateTime.isParseable(poMenses.first_day) ? new DateTime(poMenses.first_day) : null;
        for (Remark remark : DbNormalUtils.getInstance(context).getAllRemarks()) {
            scheduleRemark(context, dateTime, remark);
        }
    }

    /**
     * For mensDay remarks that are switched on, first cancels the alarms worked out from
     * dateTimeBefore, then sets them from dateTime. Cancelling matches by request code, so the old
     * date only decides which day offsets still lie ahead and get cancelled. The flag is put back
     * to 1 before the second call.
     */
    public static void rescheduleMensDayRemarks(@NonNull Context context, @Nullable DateTime dateTime, @Nullable DateTime dateTimeBefore) {
        for (Remark remark : DbNormalUtils.getInstance(context).getAllRemarks()) {
            if ("mensDay".equals(remark.getType()) && remark.isDerail()) {
                remark.setDerail(0);
                scheduleRemark(context, dateTimeBefore, remark);
                remark.setDerail(1);
                scheduleRemark(context, dateTime, remark);
            }
        }
    }

    /**
     * Sets or cancels the alarms of one remark by its type, using isDerail() as on/off. Remarks
     * with no value or no clock time are skipped. The remark id is the request code for the
     * everyDay and one-time alarms; mensDay uses negative codes derived from it.
     */
    public static void scheduleRemark(@NonNull Context context, @Nullable DateTime dateTime, @Nullable Remark remark) {
        if (remark == null || TextUtils.isEmpty(remark.getValue()) || TextUtils.isEmpty(remark.getClockTime())) {
            return;
        }
        android.app.AlarmManager alarmMgr = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr == null) {
            return;
        }
        int id = remark.getId().intValue();
        // Built before the branch so the everyDay and one-time paths share it; its extras carry
        // the remark content as the title.
        PendingIntent nearestPi = createAlarmPendingIntent(context, id, "[闹钟]" + remark.getContent(), "疯狂造人提醒");

        String type = remark.getType();
        // Each comma-separated entry in the value is a day number counted from dateTime, with day
        // 1 being dateTime itself. A day is only set or cancelled when its time is still ahead,
        // because nextOccurrenceMillis returns 0 for the rest.
        if ("mensDay".equals(type) && dateTime != null) {
            // 每月
            String[] nextDateArr = remark.getValue().split(",");

            for (int i = 0, len = nextDateArr.length; i < len; i++) {
                // Each comma-separated day gets its own request code, below zero so that it meets
                // no remark id, fixed task id or other remark's day (at most 180 days are picked).
                // Example: id 3 with three days gives -541, -542 and -543.
                int offId = -(id * 180 + i + 1);
                PendingIntent piForOffset = createAlarmPendingIntent(context, offId, "[闹钟]" + remark.getContent(), "疯狂造人提醒");
                // Example: entry "14" with a clock of 08:30 gives 08:30 thirteen days after
                // dateTime, in the device's default zone.
                long nextOccurrenceMillis = nextOccurrenceMillis(dateTime, nextDateArr[i], remark.getClockDateTime());
                if (nextOccurrenceMillis != 0) {
                    if (!remark.isDerail()) {
                        alarmMgr.cancel(piForOffset);
                    } else {
                        // A one-shot RTC alarm, not a repeating one; the next cycle needs another
                        // call with a new base date.
                        alarmMgr.set(AlarmManager.RTC_WAKEUP, nextOccurrenceMillis, piForOffset);
                    }
                }
            }
        } else if ("everyDay".equals(type)) {
            // 每日
            long systemTime = SystemClock.elapsedRealtime();
            // Both clocks are read back to back so that the wall-clock gap to the target can be
            // moved onto the elapsed-realtime clock below.
            long currentTime = System.currentTimeMillis();

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The zone is switched after the instant is set, so the hour and minute set next are
            // read in GMT+8 whatever the device zone is.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));

            calendar.set(Calendar.MINUTE, remark.getClockDateTime().getMinute());
            calendar.set(Calendar.HOUR_OF_DAY, remark.getClockDateTime().getHour());
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long selectTime = calendar.getTimeInMillis();

            // 如果当前时间大于设置时间，则从第二天开始
            if (currentTime > selectTime) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                selectTime = calendar.getTimeInMillis();
            }

            // Example: at 21:30 GMT+8 with a clock of 08:00, today's 08:00 has passed, so the
            // target becomes 08:00 tomorrow and alarmTime is 10.5 h, 37,800,000 ms.
            long alarmTime = selectTime - currentTime;
            systemTime = systemTime + alarmTime;
            if (!remark.isDerail()) {
                alarmMgr.cancel(nearestPi);
            } else {
                // Elapsed-realtime alarms ignore later changes to the wall clock or zone and
                // repeat every 24 h from the first trigger; since API 19 setRepeating is inexact
                // and the system may shift delivery.
                alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, systemTime, AlarmManager.INTERVAL_DAY, nearestPi);
            }
        } else {
            // 每次
            int clockDatetime = StringUtils.toIntOrDefault(remark.getValue(), 0);
            // The final branch reads the value as an absolute time in seconds. A value of 0 or
            // less does nothing. When the remark is off, the alarm is cancelled whatever the time.
            // When it is on, the alarm is set once, and only if the time is still ahead of
            // DateUtils.nowSeconds().
            long nowDateTime = DateUtils.nowSeconds();
            if (clockDatetime > 0) {
                DateTime dt = DateUtils.fromSecondsLocal(clockDatetime);
                if (!remark.isDerail()) {
                    alarmMgr.cancel(nearestPi);
                } else if (clockDatetime > nowDateTime) {
                    alarmMgr.set(android.app.AlarmManager.RTC_WAKEUP, dt.getMilliseconds(TimeZone.getTimeZone("GMT+8")), nearestPi);
                }
            }
        }
    }

    public static final String NOTIFICATION_CHANNEL_ID = "alarm_notification_id";

    /**
     * 300,000 ms; setTaskAlarm spaces the repeated temperature reminders by this amount.
     */
    public static final Long FIVE_MINUTES_MS = 5 * 60 * 1000L;

    /**
     * Sets the task's daily alarm (disable = false), subject to the same setting checks as
     * setTaskAlarm.
     */
    public static void enableTaskAlarm(@NonNull Context context, final int taskId) {
        setTaskAlarm(context, taskId, false);
    }

    /**
     * Sets the daily alarm of one fixed task from its stored clock time, or cancels it when
     * disable is true. If the task's stored switch is off or its clock text does not parse, it
     * returns before either step, and ids without a case do nothing. Today's temperature entry is
     * read first, and any non-zero value counts as recorded.
     */
    public static void setTaskAlarm(@Nullable final Context context, final int taskId, final boolean disable) {
        if (context == null) return;
        SPUtil sp = SPUtil.getInstance();
        DbNormalUtils dbUtils = DbNormalUtils.getInstance(context);
        double temperature = dbUtils.getTemperatureByDate(DateUtils.toDateString(DateUtils.getToday()));
        boolean hasTemp = temperature != 0.0;

        switch (taskId) {
            case 12004: {
                String text_clockTime = sp.getOvulationPaperClockTime();
                if (!sp.isOvulationPaperAlarmEnabled() || !DateTime.isParseable(text_clockTime)) {
                    return;
                }
                setOvulationPaperAlarm(context, getTodayOrTomorrowMillis(text_clockTime), disable);
                break;
            }
            case 12005: {
                String text_clockTime = sp.getBUltrasoundClockTime();
                if (!sp.isBUltrasoundAlarmEnabled() || !DateTime.isParseable(text_clockTime)) {
                    return;
                }
                setBUltrasoundAlarm(context, getTodayOrTomorrowMillis(text_clockTime), disable);
                break;
            }
            case 12003: {
                String text_clockTime = sp.getTempClockTime();
                if (!sp.isTempAlarmEnabled() || !DateTime.isParseable(text_clockTime)) {
                    return;
                }

                // When today's temperature is already recorded, today's reminder is skipped and
                // the first trigger is tomorrow's time, even if today's has not passed yet.
                if (!hasTemp) {
                    setTempAlarm(context, getTodayOrTomorrowMillis(text_clockTime), disable);
                } else {
                    setTempAlarm(context, getTomorrowMillis(text_clockTime), disable);
                }
                break;
            }
            case 12016: {
                String text_clockTime = sp.getTempClockTime();
                if (!sp.isCoerceTempAlarmEnabled() || !DateTime.isParseable(text_clockTime)) {
                    return;
                }
                // The Calendar holds today's date with the stored hour and minute; its seconds
                // stay at the current value, but the HH:mm formatting below drops them.
                Calendar calendar = Calendar.getInstance();
                DateTime dateTime = new DateTime(text_clockTime);
                calendar.set(Calendar.HOUR_OF_DAY, dateTime.getHour());
                calendar.set(Calendar.MINUTE, dateTime.getMinute());

                // 每个提醒依次推后五分钟
                for (int i = 0; i < Constant.ToDoHelper.TASK_COERCE_TEMPS.length; i++) {
                    int temp_id = Constant.ToDoHelper.TASK_COERCE_TEMPS[i];
                    // Example: a clock of 07:00 gives 07:05 for the first id, 07:10 for the
                    // second, and so on; a result past midnight such as 00:03 is simply treated as
                    // that clock time by the next-occurrence helpers.
                    String text_clockTime_i = DateUtils.formatMillis(calendar.getTimeInMillis() + FIVE_MINUTES_MS * (i + 1), "HH:mm");
                    setCoerceTempAlarm(context, temp_id, !hasTemp ? getTodayOrTomorrowMillis(text_clockTime_i) : getTomorrowMillis(text_clockTime_i), disable);
                }
                break;
            }
        }
    }

    /**
     * Uses request code 12003, the same as the 12003 case of setTaskAlarm, so it replaces or
     * cancels that one alarm.
     */
    public static void setTempAlarm(@NonNull Context context, long triggerMills, final boolean disable) {
        setAlarm(context, 12003, "为造人大业，要坚持。", "该记体温啦~", triggerMills, disable);
    }

    public static void setCoerceTempAlarm(@NonNull Context context, int taskId, long triggerMills, final boolean disable) {
        setAlarm(context, taskId, "为造人大业，要坚持。", "该记体温啦~", triggerMills, disable);
    }

    /**
     * The next 20:00 in the stored time zone; a tap leads to the weight chart or the default
     * intent, as buildContentIntent decides for 12100.
     */
    public static void setWeightAlarm(@NonNull Context context, final boolean disable) {
        setAlarm(context, 12100, "提醒您记录体重", "造造提醒", getTodayOrTomorrowMillis("20:00"), disable);
    }

    public static void setBUltrasoundAlarm(@NonNull Context context, long triggerMills, final boolean disable) {
        setAlarm(context, 12005, "提醒您记录B超数据", "提醒您记录B超数据", triggerMills, disable);
    }

    public static void setOvulationPaperAlarm(@NonNull Context context, long triggerMills, final boolean disable) {
        setAlarm(context, 12004, "记排卵试纸啦", "记录排卵试纸", triggerMills, disable);
    }

    /**
     * Id 13033 gets the sign-in-dependent tap handling of buildContentIntent.
     */
    public static void setRedPacketAlarm(@NonNull Context context, final boolean disable) {
        setAlarm(context, 13033, "妈妈，快来领取今日份红包哦~", "造造提醒", getTodayOrTomorrowMillis("20:00"), disable);
    }

    /**
     * The three 09:00 reminders here and below use separate ids, 12106, 12108 and 12107, so each
     * can be set or cancelled on its own.
     */
    public static void setHomeworkRecommendAlarm(@NonNull Context context, final boolean disable) {
        setAlarm(context, 12106, "今天安排功课，好孕率最高！", "造造提醒", getTodayOrTomorrowMillis("09:00"), disable);
    }

    public static void setLutealHomeworkAlarm(@NonNull Context context, final boolean disable) {
        setAlarm(context, 12108, "排卵期快过，补个功课抓住好孕的尾巴！", "造造提醒", getTodayOrTomorrowMillis("09:00"), disable);
    }

    public static void setOvulationHomeworkAlarm(@NonNull Context context, final boolean disable) {
        setAlarm(context, 12107, "重要的日子到啦，记得安排功课哦！", "造造提醒", getTodayOrTomorrowMillis("09:00"), disable);
    }

    /**
     * The week number is fixed into the text when the alarm is scheduled. The daily repeat keeps
     * carrying that text until this method is called again and FLAG_UPDATE_CURRENT replaces the
     * extras.
     */
    public static void setPregnantWeekAlarm(@NonNull Context context, int currentPregnantWeek, final boolean disable) {
        setAlarm(context, 12105, "今天进入孕" + currentPregnantWeek + "周啦，快来看看宝宝又有哪些成长", "造造提醒", getTodayOrTomorrowMillis("09:00"), disable);
    }

    /**
     * Starts the repeating wake-up that runs the sync service, first at once (trigger time now)
     * and then every interval_ms. The old 12020 alarm is cancelled first, and the new
     * PendingIntent is stored so a later cancelAlarm(12020) in this process uses it.
     */
    public static void setSyncAlarm(@NonNull Context context, final long interval_ms) {
        //schedule alarm
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        //cancel old alarm
        AlarmNotifier.cancelAlarm(12020);
        int id = 12020;
        DebugLog.logVerboseWithTag("sync", "NotifyUtil.setSyncAlarm.SyncService");
        PendingIntent pi = createSyncPendingIntent(context);
        pendingIntents.put(id, pi);

        if (am != null) {
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), interval_ms, pi);
        }
    }

    /** The sync service's alarm PendingIntent, request code 12020; cancelAlarm rebuilds it after a restart. */
    private static PendingIntent createSyncPendingIntent(@NonNull Context context) {
        return PendingIntent.getService(context, 12020, new Intent(context, NewSyncService.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns the next time the clock text occurs in the stored zone: today if it has not passed
     * yet, otherwise one day later. Seconds and milliseconds keep their current values. Example:
     * at 21:30:15 with "20:00", today's 20:00:15 has passed, so 86,400,000 ms are added for
     * 20:00:15 tomorrow.
     */
    public static long getTodayOrTomorrowMillis(String text_clockTime) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(sp.getTimeZoneId()));
        long currentTime = calendar.getTimeInMillis();

        DateTime dateTime = new DateTime(text_clockTime);
        calendar.set(Calendar.HOUR_OF_DAY, dateTime.getHour());
        calendar.set(Calendar.MINUTE, dateTime.getMinute());
        long scheduleTime = calendar.getTimeInMillis();

        // 今天的时刻已过，则顺延到明天
        if (currentTime > scheduleTime) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() + 86400000L);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Always returns the clock time on the next day, even when today's has not passed yet; for
     * example, at 06:00 with "07:00" it gives 07:00 tomorrow. Seconds and milliseconds keep their
     * current values here too.
     */
    public static long getTomorrowMillis(@NonNull String text_clockTime) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(sp.getTimeZoneId()));

        DateTime dateTime = new DateTime(text_clockTime);
        calendar.set(Calendar.HOUR_OF_DAY, dateTime.getHour());
        calendar.set(Calendar.MINUTE, dateTime.getMinute());
        return calendar.getTimeInMillis() + 86400000L;
    }

    /**
     * Builds the broadcast PendingIntent for AlarmReceiver with title, content and id as extras.
     * The id is the request code, so one id maps to one PendingIntent, and FLAG_UPDATE_CURRENT
     * lets a later call for the same id replace the extras; the last title and content win.
     */
    public static PendingIntent createAlarmPendingIntent(@NonNull Context context, final int taskId, @NonNull String title, @NonNull String content) {
        Intent intent = new Intent("com.evnotra.crazy.push.alarm_action");
        intent.setClass(context, AlarmReceiver.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("TaskID", taskId);
        // setFlags replaces any flags already set; FLAG_INCLUDE_STOPPED_PACKAGES lets the
        // broadcast reach the app while it is in the stopped state.
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        return PendingIntent.getBroadcast(context, taskId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Sets a daily repeating RTC wake-up alarm for taskId starting at triggerMills, or cancels it
     * when disable is true.
     */
    public static void setAlarm(@NonNull Context context, final int taskId, @NonNull String title, @NonNull String content, final long triggerMills, final boolean disable) {
        if (disable) {
            cancelAlarm(taskId);
        } else {
            PendingIntent pi = createAlarmPendingIntent(context, taskId, title, content);
            pendingIntents.put(taskId, pi);

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (am != null) {
                am.setRepeating(AlarmManager.RTC_WAKEUP, triggerMills, AlarmManager.INTERVAL_DAY, pi);
            }
        }
    }

    /**
     * Returns the system default notification sound. A file URI outside /system/ is wrapped as a
     * content URI from the app's FileProvider, since Android 7 and later reject file URIs handed
     * to other apps. getUriForFile throws if that provider's configuration does not cover the
     * path. The result is null when no default is set.
     */
    @Nullable
    public static Uri getDefaultRingtoneUri(@NonNull Context context) {
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
        if (uri != null) {
            String scheme = uri.getScheme();
            String path = uri.getPath();
            if ("file".equals(scheme) && path != null && !path.startsWith("/system/")) {
                uri = FileProvider.getUriForFile(context, "com.evnotra.crazy.fileprovider", new File(path));
            }
        }
        return uri;
    }

    /**
     * Returns the time of the day-th day from base (day 1 is base itself) at the clock's hour and
     * minute, in the device's default zone. It returns 0 when the day is not above 0, an argument
     * is null, building the time throws, or the result has already passed. Callers read 0 as
     * nothing to schedule.
     */
    public static long nextOccurrenceMillis(@Nullable DateTime base, @Nullable String nextDate, @Nullable DateTime clockDateTime) {
        long nextOccurrenceTime = 0;
        int day = StringUtils.toIntOrDefault(nextDate, 0);
        if (day > 0 && clockDateTime != null && base != null) {
            try {
                DateTime nextOccurrence = base.plusDays(day - 1);
                nextOccurrence = new DateTime(nextOccurrence.getYear(), nextOccurrence.getMonth(), nextOccurrence.getDay(),
                        clockDateTime.getHour(), clockDateTime.getMinute(), 0, 0);
                DebugLog.logVerboseWithTag(TAG, nextOccurrence.toString());
                nextOccurrenceTime = nextOccurrence.getMilliseconds(TimeZone.getDefault());
            } catch (Exception e) {
                return 0;
            }
        }
        // Also covers the unmet-precondition case, since 0 is always below the current time.
        return nextOccurrenceTime < System.currentTimeMillis() ? 0 : nextOccurrenceTime;
    }

    /**
     * Sound settings 2 to 5 pick one of four bundled raw sounds; any other value returns 0, which
     * showNotificationWithId reads as use the system default.
     */
    public static int getRingtoneResId() {
        int result;
        switch (sp.getWhichSound()) {
            case 2:
                result = R.raw.vedio1;
                break;
            case 3:
                result = R.raw.vedio2;
                break;
            case 4:
                result = R.raw.vedio3;
                break;
            case 5:
                result = R.raw.vedio4;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    /**
     * 判断通知渠道权限是否打开
     *
     * @see androidx.core.app.NotificationManagerCompat#areNotificationsEnabled()
     */
    public static boolean isNotificationChannelEnabled(Context context, @Nullable String channelId) {
        // On Android 8 and later, an empty channel id counts as disabled and a channel not yet
        // created counts as enabled; otherwise only a user block (IMPORTANCE_NONE) counts as
        // disabled, and the app-wide switch is not checked. Earlier versions check only the
        // app-wide switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(channelId)) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = manager.getNotificationChannel(channelId);
                if (channel == null) {
                    return true;
                }
                return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            } else {
                return false;
            }
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }
}
