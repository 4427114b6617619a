package com.evnotra.crazy;

import java.util.TreeMap;
import com.evnotra.crazy.fragments.RecodeFragment;
import com.evnotra.crazy.entity.SexRecord;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evnotra.crazy.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.activity.PeriodExceptionSettingActivity;
import com.evnotra.crazy.activity.RecodeSexActivity;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.fragments.quickrecord.QuickRecordLutealDialog;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.sync.NewSyncService;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.PeriodListActivity;
import com.evnotra.crazy.ui.other.activity.PeriodManagerNewActivity;
import com.evnotra.crazy.ui.other.activity.PeroidManagerHelpActivity;
import com.evnotra.crazy.ui.other.activity.RecodeActivityNew;
import com.evnotra.crazy.ui.other.activity.RecordSexActivityNew;
import com.evnotra.crazy.ui.todo.CustomAddToDoNew;
import com.evnotra.crazy.ui.periodanalysis.HistoryPeriodListFragment;
import com.evnotra.crazy.ui.analysis.AnalysisCompareActivity;
import com.evnotra.crazy.ui.analysis.AnalysisCompareUnlockActivity;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.periodanalysis.PeriodAnalysisActivity;
import com.evnotra.crazy.ui.recordanalysis.RecordAnalysisFragment;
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
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import hirondelle.date4j.DateTime;

import java.io.File;
import java.time.Duration;

import util.DateUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.evnotra.lib.utilandview.ContextProvider;

import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.shadows.ShadowToast;

