package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.evnotra.crazy.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import com.evnotra.crazy.databinding.ItemAntenatalRecordBinding;
import com.evnotra.crazy.databinding.ReportEditSubItemBinding;
import com.evnotra.crazy.db.AntenatalFile;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.entity.AntenatalArchiveBean;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.ui.baby.BabyGrowthActivity;
import com.evnotra.crazy.ui.baby.BabyInfoActivity;
import com.evnotra.crazy.ui.dialog.CancelPregnantReasonDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.diet.PregnancyDietDetailActivity;
import com.evnotra.crazy.ui.diet.PregnancyDietListActivity;
import com.evnotra.crazy.ui.diet.PregnancyDietSearchActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.ExpectedBirthDateActivity;
import com.evnotra.crazy.ui.other.activity.SongZiLingMiaoIndexActivity;
import com.evnotra.crazy.ui.luck.LuckPregnancyActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.prenatalchart.PrenatalChartFragment;
import com.evnotra.crazy.ui.pregnantcheckreport.AntenatalArchiveHomeFragment;
import com.evnotra.crazy.ui.pregnantcheckreport.AntenatalArchiveViewModel;
import com.evnotra.crazy.ui.pregnantcheckreport.UploadReportFragment;
import com.evnotra.crazy.ui.pregnantcheckreport.detail.ReportDetailView;
import com.evnotra.crazy.ui.pregnantcheckreport.edit.ReportEditFragment;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.ui.weekdaychange.DailyAndWeekChangeActivity;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.TodayStatus;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.StatusResult;
import com.evnotra.crazy.utils.WebUrlHandler;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.crazy.views.picker.DatePicker;
import com.evnotra.lib.utilandview.ContextProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import app.util.JsonUtils;

import hirondelle.date4j.DateTime;

import util.DateUtils;

/** Due date from the last period, and the dates it refuses; baby info saved, the growth screen opened. */
@RunWith(RobolectricTestRunner.class)
public class PregnancyBabyTest {

