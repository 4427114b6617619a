package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.Parcel;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;
import com.evnotra.crazy.activity.AddHormoneReportActivity;
import com.evnotra.crazy.activity.HormoneListActivity;
import com.evnotra.crazy.activity.EarlyPregnancyModifyActivity;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.EarlyPregnancy;
import com.evnotra.crazy.db.Hormone;
import com.evnotra.crazy.db.OvarianReserve;
import com.evnotra.crazy.db.Semen;
import com.evnotra.crazy.db.Thyroid;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.ui.hcgtrend.HcgRateCalculator;
import com.evnotra.crazy.ui.hcgtrend.HcgTrendFragment;
import com.evnotra.crazy.ui.hormone.EarlyPregnancyModifyNewActivity;
import com.evnotra.crazy.ui.hormone.HormoneDemoActivity;
import com.evnotra.crazy.ui.hormone.HormoneHelpActivity;
import com.evnotra.crazy.ui.hormone.HormoneIndexActivity;
import com.evnotra.crazy.ui.hormone.HormoneViewActivity;
import com.evnotra.crazy.ui.hormone.OvarianReserveModifyActivity;
import com.evnotra.crazy.ui.hormone.SemenAnalysisActivity;
import com.evnotra.crazy.ui.hormone.SemenModifyActivity;
import com.evnotra.crazy.ui.hormone.SexHormoneModifyActivity;
import com.evnotra.crazy.utils.WebUrlHandler;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.evnotra.crazy.ui.hormone.ThyroidModifyActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AnalyzeResult;
import com.evnotra.crazy.utils.HormoneAnalyzeHelper;
import com.evnotra.crazy.utils.ThyroidAnalysisUtils;
import com.evnotra.lib.utilandview.ContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.dao.DaoMaster;
import app.util.JsonUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.greendao.database.StandardDatabase;

import hirondelle.date4j.DateTime;
import io.reactivex.plugins.RxJavaPlugins;
import util.DateUtils;

/** Hormone reports read against their reference ranges; the HCG rise between reports; the HCG trend screen rates two early-pregnancy reports. */
@RunWith(RobolectricTestRunner.class)
public class HormoneReportTest {

    @Test
    public void thyroidReportMarksHighAndLowItems() {
        Thyroid report = new Thyroid();
        report.setTsh(6.2f);
        report.setTsh_minValue("0.27");
        report.setTsh_maxValue(4.2f);
        report.setFt4(8f);
        report.setFt4_minValue("12");
        report.setFt4_maxValue(22f);

        AnalyzeResult result = ThyroidAnalysisUtils.analyzeThyroid(report);

        assertEquals(4, result.get(3)); // TSH above its range
        assertEquals(2, result.get(5)); // FT4 below its range
        assertEquals(0, result.get(1)); // TT3 not given
        assertTrue(result.getSuggestions().size() >= 2);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void hcgTrendRatesTwoSavedReportsOnceUnlocked() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class); // the form's notices are toasts
        Application app = RuntimeEnvironment.getApplication();
        long today = DateUtils.toTimestamp(DateUtils.today());
        DbNormalUtils db = DbNormalUtils.getInstance(app);
        EarlyPregnancy first = new EarlyPregnancy();
        first.setDate(today - 2 * 86400);
        first.setHcg(100f);
        first.setHcg_unit("mIU/mL");
        db.saveEarlyPregnancy(first);
        EarlyPregnancy second = new EarlyPregnancy();
        second.setDate(today);
        second.setHcg(250f);
        second.setHcg_unit("mIU/mL");
        db.saveEarlyPregnancy(second);

        // An unpaid user, whatever an earlier test left in the shared settings.
        SPUtil.getInstance().saveBbsUserInfoSync(JsonUtils.fromJson("{}", BBSUserInfo.class));

        HcgTrendFragment.start(app);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<CommonActivity> controller = Robolectric.buildActivity(CommonActivity.class, open).setup();
        CommonActivity host = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        HcgTrendFragment screen = (HcgTrendFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);

        // Unpaid: both reports are listed, the rate stays locked.
        assertEquals(2, screen.getBinding().rvDatas.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.getBinding().htrResult.getVisibility());
        assertEquals(View.VISIBLE, screen.getBinding().tvNoVip.getVisibility());

        // The hcg_trend function unlocked in the user's info, as the server sends it.
        SPUtil.getInstance().saveBbsUserInfoSync(JsonUtils.fromJson("{\"fn_un\":{\"hcg_trend\":1}}", BBSUserInfo.class));
        controller.pause().resume(); // back from the pay page
        shadowOf(Looper.getMainLooper()).idle();

