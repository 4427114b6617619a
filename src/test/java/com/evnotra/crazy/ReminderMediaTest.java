package com.evnotra.crazy;

import com.evnotra.crazy.push.AlarmReceiver;
import com.evnotra.crazy.push.HuaweiPushReceiver;
import com.huawei.hms.support.api.push.PushReceiver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.evnotra.crazy.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.alivc.player.AliyunErrorCode;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.evnotra.crazy.appwidget.CycleAppWidget;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Remark;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.entity.LiveDanMu;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.ui.remark.AddOrEditRemark;
import com.evnotra.crazy.ui.weight.WeightChartActivity;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.TodayStatus;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.player.WebPlayerFragment;
import com.evnotra.crazy.ui.newuservideo.NewerVideoListFragment;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.ContextProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import hirondelle.date4j.DateTime;
import util.DateUtils;

/** A reminder fires its receiver and posts a notification, the widget shows the cycle; the player opens. */
@RunWith(RobolectricTestRunner.class)
public class ReminderMediaTest {

    /** Android creates the manifest's providers before the app starts; Robolectric only on request. */
    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(ContextProvider.class, "com.evnotra.crazy.utilandview.contextprovider");
    }

    @Test
    public void weightReminderFiresAndPostsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtil.getInstance().setWeightRemindDays("1234567");
        AlarmNotifier.setWeightAlarm(app, false);

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        alarms.fireAlarm(alarm); // its broadcast reaches the app's AlarmReceiver
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("提醒您记录体重", shadowOf(shown.get(0)).getContentTitle().toString());
    }

    /** The weight reminder switched off on the weight chart after the app restarted leaves no alarm set. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void weightReminderSwitchedOffAfterRestartIsCancelled() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtil.getInstance().setWeightRemindDays("2,"); // Mondays
        AlarmNotifier.setWeightAlarm(app, false);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        AlarmNotifier.pendingIntents.clear(); // the process restarted

        WeightChartActivity chart = Robolectric.buildActivity(WeightChartActivity.class).setup().get();
        chart.findViewById(R.id.ctv_remind).performClick();
        chart.getSupportFragmentManager().executePendingTransactions();
        View dialog = ((DialogFragment) chart.getSupportFragmentManager().findFragmentByTag("weight_remind")).getDialog().getWindow().getDecorView();
        AccountTest.tap(dialog, AccountTest.word(dialog, "一")); // Monday off
        AccountTest.tap(dialog, AccountTest.word(dialog, "确定"));

        assertEquals("", SPUtil.getInstance().getWeightRemindDays());
        assertTrue("the weight alarm is cancelled", alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void widgetUpdateShowsTheCycleState() {
        Application app = RuntimeEnvironment.getApplication();
        // No period is recorded, so the cycle state is unknown: the widget says so instead of a day count.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(CycleAppWidget.class, R.layout.appwidget_cycle);
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);

        assertEquals("？？期", ((TextView) widget.findViewById(R.id.tvCycleTip)).getText().toString());
        assertEquals("N", ((TextView) widget.findViewById(R.id.tvCycleDay)).getText().toString());
        assertEquals(View.GONE, widget.findViewById(R.id.ivCycleTipIcon).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void videoOpensInThePlayerScreen() {
        Application app = RuntimeEnvironment.getApplication();
        WebPlayerFragment.start(app, "", "", "vid-7", "auth-7", "Lesson 7", "", "7", false, true);
        Intent open = shadowOf(app).getNextStartedActivity();
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebPlayerFragment screen = (WebPlayerFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Lesson 7", screen.tvTitle3.getText().toString());
        // The stand-in player has no engine: preparing the vid ends in its error; the screen stops the player.
        assertEquals(IAliyunVodPlayer.PlayerState.Stopped, screen.player.getPlayerState());
        assertTrue("the video area is shown", screen.surfaceview.getHeight() > 0 && screen.ivPlay.isShown());
        ScreenCheck.assertNoTextOverlaps(host.getWindow().getDecorView());
    }

    /** The Me tab's newer-video row opens the video list under its title, with the server's videos, each opening its page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void newerVideoListOpensFromTheMeTab() throws Exception {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
        ThermometerTest.serverPost(StubServer.start() + "api/video/newer.json", "application/json", // the server's side puts a video in
                "{\"id\":1,\"title\":\"新手入门\",\"cover_pic\":\"\",\"url\":\"https://127.0.0.1/video/1.html\"}");
        Application app = RuntimeEnvironment.getApplication();
        NewerVideoListFragment.launch(app); // as the Me tab's tvVideo row does
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView videos = host.findViewById(R.id.rvList);
        assertTrue("the server's video is listed", waitFor(() -> videos.getChildCount() == 1 && videos.getChildAt(0).getHeight() > 0));
        AccountTest.tap(host.getWindow().getDecorView(), videos.getChildAt(0));
        assertEquals("its page opens", CommonActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        TextView title = host.findViewById(R.id.tvTitle);
        assertEquals("新手视频", title.getText().toString());
        assertTrue(title.isShown() && title.getHeight() > 0);
        int[] titleAt = new int[2];
        int[] listAt = new int[2];
        title.getLocationOnScreen(titleAt);
        host.findViewById(R.id.rvList).getLocationOnScreen(listAt);
        assertTrue("the list stands below its title", listAt[1] >= titleAt[1] + title.getHeight());
        ScreenCheck.assertNoTextOverlaps(host.getWindow().getDecorView());
    }

    /** A video from its address that can't be played stops the player and tells the user why. */
    @Test
    public void videoAddressThatFailsShowsTheErrorMessage() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start()); // the screen's web page and calls reach the stand-in server
        Application app = RuntimeEnvironment.getApplication();
        WebPlayerFragment.start(app, "", "https://127.0.0.1/lesson-8.mp4", "", "", "Lesson 8", "", "8", false, true);
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebPlayerFragment screen = (WebPlayerFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(IAliyunVodPlayer.PlayerState.Stopped, screen.player.getPlayerState());
        List<String> told = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            if (toast.getView() instanceof TextView) told.add(((TextView) toast.getView()).getText().toString());
        }
        assertTrue("the player's error is told: " + told, told.contains(AliyunErrorCode.ALIVC_ERR_PLAYER_NOT_AVAILABLE.getDescription(null)));
    }

    /** A danmaku sent from the player is kept for the broadcast: opened again, the player gets it and goes on polling. */
    @Test
    public void sentDanmakuComesToThePlayerOfThatBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
        ApiClient.getInstance(app).registerUserByIMEI(2);
        ActivityController<CommonActivity> first = openPlayer(app, "live-8");
        WebPlayerFragment player = player(first);
        player.etDanMu2.setText("主播好，准时来啦");
        player.tvSend2.performClick();
        assertTrue("sent", waitFor(() -> player.etDanMu2.getText().length() == 0)); // cleared once the server took it
        first.pause().stop().destroy(); // the user leaves the broadcast

        WebPlayerFragment again = player(openPlayer(app, "live-8"));
        assertTrue("the broadcast's danmaku come", waitFor(() -> again.liveDanMu != null && again.liveDanMu.getData() != null
                && again.liveDanMu.getData().stream().anyMatch(d -> "主播好，准时来啦".equals(d.getText()))));
        LiveDanMu firstPoll = again.liveDanMu;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the player polls every 10 seconds
        assertTrue("the next poll is taken in", waitFor(() -> again.liveDanMu != firstPoll));
    }

    private static ActivityController<CommonActivity> openPlayer(Application app, String liveId) {
        WebPlayerFragment.start(app, "", "", "vid-8", "auth-8", "Live 8", "", liveId, true, false);
        return Robolectric.buildActivity(CommonActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    private static WebPlayerFragment player(ActivityController<CommonActivity> host) {
        return (WebPlayerFragment) host.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A remark's reminder on cycle days "1,5" at 08:30 is set for day 5 (first day + 4) at 08:30; day 1, already past, is not set. */
    @Test
    public void cycleDayRemarkReminderIsSetForThatDayOfTheCycle() {
        Application app = RuntimeEnvironment.getApplication();
        DateTime firstDay = DateUtils.today().minusDays(2);
        PoMenses menses = new PoMenses();
        menses.first_day = firstDay.format("YYYY-MM-DD");
        CrazyApplication.getInstance().setCachedData(menses);
        Remark remark = new Remark();
        remark.setContent("take folic acid");
        remark.setType("mensDay");
        remark.setValue("1,5");
        remark.setClockTime("08:30");
        remark.setDerail(1);
        AddOrEditRemark.startForRemark(app, remark);
        AddOrEditRemark screen = Robolectric.buildActivity(AddOrEditRemark.class, shadowOf(app).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.tv_right).performClick();

        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        DateTime day5 = firstDay.plusDays(4);
        DateTime at = new DateTime(day5.getYear(), day5.getMonth(), day5.getDay(), 8, 30, 0, 0);
        assertEquals(at.getMilliseconds(TimeZone.getDefault()), alarms.get(0).triggerAtTime);
    }

    /** Remarks 2 and 3, each saved with a reminder on cycle days 3, 4 and 5, keep an alarm for each of their six days. */
    @Test
    public void cycleDayRemarksEachKeepTheirOwnAlarms() {
        Application app = RuntimeEnvironment.getApplication();
        PoMenses menses = new PoMenses();
        menses.first_day = DateUtils.today().format("YYYY-MM-DD");
        CrazyApplication.getInstance().setCachedData(menses);
        for (long id = 2; id <= 3; id++) {
            Remark remark = new Remark();
            remark.setId(id); // as the remark list opens a saved remark
            remark.setContent("remark " + id);
            remark.setType("mensDay");
            remark.setValue("3,4,5");
            remark.setClockTime("08:30");
            remark.setDerail(1);
            AddOrEditRemark.startForRemark(app, remark);
            Robolectric.buildActivity(AddOrEditRemark.class, shadowOf(app).getNextStartedActivity()).setup().get()
                    .findViewById(R.id.tv_right).performClick();
        }

        assertEquals(6, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }

    /** Once today's temperature is recorded, the temperature reminder starts tomorrow at its time (not later today). */
    @Test
    public void temperatureReminderStartsTomorrowOnceTodayIsRecorded() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtil.getInstance().setTempAlarm("23:59");
        DbNormalUtils db = DbNormalUtils.getInstance(app);
        Temperature today = db.getTemperatureOrNew(DateUtils.todaySeconds());
        today.setTemperature(36.5);
        db.updateTemperaturesSynced(Collections.singletonList(today));
        AlarmNotifier.enableTaskAlarm(app, 12003);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        TimeZone zone = TimeZone.getTimeZone(SPUtil.getInstance().getTimeZoneId());
        Calendar tomorrow = Calendar.getInstance(zone);
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar at = Calendar.getInstance(zone);
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(23, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(59, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }

    /** On a period day the widget shows "月经期" and the day of the period, the first day counting 1. */
    @Test
    public void widgetShowsTheDayOfThePeriod() {
        Application app = RuntimeEnvironment.getApplication();
        DateTime first = DateUtils.today().minusDays(2);
        PoMenses menses = new PoMenses();
        menses.period = 28;
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(27), 5, 28, true));
        CrazyApplication.getInstance().setCachedData(menses);
        PeriodStateManager periods = PeriodStateManager.getInstance();
        periods.setMenses(menses);
        // the stage of the day comes from the period engine's script (not in the tree): handed in as it answers
        periods.state = new TodayStatus(DateUtils.today(), ProStage.YueJin, periods.getLastPeriodInfo(), 3, false, -1, 0, false);

        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(CycleAppWidget.class, R.layout.appwidget_cycle);
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        periods.setMenses(null);

        assertEquals("月经期", ((TextView) widget.findViewById(R.id.tvCycleTip)).getText().toString());
        assertEquals("月经第", ((TextView) widget.findViewById(R.id.tvCycleDayTip)).getText().toString());
        assertEquals("3", ((TextView) widget.findViewById(R.id.tvCycleDay)).getText().toString()); // day 1 is the first day
        assertEquals(View.VISIBLE, widget.findViewById(R.id.ivCycleTipIcon).getVisibility());

        // as the home screen lays the widget out at its smallest size (cycle_app_widget_info: 110dp)
        int size = Math.round(110 * app.getResources().getDisplayMetrics().density);
        widget.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, size, size);
        ScreenCheck.assertNoTextOverlaps(widget);
    }

    /** With the temperature reminder switched off, its alarm posts no notification. */
    @Test
    public void temperatureReminderSwitchedOffPostsNothing() {
        Robolectric.setupContentProvider(ContextProvider.class, "com.evnotra.crazy.utilandview.contextprovider");
        Application app = RuntimeEnvironment.getApplication();
        SPUtil.getInstance().setTempAlarmStatus(false);
        try {
            Intent alarm = new Intent("com.evnotra.crazy.push.alarm_action");
            alarm.putExtra("TaskID", 12003);
            alarm.putExtra("title", "提醒您测量体温");
            alarm.putExtra("content", "记录基础体温");
            new AlarmReceiver().onReceive(app, alarm);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
        } finally {
            SPUtil.getInstance().setTempAlarmStatus(true);
        }
    }

    /** A Huawei push event that comes without its message is passed over; the next, with its message, is kept for the main screen. */
    @Test
    public void huaweiPushEventWithoutItsMessageIsPassedOver() {
        Application app = RuntimeEnvironment.getApplication();
        com.evnotra.crazy.utils.ActivityStack.getInstance().finishByName("MainActivity"); // the app isn't open
        HuaweiPushReceiver receiver = new HuaweiPushReceiver();
        receiver.onReceive(app, new Intent().putExtra(PushReceiver.EXTRA_EVENT, "NOTIFICATION_OPENED")); // no pushMsg
        receiver.onReceive(app, new Intent().putExtra(PushReceiver.EXTRA_EVENT, "NOTIFICATION_OPENED")
                .putExtra("pushMsg", "[{\"extra_data\":\"{\\\"tid\\\":7}\"}]"));
        assertTrue(SPUtil.getInstance().getHuaweiAndMeizuPush(), SPUtil.getInstance().getHuaweiAndMeizuPush().contains("\"tid\":7"));
    }
}