    /** Android creates the manifest's providers before the app starts; Robolectric only on request. */
    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(ContextProvider.class, "com.evnotra.crazy.utilandview.contextprovider");
    }

    @Test
    public void pickedLastPeriodShowsDueDate() {
        ExpectedBirthDateActivity screen = Robolectric.buildActivity(ExpectedBirthDateActivity.class).setup().get();
        assertEquals("您的末次月经是哪一天？", ((TextView) screen.findViewById(R.id.tv_date_ques)).getText().toString()); // the opening tab's question
        DatePicker picker = screen.findViewById(R.id.date_pick_pregnant);
        NumberPicker dayWheel = (NumberPicker) picker.getChildAt(2);
        DateTime today = picker.getRealDate();
        // The user drags the day wheel down by one row, slowly: the day before (the 1st turns round to the month's last day).
        int x = dayWheel.getWidth() / 2, y = dayWheel.getHeight() / 2, row = dayWheel.getHeight() / 3;
        long t = SystemClock.uptimeMillis();
        for (int[] move : new int[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y + 20}, {MotionEvent.ACTION_MOVE, y + 20 + row}, {MotionEvent.ACTION_UP, y + 20 + row}}) {
            dayWheel.dispatchTouchEvent(MotionEvent.obtain(t, t += 500, move[0], x, move[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();

        DateTime lastPeriod = picker.getRealDate();
        assertEquals(today.plusDays(today.getDay() == 1 ? today.getNumDaysInMonth() - 1 : -1), lastPeriod);
        TextView shown = screen.findViewById(R.id.tv_date_result);
        assertEquals(DateUtils.formatChineseDate(lastPeriod.plusDays(279)), shown.getText().toString());
        assertEquals(lastPeriod.plusDays(279), PoMensesUtil.getDueDate(lastPeriod));
    }

    /** The daily tips open on the pregnancy's day, its tabs above the page, the check-in below it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void dailyTipsOpenOnThePregnancyDay() {
        PeriodStateManager.getInstance().state = new TodayStatus(DateUtils.today(), ProStage.HuaiYun, null, 0, false, 100, 0, false);
        try {
            FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            DailyAndWeekChangeActivity.Companion.start(home);
            FragmentActivity tips = (FragmentActivity) Robolectric.buildActivity(DailyAndWeekChangeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            androidx.viewpager.widget.ViewPager pages = tips.findViewById(R.id.vpMain);
            TabLayout days = tips.findViewById(R.id.xtlTab);
            assertEquals("the day's tab is chosen", tips.getString(R.string.daliy_tip_tab_title, 100),
                    days.getTabAt(days.getSelectedTabPosition()).getText().toString());
            assertEquals(99, pages.getCurrentItem()); // day 100's page
            View submit = pages.getChildAt(0).findViewById(R.id.btnSubmit);

            assertTrue(pages.getHeight() > 0 && submit.getHeight() > 0);
            assertTrue(submit.isShown());
            ScreenCheck.assertNoTextOverlaps(tips.getWindow().getDecorView());
        } finally {
            PeriodStateManager.getInstance().state = null;
        }
    }

    /** Daily tips: the day's page still names its day when the screen is recreated (turned, or restored after the app was closed). */
    @Test
    public void dailyTipPageKeepsItsDayWhenTheScreenIsRecreated() {
        PeriodStateManager.getInstance().state = new TodayStatus(DateUtils.today(), ProStage.HuaiYun, null, 0, false, 100, 0, false);
        try {
            FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            DailyAndWeekChangeActivity.Companion.start(home);
            ActivityController<DailyAndWeekChangeActivity> tips = Robolectric.buildActivity(DailyAndWeekChangeActivity.class, shadowOf(home).getNextStartedActivity()).setup();
            DailyAndWeekChangeActivity again = tips.recreate().get();
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.Fragment shown = again.getSupportFragmentManager().getFragments().stream().filter(androidx.fragment.app.Fragment::isResumed).findFirst().get();
            assertEquals(again.getString(R.string.daily_tip_page_title, 100), ((TextView) shown.getView().findViewById(R.id.tvTitle)).getText().toString());
        } finally {
            PeriodStateManager.getInstance().state = null;
        }
    }

    /** Daily tips: each sister who checks in to the day's tip is counted on its check-in button; the reminder set on it is kept. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void dailyTipCheckInCountsTheSistersWhoCheckedIn() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
        PeriodStateManager.getInstance().state = new TodayStatus(DateUtils.today(), ProStage.HuaiYun, null, 0, false, 100, 0, false);
        try {
            for (String counted : new String[]{"1 位姐妹打卡", "2 位姐妹打卡"}) {
                AccountTest.signInVisitor(); // one sister, then another
                FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                DailyAndWeekChangeActivity.Companion.start(home);
                FragmentActivity tips = (FragmentActivity) Robolectric.buildActivity(DailyAndWeekChangeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
                TextView submit = ((androidx.viewpager.widget.ViewPager) tips.findViewById(R.id.vpMain)).getChildAt(0).findViewById(R.id.btnSubmit);
                assertTrue("the tip loaded", MainLooper.waitFor(() -> "阅读完成,打卡".contentEquals(submit.getText())));
                submit.performClick();
                assertTrue(submit.getText().toString(), MainLooper.waitFor(() -> counted.contentEquals(submit.getText())));
                DailyAndWeekChangeActivity.Companion.start(home); // opened again, the tip shows as read
                FragmentActivity again = (FragmentActivity) Robolectric.buildActivity(DailyAndWeekChangeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
                TextView read = ((androidx.viewpager.widget.ViewPager) again.findViewById(R.id.vpMain)).getChildAt(0).findViewById(R.id.btnSubmit);
                assertTrue(read.getText().toString(), MainLooper.waitFor(() -> counted.contentEquals(read.getText())));
            }
            // 提醒我: the picker's time (10:00 at first) is kept, and the tip opened again shows it
            FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            DailyAndWeekChangeActivity.Companion.start(home);
            FragmentActivity tips = (FragmentActivity) Robolectric.buildActivity(DailyAndWeekChangeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            ((androidx.viewpager.widget.ViewPager) tips.findViewById(R.id.vpMain)).getChildAt(0).findViewById(R.id.btnRemider).performClick();
            tips.getSupportFragmentManager().executePendingTransactions();
            androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) tips.getSupportFragmentManager().getFragments()
                    .stream().filter(f -> f instanceof androidx.fragment.app.DialogFragment).findFirst().get();
            picker.getDialog().findViewById(R.id.tvConfirm).performClick();
            DailyAndWeekChangeActivity.Companion.start(home);
            FragmentActivity again = (FragmentActivity) Robolectric.buildActivity(DailyAndWeekChangeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            TextView remind = ((androidx.viewpager.widget.ViewPager) again.findViewById(R.id.vpMain)).getChildAt(0).findViewById(R.id.btnRemider);
            assertTrue(remind.getText().toString(), MainLooper.waitFor(() -> "10:00 提醒".contentEquals(remind.getText())));
        } finally {
            PeriodStateManager.getInstance().state = null;
        }
    }

    /**
     * The pregnancy cancelled from the home's due-date entry (drawn beside the sign-in entry) through the reason
     * dialog, whose title and buttons say what to do (a reason other than a birth), is recorded on today's record, kept
     * under the day.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pregnancyCancelledFromTheHomeIsRecordedOnTheDay() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
        AccountTest.signInVisitor();
        SPUtil.getInstance().setFirstInMain2("1.0"); // the first-run guide was closed before
        CrazyApplication.getInstance().updateCrazyConfig(new ConfigEntry()); // the splash's config, here without entries
        SPUtil.setShowWeekChangeNotifyTimestamp(DateUtils.todaySeconds()); // no week tip to work out today
        DbNormalUtils db = DbNormalUtils.getInstance(RuntimeEnvironment.getApplication());
        db.getBabiesOrdered().forEach(db::deleteBaby); // a first pregnancy (the tests share one local DB)
        DateTime today = DateUtils.today();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        PeriodInfo last = new PeriodInfo(1, today.minusDays(40), today.minusDays(26), today.minusDays(13), 5, 28, true);
        last.pregnantDay = today.minusDays(20); // as the period engine hands it over: pregnant since, past the 7 days a record may be deleted
        PoMenses menses = new PoMenses();
        menses.periodInfoList.add(last);
        Pregnancy recorded = new Pregnancy(); // and the pregnancy's own record of that day
        recorded.setDate(DateUtils.toDayTimestamp(last.pregnantDay));
        db.updatePregnancySync(recorded);
        PeriodStateManager.getInstance().setMenses(menses);
        CrazyApplication.getInstance().setCachedData(menses);
        main.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment home = main.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);

        for (int entry : new int[]{R.id.iv_wife_pregnancy, R.id.iv_wife_sign}) {
            android.widget.ImageView icon = home.getView().findViewById(entry);
            assertTrue("the home's entry is drawn", icon.isShown() && icon.getDrawable() != null && icon.getWidth() > 0);
        }
        home.getView().findViewById(R.id.iv_wife_pregnancy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialogFragment dueDate = (CommonDialogFragment) home.getChildFragmentManager().findFragmentByTag("PreparePregnancyView");
        dueDate.getDialog().findViewById(R.id.tv_left).performClick(); // 取消怀孕 (its word is empty in the first commit, the button hidden)
        shadowOf(Looper.getMainLooper()).idle();
        CancelPregnantReasonDialogFragment reasons = (CancelPregnantReasonDialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("CancelPregnant");
        View reasonsView = reasons.getView();
        assertTrue("the title says what to pick", ScreenCheck.shows(reasonsView.findViewById(R.id.tv_title), "结束怀孕"));
        TextView skip = reasonsView.findViewById(R.id.tv_left), done = reasonsView.findViewById(R.id.tv_right);
        assertEquals("不选择", skip.getText().toString());
        assertEquals("完成", done.getText().toString());
        assertTrue("the buttons show on the dialog", skip.getGlobalVisibleRect(new android.graphics.Rect()) && done.getGlobalVisibleRect(new android.graphics.Rect()) && done.getHeight() > 0);
        ScreenCheck.assertNoTextOverlaps(reasonsView);
        NumberPicker wheel = reasonsView.findViewById(R.id.numberPicker1);
        wheel.setValue(1); // the wheel turned one step on: 胎停育
        reasonsView.findViewById(R.id.tv_right).performClick();

        int day = DateUtils.toDayTimestamp(today);
        assertTrue("the cancel was kept", waitFor(() -> db.getCalendar(day).getPregnancy() == 2));
        assertEquals("胎停育", db.getCalendar(day).getPreendmsg());
        assertEquals("under the day, not the time of the cancel", day, db.getCalendar(day).getDate());
        SPUtil.getInstance().setFirstInMain2("");
        PeriodStateManager.getInstance().setMenses(null);
        CrazyApplication.getInstance().setCachedData(null);
    }

    /**
     * A pregnant user's home lists the pregnancy stage's entry tiles when the server's home entries name the
     * stage's tiles but hold no pregnancy modules of its own (null, as the entries may leave any of their lists).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pregnantHomeListsItsTilesWhenTheServerHasNoPregnancyModules() throws Exception {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
        ThermometerTest.serverPost(StubServer.start() + "api/home/enter.json", "application/json", // the server's side
                "{\"function_huaiyun\":[{\"field\":\"chanjianbiao\",\"text\":\"产检表\"}],\"huaiyun\":null}");
        AccountTest.signInVisitor();
        SPUtil.getInstance().setFirstInMain2("1.0"); // the first-run guide was closed before
        CrazyApplication.getInstance().updateCrazyConfig(new ConfigEntry()); // the splash's config, here without entries
        SPUtil.setShowWeekChangeNotifyTimestamp(DateUtils.todaySeconds()); // no week tip to work out today
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).create();
        DateTime today = DateUtils.today();
        PeriodInfo last = new PeriodInfo(1, today.minusDays(40), today.minusDays(26), today.minusDays(13), 5, 28, true);
        last.pregnantDay = today.minusDays(20); // as the period engine hands it over: pregnant since
        PoMenses menses = new PoMenses();
        menses.periodInfoList.add(last);
        PeriodStateManager.getInstance().setMenses(menses);
        CrazyApplication.getInstance().setCachedData(menses);
        try {
            MainActivity main = home.start().postCreate(null).resume().visible().get();
            View tiles = main.findViewById(R.id.hcs_wife_scroll);
            assertTrue("the pregnancy tiles show", waitFor(() -> ScreenCheck.shows(tiles, "产检表")));
        } finally {
            PeriodStateManager.getInstance().setMenses(null);
            CrazyApplication.getInstance().setCachedData(null);
            SPUtil.getInstance().setFirstInMain2("");
            ThermometerTest.serverPost(StubServer.start() + "api/home/enter.json", "application/json", "{}");
        }
    }

    /** The home's pregnancy-rate entry shows today's rate above the cycle's bar chart. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void luckPregnancyShowsTodaysRate() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LuckPregnancyActivity.launch(home);
        FragmentActivity luck = (FragmentActivity) Robolectric.buildActivity(LuckPregnancyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // the rates are worked out on a thread of the screen's own
        assertTrue(waitFor(() -> ((TextView) luck.findViewById(R.id.tv_pregn_rate)).getText().toString().startsWith("好孕率")));
        assertTrue(luck.findViewById(R.id.chart_view).getHeight() > 0);
        ScreenCheck.assertNoTextOverlaps(luck.getWindow().getDecorView());
    }

    /** The home's prenatal chart lists the checks week by week; a check's row opens its details. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void prenatalChartRowOpensTheCheckDetails() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonActivity.launch(home, PrenatalChartFragment.class, "");
        CommonActivity chart = Robolectric.buildActivity(CommonActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = chart.findViewById(R.id.lv);
        assertEquals("孕12周", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_pregnancy_week)).getText().toString());
        assertTrue(rows.getChildAt(1).getHeight() > 0);
        ScreenCheck.assertNoTextOverlaps(chart.getWindow().getDecorView());

        shadowOf(rows).performItemClick(0);
        CommonActivity detail = Robolectric.buildActivity(CommonActivity.class, shadowOf(chart).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("孕 12 周", ((TextView) detail.findViewById(R.id.tv_pregnancy_week)).getText().toString());
        ScreenCheck.assertNoTextOverlaps(detail.getWindow().getDecorView());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void editedBabyIsSavedAndGrowthOpens() {
        Baby baby = new Baby();
        baby.setAvatar("/sdcard/baby.jpg");
        baby.setName("Mia");
        baby.setGender(1);
        baby.setBirthday(DateUtils.nowSeconds() - 40L * 86400);
        Intent intent = new Intent().putExtra("extra_baby_info", baby);
        BabyInfoActivity screen = Robolectric.buildActivity(BabyInfoActivity.class, intent).setup().get();
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());

        ((EditText) screen.findViewById(R.id.et_baby_name)).setText("Lina");
        screen.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<Baby> saved = DbNormalUtils.getInstance(screen).getActiveBabies();
        assertEquals(1, saved.size());
        assertEquals("Lina", saved.get(0).getName());
        assertEquals(1, saved.get(0).getGender());
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BabyGrowthActivity.class.getName(), next.getComponent().getClassName());
        BabyGrowthActivity growth = Robolectric.buildActivity(BabyGrowthActivity.class, next).setup().get();
        assertTrue(growth.findViewById(R.id.tv_baby_vaccine).getHeight() > 0); // the growth screen's entries stay below its cards
        ScreenCheck.assertNoTextOverlaps(growth.getWindow().getDecorView());

        // the home opens with the baby listed under 我的宝宝 (the row lies in the pregnancy's part of the home), which opens the growth screen
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
        AccountTest.signInVisitor();
        SPUtil.getInstance().setFirstInMain2("1.0"); // the first-run guide was closed before
        CrazyApplication.getInstance().updateCrazyConfig(new ConfigEntry());
        SPUtil.setShowWeekChangeNotifyTimestamp(DateUtils.todaySeconds());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View myBaby = main.findViewById(R.id.rl_my_baby);
        assertEquals(View.VISIBLE, myBaby.getVisibility());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.ll_baby_avatar)).getChildCount());
        myBaby.performClick();
        assertEquals(BabyGrowthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        SPUtil.getInstance().setFirstInMain2("");
    }

    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Picks the date daysFromToday away on the screen's wheels and commits it. */
    private static void commit(ExpectedBirthDateActivity screen, int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        ((DatePicker) screen.findViewById(R.id.date_pick_pregnant)).setCalendar(day);
        screen.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lastPeriodTooRecentOrDueDatePassedIsRefused() {
        ExpectedBirthDateActivity screen = Robolectric.buildActivity(ExpectedBirthDateActivity.class).setup().get();
        commit(screen, -5); // a last period must lie more than 5 days back
        assertEquals("末次月经必须是5天以前", lastToast());
        commit(screen, -280);
        assertEquals("选择日期距今不能超过280天", lastToast());

        screen.findViewById(R.id.rb_right).performClick(); // the picked day is now the due date
        commit(screen, -1);
        assertEquals("预产期不能是今天以前", lastToast());
        commit(screen, 274); // 279 - 274 = 5 days of pregnancy: too early
        assertEquals("选择日期距今不能超过280天", lastToast());
        assertFalse("nothing is saved", screen.isFinishing());
    }

    /** Daily tips: the web page's action opens the tips screen, whose day tabs each name their day. */
    @Test
    public void dailyTipsTabsNameTheirDays() {
        PeriodStateManager.getInstance().setMenses(CrazyApplication.getInstance().updatePoMenses()); // as the main screen starts
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebUrlHandler.create(page, new WebView(page)).handleUrl("fkzr://{\"type\":\"dailyTips\"}");
        DailyAndWeekChangeActivity tips = Robolectric.buildActivity(DailyAndWeekChangeActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        TabLayout days = tips.findViewById(R.id.xtlTab);

        assertEquals(294, days.getTabCount());
        String day1 = days.getTabAt(0).getText().toString(), day2 = days.getTabAt(1).getText().toString();
        assertFalse(day1 + " / " + day2, day1.equals(day2));
        assertTrue(day2, day2.contains("2"));
    }

    /** The server's side, which the app has no screen for: a food of the diet guide put in. */
    private static void putFoodIn(String food) throws Exception {
        ThermometerTest.serverPost(StubServer.start() + "restful/qatopic/diet.json", "application/json", food);
    }

    /** Diet: the foods put in on the server are listed by category and found by the search. */
    @Test
    public void dietListShowsTheCategorysFoodsAndTheSearchFindsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
        putFoodIn("{\"title\":\"榴莲\",\"sub_title\":\"韶子\",\"node_status1\":3,\"category_info\":{\"cid\":\"21\","
                + "\"category_id\":\"21\",\"category_name\":\"水果\"},\"node_list\":[{\"title\":\"孕期\",\"content\":\"热性水果，少量吃\"}]}");
        putFoodIn("{\"title\":\"螃蟹\",\"node_status1\":2,\"category_info\":{\"cid\":\"22\",\"category_id\":\"22\","
                + "\"category_name\":\"海鲜\"},\"node_list\":[{\"title\":\"孕期\",\"content\":\"性寒，不宜吃\"}]}");

        PregnancyDietListActivity.launch(app); // as the home's diet entry does
        PregnancyDietListActivity list = Robolectric.buildActivity(PregnancyDietListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ListView foods = ((OvulationPullDownView) list.findViewById(R.id.diet_list)).getListView();
        assertTrue("the first category's foods show", waitFor(() -> ScreenCheck.shows(foods, "榴莲")));
        RadioGroup categories = list.findViewById(R.id.rg_category);
        for (int i = 0; i < categories.getChildCount(); i++) {
            if ("海鲜".contentEquals(((RadioButton) categories.getChildAt(i)).getText())) {
                categories.getChildAt(i).performClick();
            }
        }
        assertTrue("the chosen category's foods show", waitFor(() -> ScreenCheck.shows(foods, "螃蟹") && !ScreenCheck.shows(foods, "榴莲")));
        foods.performItemClick(foods.getChildAt(foods.getHeaderViewsCount()), foods.getHeaderViewsCount(), 0);
        PregnancyDietDetailActivity detail = Robolectric.buildActivity(PregnancyDietDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue("the food's page shows what it is in pregnancy", waitFor(() -> ScreenCheck.shows(detail.findViewById(R.id.pzil_diet), "性寒，不宜吃")));

        list.findViewById(R.id.diet_search).performClick();
        PregnancyDietSearchActivity search = Robolectric.buildActivity(PregnancyDietSearchActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("榴");
        search.findViewById(R.id.btn_title_right).performClick();
        View results = search.findViewById(R.id.lv_diet);
        assertTrue("the search finds the food", waitFor(() -> ScreenCheck.shows(results, "榴莲") && !ScreenCheck.shows(results, "螃蟹")));
    }

    /** A finger drawn upwards from the list's first row, as a user scrolls it on. */
    private static void swipeUp(ListView list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getChildAt(0).getBottom() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    /** Diet: the list asks for a further page when the user scrolls it to its end, and only then (the last page told once). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void dietListAsksForMoreWhenScrolledToItsEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
        putFoodIn("{\"title\":\"苹果\",\"node_status1\":1,\"category_info\":{\"cid\":\"21\",\"category_id\":\"21\","
                + "\"category_name\":\"水果\"},\"node_list\":[{\"title\":\"孕期\",\"content\":\"可以吃\"}]}");

        PregnancyDietListActivity.launch(app);
        PregnancyDietListActivity list = Robolectric.buildActivity(PregnancyDietListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ListView foods = ((OvulationPullDownView) list.findViewById(R.id.diet_list)).getListView();
        java.util.function.LongSupplier toldTheEnd = () -> shadowOf(app).getShownToasts().stream()
                .filter(t -> t.getView() instanceof TextView && "无更多数据".contentEquals(((TextView) t.getView()).getText())).count();
        assertTrue(waitFor(() -> ScreenCheck.shows(foods, "苹果")));
        for (int i = 0; i < 20; i++) {
            AccountTest.idle();
        }
        assertEquals("nothing more is asked for until the user scrolls", 0, toldTheEnd.getAsLong());

        swipeUp(foods);
        assertTrue("the user's scroll to the end asks for more", waitFor(() -> toldTheEnd.getAsLong() > 0));
        for (int i = 0; i < 20; i++) {
            AccountTest.idle();
        }
        assertEquals("the end is told once, for the one scroll", 1, toldTheEnd.getAsLong());
    }


    /** Check reports: an archive saved to the server shows on the archive home that the web page's action opens; unpaid, the chart stays covered. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void savedAntenatalArchiveShowsOnTheArchiveHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
        ApiClient.getInstance(app).registerUserByIMEI(2); // a visitor account, as the first start makes
        SPUtil.getInstance().saveBbsUserInfoSync(JsonUtils.fromJson("{}", BBSUserInfo.class)); // unpaid

        AntenatalArchiveViewModel editor = new AntenatalArchiveViewModel(app);
        editor.saveArchive(0, "Mia", null, DateUtils.nowSeconds() + 100L * 86400, "City Hospital");
        assertTrue("saved", waitFor(() -> editor.getSaveResult().getValue() != null
                && editor.getSaveResult().getValue().status == StatusResult.Status.SUCCESS));

        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebUrlHandler.create(page, new WebView(page)).handleUrl("fkzr://{\"type\":\"goToAntenatal\"}");
        CommonActivity host = Robolectric.buildActivity(CommonActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        AntenatalArchiveHomeFragment home = (AntenatalArchiveHomeFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);

        assertTrue("the archive shows", waitFor(() -> "Mia".contentEquals(home.getBinding().tvNickName.getText())));
        assertEquals("City Hospital", home.getBinding().tvHospital.getText().toString());
        assertEquals(View.VISIBLE, home.getBinding().clCover.getVisibility());
        ScreenCheck.assertNoTextOverlaps(host.getWindow().getDecorView());
    }

    /** Check reports: from the archive home the upload entry, "direct input" and the editor's save add a report that the home lists. */
    @Test
    public void reportTypedInShowsInTheArchiveRecords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
        ApiClient.getInstance(app).registerUserByIMEI(2);
        AntenatalArchiveViewModel archives = new AntenatalArchiveViewModel(app);
        archives.saveArchive(0, "Lea", null, DateUtils.nowSeconds() + 100L * 86400, "");
        assertTrue("saved", waitFor(() -> archives.getSaveResult().getValue() != null
                && archives.getSaveResult().getValue().status == StatusResult.Status.SUCCESS));
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebUrlHandler.create(page, new WebView(page)).handleUrl("fkzr://{\"type\":\"goToAntenatal\"}");
        ActivityController<CommonActivity> homeHost = Robolectric.buildActivity(CommonActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        AntenatalArchiveHomeFragment home = (AntenatalArchiveHomeFragment) homeHost.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("the archive shows", waitFor(() -> "Lea".contentEquals(home.getBinding().tvNickName.getText())));

        home.getBinding().llUpload.performClick();
        CommonActivity uploadHost = Robolectric.buildActivity(CommonActivity.class, shadowOf(homeHost.get()).getNextStartedActivity()).setup().get();
        UploadReportFragment upload = (UploadReportFragment) uploadHost.getSupportFragmentManager().findFragmentById(R.id.container);
        upload.getBinding().tvInputDirect.performClick();
        CommonActivity editHost = Robolectric.buildActivity(CommonActivity.class, shadowOf(uploadHost).getNextStartedActivity()).setup().get();
        ReportEditFragment editor = (ReportEditFragment) editHost.getSupportFragmentManager().findFragmentById(R.id.container);
        ReportEditSubItemBinding bpd = ReportEditSubItemBinding.bind(editor.getBinding().rvBaby.getChildAt(0));
        assertEquals("双顶径BPD", bpd.tvItemName.getText().toString());
        bpd.etItemValue.setText("52");
        editor.getBinding().etDoctorAdvice.setText("Come back in two weeks");
        editor.getBinding().tbvTitleBar.getBinding().tvRight.performClick();
        assertTrue("the editor closes", editHost.isFinishing());

        homeHost.pause().resume(); // the records are read again off the main thread
        assertTrue(waitFor(() -> home.getVm().getRecords().getValue() != null && home.getVm().getRecords().getValue().size() == 1));
        List<AntenatalFile> records = home.getVm().getRecords().getValue();
        assertEquals(52, records.get(0).getBpd());
        ItemAntenatalRecordBinding row = ItemAntenatalRecordBinding.bind(home.getBinding().rvAntenatal.getChildAt(0));
        assertTrue(row.getRoot().getHeight() > 0);
        assertEquals("Come back in two weeks", row.tvSuggest.getText().toString());
        assertTrue(row.tvDate.getText().toString().startsWith(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd") + " 孕25周"));
    }

    /** Check reports: a millimetre measure typed with a decimal in the report editor is filed rounded, not as 0. */
    @Test
    public void decimalMillimetreMeasureIsStoredRounded() {
        Application app = RuntimeEnvironment.getApplication();
        AntenatalArchiveBean archive = new AntenatalArchiveBean(31, "Lea", null, (int) (DateUtils.nowSeconds() + 100L * 86400), "", 0L);
        ReportEditFragment.Companion.start(app, archive, new java.util.ArrayList<>(), null); // the upload page's "direct input"
        CommonActivity editHost = Robolectric.buildActivity(CommonActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ReportEditFragment editor = (ReportEditFragment) editHost.getSupportFragmentManager().findFragmentById(R.id.container);
        ReportEditSubItemBinding bpd = ReportEditSubItemBinding.bind(editor.getBinding().rvBaby.getChildAt(0));
        assertEquals("双顶径BPD", bpd.tvItemName.getText().toString());
        bpd.etItemValue.setText("85.5");
        editor.getBinding().tbvTitleBar.getBinding().tvRight.performClick();
        assertTrue("the editor closes", editHost.isFinishing());
        AntenatalFile filed = DbNormalUtils.getInstance(app).getAntenatalFiles().stream().filter(f -> f.getFileid() == archive.getId()).findFirst().get();
        assertEquals(86, filed.getBpd());
    }

    /** Check reports: the head circumference is judged by its own range, not the abdomen's, in the report's low/high count. */
    @Test
    public void headCircumferenceIsJudgedByItsOwnRange() {
        AntenatalFile report = new AntenatalFile();
        report.setWeek(20);
        report.setAc(150); // within week 20's abdomen range
        report.setHc(100); // below week 20's head range
        ReportDetailView detail = new ReportDetailView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        detail.bindData(report, null);
        assertEquals("1项较低", ((TextView) detail.findViewById(R.id.tvUnNormal)).getText().toString());
    }

    /** 送子灵庙: a new skin picture from the server, not yet kept on the phone, is downloaded once and shown behind the temple. */
    @Test
    public void templeShowsANewSkinPictureFromTheServer() throws Exception {
        String server = StubServer.start();
        System.setProperty(UrlConfig.SERVER_SETTING, server);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        java.net.HttpURLConnection upload = ThermometerTest.serverSend("POST", server + "upload.php", "image/png", png.toByteArray());
        String picture = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(upload.getInputStream()))
                .getAsJsonObject().getAsJsonObject("data").get("url").getAsString();
        String skin = "{\"skin\":{\"skin_pic\":\"" + picture + "\"}}";
        String index = server + "tools/blessv2_index.json?access_token=" + AccountTest.signInVisitor().access_token;
        ThermometerTest.serverPost(index, "application/json", skin); // the server's side gives the temple a new skin
        SPUtil.getInstance().setSkinUrl(server + "files/old-skin.jpg"); // the skin shown before
        try {
            SongZiLingMiaoIndexActivity temple = Robolectric.buildActivity(SongZiLingMiaoIndexActivity.class).setup().get();
            View behind = temple.findViewById(R.id.v_guanyin);
            assertTrue("the new skin shows", waitFor(() -> behind.getBackground() instanceof android.graphics.drawable.BitmapDrawable));
            assertEquals(picture, SPUtil.getInstance().getSkinUrl());
        } finally {
            ThermometerTest.serverSend("DELETE", index, "application/json", skin);
            SPUtil.getInstance().setSkinUrl("");
        }
    }

    /** Baby growth: a screen left while its records still load lists the baby when the user comes back. */
    @Test
    public void growthLeftWhileLoadingListsTheBaby() {
        Baby baby = new Baby();
        baby.setAvatar("/sdcard/ada.jpg");
        baby.setName("Ada");
        baby.setBirthday(DateUtils.nowSeconds() - 60L * 86400);
        DbNormalUtils.getInstance(RuntimeEnvironment.getApplication()).saveBaby(baby);
        // the growth standards that the screen seeds from its raw files (empty in this tree)
        com.evnotra.crazy.db.DbOtherUtils tables = new com.evnotra.crazy.db.DbOtherUtils(RuntimeEnvironment.getApplication());
        tables.saveBabyInfos(java.util.Collections.singletonList(new com.evnotra.crazy.db.BabyInfo(1, 0, 2, 0, "会抬头", "2个月")));
        tables.saveBabyHeightWeights(java.util.Collections.singletonList(
                new com.evnotra.crazy.db.BabyHeightWeight(1, 54.4f, 62.4f, 53.2f, 61.2f, 4.4f, 7.1f, 4.0f, 6.6f)));
        List<Runnable> loads = new java.util.ArrayList<>(); // the screen's three background reads, run in turn
        io.reactivex.plugins.RxJavaPlugins.setNewThreadSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.from(loads::add));
        try {
            ActivityController<BabyGrowthActivity> growth = Robolectric.buildActivity(BabyGrowthActivity.class).setup();
            for (int i = 0; i < loads.size() - 1; i++) loads.get(i).run();
            shadowOf(Looper.getMainLooper()).idle(); // all but the last read have delivered
            growth.pause(); // the user switches away
            loads.get(loads.size() - 1).run();
            shadowOf(Looper.getMainLooper()).idle();
            growth.resume();
            androidx.recyclerview.widget.RecyclerView list = growth.get().findViewById(R.id.rv_content);
            assertEquals(DbNormalUtils.getInstance(growth.get()).getBabiesOrdered().size(), list.getAdapter().getItemCount());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setNewThreadSchedulerHandler(null);
        }
    }
}