        // 250 two days after 100: 2.5 times, a good doubling.
        assertEquals(View.VISIBLE, screen.getBinding().htrResult.getVisibility());
        assertEquals("2.50倍", screen.getBinding().htrResult.getBinding().tvHcgPercent.getText().toString());
        assertEquals(View.GONE, screen.getBinding().tvNoVip.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame: the list lays out its rows
        assertTrue("the reports' rows are laid out", screen.getBinding().rvDatas.getChildAt(1).getHeight() > 0);
        ScreenCheck.assertNoTextOverlaps(host.getWindow().getDecorView());

        // 添加记录 opens the form: a value typed with its unit picked is saved as a further report.
        screen.getBinding().tvInsertBtn.performClick();
        EarlyPregnancyModifyActivity form = Robolectric.buildActivity(EarlyPregnancyModifyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ScreenCheck.assertNoTextOverlaps(form.getWindow().getDecorView());
        TextView hcgField = form.findViewById(R.id.et_hcg);
        assertTrue("the field takes a number", hcgField.getWidth() > 50);
        hcgField.setText("480");
        form.findViewById(R.id.tv_hcg_unit).performClick();
        ListView units = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list_sort);
        units.getAdapter().getView(0, null, units).performClick();
        long before = db.getEarlyPregnancyCount();
        form.findViewById(R.id.btn_title_right).performClick();
        assertTrue(form.isFinishing());
        assertEquals(before + 1, db.getEarlyPregnancyCount());
    }

    @Test
    public void progesteroneLevelDependsOnTheCyclePhase() {
        Hormone report = new Hormone();
        report.setProg(10f);
        report.setProg_unit("ng/mL");

        assertEquals(4, HormoneAnalyzeHelper.analyzeFollicularPhase(report).get(4)); // high before ovulation (0.19-0.31)
        assertEquals(1, HormoneAnalyzeHelper.analyzeLutealPhase(report).get(4)); // normal after it (6.54-32.39)
    }

    @Test
    public void amhIsJudgedByTheLabRangeWhenTheReportGivesOne() {
        OvarianReserve amh = new OvarianReserve();
        amh.setAmh(1.5f);
        assertEquals(9, amh.getAnalyzeResult().get(1)); // fixed cut-offs: 0.7-2 is slightly low

        amh.setOriginal_report("report.jpg");
        amh.setAmh_minValue("1.0");
        amh.setAmh_maxValue(10f);
        assertEquals(1, amh.getAnalyzeResult().get(1)); // within the lab's own range
    }

    private static EarlyPregnancy hcg(DateTime day, float value) {
        EarlyPregnancy report = new EarlyPregnancy();
        report.setDate(DateUtils.startOfDayEpochSecondsOf(day));
        report.setHcg(value);
        return report;
    }

    @Test
    public void hcgRateComparesWithTwoDaysBeforeEstimatedBetweenReports() {
        DateTime first = new DateTime("2026-03-02");
        EarlyPregnancy day0 = hcg(first, 100), day3 = hcg(first.plusDays(3), 800);

        // No report on day 1: it lies on the growth curve from day 0 to day 3, 100 * 8^(1/3) = 200.
        double rate = HcgRateCalculator.INSTANCE.calculateDailyRate(day3, Arrays.asList(day0, day3));

        assertEquals(4.0, rate, 0.001);
        assertTrue(Double.isNaN(HcgRateCalculator.INSTANCE.calculateDailyRate(day0, Arrays.asList(day0, day3)))); // nothing before
    }

    @Test
    public void hcgRateBandsAndTheSlowingRule() {
        HcgRateCalculator rate = HcgRateCalculator.INSTANCE;
        assertEquals(7, rate.buildTrendResult(1.52, false).getLevel()); // too slow
        assertEquals(2, rate.buildTrendResult(1.53, false).getLevel()); // slow
        assertEquals(6, rate.buildTrendResult(1.66, false).getLevel()); // good
        assertEquals(6, rate.buildTrendResult(3.0, false).getLevel());
        assertEquals(4, rate.buildTrendResult(3.01, false).getLevel()); // high
        // From week 8, or with a high blood value in the two-test rule, a slower rise is normal.
        assertEquals(16, rate.buildTrendResult(1.2, true).getLevel());
        assertEquals(16, rate.buildRateResult(1.2, false, true, false, false, true, false).getLevel());
        assertEquals(0, rate.buildRateResult(4.0, false, false, false, true, false, false).getLevel()); // one test: not rated
    }