/** Period calendar, daily records, analyses, sync: records made through the app's screens and sync service. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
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
        today = DateUtils.toDayTimestamp(DateUtils.today());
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
        SPUtil.getInstance().setShowCalendarGuide(true); // the user's first visit to the calendar
        CalendarNewActivity screen = Robolectric.buildActivity(CalendarNewActivity.class).setup().get();
        waitFor(() -> screen.currentCalendar != null);
        shadowOf(Looper.getMainLooper()).idle();
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
        View record = (View) screen.mainListView.findViewById(R.id.ll_container).getParent(); // the day's record row on the screen
        assertTrue("the record row is laid out", record.getHeight() > 0);
        assertNotNull("the temperature icon shows", ((ImageView) record.findViewById(R.id.iv_temperature)).getDrawable());
        assertTrue("the first visit's guide shows", waitFor(() -> screen.findViewById(R.id.tv_calendar_guide) != null && screen.findViewById(R.id.tv_calendar_guide).isShown()));
        assertEquals("点击任意处关闭", ((TextView) screen.findViewById(R.id.tv_calendar_guide)).getText().toString());
        screen.findViewById(R.id.fl_calendar_guide).performClick(); // a tap closes it
        assertFalse(screen.findViewById(R.id.fl_calendar_guide).isShown());

        record.findViewById(R.id.cb_tongjing_medium).performClick(); // a daily mark: medium cramps
        record.findViewById(R.id.cb_yj).performClick(); // "period came" today, sent to the server
        assertTrue("the period start was stored", waitFor(() -> db.getCalendar(today).getStatus() == 1));

        Calendar day = db.getCalendar(today);
        assertEquals(1, day.getStatus());
        assertEquals(2, day.getDysmenorrhea());
    }

    /**
     * The calendar shows the month's days in weeks of seven columns, and a tapped day becomes the day shown, its
     * line under the grid too (in a pregnancy: the year, then the week and day of the pregnancy).
     */
    @Test
    public void monthGridShowsTheDaysInWeeksAndATappedDayIsShown() throws InterruptedException {
        DateTime first = DateUtils.today().getStartOfMonth();
        PeriodInfo last = new PeriodInfo(1, first.minusDays(40), first.minusDays(26), first.minusDays(13), 5, 28, true);
        last.pregnantDay = first.minusDays(10); // the pregnancy, as the period engine hands it over
        PoMenses menses = new PoMenses();
        menses.periodInfoList.add(last);
        PeriodStateManager.getInstance().setMenses(menses);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalendarNewActivity.launch(from);
        CalendarNewActivity screen = Robolectric.buildActivity(CalendarNewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.currentCalendar != null);
        screen.mainListView.setSelection(0); // back up to the month
        letPendingAnswersArrive();

        View firstDay = dayCell(screen, first);
        View nextWeek = dayCell(screen, first.plusDays(7));
        assertTrue("the month is on screen", firstDay.getHeight() > 0 && screen.dateViewPager.getHeight() >= nextWeek.getBottom());
        assertEquals("a week later is the same column", firstDay.getLeft(), nextWeek.getLeft());
        assertEquals("one row down", firstDay.getBottom(), nextWeek.getTop());
        assertEquals("8", ((TextView) nextWeek.findViewById(R.id.tv_date)).getText().toString());

        nextWeek.performClick();
        assertEquals(DateUtils.toTimeStamp(first.plusDays(7)), screen.currentCalendar.getDate());
        assertEquals(first.getYear() + "66", screen.tvDateDes.getText().toString()); // day 48: 6 weeks 6 days (the line's words are empty in the first commit)

        screen.dateViewPager.setCurrentItem(screen.dateViewPager.getCurrentItem() - 1); // swiped back a month
        assertTrue("the month before is shown", waitFor(() ->
                first.minusDays(1).getMonth().equals(DateUtils.toDateTime(screen.currentCalendar.getDate()).getMonth())));
        PeriodStateManager.getInstance().setMenses(null);
    }

    /** With the 31st selected, a swipe on to the next month shows that month (its last day), not the month after. */
    @Test
    public void calendarSwipedFromThe31stShowsTheNextMonth() {
        CalendarNewActivity screen = Robolectric.buildActivity(CalendarNewActivity.class).setup().get();
        DateTime the31st = DateTime.forDateOnly(2026, 1, 31);
        screen.jumpDate(the31st, false); // as a tap on the 31st shown in February's grid does
        assertTrue(waitFor(() -> the31st.equals(screen.selectDate) && screen.isDataLoadingFinished));

        screen.dateViewPager.setCurrentItem(screen.dateViewPager.getCurrentItem() + 1); // swiped on a month
        assertTrue("another month is shown", waitFor(() -> screen.month != 1));
        assertEquals(DateTime.forDateOnly(2026, 2, 28), screen.selectDate);
    }

    /** The day-of-week helper answers the weekday of a moment's day, 1 for Sunday through 7 for Saturday. */
    @Test
    public void dayOfWeekIsTheWeekdayOfTheDay() {
        int tuesdayAfternoon = DateUtils.toTimestamp(DateTime.forDateOnly(2026, 3, 3), true) + 15 * 3600;
        assertEquals(3, com.evnotra.crazy.utils.DateFormatUtil.INSTANCE.getDayOfWeek(tuesdayAfternoon));
    }

    /** The cell of a day in the month the calendar's pager shows. */
    private static View dayCell(CalendarNewActivity screen, DateTime day) {
        ViewGroup pager = screen.dateViewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup month = (ViewGroup) pager.getChildAt(i);
            if (month.getLeft() != pager.getScrollX()) continue;
            for (int j = 0; j < month.getChildCount(); j++) {
                if (day.equals(month.getChildAt(j).getTag(R.integer.tag_date_time))) return month.getChildAt(j);
            }
        }
        throw new AssertionError(day + " not shown");
    }

    @Test
    public void sexRecordIsSentAndKeptForTheDay() {
        RecodeSexActivity screen = Robolectric.buildActivity(RecodeSexActivity.class).setup().get();
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
        screen.findViewById(R.id.cb_2).performClick(); // supine
        screen.findViewById(R.id.btn_save).performClick();

        assertTrue("the screen closed once the server took the record", waitFor(screen::isFinishing));
        Period day = Main.allPeriod.get(DateUtils.getJsonDate(DateUtils.today()));
        assertNotNull(day);
        assertEquals(1, day.sexMap.size());
        assertEquals(2, day.sexMap.values().iterator().next().post);
    }

    /**
     * The sex records' calendar opens on this month, its days in weeks of seven columns; the day's 添加 opens the
     * record screen, and the position saved there shows in today's list.
     */
    @Test
    public void sexRecordCalendarShowsTheMonthAndTheRecordAddedToday() throws InterruptedException {
        DateTime first = DateUtils.today().minusDays(12);
        PoMenses menses = new PoMenses(); // the cycle as the period engine hands it over
        menses.period = 28;
        menses.first_day = ymd(first);
        menses.result = ymd(first.plusDays(14));
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(27), 5, 28, true));
        PeriodStateManager.getInstance().setMenses(menses);
        CrazyApplication.getInstance().setCachedData(menses);
        Robolectric.setupContentProvider(com.evnotra.lib.utilandview.ContextProvider.class); // toasts' context
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecodeActivityNew.launch(from);
        ActivityController<RecodeActivityNew> calendar = Robolectric.buildActivity(RecodeActivityNew.class,
                shadowOf(from).getNextStartedActivity()).setup();
        letPendingAnswersArrive();
        View screen = calendar.get().getWindow().getDecorView();
        ViewGroup days = calendar.get().findViewById(R.id.calendar_gridview);
        int firstDay = 0;
        while (!"1".equals(((TextView) days.getChildAt(firstDay).findViewById(R.id.tv_date)).getText().toString())) firstDay++;
        View day1 = days.getChildAt(firstDay), day8 = days.getChildAt(firstDay + 7);
        assertEquals("8", ((TextView) day8.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("a week later is the same column", day1.getLeft(), day8.getLeft());
        assertEquals("one row down", day1.getBottom(), day8.getTop());

        AccountTest.tap(screen, AccountTest.word(screen, "添加"));
        RecordSexActivityNew add = AccountTest.opened(calendar.get(), RecordSexActivityNew.class);
        add.findViewById(R.id.sexItem2).performClick();
        add.findViewById(R.id.btn_title_right).performClick(); // 保存
        assertTrue(add.isFinishing());
        calendar.pause().resume(); // back on the calendar
        letPendingAnswersArrive();
        assertTrue("today's list shows the record", ScreenCheck.shows(calendar.get().findViewById(R.id.ll_list), "姿势二"));
        ScreenCheck.assertNoTextOverlaps(screen);
        PeriodStateManager.getInstance().setMenses(null);
        CrazyApplication.getInstance().setCachedData(null);
    }

    /** A page swiped while the sex record calendar still loads a month is counted: swiping back then shows the month before. */
    @Test
    public void sexRecordCalendarSwipedBackAfterASwipeDuringALoadShowsTheMonthBefore() throws InterruptedException {
        DateTime first = DateUtils.today().minusDays(12);
        PoMenses menses = new PoMenses(); // the cycle as the period engine hands it over
        menses.period = 28;
        menses.first_day = ymd(first);
        menses.result = ymd(first.plusDays(14));
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(27), 5, 28, true));
        PeriodStateManager.getInstance().setMenses(menses);
        CrazyApplication.getInstance().setCachedData(menses);
        Robolectric.setupContentProvider(com.evnotra.lib.utilandview.ContextProvider.class); // toasts' context
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecodeActivityNew.launch(from);
        RecodeActivityNew calendar = Robolectric.buildActivity(RecodeActivityNew.class, shadowOf(from).getNextStartedActivity()).setup().get();
        letPendingAnswersArrive();
        androidx.viewpager.widget.ViewPager pager = calendar.findViewById(R.id.months_infinite_pager);
        android.widget.GridView days = calendar.findViewById(R.id.calendar_gridview);
        java.util.function.IntSupplier shownMonth = () -> {
            for (int i = 0; i < days.getAdapter().getCount(); i++) {
                Calendar day = (Calendar) days.getAdapter().getItem(i);
                if (day != null) return DateUtils.toDateTime(day.getDate()).getMonth();
            }
            return -1;
        };
        assertEquals(DateUtils.today().getMonth().intValue(), shownMonth.getAsInt());

        List<Runnable> loads = new java.util.ArrayList<>(); // the month loads wait here until let run
        RxJavaPlugins.setComputationSchedulerHandler(c -> io.reactivex.schedulers.Schedulers.from(loads::add));
        try {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            shadowOf(Looper.getMainLooper()).idle(); // the next month starts loading
            pager.setCurrentItem(pager.getCurrentItem() + 1, false); // swiped on before it is shown
            shadowOf(Looper.getMainLooper()).idle();
            while (!loads.isEmpty()) loads.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(DateUtils.today().getEndOfMonth().plusDays(1).getMonth().intValue(), shownMonth.getAsInt());

            pager.setCurrentItem(pager.getCurrentItem() - 1, false); // and back
            shadowOf(Looper.getMainLooper()).idle();
            while (!loads.isEmpty()) loads.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("a swipe back shows the month before", DateUtils.today().getMonth().intValue(), shownMonth.getAsInt());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
            PeriodStateManager.getInstance().setMenses(null);
            CrazyApplication.getInstance().setCachedData(null);
        }
    }

    /** Adds a to-do for every day, with its reminder on, through the to-do editor. */
    private static void addEverydayToDo(String title) {
        CustomAddToDoNew editor = Robolectric.buildActivity(CustomAddToDoNew.class).setup().get();
        editor.findViewById(R.id.custom_todo_function_1).performClick();
        ((EditText) editor.findViewById(R.id.et_content)).setText(title);
        ((android.widget.Switch) editor.findViewById(R.id.todo_speical_remind)).setChecked(true);
        editor.findViewById(R.id.btn_title_right).performClick();
        assertTrue("saved", editor.isFinishing());
    }

    /** A to-do added through its editor goes up with the sync and is marked synced under the id the answer gives. */
    @Test
    public void toDoAddedGoesUpWithTheSync() {
        addEverydayToDo("晚上十点前睡觉");
        Robolectric.buildIntentService(NewSyncService.class, new Intent()).create().handleIntent();
        assertTrue("uploaded and marked synced", db.getPendingTodos().isEmpty());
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
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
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
        assertTrue("the row is laid out", shown.getHeight() > 0);
        ScreenCheck.assertNoTextOverlaps(list.get().getWindow().getDecorView());
    }

    /**
     * The compare screen shows the last period and the period analysis the mean cycle; unpaid, the compare chart
     * gives way to the upgrade guide and each analysis section sits under its unlock cover, whose button opens the
     * membership page.
     */
    @Test
    public void compareAndPeriodAnalysisScreensShowThePeriodsAndKeepTheirChartsForVip() {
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
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());

        PeriodAnalysisActivity analysis = Robolectric.buildActivity(PeriodAnalysisActivity.class).setup().get();
        assertEquals("30", ((TextView) analysis.findViewById(R.id.tvAvaPeriodDays)).getText().toString()); // 29 and 30 days
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int section : new int[]{R.id.periodLengthAnalysisView, R.id.bloodAnalysisView, R.id.symptomAnalysisView, R.id.emotionAnalysisView}) {
            TextView tip = analysis.findViewById(section).findViewById(R.id.tvTips);
            assertTrue("unpaid: each section under its unlock cover, with its tip", tip.isShown() && tip.length() > 0);
        }
        View lengthCover = analysis.findViewById(R.id.periodLengthAnalysisView).findViewById(R.id.btnAction);
        assertTrue("the period lengths' unlock button", lengthCover.isShown());
        lengthCover.performClick();
        assertEquals("its button opens the membership page", com.evnotra.crazy.ui.vip2.VipBuyActivity.class.getName(),
                shadowOf(analysis).getNextStartedActivity().getComponent().getClassName());
        for (Class<?> screenClass : new Class<?>[]{AnalysisCompareActivity.class, PeriodAnalysisActivity.class}) { // both registered
            assertNotNull(analysis.getPackageManager().resolveActivity(new Intent(analysis, screenClass), 0));
        }

        // a web page's unlock action opens the unlock screen, which asks the server for its danmu texts
        AnalysisCompareUnlockActivity unlock = Robolectric.buildActivity(AnalysisCompareUnlockActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            AccountTest.idle();
        }
        assertFalse(unlock.isFinishing());
    }

    /** Unpaid, each section of the record analysis shows its cover with the unlock button over the sample data. */
    @Test
    public void recordAnalysisSectionsShowTheirUnlockCover() throws Exception {
        Robolectric.setupContentProvider(com.evnotra.lib.utilandview.ContextProvider.class);
        SPUtil.getInstance().saveBbsUserInfoSync(app.util.JsonUtils.fromJson("{}", com.evnotra.crazy.entity.BBSUserInfo.class)); // unpaid
        RecordAnalysisFragment.start(RuntimeEnvironment.getApplication());
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View colour = host.findViewById(R.id.bloodColorView);
        View cover = colour.findViewById(R.id.llNoVipCover);

        assertTrue(cover.isShown());
        assertTrue(cover.getHeight() >= colour.findViewById(R.id.flChart).getHeight()); // over the section's chart
        assertTrue(cover.findViewById(R.id.btnAction).getHeight() > 0);
        assertEquals("升级会员查看 经期流血颜色分析", ((TextView) cover.findViewById(R.id.tvTips)).getText().toString());
    }

    private static String ymd(DateTime day) {
        return day.format("YYYY-MM-DD");
    }

    /** A period start within 23 days of the last recorded start is asked about first; "取消" records nothing. */
    @Test
    public void periodStartTooSoonAfterTheLastIsAskedAboutAndCancelRecordsNothing() throws InterruptedException {
        Calendar earlier = db.getCalendar(DateUtils.toDayTimestamp(DateUtils.today().minusDays(20)));
        earlier.setStatus(1);
        db.saveCalendarAndSync(earlier);
        CalendarNewActivity screen = Robolectric.buildActivity(CalendarNewActivity.class).setup().get();
        waitFor(() -> screen.currentCalendar != null);
        screen.recordAdapter.getView(0, null, screen.mainListView).findViewById(R.id.cb_yj).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CommonDialogFragment ask = (CommonDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("mc_dialog");
        assertNotNull("asked before recording", ask);
        assertEquals("您所记录的月经周期小于24天,将不能为您预测排卵期,请确认输入是否正确!",
                ((TextView) ask.getView().findViewById(R.id.tv_content)).getText().toString());
        ask.getView().findViewById(R.id.tv_left).performClick(); // 取消
        letPendingAnswersArrive();
        assertEquals(0, db.getCalendar(today).getStatus());
        earlier.setStatus(0); // the tests share one local DB
        db.saveCalendarAndSync(earlier);
    }

    /** Past the last recorded cycle, the prediction steps whole cycles of the computed length and keeps the ovulation offset. */
    @Test
    public void predictionPastTheLastCycleStepsWholeCycles() {
        DateTime today = DateUtils.today();
        DateTime first = today.minusDays(35);
        PoMenses menses = new PoMenses();
        menses.period = 30;
        menses.bloodDays = 5;
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(27), 5, 28, true));
        PeriodStateManager periods = PeriodStateManager.getInstance();
        periods.setMenses(menses);

        long day = DateUtils.epochSecondsOf(today.plusDays(30), true);
        PeriodInfo predicted = periods.getPeriodInfoAt(day);
        // cycles of 30 days from the day after the recorded end (today - 7): the day falls in the second one
        assertEquals(ymd(today.plusDays(23)), ymd(predicted.firstDate));
        assertEquals(ymd(today.plusDays(52)), ymd(predicted.endDate));
        assertEquals(ymd(today.plusDays(37)), ymd(predicted.ovalute)); // 14 days after its start, as recorded
        assertEquals(3, predicted.number);
        assertEquals(8, periods.getPeriodDayIndex(day));
        periods.setMenses(null);
    }

    /** A sync the server refuses is reported, keeps the sync time, and the day stays pending until the next sync sends it. */
    @Test
    public void refusedSyncKeepsTheDayPendingForTheNextRun() {
        Application app = RuntimeEnvironment.getApplication();
        Calendar day = db.getCalendar(today);
        day.setDysmenorrhea(2);
        db.saveCalendarAndSync(day);
        String token = SPUtil.getInstance().getAccessToken();
        SPUtil.getInstance().setAccessToken("expired-token");
        SPUtil.getInstance().setSyncTime("");
        Robolectric.buildIntentService(NewSyncService.class, new Intent()).create().handleIntent();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent result = null;
        for (Intent i : sent) if ("com.evnotra.crazy.sync.SyncActivity".equals(i.getAction())) result = i;
        assertFalse(result.getBooleanExtra("extra_boolean", true));
        assertEquals("请先登录", result.getStringExtra("extra_data"));
        assertEquals("", SPUtil.getInstance().getSyncTime());
        assertNotEquals(1, db.getCalendar(today).getSync_status());

        SPUtil.getInstance().setAccessToken(token);
        Robolectric.buildIntentService(NewSyncService.class, new Intent()).create().handleIntent();
        assertEquals(1, db.getCalendar(today).getSync_status());
        assertEquals(2, db.getCalendar(today).getDysmenorrhea());
    }

    /** A picture deleted from a remark before saving is not saved with it (the picker of Android 10 and later hands back a content address and the file's path). */
    @Test
    public void pictureDeletedFromARemarkIsNotSavedWithIt() throws Exception {
        PoMenses menses = new PoMenses(); // saving a remark needs the cycle's start day
        menses.first_day = "2026-12-01";
        CrazyApplication.getInstance().setCachedData(menses);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(com.evnotra.lib.utilandview.ContextProvider.class); // toasts' context
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        AddOrEditRemark screen = Robolectric.buildActivity(AddOrEditRemark.class).setup().get();
        View shown = screen.getWindow().getDecorView();
        ((EditText) screen.findViewById(R.id.et_content)).setText("B超单子");
        AccountTest.tap(shown, screen.findViewById(R.id.btn_select_img));
        RecyclerView strip = screen.findViewById(R.id.rv_pics);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // a user's pause: the picture library drops a tap within 600 ms of its last
        AccountTest.tap(shown, strip.getChildAt(0)); // its add tile
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the gallery opened", gallery);

        java.io.File picture = new java.io.File(app.getCacheDir(), "b-chao.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setPath("content://media/external/images/media/7");
        picked.setRealPath(picture.getPath());
        shadowOf(screen).receiveResult(gallery.intent, android.app.Activity.RESULT_OK,
                com.luck.picture.lib.basic.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Arrays.asList(picked))));
        assertTrue("the picture shows with its delete mark", waitFor(() -> strip.getChildAt(0).findViewById(R.id.iv_delete).isShown()));
        AccountTest.tap(shown, strip.getChildAt(0).findViewById(R.id.iv_delete));
        assertFalse("the picture left the strip", strip.getChildAt(0).findViewById(R.id.iv_delete).isShown());
        CrazyApplication.getInstance().setCachedData(menses); // again: a record saved by an earlier test's screen clears it
        screen.findViewById(R.id.tv_right).performClick();
        assertTrue(screen.isFinishing());

        assertEquals("B超单子", db.getRemarksOrdered().get(0).getContent());
        assertEquals("the remark keeps no picture", "", db.getRemarksOrdered().get(0).getImgs());
        // the picture library's tap guard is static and outlives the test: its clock starts at 0 again in the next
        ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
    }

    /** A remark without content is refused with its message; nothing is stored. */
    @Test
    public void remarkWithoutContentIsRefused() {
        PoMenses menses = new PoMenses();
        menses.first_day = "2026-12-01";
        CrazyApplication.getInstance().setCachedData(menses);
        Robolectric.setupContentProvider(com.evnotra.lib.utilandview.ContextProvider.class); // toasts' context
        int stored = db.getRemarksOrdered().size();
        AddOrEditRemark screen = Robolectric.buildActivity(AddOrEditRemark.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("   ");
        screen.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("您还没有设置提示内容呢!", AccountTest.lastToast());
        assertFalse(screen.isFinishing());
        assertEquals(stored, db.getRemarksOrdered().size());
    }

    /** The all-periods list of the period analysis shows the recorded periods newest first. */
    @Test
    public void periodHistoryListsTheNewestPeriodFirst() {
        PoMenses menses = new PoMenses();
        menses.period = 30;
        DateTime first = new DateTime("2026-10-03");
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(28), 5, 29, false));
        menses.periodInfoList.add(new PeriodInfo(2, first.plusDays(29), first.plusDays(43), first.plusDays(58), 6, 30, true));
        PeriodStateManager.getInstance().setMenses(menses);

        HistoryPeriodListFragment.start(RuntimeEnvironment.getApplication());
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View list = host.getSupportFragmentManager().findFragmentById(R.id.container).getView();

        assertEquals(View.GONE, list.findViewById(R.id.emptyView).getVisibility());
        RecyclerView rows = list.findViewById(R.id.rvHistoryPeriod);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the rows out
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("11.01-11.30", ((TextView) rows.getChildAt(0).findViewById(R.id.tvPeriodStartEndDate)).getText().toString());
        assertTrue(rows.getChildAt(1).getHeight() > 0);
        ScreenCheck.assertNoTextOverlaps(host.getWindow().getDecorView());
        PeriodStateManager.getInstance().setMenses(null);
    }

    /** The calendar's period statement opens the period manager, which shows the recorded periods. */
    @Test
    public void periodStatementOpensThePeriodManagerShowingTheLastPeriod() {
        PoMenses menses = new PoMenses();
        menses.period = 30;
        DateTime first = new DateTime("2026-10-03");
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(28), 5, 29, false));
        menses.periodInfoList.add(new PeriodInfo(2, first.plusDays(29), first.plusDays(43), first.plusDays(58), 6, 30, true));
        PeriodStateManager.getInstance().setMenses(menses);

        CalendarNewActivity calendar = Robolectric.buildActivity(CalendarNewActivity.class).setup().get();
        calendar.tvPeriodStatement.performClick();
        Intent open = shadowOf(calendar).getNextStartedActivity();
        assertEquals(PeriodManagerNewActivity.class.getName(), open.getComponent().getClassName());
        PeriodManagerNewActivity screen = Robolectric.buildActivity(PeriodManagerNewActivity.class, open).setup().get();

        assertEquals("经期天数:6天", screen.helper.bloodLengthText.getText().toString()); // the last period, selected
        assertEquals("周期天数:?天", screen.helper.periodLengthText.getText().toString());
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
        screen.findViewById(R.id.rb_report).performClick(); // the report tab
        assertTrue(screen.findViewById(R.id.tv_period_list_all).isShown());
        assertEquals(View.VISIBLE, screen.tvLessPeriod.getVisibility()); // fewer than 3 periods
        screen.findViewById(R.id.tv_period_list_all).performClick(); // all periods, to pick one to edit
        assertEquals(PeriodListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        PeriodStateManager.getInstance().setMenses(null);
    }

    /** 导出到相册 on the period report's chosen period saves its picture in the background and tells how it went, instead of crashing. */
    @Test
    public void periodReportExportedToTheAlbumTellsHowItWent() {
        Robolectric.setupContentProvider(ContextProvider.class);
        PoMenses menses = new PoMenses();
        menses.period = 30;
        DateTime first = new DateTime("2026-10-03");
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(28), 5, 29, true));
        PeriodStateManager.getInstance().setMenses(menses);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // an error no subscriber takes: the app's crash handler would end the run
        try {
            PeriodManagerNewActivity screen = Robolectric.buildActivity(PeriodManagerNewActivity.class).setup().get();
            screen.findViewById(R.id.rb_report).performClick(); // the report tab
            shadowOf(Looper.getMainLooper()).idle(); // drawn
            int shown = ShadowToast.shownToastCount();
            assertTrue("the period's 导出到相册 shows", screen.helper.rightButton.isShown());
            screen.helper.rightButton.performClick();
            assertTrue(waitFor(() -> !crashes.isEmpty() || ShadowToast.shownToastCount() == shown + 2)); // saving, then how it went
            assertTrue("no crash: " + crashes, crashes.isEmpty());
            assertTrue("the picture is saved", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "20261003Mcard_crazy.jpg").length() > 0);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
            PeriodStateManager.getInstance().setMenses(null);
        }
    }

    /** A new account's period manager judges by the cycle range and period days of its first-run record, which its help shows. */
    @Test
    public void periodManagerTakesItsRangesFromTheFirstRunRecord() {
        InitPersonal record = new InitPersonal(); // as the first-run setup saves it: irregular, 25 to 33 days, bleeding 5
        record.setCycle(29);
        record.setShortest(25);
        record.setLongest(33);
        record.setDays(5);
        record.setLuteal_phase(14);
        AccountTest.await(TServerImpl.updateInitPersonal(RuntimeEnvironment.getApplication(), record.toParamList()));
        PeriodManagerNewActivity manager = Robolectric.buildActivity(PeriodManagerNewActivity.class).setup().get();
        assertTrue(waitFor(() -> SPUtil.getInstance().getCustomerPeriodMax() == 33));
        manager.findViewById(R.id.btn_tips).performClick();
        PeroidManagerHelpActivity help = AccountTest.opened(manager, PeroidManagerHelpActivity.class);

        assertEquals("25天", ((EditText) help.findViewById(R.id.etPeriodMin)).getText().toString());
        assertEquals("33天", ((EditText) help.findViewById(R.id.etPeriodMax)).getText().toString());
        assertEquals("5天", ((EditText) help.findViewById(R.id.etBloodDaysMin)).getText().toString());
        assertEquals("5天", ((EditText) help.findViewById(R.id.etBloodDaysMax)).getText().toString());
        ScreenCheck.assertNoTextOverlaps(help.getWindow().getDecorView());
    }

    /** The period manager's calendar lays the days out in weeks: each day under its weekday, rows as high as its drags take them, a period's days coloured. */
    @Test
    public void periodManagerCalendarShowsEachDayUnderItsWeekday() {
        PoMenses menses = new PoMenses();
        menses.period = 30;
        DateTime first = new DateTime("2026-01-05");
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(29), 5, 30, true));
        PeriodStateManager.getInstance().setMenses(menses);
        PeriodManagerNewActivity screen = Robolectric.buildActivity(PeriodManagerNewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the days out
        com.evnotra.crazy.views.PeroidManageView grid = screen.peroidManageView;
        int days = 0;
        int coloured = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            DateTime day = ((com.evnotra.crazy.views.CalDayItem) cell.getTag()).getDate();
            if (day != null) {
                days++;
                coloured += ((com.evnotra.crazy.views.CalDayItem) cell.getTag()).getStatus() >= 3 ? 1 : 0; // a period's day
                assertEquals(day + " under its weekday (weeks start on Sunday)", day.getWeekDay() - 1, (cell.getLeft() + cell.getWidth() / 2) * 7 / grid.getWidth());
                assertEquals(grid.rowHeight, cell.getHeight());
            }
        }
        assertTrue("a week of days shows", days >= 7);
        assertEquals("the period's 5 days are coloured", 5, coloured);
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
        PeriodStateManager.getInstance().setMenses(null);
    }

    /** In the period manager, a period cut to one day whose day is then drawn onto the next day is two days again. */
    @Test
    public void oneDayPeriodDraggedOntoTheNextDayBecomesTwoDays() {
        PoMenses menses = new PoMenses();
        menses.period = 30;
        DateTime first = new DateTime("2026-01-05");
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(29), 2, 30, true));
        PeriodStateManager.getInstance().setMenses(menses);
        PeriodManagerNewActivity screen = Robolectric.buildActivity(PeriodManagerNewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the days out
        com.evnotra.crazy.views.PeroidManageView grid = screen.peroidManageView;
        View day = null, next = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            DateTime date = ((com.evnotra.crazy.views.CalDayItem) grid.getChildAt(i).getTag()).getDate();
            if (first.equals(date)) day = grid.getChildAt(i);
            if (first.plusDays(1).equals(date)) next = grid.getChildAt(i);
        }
        AccountTest.tap(screen.getWindow().getDecorView(), next);
        assertTrue("编辑经期 is asked", waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("EditDialog") != null));
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EditDialog")).getDialog().findViewById(R.id.tv_right).performClick();
        java.util.function.BiConsumer<View, View> drag = (from, to) -> { // a finger put on one day and drawn onto another
            long t = android.os.SystemClock.uptimeMillis();
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from.getX() + from.getWidth() / 2f, from.getY() + from.getHeight() / 2f, 0));
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, to.getX() + to.getWidth() / 2f, to.getY() + to.getHeight() / 2f, 0));
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, to.getX() + to.getWidth() / 2f, to.getY() + to.getHeight() / 2f, 0));
        };
        drag.accept(next, day); // its last day onto its first: one day
        assertEquals("one day", 0, ((com.evnotra.crazy.views.CalDayItem) next.getTag()).getStatus());
        drag.accept(day, next);

        assertTrue("the next day is the period's again", ((com.evnotra.crazy.views.CalDayItem) next.getTag()).getStatus() >= 3);
        PeriodStateManager.getInstance().setMenses(null);
    }

    /** The exception settings' reset and save store the usual cycle and period ranges. */
    @Test
    public void exceptionSettingsResetAndSaveStoreTheUsualRanges() {
        SPUtil.getInstance().setPeriodMax(60);
        SPUtil.getInstance().setSex(SPUtil.SEX_WOMAN); // the partner's version may not change them
        PeriodExceptionSettingActivity screen = Robolectric.buildActivity(PeriodExceptionSettingActivity.class).setup().get();
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
        screen.findViewById(R.id.btn_reset).performClick();
        screen.findViewById(R.id.btn_save).performClick();

        assertTrue(waitFor(screen::isFinishing));
        assertEquals(35, SPUtil.getInstance().getPeriodMax());
        assertEquals(3, SPUtil.getInstance().getBloodDaysMin());
    }

    /** The to-do list's add button opens the editor, where a to-do repeated on cycle days opens the cycle-day choice from its row. */
    @Test
    public void cycleDayTodoOpensTheDayChoice() {
        com.evnotra.crazy.ui.todo.CustomTodoActivity todos = Robolectric.buildActivity(com.evnotra.crazy.ui.todo.CustomTodoActivity.class).setup().get();
        java.util.ArrayList<View> add = new java.util.ArrayList<>();
        todos.getWindow().getDecorView().findViewsWithText(add, "添加待办", View.FIND_VIEWS_WITH_TEXT);
        add.get(0).performClick();
        CustomAddToDoNew screen = AccountTest.opened(todos, CustomAddToDoNew.class);
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
        screen.findViewById(R.id.custom_todo_function_2).performClick();
        screen.findViewById(R.id.l_todo_period).performClick();

        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.evnotra.crazy.ui.todo.CustomTodoSelectDay.class.getName(), open.getComponent().getClassName());
    }

    /**
     * The home tab shows its entry tiles (a swipe along them centres another, over the 好孕时刻 pages that hold
     * the pregnancy rate when there is no ad), and its to-do strip shows the day's tasks from the server and the
     * everyday to-do added through the editor, each a row of its icon (an icon's size) and its words, all of it on the
     * screen; a finished task shows its done mark.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the words' true widths
    public void homeShowsItsEntriesAndTheToDoAddedForEveryDay() throws Exception {
        putInTasks("[{\"title\":\"测一次基础体温\",\"status\":0},{\"title\":\"吃叶酸\",\"status\":1},{\"title\":\"量体温\",\"time\":\"07:00\"}]");
        addEverydayToDo("喝一杯温水");
        ActivityController<MainActivity> main = homeInTheLutealDays();
        View home = main.get().findViewById(R.id.fl_content);
        assertTrue("the entry tiles show", waitFor(() -> ScreenCheck.shows(home.findViewById(R.id.hcs_wife_scroll), "经期日历")));
        androidx.recyclerview.widget.RecyclerView tiles = home.findViewById(R.id.rv_horizontal_center_scroll);
        tiles.smoothScrollBy(tiles.getWidth() / 3, 0); // a swipe along the tiles centres another one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the to-do strip shows today's to-do", waitFor(() -> ScreenCheck.shows(home.findViewById(R.id.ll_todo_container), "喝一杯温水")));
        assertTrue("and the day's task", ScreenCheck.shows(home.findViewById(R.id.ll_todo_container), "测一次基础体温"));
        ViewGroup strip = home.findViewById(R.id.ll_todo_container);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View icon = strip.getChildAt(i).findViewById(R.id.iv_main), words = strip.getChildAt(i).findViewById(R.id.tv_text);
            int[] at = new int[2];
            strip.getChildAt(i).getLocationOnScreen(at); // the home scrolls up to the to-dos below the fold
            assertTrue("the icon is an icon's size", icon.getWidth() < home.getWidth() / 8);
            assertTrue("the to-do shows whole across the screen", at[0] >= 0 && at[0] + strip.getChildAt(i).getWidth() <= home.getWidth());
            assertTrue("its words show whole", words.getRight() <= ((View) words.getParent()).getWidth());
            assertTrue("beside the icon", icon.getTop() < words.getBottom() && words.getTop() < icon.getBottom());
        }
        View done = strip.getChildAt(1).findViewById(R.id.iv_finish); // 吃叶酸, finished
        assertTrue("the finished task shows its done mark", done.isShown() && done.getWidth() > 0);
        ScreenCheck.assertNoTextOverlaps(strip);
        putInTasks("[]");
        leaveTheLutealDays();
    }

    /** The day's tasks are content of the server's own side: put in as the server's side does. */
    private static void putInTasks(String tasks) throws Exception {
        ThermometerTest.serverPost(StubServer.start() + "api/todo.json", "application/json", tasks);
    }


    /** The main screen started on its home tab in the cycle's luteal days, for an account of three days ago. */
    private ActivityController<MainActivity> homeInTheLutealDays() throws Exception {
        Robolectric.setupContentProvider(com.evnotra.lib.utilandview.ContextProvider.class); // toasts' context
        SPUtil sp = SPUtil.getInstance();
        sp.setFirstInMain2("1.0"); // the first-run guide was closed before
        CrazyApplication.getInstance().updateCrazyConfig(new ConfigEntry()); // the splash's config, here without entries
        SPUtil.setShowWeekChangeNotifyTimestamp(DateUtils.todaySeconds()); // no week tip to work out today
        anAccountOfThreeDaysAgo();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        // The cycle as the period engine hands it over once the main screen has loaded it (its Lua script,
        // R.raw.data1, is not in the tree, so the load gives none): today is the cycle's last day.
        DateTime first = DateUtils.today().minusDays(27);
        PoMenses menses = new PoMenses();
        menses.period = 28;
        menses.first_day = ymd(first);
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(27), 5, 28, true));
        PeriodStateManager.getInstance().setMenses(menses);
        CrazyApplication.getInstance().setCachedData(menses);
        main.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void anAccountOfThreeDaysAgo() throws Exception {
        BBSUserInfo me = new BBSUserInfo(); // not a visitor
        me.regtime = (int) (DateUtils.nowSeconds() - 3 * 24 * 3600);
        SPUtil.getInstance().saveBbsUserInfoSync(me);
    }

    private static QuickRecordLutealDialog quickRecordOn(ActivityController<MainActivity> main) {
        Fragment home = main.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
        return (QuickRecordLutealDialog) home.getChildFragmentManager().findFragmentByTag("QuickRecordLutealDialog");
    }

    private static void leaveTheLutealDays() {
        SPUtil.getInstance().setFirstInMain2("");
        SPUtil.setQuickRecordSkipped(false);
        PeriodStateManager.getInstance().setMenses(null);
        CrazyApplication.getInstance().setCachedData(null);
    }

    /** In the cycle's luteal days with nothing recorded yet, the home tab offers the quick record; the symptom picked there is stored for today. */
    @Test
    public void homeOffersQuickRecordInTheLutealDaysAndStoresThePick() throws Exception {
        QuickRecordLutealDialog quick = quickRecordOn(homeInTheLutealDays());
        assertNotNull("the home offered the quick record", quick);
        ScreenCheck.assertNoTextOverlaps(quick.getView().getRootView());
        RecyclerView symptoms = quick.getView().findViewById(R.id.rvSymptom);
        symptoms.measure(0, 0);
        symptoms.layout(0, 0, 1080, 1200);
        symptoms.getChildAt(2).performClick(); // 腰酸
        quick.getView().findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3", db.getCalendar(today).getMenses_bodysymptom());
        assertFalse("closed once saved", quick.isAdded());
        Calendar day = db.getCalendar(today); // the tests share one local DB
        day.setMenses_bodysymptom("");
        db.saveCalendarAndSync(day);
        leaveTheLutealDays();
    }

    /** "不再出现" closes the quick record for good: the home offers it no more, and nothing is recorded. */
    @Test
    public void skippedQuickRecordIsNotOfferedAgain() throws Exception {
        ActivityController<MainActivity> main = homeInTheLutealDays();
        quickRecordOn(main).getView().findViewById(R.id.btnSkip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("closed", quickRecordOn(main));
        anAccountOfThreeDaysAgo(); // again: the home has stored the stand-in's answer for the account meanwhile
        main.pause().resume(); // back on the home
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(quickRecordOn(main));
        assertTrue(android.text.TextUtils.isEmpty(db.getCalendar(today).getMenses_bodysymptom()));
        leaveTheLutealDays();
    }

    /** A day whose plain-text remark quotes the word "content" still syncs. */
    @Test
    public void plainRemarkQuotingContentStillSyncs() {
        Application app = RuntimeEnvironment.getApplication();
        Calendar day = db.getCalendar(today);
        day.setRemarks("医生说的\"content\"我没听懂");
        db.saveCalendarAndSync(day);
        SPUtil.getInstance().setSyncTime("");
        Robolectric.buildIntentService(NewSyncService.class, new Intent()).create().handleIntent();
        Intent result = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.evnotra.crazy.sync.SyncActivity".equals(sent.getAction())) result = sent;
        }
        assertTrue("the sync succeeds: " + result.getStringExtra("extra_data"), result.getBooleanExtra("extra_boolean", false));
        assertEquals(1, db.getCalendar(today).getSync_status());
    }

    private static Period sexDay(String date) {
        Period day = new Period(new DateTime(date));
        SexRecord record = new SexRecord();
        record.dateTime = new DateTime(date + " 22:00:00");
        record.post = SexRecord.POST_YW;
        day.sexMap.put("22:00", record);
        return day;
    }

    /** The sex-record list keeps the records of every year, each year under its header. */
    @Test
    public void sexRecordListKeepsEveryYear() {
        TreeMap<String, Period> kept = Main.allPeriod;
        PoMenses menses = Main.poMenses;
        Main.allPeriod = new TreeMap<>();
        Main.allPeriod.put("2025-12-20", sexDay("2025-12-20"));
        Main.allPeriod.put("2026-01-05", sexDay("2026-01-05"));
        Main.poMenses = new PoMenses();
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            RecodeFragment list = new RecodeFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow(); // onResume builds the list
            ViewGroup rows = list.getView().findViewById(R.id.ll_list);
            StringBuilder days = new StringBuilder();
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView year = rows.getChildAt(i).findViewById(R.id.tv_year);
                TextView dayOfMonth = rows.getChildAt(i).findViewById(R.id.tvDay);
                if (year != null) days.append(year.getText()).append(' ');
                if (dayOfMonth != null) days.append(((TextView) rows.getChildAt(i).findViewById(R.id.tvMonth)).getText()).append(dayOfMonth.getText()).append(' ');
            }
            assertEquals("2026 01月05 2025 12月20 ", days.toString());
            for (int id : new int[]{R.id.vSwitcher1, R.id.vSwitcher2, R.id.vSwitcher3}) {
                list.getView().findViewById(id).clearAnimation(); // Robolectric's ViewAnimator can't flip the layout's empty switchers
            }
        } finally {
            Main.allPeriod = kept;
            Main.poMenses = menses;
        }
    }
}
