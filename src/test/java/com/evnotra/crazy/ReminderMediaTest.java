package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.evnotra.crazy.appwidget.CycleAppWidget;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.player.WebPlayerFragment;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.ContextProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

/** J24: a reminder fires its receiver and posts a notification, the widget shows the cycle; J25: the player opens. */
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

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        alarms.fireAlarm(alarm); // its broadcast reaches the app's AlarmReceiver
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("提醒您记录体重", shadowOf(shown.get(0)).getContentTitle().toString());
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
    }
}