    /** The report home's thyroid card opens the report's page, whose "edit" opens the editor on that report; its 删除 asks in a dialog with the title over the question over the buttons. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void thyroidReportOpensInTheEditorFromItsPage() {
        Robolectric.setupContentProvider(ContextProvider.class); // the page's network notices are toasts
        Thyroid report = new Thyroid();
        report.setDate(util.DateUtils.nowSeconds());
        report.setTsh(6.2f);
        report.setTsh_unit("mIU/L");
        DbNormalUtils.getInstance(RuntimeEnvironment.getApplication()).updateThyroid(report);
        HormoneIndexActivity index = Robolectric.buildActivity(HormoneIndexActivity.class).setup().get(); // the home's report entry
        ScreenCheck.assertNoTextOverlaps(index.getWindow().getDecorView());
        assertTrue(card(index, "甲状腺功能").getHeight() > 0);
        HormoneViewActivity view = openCard(index, "甲状腺功能", 4);

        view.findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(view).getNextStartedActivity();
        assertEquals(ThyroidModifyActivity.class.getName(), edit.getComponent().getClassName());
        ThyroidModifyActivity editor = Robolectric.buildActivity(ThyroidModifyActivity.class, edit).setup().get();

        assertEquals("6.2", ((TextView) editor.findViewById(R.id.et_TSH)).getText().toString());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.btn_del).getVisibility()); // edit mode
        ScreenCheck.assertNoTextOverlaps(editor.getWindow().getDecorView());

        editor.findViewById(R.id.btn_del).performClick(); // 删除 asks first: 删除化验单 over its question, over 删除 | 取消
        shadowOf(Looper.getMainLooper()).idle();
        View ask = ((CommonDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("upgrade_dialogFragment")).getDialog().getWindow().getDecorView();
        assertTrue(ScreenCheck.above(ask.findViewById(R.id.tv_title), ask.findViewById(R.id.tv_content)));
        assertTrue(ScreenCheck.above(ask.findViewById(R.id.tv_content), ask.findViewById(R.id.tv_left)));
        assertTrue(ScreenCheck.above(ask.findViewById(R.id.tv_content), ask.findViewById(R.id.tv_right)));
        ScreenCheck.assertNoTextOverlaps(ask);
    }

    /** An AMH and an early-pregnancy report, each added from its card on the report home, open from that card on their own titled page with the value. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void ovarianAndEarlyPregnancyCardsOpenTheirReportPages() {
        Robolectric.setupContentProvider(ContextProvider.class); // the forms' and pages' notices are toasts
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<HormoneIndexActivity> home = Robolectric.buildActivity(HormoneIndexActivity.class).setup();
        HormoneIndexActivity index = home.get();

        card(index, "卵巢功能").findViewById(R.id.btn_add_report).performClick();
        OvarianReserveModifyActivity amh = Robolectric.buildActivity(OvarianReserveModifyActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
        TextView amhField = amh.findViewById(R.id.et_AMH);
        Editable typed = amhField.getEditableText();
        typed.append("12345"); // five digits, the most the field takes
        typed.replace(0, typed.length(), "9"); // all selected, 9 typed over it
        assertEquals("9", amhField.getText().toString());
        typed.clear();
        typed.append("2.5678"); // pasted: two decimals are kept
        assertEquals("2.56", amhField.getText().toString());
        amhField.setText("2.5");
        amh.findViewById(R.id.tv_AMH_unit).performClick();
        ListView units = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list_sort);
        units.getAdapter().getView(0, null, units).performClick();
        amh.findViewById(R.id.btn_save).performClick();
        home.pause().resume(); // back on the home, its cards count the new report
        HormoneViewActivity page = openCard(index, "卵巢功能", 1);
        assertEquals("卵巢功能", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2.5", ((TextView) page.findViewById(R.id.tv_AMH_value)).getText().toString());

        card(index, "早孕检查").findViewById(R.id.btn_add_report).performClick();
        EarlyPregnancyModifyNewActivity early = Robolectric.buildActivity(EarlyPregnancyModifyNewActivity.class, shadowOf(index).getNextStartedActivity()).setup().get();
        ((TextView) early.findViewById(R.id.et_HCG)).setText("480");
        early.findViewById(R.id.tv_HCG_unit).performClick();
        units = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list_sort);
        units.getAdapter().getView(0, null, units).performClick();
        early.findViewById(R.id.btn_save).performClick();
        home.pause().resume();
        page = openCard(index, "早孕检查", 6);
        assertEquals("早孕检查", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("480", ((TextView) page.findViewById(R.id.tv_HCG_value)).getText().toString());
        assertFalse(page.findViewById(R.id.rang_hcg_indicator).isShown()); // no result badge (no original report): no blank range band
        assertFalse(page.findViewById(R.id.rang_e2_indicator).isShown());

        DbNormalUtils db = DbNormalUtils.getInstance(app); // the database outlives the test: later tests start without these reports
        for (OvarianReserve report : db.getOvarianReservesOrdered()) {
            report.setIsdelete(1);
            db.update(report);
        }
        for (EarlyPregnancy report : db.getEarlyPregnancyList()) {
            report.setIsdelete(1);
            db.saveEarlyPregnancy(report);
        }
    }

    /** An early-pregnancy report read with the lab's advice shows the progesterone advice under 孕酮(P), not under the AMH's name. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void earlyPregnancyAdviceNamesProgesterone() {
        Robolectric.setupContentProvider(ContextProvider.class);
        DbNormalUtils db = DbNormalUtils.getInstance(RuntimeEnvironment.getApplication());
        EarlyPregnancy report = hcg(DateUtils.getToday(), 480f);
        report.setProg(12f);
        report.setProg_unit("ng/mL");
        report.setOriginal_report("report.jpg");
        report.setProg_suggestion("孕酮偏低，建议复查");
        db.saveEarlyPregnancy(report);
        try {
            HormoneIndexActivity index = Robolectric.buildActivity(HormoneIndexActivity.class).setup().get();
            String advice = ((TextView) openCard(index, "早孕检查", 6).findViewById(R.id.tv_all_result)).getText().toString();
            assertTrue(advice, advice.contains("孕酮(P)"));
            assertFalse(advice, advice.contains("抗苗勒"));
        } finally {
            report.setIsdelete(1); // the database outlives the test
            db.saveEarlyPregnancy(report);
        }
    }

    /** A sex-hormone report whose page showed its result opens in the editor from 编辑 on the report list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void listedHormoneReportWhosePageShowedItsResultOpensInTheEditor() {
        Robolectric.setupContentProvider(ContextProvider.class);
        DbNormalUtils db = DbNormalUtils.getInstance(RuntimeEnvironment.getApplication());
        Hormone report = new Hormone();
        report.setDate(DateUtils.nowSeconds());
        report.setProg(10f);
        report.setProg_unit("ng/mL");
        db.updateHormone(report);
        try {
            HormoneIndexActivity index = Robolectric.buildActivity(HormoneIndexActivity.class).setup().get();
            openCard(index, "性激素六项", 5); // its page shows the report's result
            HormoneListActivity list = Robolectric.buildActivity(HormoneListActivity.class).setup().get();
            ListView rows = list.findViewById(R.id.lv_list);
            int row = 1; // row 0 is the header
            while (rows.getAdapter().getItem(row) != report) row++;
            rows.getAdapter().getView(row, null, rows).findViewById(R.id.tv_edit).performClick();
            Intent edit = shadowOf(list).getNextStartedActivity();
            Parcel sent = Parcel.obtain();
            edit.writeToParcel(sent, 0); // startActivity hands the intent to the system
            sent.setDataPosition(0);
            SexHormoneModifyActivity editor = Robolectric.buildActivity(SexHormoneModifyActivity.class,
                    Intent.CREATOR.createFromParcel(sent)).setup().get();
            sent.recycle();
            assertFalse(editor.isFinishing());
        } finally {
            report.setIsdelete(1); // the database outlives the test
            db.updateHormone(report);
        }
    }

    /** 发帖咨询 and 保存到相册 on a listed report's card draw the whole card, taller than the screen, as its picture. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void listedReportCardIsPostedAndSavedAsItsPicture() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        DbNormalUtils db = DbNormalUtils.getInstance(RuntimeEnvironment.getApplication());
        Hormone report = new Hormone();
        report.setDate(DateUtils.nowSeconds());
        report.setProg(10f);
        report.setProg_unit("ng/mL");
        db.updateHormone(report);
        SPUtil.getInstance().saveBbsUserInfoSync(JsonUtils.fromJson("{}", BBSUserInfo.class)); // no phone bind asked before posting
        try {
            HormoneListActivity list = Robolectric.buildActivity(HormoneListActivity.class).setup().get();
            ListView rows = list.findViewById(R.id.lv_list);
            int row = 1; // row 0 is the header
            while (rows.getAdapter().getItem(row) != report) row++;
            View card = rows.getAdapter().getView(row, null, rows); // the only report's card is open
            card.findViewById(R.id.tv_sendpost).performClick();
            Intent post = shadowOf(list).getNextStartedActivity();
            assertNotNull(post);
            assertTrue(new File(post.getStringArrayListExtra("extra_data_4").get(0)).length() > 0); // the post's picture
            card.findViewById(R.id.tv_save).performClick();
            assertEquals("已成功导出到相册!", AccountTest.lastToast());
        } finally {
            report.setIsdelete(1); // the database outlives the test
            db.updateHormone(report);
        }
    }

    @Test
    public void prolactinInTheOvulationWindowIsJudgedByItsRange() {
        Hormone report = new Hormone();
        report.setPrl(30f);
        report.setPrl_unit("ng/mL");

        assertEquals(4, HormoneAnalyzeHelper.analyzeOvulationPhase(report).get(5)); // high (5-25 ng/mL), as in the other phases
    }

    /** 保存到相册 on a report's page saves it in the background and tells how it went, instead of crashing. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void savingAReportPageToTheAlbumTellsHowItWent() {
        Robolectric.setupContentProvider(ContextProvider.class);
        DbNormalUtils db = DbNormalUtils.getInstance(RuntimeEnvironment.getApplication());
        Thyroid report = new Thyroid();
        report.setDate(DateUtils.nowSeconds());
        report.setTsh(2.5f);
        report.setTsh_unit("mIU/L");
        db.updateThyroid(report);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // an error no subscriber takes: the app's crash handler would end the run
        try {
            HormoneViewActivity page = openCard(Robolectric.buildActivity(HormoneIndexActivity.class).setup().get(), "甲状腺功能", 4);
            page.findViewById(R.id.tv_save).performClick();
            assertTrue(MainLooper.waitFor(() -> !crashes.isEmpty() || "已成功导出到相册!".equals(AccountTest.lastToast())));
            assertTrue("no crash: " + crashes, crashes.isEmpty());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
            report.setIsdelete(1); // the database outlives the test
            db.updateThyroid(report);
        }
    }

    /** A 4000x3000 picture sampled in powers of two for a 1000x750 view is read at a quarter of its sides, not at a 128th. */
    @Test
    public void pictureSampleKeepsTheRequestedSize() {
        android.graphics.BitmapFactory.Options picture = new android.graphics.BitmapFactory.Options();
        picture.outWidth = 4000;
        picture.outHeight = 3000;
        assertEquals(4, app.util.BitmapUtil.calculatePowerOfTwoSample(picture, 1000, 750));
    }

