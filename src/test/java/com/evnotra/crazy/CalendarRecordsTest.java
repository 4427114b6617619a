package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.evnotra.crazy.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.activity.RecodeSexActivity;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.sync.NewSyncService;
import com.evnotra.crazy.ui.analysis.AnalysisCompareActivity;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.periodanalysis.PeriodAnalysisActivity;
import com.evnotra.crazy.ui.remark.AddOrEditRemark;
import com.evnotra.crazy.ui.remark.RemarkListActivity;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.widget.EditText;
import android.widget.TextView;

import hirondelle.date4j.DateTime;

import java.time.Duration;

import util.WeightMainStatus;

/** J4 period calendar, J5 daily records, J14 analyses, J23 sync: records made through the app's screens and sync service. */
@RunWith(RobolectricTestRunner.class)
public class CalendarRecordsTest {

    private DbNormalUtils db;
    private int today;

    @BeforeClass
    public static void startServer() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
    }

    /** Each test signs in as a new visitor account, as the first-run setup does. */
    @Before
    public void signIn() throws Exception {
        ApiClient.getInstance(RuntimeEnvironment.getApplication()).registerUserByIMEI(0);
        db = DbNormalUtils.getInstance(RuntimeEnvironment.getApplication());
        today = WeightMainStatus.toDayTimestamp(WeightMainStatus.today());
    }

    /** Lets answers still on their way (one request a mark clicked) arrive while the app is up, not in the next test. */
    @After
    public void letPendingAnswersArrive() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void calendarRecordsPeriodStartAndDysmenorrhea() {
        CalendarNewActivity screen = Robolectric.buildActivity(CalendarNewActivity.class).setup().get();
        waitFor(() -> screen.currentCalendar != null);
        View record = screen.recordAdapter.getView(0, null, screen.mainListView);

        record.findViewById(R.id.cb_tongjing_medium).performClick(); // a daily mark: medium cramps
        record.findViewById(R.id.cb_yj).performClick(); // "period came" today, sent to the server
        assertTrue("the period start was stored", waitFor(() -> db.getCalendar(today).getStatus() == 1));

        Calendar day = db.getCalendar(today);
        assertEquals(1, day.getStatus());
        assertEquals(2, day.getDysmenorrhea());
    }

    @Test
    public void sexRecordIsSentAndKeptForTheDay() {
        RecodeSexActivity screen = Robolectric.buildActivity(RecodeSexActivity.class).setup().get();
        screen.findViewById(R.id.cb_2).performClick(); // supine
        screen.findViewById(R.id.btn_save).performClick();

        assertTrue("the screen closed once the server took the record", waitFor(screen::isFinishing));
        Period day = Main.allPeriod.get(WeightMainStatus.getJsonDate(WeightMainStatus.today()));
        assertNotNull(day);
        assertEquals(1, day.sexMap.size());
        assertEquals(2, day.sexMap.values().iterator().next().post);
    }

    @Test
    public void recordGoesUpAndComesBackAfterTheLocalCopyIsCleared() {
        Calendar day = db.getCalendar(today);
        day.setDysmenorrhea(3);
        db.saveCalendarAndSync(day);
        Robolectric.buildIntentService(NewSyncService.class, new Intent()).create().handleIntent();
        assertEquals("uploaded and marked synced", 1, db.getCalendar(today).getSync_status());

        db.deleteCalendarByDate(today);
        SPUtil.getInstance().setSyncTime("");
        assertEquals(0, db.getCalendar(today).getDysmenorrhea());
        Robolectric.buildIntentService(NewSyncService.class, new Intent()).create().handleIntent();

        assertEquals(3, db.getCalendar(today).getDysmenorrhea());
    }

    @Test
    public void remarkAddedThroughItsScreenIsStoredAndListed() {
        PoMenses menses = new PoMenses(); // saving a remark needs the cycle's start day
        menses.first_day = "2026-12-01";
        CrazyApplication.getInstance().setCachedData(menses);
        Robolectric.setupContentProvider(com.evnotra.lib.utilandview.ContextProvider.class); // toasts' context
        ActivityController<RemarkListActivity> list = Robolectric.buildActivity(RemarkListActivity.class).setup();
        list.get().findViewById(R.id.btn_add).performClick();
        Intent add = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddOrEditRemark.class.getName(), add.getComponent().getClassName());

        AddOrEditRemark screen = Robolectric.buildActivity(AddOrEditRemark.class, add).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("buy folic acid");
        CrazyApplication.getInstance().setCachedData(menses); // again: a record saved by an earlier test's screen clears it
        screen.findViewById(R.id.tv_right).performClick();
        assertTrue(screen.isFinishing());

        assertEquals("buy folic acid", db.getRemarksOrdered().get(0).getContent());
        list.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = list.get().findViewById(R.id.lrv1);
        TextView shown = null; // the first row below the list's header
        for (int i = 0; shown == null && i < rows.getChildCount(); i++) shown = rows.getChildAt(i).findViewById(R.id.tv_content);
        assertEquals("buy folic acid", shown.getText().toString());
    }

    @Test
    public void compareScreenShowsTheLastPeriodAndKeepsItsChartForVip() {
        // The periods as the period engine hands them to the app (its Lua script, R.raw.data1, is not in the tree).
        PoMenses menses = new PoMenses();
        menses.period = 30;
        menses.bloodDays = 6;
        DateTime first = new DateTime("2026-10-03");
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(28), 5, 29, false));
        menses.periodInfoList.add(new PeriodInfo(2, first.plusDays(29), first.plusDays(43), first.plusDays(58), 6, 30, true));
        PeriodStateManager.getInstance().setMenses(menses);

        Robolectric.setupContentProvider(com.evnotra.lib.utilandview.ContextProvider.class); // Android starts it with the app
        AnalysisCompareActivity screen = Robolectric.buildActivity(AnalysisCompareActivity.class).setup().get();

        assertEquals("2026-11-01--周期30天", ((TextView) screen.findViewById(R.id.tvPeriodPicker)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.flChart).getVisibility()); // unpaid: the upgrade guide instead
        assertEquals(View.VISIBLE, screen.findViewById(R.id.flNoVipGuide).getVisibility());

        PeriodAnalysisActivity analysis = Robolectric.buildActivity(PeriodAnalysisActivity.class).setup().get();
        assertEquals("30", ((TextView) analysis.findViewById(R.id.tvAvaPeriodDays)).getText().toString()); // 29 and 30 days
    }
}