    /** Once the only thyroid report is deleted in its editor, its page no longer shows it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void deletingTheLastReportOfATypeEmptiesItsPage() {
        Robolectric.setupContentProvider(ContextProvider.class);
        DbNormalUtils db = DbNormalUtils.getInstance(RuntimeEnvironment.getApplication());
        for (Thyroid earlier : db.getThyroidsOrdered()) { // only this test's report
            earlier.setIsdelete(1);
            db.updateThyroid(earlier);
        }
        Thyroid report = new Thyroid();
        report.setDate(DateUtils.nowSeconds());
        report.setTsh(6.2f);
        report.setTsh_unit("mIU/L");
        db.updateThyroid(report);
        HormoneViewActivity page = openCard(Robolectric.buildActivity(HormoneIndexActivity.class).setup().get(), "甲状腺功能", 4);

        page.findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(page).getNextStartedActivity();
        ThyroidModifyActivity editor = Robolectric.buildActivity(ThyroidModifyActivity.class, edit).setup().get();
        editor.findViewById(R.id.btn_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CommonDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("upgrade_dialogFragment")).getDialog()
                .findViewById(R.id.tv_left).performClick(); // 删除
        shadowOf(page).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertNull("no page left", page.findViewById(R.id.tv_edit));
    }

    /** Once the only semen report is deleted in its editor, the semen list pages through no report. */
    @Test
    public void deletingTheLastSemenReportEmptiesTheSemenList() {
        Robolectric.setupContentProvider(ContextProvider.class);
        onlySemenReport();
        // not laid out, so the pager builds no page: the page's 修改 is called as its button calls it
        SemenAnalysisActivity list = Robolectric.buildActivity(SemenAnalysisActivity.class).create().start().resume().get();
        ViewPager pages = list.findViewById(R.id.rest_report_pager);
        assertEquals(1, pages.getAdapter().getCount());

        list.onEditClick(list.semenList.get(0), 0, false);
        Intent edit = shadowOf(list).getNextStartedActivity();
        SemenModifyActivity editor = Robolectric.buildActivity(SemenModifyActivity.class, edit).setup().get();
        editor.findViewById(R.id.btn_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CommonDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("upgrade_dialogFragment")).getDialog()
                .findViewById(R.id.tv_left).performClick(); // 删除
        shadowOf(list).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("no report left to page through", 0, pages.getAdapter().getCount());
    }

    /** The web page's semen action opens the semen report screen, which lays out the report's page with its date. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void semenReportScreenWithAReportShowsItsPage() {
        Robolectric.setupContentProvider(ContextProvider.class);
        DbNormalUtils db = DbNormalUtils.getInstance(RuntimeEnvironment.getApplication());
        Semen report = onlySemenReport();
        try {
            FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            WebUrlHandler.create(page, new WebView(page)).handleUrl("fkzr://{\"type\":\"openReportBusinessSemen\"}");
            SemenAnalysisActivity list = Robolectric.buildActivity(SemenAnalysisActivity.class,
                    shadowOf(page).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            TextView date = list.findViewById(R.id.tv_check_date);
            assertEquals(DateUtils.formatInGmt8("yyyy-MM-dd", report.getDate()), date.getText().toString());
            assertTrue("the report's page shows", date.isShown() && date.getHeight() > 0);
            ScreenCheck.assertNoTextOverlaps(list.getWindow().getDecorView());
        } finally {
            report.setIsdelete(1); // the database outlives the test
            db.updateSemen(report);
        }
    }

    /** Today's semen report, stored as the only one (earlier tests' reports are deleted). */
    private static Semen onlySemenReport() {
        DbNormalUtils db = DbNormalUtils.getInstance(RuntimeEnvironment.getApplication());
        for (Semen earlier : db.getSemenOrdered()) {
            earlier.setIsdelete(1);
            db.updateSemen(earlier);
        }
        Semen report = new Semen();
        report.setDate(DateUtils.nowSeconds());
        db.updateSemen(report);
        return report;
    }

    /** The help screen rebuilt after a rotation still shows the semen tab it was opened on, not the first tab's page. */
    @Test
    public void helpScreenRebuiltAfterRotationShowsItsOwnTab() {
        Application app = RuntimeEnvironment.getApplication();
        HormoneHelpActivity.launch(app, HormoneHelpActivity.TAB_SEMEN);
        ActivityController<HormoneHelpActivity> help = Robolectric.buildActivity(HormoneHelpActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        assertNotNull(help.get().findViewById(R.id.tv_semen_ad_1));

        help.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the semen tab's page", help.get().findViewById(R.id.tv_semen_ad_1));
    }

    private static View card(HormoneIndexActivity index, String title) {
        ViewGroup cards = index.findViewById(R.id.ll_report_container);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (((TextView) ((ViewGroup) cards.getChildAt(i)).getChildAt(0)).getText().toString().equals(title)) return cards.getChildAt(i);
        }
        throw new AssertionError("no card " + title);
    }

    private static HormoneViewActivity openCard(HormoneIndexActivity index, String title, int type) {
        card(index, title).performClick();
        Intent pages = shadowOf(index).getNextStartedActivity();
        assertEquals(type, pages.getIntExtra("hormone_type", 0));
        HormoneViewActivity page = Robolectric.buildActivity(HormoneViewActivity.class, pages).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ScreenCheck.assertNoTextOverlaps(page.getWindow().getDecorView());
        return page;
    }

    /** "add record" for the six sex hormones on the add-report screen opens the form, whose report is stored. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void sexHormoneReportAddedFromTheAddScreenIsStored() {
        Robolectric.setupContentProvider(ContextProvider.class); // the form's notices are toasts
        Application app = RuntimeEnvironment.getApplication();
        AddHormoneReportActivity add = Robolectric.buildActivity(AddHormoneReportActivity.class).setup().get();
        ScreenCheck.assertNoTextOverlaps(add.getWindow().getDecorView());
        ((ViewGroup) add.findViewById(R.id.ll_sex_hormone)).getChildAt(0).performClick();
        Intent form = shadowOf(add).getNextStartedActivity();
        assertEquals(SexHormoneModifyActivity.class.getName(), form.getComponent().getClassName());

        SexHormoneModifyActivity editor = Robolectric.buildActivity(SexHormoneModifyActivity.class, form).setup().get();
        ScreenCheck.assertNoTextOverlaps(editor.getWindow().getDecorView());
        ((TextView) editor.findViewById(R.id.et_P)).setText("12.5");
        editor.findViewById(R.id.btn_save).performClick(); // a value without its unit is refused
        assertEquals("请选择孕酮的单位", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        editor.findViewById(R.id.tv_P_unit).performClick();
        ListView units = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list_sort);
        units.getAdapter().getView(0, null, units).performClick();
        editor.findViewById(R.id.btn_save).performClick();

        boolean stored = false;
        for (Hormone report : DbNormalUtils.getInstance(app).getHormonesOrdered()) {
            stored |= report.getProg() == 12.5f;
        }
        assertTrue(stored);
    }

    /** With no AMH report yet, the web page's ovarian-reserve action opens the sample report. */
    @Test
    public void ovarianReserveActionWithoutReportsOpensTheSample() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebUrlHandler.create(page, new WebView(page)).handleUrl("fkzr://{\"type\":\"goToOvarianAnalysis\"}");

        Intent sample = shadowOf(page).getNextStartedActivity();
        assertEquals(HormoneDemoActivity.class.getName(), sample.getComponent().getClassName());
        assertNotNull("the screen is registered", page.getPackageManager().resolveActivity(sample, 0));
    }

    // Each upgrade step of DbUpgradeHelper ("oldVersion <= step"): the columns it adds and the tables it creates.
    private static final Object[][] ADDED_COLUMNS = {
            {6, "CALENDAR_DB", "MATE_FOLATE"},
            {8, "OVULATION_DB", "IS_SMART"},
            {10, "INITPERSONAL_DB", "HEIGHT"},
            {11, "HORMONE_DB", "IS_NEW", "NAME", "GENDER", "AGE", "REPORT_URL", "REMARKS", "ORIGINAL_REPORT"},
            {11, "EARLYPREGNANCY_DB", "E2", "E2_UNIT", "IS_NEW", "NAME", "GENDER", "AGE", "REPORT_URL", "REMARKS", "ORIGINAL_REPORT"},
            {11, "INITPERSONAL_DB", "BIRTHDAY"},
            {12, "OVARIANRESERVE_DB", "AMH_MIN_VALUE", "AMH_MAX_VALUE", "AMH_SUGGESTION"},
            {12, "THYROID_DB", "TT3_SUGGESTION", "TT4_SUGGESTION", "TSH_SUGGESTION", "FT3_SUGGESTION", "FT4_SUGGESTION", "TPO_AB_SUGGESTION", "TG_AB_SUGGESTION"},
            {12, "HORMONE_DB", "FSH_RANGE", "FSH_SUGGESTION", "LH_RANGE", "LH_SUGGESTION", "E2_RANGE", "E2_SUGGESTION", "PROG_RANGE", "PROG_SUGGESTION",
                    "TESTOSTERONE_RANGE", "TESTOSTERONE_SUGGESTION", "PRL_RANGE", "PRL_SUGGESTION"},
            {12, "EARLYPREGNANCY_DB", "HCG_RANGE", "HCG_SUGGESTION", "PROG_RANGE", "PROG_SUGGESTION", "E2_RANGE", "E2_SUGGESTION"},
            {13, "COMMONMESSAGESESSION_DB", "AVATAR"},
            {15, "DETAILMESSAGESESSION_DB", "SYSTEM_ID"},
            {16, "TODO_DB", "RECORD_TIME"},
            {17, "DETAILMESSAGESESSION_DB", "TAGS"},
            {18, "OVULATION_DB", "USER_LH"},
            {19, "OVULATION_DB", "IS_FAIL"},
            {20, "CALENDAR_DB", "BAIDAI_STATUS"},
            {21, "OVULATION_DB", "REMARK"},
            {21, "INITPERSONAL_DB", "FETUS_NUM", "BY_DURATION", "BY_PROBLEM"},
            {22, "CALENDAR_DB", "MENSES_VOMITUS", "MENSES_EMOTION", "MENSES_PRESSURE", "VAGINAL_DISCHARGE", "MENSES_BREAST", "MENSES_STOMACH",
                    "MENSES_OTHERSYMPTOM", "MENSES_BODYSYMPTOM", "MENSES_BLOODCOLOR", "MENSES_BLOODSHAPE"},
            {24, "INITPERSONAL_DB", "BY_PROBLEMS"},
    };
    private static final Object[][] CREATED_TABLES = {
            {4, "EARLYPREGNANCY_DB", "HORMONE_DB"},
            {5, "COMMONMESSAGESESSION_DB", "DETAILMESSAGESESSION_DB", "MESSAGE_DB"},
            {7, "QUOTESESSION_DB"},
            {9, "PREGNANCY_DB"},
            {11, "RESTREPORT_DB", "OVARIANRESERVE_DB", "SEMEN_DB", "THYROID_DB"},
            {13, "PRENATAL_DB"},
            {14, "BABY_DB"},
            {20, "REMARK_DB"},
            {23, "ANTENATALFILE_DB"},
    };

    private static boolean laterThan(Object[] step, int version) {
        return (Integer) step[0] >= version;
    }

    /** Writes the database file an app of that schema version left: today's tables less what the later steps add. */
    private static void writeOldDatabase(File file, int version) {
        SQLiteDatabase scratch = SQLiteDatabase.create(null);
        DaoMaster.createAllTables(new StandardDatabase(scratch), false);
        List<String> creates = new ArrayList<>();
        try (Cursor c = scratch.rawQuery("SELECT name, sql FROM sqlite_master WHERE type='table' AND sql LIKE 'CREATE TABLE%'", null)) {
            tables:
            while (c.moveToNext()) {
                String name = c.getString(0), sql = c.getString(1);
                if (name.startsWith("sqlite_") || name.equals("android_metadata")) continue;
                for (Object[] step : CREATED_TABLES) {
                    for (int i = 1; i < step.length; i++) {
                        if (laterThan(step, version) && step[i].equals(name)) continue tables;
                    }
                }
                for (Object[] step : ADDED_COLUMNS) {
                    if (!laterThan(step, version) || !step[1].equals(name)) continue;
                    for (int i = 2; i < step.length; i++) {
                        sql = sql.replaceAll("\\s*,\\s*\"" + step[i] + "\"[^,)]*", "");
                    }
                }
                creates.add(sql);
            }
        }
        scratch.close();
        file.getParentFile().mkdirs();
        file.delete();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String sql : creates) old.execSQL(sql);
        old.setVersion(version);
        old.close();
    }

    /**
     * A user whose records database was left by an older version (4: before the hormone reports; 5: before the
     * message avatars; 11: before the AMH/thyroid advice) opens the report home after the update, and an
     * early-pregnancy report with its advice is stored in the upgraded database (the upgrade adds no column that a
     * table it has just created holds).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void reportsDatabaseFromAnOlderVersionOpensAfterTheUpdate() {
        Robolectric.setupContentProvider(ContextProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        int uidBefore = SPUtil.getInstance().getUid();
        DbNormalUtils.appContext = null; // this test's application, not one an earlier test left
        try {
            for (int version : new int[]{4, 5, 11}) {
                int uid = 880000 + version;
                writeOldDatabase(app.getDatabasePath("uid" + uid), version);
                SPUtil.getInstance().setUid(uid); // the user of that install; the app opens "uid<uid>"

                HormoneIndexActivity index = Robolectric.buildActivity(HormoneIndexActivity.class).setup().get();
                assertFalse("v" + version + ": the report home stays open", index.isFinishing());

                DbNormalUtils db = DbNormalUtils.getInstance(app);
                assertEquals("uid" + uid, db.getDbName());
                EarlyPregnancy report = new EarlyPregnancy();
                report.setDate(util.DateUtils.nowSeconds());
                report.setProg(12f);
                report.setProg_unit("ng/mL");
                report.setProg_suggestion("复查");
                db.saveEarlyPregnancy(report);
                List<EarlyPregnancy> stored = db.getEarlyPregnancyList();
                assertEquals("v" + version, 1, stored.size());
                assertEquals("复查", stored.get(0).getProg_suggestion());
            }
        } finally {
            SPUtil.getInstance().setUid(uidBefore);
        }
    }

    /** A report list handed anew to the report list's adapter shows the abnormal tip of its own records, not of the records it replaced. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void replacedReportListShowsTheTipOfItsOwnRecords() {
        Robolectric.setupContentProvider(ContextProvider.class);
        HormoneListActivity list = Robolectric.buildActivity(HormoneListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_list);
        EarlyPregnancy low = new EarlyPregnancy();
        low.setDate(DateUtils.nowSeconds());
        low.setProg(5f); // low progesterone
        low.setProg_unit("ng/mL");
        List<com.evnotra.crazy.db.ISyncData> reports = new ArrayList<>();
        reports.add(low);
        com.evnotra.crazy.adapter.HormoneAdapter adapter = new com.evnotra.crazy.adapter.HormoneAdapter(list, reports);
        assertEquals(View.VISIBLE, adapter.getView(0, null, rows).findViewById(R.id.ib_head_tip).getVisibility());

        EarlyPregnancy blank = new EarlyPregnancy(); // no values, nothing abnormal
        blank.setDate(DateUtils.nowSeconds());
        List<com.evnotra.crazy.db.ISyncData> replaced = new ArrayList<>();
        replaced.add(blank);
        adapter.changeList(replaced);
        assertEquals(View.GONE, adapter.getView(0, null, rows).findViewById(R.id.ib_head_tip).getVisibility());
    }
}
