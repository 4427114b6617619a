package com.evnotra.crazy;

import com.evnotra.crazy.ui.bscan.BscanListActivity;
import com.evnotra.crazy.ui.temperature.BigTempChartActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.activity.OvulationPaperHistoryActivity;
import com.evnotra.crazy.activity.PlszEditorActivity;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.entity.PaperData;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.module.weight.presentation.allrecords.WeightAllRecordActivity;
import com.evnotra.crazy.module.weight.presentation.initial.InitWeightActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.RemindActivity;
import com.evnotra.crazy.utils.WebUrlHandler;
import com.evnotra.crazy.ui.bscan.BscanAddRecordsActivity;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.ui.ovulation.OvulationAlbumActivity;
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity;
import com.evnotra.crazy.ui.ovulation.OvulationAjustmentActivity;
import com.evnotra.crazy.ui.ovulation.OvulationHelpActivity;
import com.evnotra.crazy.ui.ovulation.OvulationPreviewActivity;
import com.evnotra.crazy.ui.ovulation.OvulationResultActivity;
import com.evnotra.crazy.ui.scan.OvulationTakePicActivityNew;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.ContextProvider;
import com.evnotra.crazy.ui.temperature.TemperatureBatchRecordActivity;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;
import com.evnotra.crazy.ui.weight.BigWeightChartActivity;
import com.evnotra.crazy.ui.weight.WeightBatchRecordActivity;
import com.evnotra.crazy.ui.weight.WeightChartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import hirondelle.date4j.DateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import util.DateUtils;

/** Health records kept in the app's own database, entered on their screens. */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordsTest {

    private static DbNormalUtils db() {
        return DbNormalUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10); // lets the screens' IO-thread loads finish
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Types a value into the input dialog shown under the tag and confirms it. */
    private static void enterInDialog(FragmentActivity activity, String tag, String value) {
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("the input dialog opened", dialog);
        View root = dialog.getDialog() != null ? dialog.getDialog().getWindow().getDecorView() : dialog.getView();
        ((EditText) root.findViewById(R.id.et_temperature)).setText(value);
        root.findViewById(R.id.tv_config).performClick();
        idle();
    }

    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** The batch screen opened on a day, which opens that day's input dialog. */
    private static TemperatureBatchRecordActivity batchFrom(DateTime day) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemperatureBatchRecordActivity.class)
                .putExtra("date", day.format("YYYY-MM-DD"));
        return Robolectric.buildActivity(TemperatureBatchRecordActivity.class, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void temperaturesBatchRecordedDayAfterDay() {
        DateTime yesterday = DateUtils.today().minusDays(1);
        TemperatureBatchRecordActivity batch = batchFrom(yesterday);
        enterInDialog(batch, "TemperatureDialog", "36.42"); // "save, next day"
        enterInDialog(batch, "TemperatureDialog", "36.55"); // today, the last one

        assertEquals(36.42, db().getTemperatureValue(DateUtils.startOfDayEpochSecondsOf(yesterday)), 0.001);
        assertEquals(36.55, db().getTemperatureValue(DateUtils.startOfDayEpochSecondsOf(DateUtils.today())), 0.001);
        ListView list = batch.findViewById(R.id.mListView);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_temperature)).getText());
        }
        assertTrue(shown.toString(), shown.toString().contains("36.42") && shown.toString().contains("36.55"));
        assertTrue("the days' rows are laid out", list.getChildCount() > 5 && list.getChildAt(0).getHeight() > 0);
        assertNotNull("the back button shows its mark", ((android.widget.ImageButton) batch.findViewById(R.id.btn_back)).getDrawable());
        ScreenCheck.assertNoTextOverlaps(batch.getWindow().getDecorView());
    }

    @Test
    public void temperatureOutsideTheAllowedRangeIsRefused() {
        Robolectric.setupContentProvider(ContextProvider.class); // the toast's context
        long today = DateUtils.startOfDayEpochSecondsOf(DateUtils.today());
        double before = db().getTemperatureValue(today);

        enterInDialog(batchFrom(DateUtils.today()), "TemperatureDialog", "42.5");

        assertEquals("体温必须在31.0℃和42.0℃之间!", latestToast());
        assertEquals(before, db().getTemperatureValue(today), 0.001);
    }

    /** The input's unit button names the unit the number is typed in and flips it; a Fahrenheit entry is stored in Celsius. */
    @Test
    public void fahrenheitEntryIsStoredInCelsius() {
        long today = DateUtils.startOfDayEpochSecondsOf(DateUtils.today());
        double before = db().getTemperatureValue(today);
        try {
            TemperatureBatchRecordActivity batch = batchFrom(DateUtils.today());
            idle();
            Button unit = ((DialogFragment) batch.getSupportFragmentManager().findFragmentByTag("TemperatureDialog")).getDialog().findViewById(R.id.change_unit);
            assertEquals("℃ 切换为℉", unit.getText().toString());
            unit.performClick();
            assertEquals("℉ 切换为℃", unit.getText().toString());
            enterInDialog(batch, "TemperatureDialog", "98.60");

            assertEquals(37.0, db().getTemperatureValue(today), 0.001);
        } finally {
            SPUtil.getInstance().setDegreesCelsius(true);
            db().updateTemperatureValue(today, before);
        }
    }

    /** With Fahrenheit chosen, the batch screen opened on a recorded day offers that day's reading in Fahrenheit. */
    @Test
    public void batchDialogOffersTheStoredDayInFahrenheit() {
        DateTime day = DateUtils.today().minusDays(2);
        long secs = DateUtils.startOfDayEpochSecondsOf(day);
        double before = db().getTemperatureValue(secs);
        db().updateTemperatureValue(secs, 37.0);
        SPUtil.getInstance().setDegreesCelsius(false);
        try {
            TemperatureBatchRecordActivity batch = batchFrom(day);
            idle();
            DialogFragment dialog = (DialogFragment) batch.getSupportFragmentManager().findFragmentByTag("TemperatureDialog");
            assertEquals("98.6", ((EditText) dialog.getDialog().findViewById(R.id.et_temperature)).getText().toString());
        } finally {
            SPUtil.getInstance().setDegreesCelsius(true);
            db().updateTemperatureValue(secs, before);
        }
    }

    /**
     * The chart, panned back to a day, offers its way back to today and opens that day's input from its record panel,
     * which stores the reading; the panel's words keep off the screen's edge, and the chart leaves room above its top
     * line for that line's label (≥38.0℃).
     */
    @Test
    public void temperatureRecordedForTheDayPickedOnTheChart() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        SPUtil.getInstance().saveConfigSync(new ConfigEntry()); // kept by the start screen
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TemperatureChartActivity.launch(from);
        TemperatureChartActivity chart = Robolectric.buildActivity(TemperatureChartActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        idle(); // the chart opens on today, at its right end
        DateTime picked = DateUtils.today().minusDays(5);
        long day = DateUtils.startOfDayEpochSecondsOf(picked);
        db().updateTemperatureValue(day, 0); // a day without a reading (the tests share one local DB)
        View scroll = chart.findViewById(R.id.hsv_chart);
        scroll.scrollBy(-5 * scroll.getWidth() / 28, 0); // 28 days a screen: five days back
        idle();
        try {
            assertEquals(DateUtils.formatDateWithWeekdayDot(picked), ((TextView) chart.findViewById(R.id.tv_title)).getText().toString());
            android.widget.ImageButton backToToday = chart.findViewById(R.id.ib_today);
            assertTrue("back to today shows its word", backToToday.isShown() && backToToday.getDrawable() != null
                    && "今天".contentEquals(backToToday.getContentDescription()));
            View record = chart.findViewById(R.id.tv_record);
            com.evnotra.crazy.views.bbtchart.BBTChartView line = chart.findViewById(R.id.bbt_chartview);
            assertEquals("点击记录", ((TextView) record).getText().toString());
            assertTrue("off the edge", record.getLeft() > 0);
            assertTrue("room for the top label", line.getTop() >= line.spToPx(line.yLabelSize));
            chart.findViewById(R.id.ll_record_panel).performClick(); // "点击记录"
            enterInDialog(chart, "TemperatureDialog", "36.48");

            assertEquals(36.48, db().getTemperatureValue(day), 0.001);
        } finally {
            db().updateTemperatureValue(day, 0);
        }
    }

    /** The chart's bottom buttons and its help button carry their words, and a tap on 相关帖子 opens the related posts. */
    @Test
    public void temperatureChartButtonsShowTheirWordsAndOpenTheirPages() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        SPUtil.getInstance().saveConfigSync(new ConfigEntry()); // kept by the start screen
        TemperatureChartActivity chart = Robolectric.buildActivity(TemperatureChartActivity.class).setup().get();
        idle();
        View bar = (View) chart.findViewById(R.id.ib_analyze).getParent().getParent();
        assertTrue(ScreenCheck.shows(bar, "横屏/导出") && ScreenCheck.shows(bar, "智能分析"));
        assertTrue("the help button shows its word", ScreenCheck.shows(chart.findViewById(R.id.rl_title), "帮助"));
        View posts = (View) chart.findViewById(R.id.ib_recommend).getParent();
        float x = posts.getWidth() / 2f, y = posts.getHeight() / 2f; // on the word, as a finger taps it
        posts.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        posts.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();

        assertEquals(com.evnotra.crazy.ui.communitys.CommunityPostListActivity.class.getName(),
                shadowOf(chart).getNextStartedActivity().getComponent().getClassName());
    }

    /** The chart's reminder screen; tapping its time row opens the time picker, whose time is kept. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void temperatureReminderTimePickedOnItsRowIsKept() {
        Robolectric.setupContentProvider(ContextProvider.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RemindActivity.class).putExtra("is_temperature", true);
        RemindActivity remind = Robolectric.buildActivity(RemindActivity.class, open).setup().get();
        ScreenCheck.assertNoTextOverlaps(remind.getWindow().getDecorView());

        remind.findViewById(R.id.rl_temperature_select).performClick();
        idle();
        DialogFragment picker = (DialogFragment) remind.getSupportFragmentManager().findFragmentByTag("TimeDialog");
        View root = picker.getDialog().getWindow().getDecorView();
        ((com.evnotra.crazy.views.picker.TimePicker) root.findViewById(R.id.my_timepicker)).setInitTime(6, 45);
        assertTrue("the picker shows its confirm button", ScreenCheck.shows(root, "确定"));
        root.findViewById(R.id.tv_config).performClick();

        assertEquals("06:45", SPUtil.getInstance().getTempAlarm());
        assertEquals("06:45", ((TextView) remind.findViewById(R.id.tv_time)).getText().toString());
    }

    /** Switching the paper reminder off leaves the forced temperature reminder on. */
    @Test
    public void paperReminderOffKeepsTheForcedTemperatureReminder() {
        Robolectric.setupContentProvider(ContextProvider.class);
        boolean coerce = SPUtil.getInstance().isCoerceRemindStatus();
        boolean paper = SPUtil.getInstance().isPaperAlarmStatus();
        SPUtil.getInstance().setCoerceRemindStatus(true);
        SPUtil.getInstance().setPaperAlarmStatus(true);
        try {
            FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            RemindActivity.start(from, false); // the paper's reminder
            RemindActivity remind = Robolectric.buildActivity(RemindActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            remind.findViewById(R.id.cb_remind).performClick();
            idle();

            assertFalse(SPUtil.getInstance().isPaperAlarmStatus());
            assertTrue("the forced temperature reminder stays on", SPUtil.getInstance().isCoerceRemindStatus());
        } finally {
            SPUtil.getInstance().setCoerceRemindStatus(coerce);
            SPUtil.getInstance().setPaperAlarmStatus(paper);
        }
    }

    @Test
    public void coverLineIsTheMeanOfEarlierCyclesUsualReadings() {
        DateTime first = new DateTime("2020-01-01");
        PoMenses menses = new PoMenses();
        menses.period = 31;
        menses.bloodDays = 5;
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(16), first.plusDays(30), 5, 31, false));
        menses.periodInfoList.add(new PeriodInfo(2, first.plusDays(31), first.plusDays(47), first.plusDays(61), 5, 31, true));
        PeriodStateManager.getInstance().setMenses(menses);
        // Low phase 36.3, high phase 36.9, one odd 35.0; the running cycle (37.3) is not yet a base.
        for (int day = 0; day <= 61; day++) {
            double value = day == 2 ? 35.0 : day <= 16 ? 36.3 : day <= 30 ? 36.9 : 37.3;
            db().updateTemperatureValue(DateUtils.startOfDayEpochSecondsOf(first.plusDays(day)), value);
        }
        try {
            assertEquals(36.58, PoMensesUtil.getBaseTemperature(), 0.001); // (16 * 36.3 + 14 * 36.9) / 30
        } finally {
            PeriodStateManager.getInstance().setMenses(null);
            db().temperatureDao.deleteInTx(db().getTemperaturesInRange(
                    DateUtils.startOfDayEpochSecondsOf(first), DateUtils.startOfDayEpochSecondsOf(first.plusDays(61))));
        }
    }

    @Test
    public void secondUltrasoundOnTheSameDayIsRefused() {
        Robolectric.setupContentProvider(ContextProvider.class);
        Bscan earlier = new Bscan();
        earlier.setDate((int) DateUtils.nowSeconds());
        earlier.setLeft1(12);
        db().updateBscan(earlier);
        int sameDay = db().getBscansOnDay(DateUtils.nowSeconds()).size();
        try {
            BscanAddRecordsActivity add = Robolectric.buildActivity(BscanAddRecordsActivity.class).setup().get();
            ((TextView) add.findViewById(R.id.tv_left_one)).setText("18");
            add.findViewById(R.id.btn_title_right).performClick();

            assertEquals("该日已有B超记录,不能再添加新纪录!", latestToast());
            assertFalse(add.isFinishing());
            assertEquals(sameDay, db().getBscansOnDay(DateUtils.nowSeconds()).size());
        } finally {
            db().bscanDao.deleteAll();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void ultrasoundRecordIsSaved() {
        BscanAddRecordsActivity add = Robolectric.buildActivity(BscanAddRecordsActivity.class).setup().get();
        ScreenCheck.assertNoTextOverlaps(add.getWindow().getDecorView());
        ((TextView) add.findViewById(R.id.tv_left_one)).setText("18");
        ((TextView) add.findViewById(R.id.tv_left_two)).setText("16");
        ((TextView) add.findViewById(R.id.tv_inside)).setText("8.5");
        add.findViewById(R.id.btn_title_right).performClick();

        assertTrue("saving closes the screen", add.isFinishing());
        List<Bscan> stored = db().getBscansByDateAscending();
        assertEquals(1, stored.size());
        assertEquals(18, stored.get(0).getLeft1());
        assertEquals(8.5, stored.get(0).getEndothelium(), 0.001);
    }

    /** On a new record, a tap on the lining row (内膜) opens its wheel, whose 确定 fills the row. */
    @Test
    public void liningRowOfANewUltrasoundRecordOpensItsWheel() {
        BscanAddRecordsActivity add = Robolectric.buildActivity(BscanAddRecordsActivity.class).setup().get();
        add.findViewById(R.id.rl_inner).performClick();
        add.getSupportFragmentManager().executePendingTransactions();
        DialogFragment wheel = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("NeiMou");
        assertEquals("内膜厚度", ((TextView) wheel.getDialog().findViewById(R.id.tv_title)).getText().toString());
        wheel.getDialog().findViewById(R.id.tv_config).performClick();
        assertEquals("0.0", ((TextView) add.findViewById(R.id.tv_inside)).getText().toString());
    }

    /** The time picked for an ultrasound (the day before, at 09:00) shows and is kept to the minute. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void ultrasoundRecordKeepsThePickedTime() {
        java.util.Calendar picked = java.util.Calendar.getInstance();
        picked.add(java.util.Calendar.DAY_OF_MONTH, -1);
        picked.set(java.util.Calendar.HOUR_OF_DAY, 9);
        picked.set(java.util.Calendar.MINUTE, 0);
        picked.set(java.util.Calendar.SECOND, 0);
        picked.set(java.util.Calendar.MILLISECOND, 0);
        try {
            BscanAddRecordsActivity add = Robolectric.buildActivity(BscanAddRecordsActivity.class).setup().get();
            add.findViewById(R.id.rl_select_date).performClick();
            idle();
            View picker = add.getSupportFragmentManager().findFragmentByTag("date_dialog").getView();
            ((com.evnotra.crazy.views.picker.DatePicker) picker.findViewById(R.id.my_datepicker)).setCalendar(picked);
            ((com.evnotra.crazy.views.picker.TimePicker) picker.findViewById(R.id.my_timepicker)).setInitTime(9, 0);
            picker.findViewById(R.id.tv_config).performClick();
            assertEquals(new java.text.SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(picked.getTime()),
                    ((TextView) add.findViewById(R.id.tv_time)).getText().toString());
            ((TextView) add.findViewById(R.id.tv_left_one)).setText("18");
            add.findViewById(R.id.btn_title_right).performClick();

            assertTrue("saving closes the screen", add.isFinishing());
            List<Bscan> kept = db().getBscansOnDay(picked.getTimeInMillis() / 1000);
            assertEquals(1, kept.size());
            assertEquals(picked.getTimeInMillis() / 1000, kept.get(0).getDate());
        } finally {
            db().bscanDao.deleteAll();
        }
    }

    /** The home's ultrasound screen lists a saved record under all records; its reminder time is set on its row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void ultrasoundScreenListsTheRecordAndSetsItsReminder() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        SPUtil.getInstance().saveConfigSync(new com.evnotra.crazy.entity.ConfigEntry()); // kept by the start screen
        Bscan record = new Bscan();
        record.setDate((int) DateUtils.nowSeconds());
        record.setLeft1(18);
        record.setEndothelium(8.5f);
        db().updateBscan(record);
        DateTime first = DateUtils.today().minusDays(10); // the running cycle, as the period engine hands it over
        PoMenses menses = new PoMenses();
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(27), 5, 28, true));
        try {
            FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            com.evnotra.crazy.ui.bscan.BscanActivityNew.launch(home);
            FragmentActivity scan = (FragmentActivity) Robolectric.buildActivity(com.evnotra.crazy.ui.bscan.BscanActivityNew.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            idle();
            ScreenCheck.assertNoTextOverlaps(scan.getWindow().getDecorView());
            assertEquals("B超测排", ((TextView) scan.findViewById(R.id.tv_title)).getText().toString());

            CrazyApplication.getInstance().setCachedData(menses); // again: the screen's own load of the periods clears it
            scan.findViewById(R.id.ll_all_record).performClick();
            FragmentActivity all = (FragmentActivity) Robolectric.buildActivity(com.evnotra.crazy.ui.bscan.BscanListActivity.class,
                    shadowOf(scan).getNextStartedActivity()).setup().get();
            idle();
            ListView rows = all.findViewById(R.id.lv_list);
            assertEquals(2, rows.getChildCount()); // the cycle's header, then the record
            assertEquals("18", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_left_one)).getText().toString());
            assertTrue(rows.getChildAt(1).getHeight() > 0);
            ScreenCheck.assertNoTextOverlaps(all.getWindow().getDecorView());

            scan.findViewById(R.id.ctv_remind).performClick();
            FragmentActivity remind = (FragmentActivity) Robolectric.buildActivity(com.evnotra.crazy.ui.other.activity.RemindBscanActivity.class,
                    shadowOf(scan).getNextStartedActivity()).setup().get();
            remind.findViewById(R.id.rl_temperature_select).performClick();
            idle();
            DialogFragment picker = (DialogFragment) remind.getSupportFragmentManager().findFragmentByTag("TimeDialog");
            View root = picker.getDialog().getWindow().getDecorView();
            ((com.evnotra.crazy.views.picker.TimePicker) root.findViewById(R.id.my_timepicker)).setInitTime(9, 30);
            root.findViewById(R.id.tv_config).performClick();
            assertEquals("09:30", SPUtil.getInstance().getBscanAlarm());
        } finally {
            db().bscanDao.deleteAll();
            CrazyApplication.getInstance().setCachedData(null);
        }
    }

    /**
     * The uterus values saved from the ultrasound screen's 子宫位置 row are kept by the server: with the local copy
     * gone (another phone) the screen shows them again, and the sync brings no ultrasound record from them.
     */
    @Test
    public void uterusValuesComeBackFromTheServerAndAreNoUltrasoundRecord() throws Exception {
        System.setProperty(com.evnotra.crazy.https.UrlConfig.SERVER_SETTING, com.evnotra.crazy.stubserver.StubServer.start());
        com.evnotra.crazy.https.ApiClient.getInstance(RuntimeEnvironment.getApplication()).registerUserByIMEI(0);
        Robolectric.setupContentProvider(ContextProvider.class);
        SPUtil.getInstance().saveConfigSync(new ConfigEntry()); // kept by the start screen
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.evnotra.crazy.ui.bscan.BscanActivityNew.launch(home);
        Intent open = shadowOf(home).getNextStartedActivity();
        FragmentActivity scan = Robolectric.buildActivity(com.evnotra.crazy.ui.bscan.BscanActivityNew.class, open).setup().get();
        idle();
        scan.findViewById(R.id.ll_uterus_data).performClick();
        FragmentActivity uterus = AccountTest.opened(scan, com.evnotra.crazy.ui.bscan.BscanInitActivity.class);
        idle();
        int[] sizes = {R.id.ll_1, R.id.ll_2, R.id.ll_3};
        for (int i = 0; i < sizes.length; i++) { // each wheel's first value, 10mm
            uterus.findViewById(sizes[i]).performClick();
            uterus.getSupportFragmentManager().executePendingTransactions();
            ((DialogFragment) uterus.getSupportFragmentManager().findFragmentByTag("" + i)).getDialog().findViewById(R.id.tv_config).performClick();
        }
        uterus.findViewById(R.id.ll_4).performClick();
        enterInDialog(uterus, "left", "2.5");
        uterus.findViewById(R.id.ll_5).performClick();
        enterInDialog(uterus, "right", "2.8");
        uterus.findViewById(R.id.rb_1).performClick(); // 前位
        uterus.findViewById(R.id.btn_title_right).performClick(); // 保存
        idle();
        assertTrue(uterus.isFinishing());
        try {
            com.evnotra.crazy.daoimpl.CacheFactory.getInstance().saveJson(
                    com.evnotra.crazy.utils.cache.CacheKeyUtils.getBscanInitDataKey(scan), ""); // the local copy gone
            Robolectric.buildIntentService(com.evnotra.crazy.sync.NewSyncService.class, new Intent()).create().handleIntent();
            assertEquals(0, db().getBscansByDateAscending().size());

            FragmentActivity again = Robolectric.buildActivity(com.evnotra.crazy.ui.bscan.BscanActivityNew.class, open).setup().get();
            idle();
            assertEquals("前位", ((TextView) again.findViewById(R.id.tv_uterus_status)).getText().toString());
        } finally {
            db().bscanDao.deleteAll();
        }
    }

    /** The weight chart, panned by the user to its right end (today), with the day's weight typed in. */
    private static WeightChartActivity weightEnteredToday(String weight) {
        WeightChartActivity chart = Robolectric.buildActivity(WeightChartActivity.class).setup().get();
        idle();
        chart.findViewById(R.id.hsv_chart).scrollTo(chart.findViewById(R.id.weight_chartview).getWidth(), 0);
        idle();
        chart.findViewById(R.id.tv_weight).performClick();
        idle();
        Button unit = ((DialogFragment) chart.getSupportFragmentManager().findFragmentByTag("weight")).getDialog().findViewById(R.id.change_unit);
        assertEquals("the unit the weight is typed in, and what a tap does", "kg 切换为lb", unit.getText().toString());
        enterInDialog(chart, "weight", weight);
        return chart;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void weightRecordedOnChartShowsInAllRecords() throws Exception {
        WeightChartActivity chart = weightEnteredToday("55.4");

        // the chart's landscape view names the days it shows (from the last period, as the period engine hands it)
        PoMenses menses = new PoMenses();
        DateTime first = DateTime.today(java.util.TimeZone.getDefault()).minusDays(20);
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(28), 5, 29, true));
        PeriodStateManager.getInstance().setMenses(menses);
        CrazyApplication.getInstance().setCachedData(menses);
        chart.findViewById(R.id.ib_horizontal).performClick();
        BigWeightChartActivity big = Robolectric.buildActivity(BigWeightChartActivity.class,
                shadowOf(chart).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("it opens turned sideways", android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, big.getPackageManager().getActivityInfo(big.getComponentName(), 0).screenOrientation);
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        assertTrue(((TextView) big.findViewById(R.id.tv_peroid)).getText().toString().contains(year + "."));

        List<com.evnotra.crazy.db.Calendar> weights = db().getCalendarsWithWeight(true);
        assertEquals(1, weights.size());
        assertEquals(55.4, weights.get(0).getWeight(), 0.001);

        WeightAllRecordActivity all = Robolectric.buildActivity(WeightAllRecordActivity.class).setup().get();
        idle();
        RecyclerView rv = all.findViewById(R.id.rvData);
        for (int i = 0; i < 20 && rv.getAdapter().getItemCount() == 0; i++) idle(); // the list loads on an IO thread
        assertEquals(1, rv.getAdapter().getItemCount());
        idle();
        View row = rv.getChildAt(rv.getChildCount() - 1); // below the list's header
        assertEquals("55.4kg", ((TextView) row.findViewById(R.id.tvWeight)).getText().toString());
        assertTrue(row.getHeight() > 0);
        ScreenCheck.assertNoTextOverlaps(all.getWindow().getDecorView());
    }

    /** The weight chart's landscape view opens for a user who is not pregnant and has no period recorded. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void landscapeWeightChartOpensWithoutAnyPeriod() {
        PoMenses none = new PoMenses(); // no period recorded yet
        PeriodStateManager.getInstance().setMenses(none);
        CrazyApplication.getInstance().setCachedData(none);
        try {
            WeightChartActivity chart = Robolectric.buildActivity(WeightChartActivity.class).setup().get();
            idle();
            chart.findViewById(R.id.ib_horizontal).performClick();
            BigWeightChartActivity big = Robolectric.buildActivity(BigWeightChartActivity.class,
                    shadowOf(chart).getNextStartedActivity()).setup().get();
            idle();
            assertTrue(((TextView) big.findViewById(R.id.tv_peroid)).getText().toString().endsWith(DateUtils.today().format("YYYY.MM.DD")));
        } finally {
            PeriodStateManager.getInstance().setMenses(null);
            CrazyApplication.getInstance().setCachedData(null);
        }
    }

    /** Weight: on the batch list a day without a weight shows none and offers 添加; a weight added there shows on its row, and once deleted the day is open again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void weightBatchListOffersToAddTheDaysWithoutAWeight() {
        com.evnotra.crazy.db.Calendar first = db().getCalendar(DateUtils.startOfDayEpochSecondsOf(DateUtils.today().getStartOfMonth()));
        first.setWeight(0); // the month's first day holds no weight
        db().updateCalendar(first);
        try {
            WeightBatchRecordActivity batch = Robolectric.buildActivity(WeightBatchRecordActivity.class).setup().get();
            idle();
            ListView days = batch.findViewById(R.id.mListView);
            assertEquals("", ((TextView) days.getChildAt(0).findViewById(R.id.tv_temperature)).getText().toString());
            assertTrue(days.getChildAt(0).findViewById(R.id.iv_add).isShown());

            days.getChildAt(0).findViewById(R.id.iv_add).performClick();
            idle();
            View dialog = ((DialogFragment) batch.getSupportFragmentManager().findFragmentByTag("weight")).getDialog().getWindow().getDecorView();
            ((EditText) dialog.findViewById(R.id.et_temperature)).setText("55.5");
            dialog.findViewById(R.id.tv_cancel).performClick(); // 完成: saves the day's weight
            idle();
            assertEquals("55.5kg", ((TextView) days.getChildAt(0).findViewById(R.id.tv_temperature)).getText().toString());
            assertFalse(days.getChildAt(0).findViewById(R.id.iv_add).isShown());

            batch.findViewById(R.id.btn_edit).performClick(); // 编辑
            idle();
            days.getChildAt(0).findViewById(R.id.btn_del).performClick();
            batch.findViewById(R.id.btn_edit).performClick(); // 完成
            idle();
            assertEquals("", ((TextView) days.getChildAt(0).findViewById(R.id.tv_temperature)).getText().toString());
            assertTrue(days.getChildAt(0).findViewById(R.id.iv_add).isShown());
        } finally {
            first = db().getCalendar(first.getDate());
            first.setWeight(0);
            db().updateCalendar(first);
        }
    }

    @Test
    public void bmiOfTheDaysWeightShowsItsBand() {
        InitPersonal personal = db().getInitPersonal();
        boolean hadPersonal = personal != null;
        double height = hadPersonal ? personal.getHeight() : 0;
        if (!hadPersonal) personal = new InitPersonal();
        personal.setHeight(160);
        db().saveInitPersonal(personal);
        try {
            WeightChartActivity chart = weightEnteredToday("64");

            // 64 / 1.6² = 25.0, above the standard 18.5-23.9
            assertEquals("BMI: 25.0 偏重", ((TextView) chart.findViewById(R.id.tv_bmi)).getText().toString());
        } finally {
            if (hadPersonal) {
                personal.setHeight(height);
                db().saveInitPersonal(personal);
            } else {
                db().clearInitPersonalCache();
            }
            com.evnotra.crazy.db.Calendar today = db().getCalendar(DateUtils.nowSeconds());
            today.setWeight(0);
            db().updateCalendar(today);
        }
    }

    /** The weight chart's reminder shows the week's days; the days tapped are stored with 确定 (Sunday 1 .. Saturday 7). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void weightReminderStoresTheDaysTapped() {
        SPUtil.getInstance().setWeightRemindDays("");
        WeightChartActivity chart = Robolectric.buildActivity(WeightChartActivity.class).setup().get();
        chart.findViewById(R.id.ctv_remind).performClick();
        chart.getSupportFragmentManager().executePendingTransactions();
        View dialog = ((DialogFragment) chart.getSupportFragmentManager().findFragmentByTag("weight_remind")).getDialog().getWindow().getDecorView();
        AccountTest.tap(dialog, AccountTest.word(dialog, "一"));
        AccountTest.tap(dialog, AccountTest.word(dialog, "五"));
        ScreenCheck.assertNoTextOverlaps(dialog);
        AccountTest.tap(dialog, AccountTest.word(dialog, "确定"));
        assertEquals("2,6,", SPUtil.getInstance().getWeightRemindDays());
    }

    @Test
    public void paperResultFollowsTheLhThresholds() {
        Ovulation stored = new Ovulation();
        stored.setDate(DateUtils.nowSeconds());
        stored.setLh(55);
        stored.setUser_lh(39); // the user moved the mark to a fainter line
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), OvulationResultActivity.class)
                .putExtra(OvulationResultActivity.EXTRA_OV_EDIT, stored);
        OvulationResultActivity screen = Robolectric.buildActivity(OvulationResultActivity.class, edit).setup().get();

        String tips = ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString();
        assertTrue(tips, tips.contains("自动识别为 强阳") && tips.contains("LH39 弱阳")); // 55 strong, 1-39 weak
        assertEquals("阳", screen.getResultText(54, true));
        assertEquals("阳", screen.getResultText(40, true));
        assertEquals("白板", screen.getResultText(0, true)); // read, but no test line
        assertEquals("失败", screen.getResultText(0, false));
    }

    /** On a paper's result screen the user drags the mark to its far end, the strongest level, and saves. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void paperMarkDraggedToTheStrongestLevelIsSaved() {
        Ovulation stored = new Ovulation();
        stored.setDate(DateUtils.nowSeconds());
        stored.setLh(20);
        stored.setLocation("paper.jpg");
        db().saveOvulationAndFlag(stored);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), OvulationResultActivity.class)
                .putExtra(OvulationResultActivity.EXTRA_OV_EDIT, stored);
        OvulationResultActivity screen = Robolectric.buildActivity(OvulationResultActivity.class, edit).setup().get();
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());

        android.widget.SeekBar mark = screen.findViewById(R.id.sb_lh);
        shadowOf(mark).getOnSeekBarChangeListener().onStartTrackingTouch(mark);
        mark.setProgress(mark.getMax());
        shadowOf(mark).getOnSeekBarChangeListener().onStopTrackingTouch(mark);
        screen.findViewById(R.id.tv_save).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(75, db().getOvulationsBetween(0, Long.MAX_VALUE).get(0).getUser_lh());
        db().ovulationDao.deleteAll();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void ovulationPaperPhotoIsReadAndKept() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Bitmap paper = Bitmap.createBitmap(640, 128, Bitmap.Config.ARGB_8888); // a white strip, C and T lines
        new Canvas(paper).drawColor(Color.WHITE);
        Canvas c = new Canvas(paper);
        android.graphics.Paint red = new android.graphics.Paint();
        red.setColor(Color.rgb(150, 20, 60));
        c.drawRect(300, 10, 312, 118, red);
        c.drawRect(400, 10, 412, 118, red);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "paper.png");
        try (FileOutputStream out = new FileOutputStream(photo)) { paper.compress(Bitmap.CompressFormat.PNG, 100, out); }

        com.evnotra.crazy.utils.SPUtil.getInstance().saveConfigSync(new com.evnotra.crazy.entity.ConfigEntry()); // kept by the start screen
        OvulationAlbumActivity album = Robolectric.buildActivity(OvulationAlbumActivity.class).setup().get();
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(album).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        album.findViewById(R.id.btn_title_right).performClick(); // crop
        Intent preview = shadowOf(album).getNextStartedActivity();
        assertEquals(OvulationPreviewActivity.class.getName(), preview.getComponent().getClassName());

        OvulationPreviewActivity read = Robolectric.buildActivity(OvulationPreviewActivity.class, preview).setup().get();
        idle();
        ScreenCheck.assertNoTextOverlaps(read.getWindow().getDecorView());
        int frameScale = SPUtil.getInstance().getOvulationFrameScale();
        read.findViewById(R.id.tvAdjustment).performClick(); // the frame sat too high: move it up for the next photo
        OvulationAjustmentActivity adjust = Robolectric.buildActivity(OvulationAjustmentActivity.class,
                shadowOf(read).getNextStartedActivityForResult().intent).setup().get();
        adjust.findViewById(R.id.rb_up).performClick();
        adjust.findViewById(R.id.btn_exit).performClick();
        assertTrue(adjust.isFinishing());
        assertEquals(frameScale - 4, SPUtil.getInstance().getOvulationFrameScale());
        read.findViewById(R.id.btn_title_right).performClick(); // save
        idle();
        List<com.evnotra.crazy.db.Ovulation> stored = db().getOvulationsBetween(0, Long.MAX_VALUE);
        assertEquals(1, stored.size());
        assertTrue("the photo is kept with the record", new File(stored.get(0).getLocation()).length() > 0);
    }

    /** The first capture asks for the must-read guide; its button leads on to the capture options, here the album. */
    @Test
    public void firstPaperCaptureShowsTheGuideBeforeTheCaptureOptions() {
        Robolectric.setupContentProvider(ContextProvider.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SPUtil.getInstance().setFirstInOvPoint(true); // a first visit and a first capture
        SPUtil.getInstance().setFirstTakeOvPic(true);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OvulationMainActivity.launch(from);
        OvulationMainActivity papers = Robolectric.buildActivity(OvulationMainActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        idle();
        confirm(papers, "isFirstInPlsz"); // the camera notice of the first visit
        papers.findViewById(R.id.btn_record).performClick();
        idle();
        confirm(papers, "isFirstTakeOvPic"); // 使用必读: 前往

        View guide = papers.findViewById(R.id.ov_skill_pic);
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.findViewById(R.id.btnGo).performClick();
        idle();
        assertEquals(View.GONE, guide.getVisibility());
        DialogFragment options = (DialogFragment) papers.getSupportFragmentManager().findFragmentByTag("chooseTakePhotoOption");
        ListView list = options.getView().findViewById(R.id.lv_list);
        list.performItemClick(null, 2, 0); // from the album
        assertEquals(OvulationAlbumActivity.class.getName(), shadowOf(papers).getNextStartedActivity().getComponent().getClassName());
    }

    /** The papers' screen lists each cycle the period engine hands over, newest last, with a cycle's paper under it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void paperScreenListsTheCyclesWithTheirPapers() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        SPUtil.getInstance().saveConfigSync(new ConfigEntry()); // kept by the start screen
        SPUtil.getInstance().setFirstInOvPoint(false);
        DateTime first = DateUtils.today().minusDays(40);
        PoMenses menses = new PoMenses();
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(27), 5, 28, false));
        menses.periodInfoList.add(new PeriodInfo(2, first.plusDays(28), first.plusDays(42), first.plusDays(55), 5, 28, true));
        PeriodStateManager.getInstance().setMenses(menses);
        Ovulation paper = new Ovulation();
        paper.setDate(DateUtils.nowSeconds());
        paper.setLh(20);
        paper.setLocation("paper.jpg");
        db().saveOvulationAndFlag(paper);
        try {
            FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            OvulationMainActivity.launch(from);
            OvulationMainActivity papers = Robolectric.buildActivity(OvulationMainActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();

            View list = papers.getWindow().getDecorView();
            assertTrue(MainLooper.waitFor(() -> ScreenCheck.shows(list, first.format("YYYY.MM.DD") + "～" + first.plusDays(27).format("YYYY.MM.DD"))));
            assertTrue(ScreenCheck.shows(list, first.plusDays(28).format("YYYY.MM.DD") + "～"));
            assertTrue("the running cycle holds the paper", ScreenCheck.shows(list, "保存到相册"));
            ScreenCheck.assertNoTextOverlaps(list);
        } finally {
            PeriodStateManager.getInstance().setMenses(null);
            db().ovulationDao.deleteAll();
        }
    }

    /** 保存到相册 on a cycle with a paper draws the cycle's papers into a picture, saves it to the album and says so. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void savingACycleWithAPaperToTheAlbumSavesItsPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DateTime first = DateUtils.today().minusDays(10);
        PoMenses menses = new PoMenses();
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), first.plusDays(27), 5, 28, true));
        PeriodStateManager.getInstance().setMenses(menses);
        CrazyApplication.getInstance().setCachedData(menses); // the export reads the app's period data
        Ovulation paper = new Ovulation();
        paper.setDate(DateUtils.nowSeconds());
        paper.setLh(20);
        paper.setLocation("paper.jpg");
        db().saveOvulationAndFlag(paper);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // the app's crash handler would end the run
        try {
            OvulationMainActivity papers = papersSavingToTheAlbum();
            View list = papers.getWindow().getDecorView();
            AccountTest.tap(list, AccountTest.word(list, "保存到相册"));

            assertTrue(MainLooper.waitFor(() -> !crashes.isEmpty()
                    || papers.getSupportFragmentManager().findFragmentByTag("已将本周期试纸保存到相册...") != null));
            assertTrue("no crash: " + crashes, crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(appHandler);
            PeriodStateManager.getInstance().setMenses(null);
            CrazyApplication.getInstance().setCachedData(null);
            db().ovulationDao.deleteAll();
        }
    }

    /** 保存到相册 on the later of two cycles, tapped before storage may be used, saves that cycle's papers once it is allowed. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void savingTheLaterCycleToTheAlbumBeforeStorageIsAllowedSavesThatCycle() throws Exception {
        DateTime earlier = DateUtils.today().minusDays(40), later = DateUtils.today().minusDays(10);
        PoMenses menses = new PoMenses();
        menses.periodInfoList.add(new PeriodInfo(1, earlier, earlier.plusDays(14), earlier.plusDays(29), 5, 30, false));
        menses.periodInfoList.add(new PeriodInfo(2, later, later.plusDays(14), later.plusDays(27), 5, 28, true));
        PeriodStateManager.getInstance().setMenses(menses);
        CrazyApplication.getInstance().setCachedData(menses);
        for (DateTime day : new DateTime[]{earlier, later}) { // a paper on each cycle's second day
            Ovulation paper = new Ovulation();
            paper.setDate(DateUtils.startOfDayEpochSecondsOf(day.plusDays(1)) + 12 * 3600);
            paper.setLh(20);
            paper.setLocation("paper.jpg");
            db().saveOvulationAndFlag(paper);
        }
        try {
            OvulationMainActivity papers = papersSavingToTheAlbum();
            View list = papers.getWindow().getDecorView();
            ArrayList<View> saves = new ArrayList<>();
            list.findViewsWithText(saves, "保存到相册", View.FIND_VIEWS_WITH_TEXT);
            AccountTest.tap(list, saves.get(saves.size() - 1)); // the later cycle's, below the earlier one
            ShadowActivity.PermissionsRequest asked = shadowOf(papers).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            papers.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

            assertTrue(MainLooper.waitFor(() -> papers.getSupportFragmentManager().findFragmentByTag("已将本周期试纸保存到相册...") != null));
            String saved = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements()
                    .get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            assertTrue(saved, saved.startsWith(later.format("YYYY-MM-DD")));
        } finally {
            PeriodStateManager.getInstance().setMenses(null);
            CrazyApplication.getInstance().setCachedData(null);
            db().ovulationDao.deleteAll();
        }
    }

    /** The papers screen opened as the app opens it, with its papers listed; the album takes pictures. */
    private static OvulationMainActivity papersSavingToTheAlbum() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(new BaseCursor() { // the saved picture's path
            @Override public int getColumnIndexOrThrow(String column) { return 0; }
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return "/sdcard/Pictures/paper.jpg"; }
        });
        SPUtil.getInstance().saveConfigSync(new ConfigEntry()); // kept by the start screen
        SPUtil.getInstance().setFirstInOvPoint(false);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OvulationMainActivity.launch(from);
        OvulationMainActivity papers = Robolectric.buildActivity(OvulationMainActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        View list = papers.getWindow().getDecorView();
        assertTrue(MainLooper.waitFor(() -> ScreenCheck.shows(list, "保存到相册")));
        return papers;
    }

    private static void confirm(FragmentActivity activity, String tag) {
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " shown", dialog);
        dialog.getView().findViewById(R.id.tv_conform).performClick();
        idle();
    }

    /** The paper history lists a period's start day above its papers; a paper's row opens its editor. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void paperHistoryListsThePeriodStartAboveItsPapers() {
        DateTime start = new DateTime("2026-03-02");
        Period period = new Period(start);
        period.setStatus(Period.PERIOD_START);
        period.pageMap.put("10:00", new PaperData(false, start.plusDays(12), 3));
        Main.allPeriod.put(DateUtils.getJsonDate(start), period);
        try {
            OvulationPaperHistoryActivity history = Robolectric.buildActivity(OvulationPaperHistoryActivity.class).setup().get();
            ListView rows = history.findViewById(R.id.lvData);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(2, rows.getChildCount());
            assertTrue(((TextView) rows.getChildAt(0)).getText().toString().startsWith("月经来潮日:"));
            assertTrue(rows.getChildAt(1).getHeight() > 0);
            ScreenCheck.assertNoTextOverlaps(history.getWindow().getDecorView());
            shadowOf(rows).performItemClick(1);
            assertEquals(PlszEditorActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Main.allPeriod.remove(DateUtils.getJsonDate(start));
        }
    }

    /**
     * The web page's weight action opens the weight page, which with no weight yet asks for the starting one; once
     * given, the page's + opens the weight input, its digits in a row, and the weight typed there and confirmed shows.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void weightActionOpensTheWeightPageThatAsksForTheStartingWeight() {
        Robolectric.setupContentProvider(ContextProvider.class);
        db().initPersonalDao.deleteAll(); // the tests share one local DB: only this user's first data, without a height
        InitPersonal personal = new InitPersonal();
        personal.setDays(5); // the user's first data is filled in
        personal.setCycle(28);
        db().saveInitPersonal(personal);
        try {
            FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            WebUrlHandler.create(page, new WebView(page)).handleUrl("fkzr://{\"type\":\"weight\"}");
            org.robolectric.android.controller.ActivityController<CommonActivity> weightPage =
                    Robolectric.buildActivity(CommonActivity.class, shadowOf(page).getNextStartedActivity()).setup();
            CommonActivity host = weightPage.get();
            idle();
            ScreenCheck.assertNoTextOverlaps(host.getWindow().getDecorView());

            Intent ask = shadowOf(host).getNextStartedActivity();
            assertEquals(InitWeightActivity.class.getName(), ask.getComponent().getClassName());
            assertNotNull("the screen is registered", host.getPackageManager().resolveActivity(ask, 0));
            InitWeightActivity first = Robolectric.buildActivity(InitWeightActivity.class, ask).setup().get();
            idle();
            ScreenCheck.assertNoTextOverlaps(first.getWindow().getDecorView());
            first.findViewById(R.id.btnConfirm).performClick(); // the starting weight as the ruler shows it
            idle();
            weightPage.pause().resume(); // back on the weight page

            host.findViewById(R.id.ibInsertRecord).performClick();
            idle();
            View input = ((DialogFragment) host.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager()
                    .findFragmentByTag("InputWeightDialog")).getDialog().getWindow().getDecorView();
            android.view.ViewGroup digits = input.findViewById(R.id.etInput);
            assertEquals("the digits in a row", digits.getChildAt(0).getTop(), digits.getChildAt(1).getTop());
            ScreenCheck.assertNoTextOverlaps(input);
            ((EditText) digits.getChildAt(0)).setText("6");
            ((EditText) digits.getChildAt(1)).setText("2");
            AccountTest.tap(input, AccountTest.word(input, "确定"));
            idle();
            assertEquals("62.0", ((TextView) host.findViewById(R.id.tvCurrWeight)).getText().toString());
        } finally {
            db().clearInitPersonalCache();
            com.evnotra.crazy.db.Calendar today = db().getCalendar(DateUtils.nowSeconds());
            today.setWeight(0);
            db().updateCalendar(today);
        }
    }

    /** The camera screen for a paper opens with its scan frame laid out over the preview; its shooting tips open the help. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void paperCameraScreenLaysOutItsScanFrame() {
        Robolectric.setupContentProvider(ContextProvider.class);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OvulationTakePicActivityNew.launch(from, 0);
        OvulationTakePicActivityNew camera = Robolectric.buildActivity(OvulationTakePicActivityNew.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        idle();

        assertFalse(camera.isFinishing());
        assertTrue(camera.findViewById(R.id.topLeftCorner).getLayoutParams() instanceof RelativeLayout.LayoutParams);
        ScreenCheck.assertNoTextOverlaps(camera.getWindow().getDecorView());

        camera.findViewById(R.id.tv_help).performClick();
        OvulationHelpActivity help = Robolectric.buildActivity(OvulationHelpActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        assertTrue("the shooting tips show", help.findViewById(R.id.vb_directions_inflate3).isShown());
        help.findViewById(R.id.ov_directions_btn_2).performClick();
        assertTrue("the sample photo shows", help.findViewById(R.id.ov_directions_item_img_2).isShown());
        assertFalse(help.findViewById(R.id.vb_directions_inflate3).isShown());
        ScreenCheck.assertNoTextOverlaps(help.getWindow().getDecorView());
    }

    /** The landscape chart's running cycle of 28 days, without an end yet, ends on its 28th day. */
    @Test
    public void landscapeChartShowsTheRunningCycleEndingOnItsLastDay() {
        Robolectric.setupContentProvider(ContextProvider.class);
        DateTime first = new DateTime("2026-12-01");
        PoMenses menses = new PoMenses();
        menses.period = 28;
        menses.bloodDays = 5;
        menses.periodInfoList.add(new PeriodInfo(1, first, first.plusDays(14), null, 5, 28, true));
        CrazyApplication.getInstance().setCachedData(menses);
        try {
            FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            BigTempChartActivity.launch(from);
            BigTempChartActivity chart = Robolectric.buildActivity(BigTempChartActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("周期: 2026.12.01~2026.12.28", ((TextView) chart.findViewById(R.id.tv_peroid)).getText().toString());
        } finally {
            CrazyApplication.getInstance().setCachedData(null);
        }
    }

    /** An ultrasound record of the server's list whose day is empty or not in its eight-digit form is read as none, which the list leaves out, instead of crashing. */
    @Test
    public void ultrasoundRecordWithoutItsDayIsReadAsNone() {
        assertNull(com.evnotra.crazy.entity.BscanRecord.fromJson("{\"date\":\"\",\"follicleleft\":18}"));
        assertNull(com.evnotra.crazy.entity.BscanRecord.fromJson("{\"follicleleft\":18}"));
        assertEquals("20140305", com.evnotra.crazy.entity.BscanRecord.fromJson("{\"date\":\"20140305\",\"follicleleft\":18}").getJsonDate());
    }

    /** An ultrasound record saved before any period is recorded is listed under "周期：无". */
    @Test
    public void ultrasoundListShowsRecordsWithoutAnyPeriodUnderNoPeriodGroup() {
        Robolectric.setupContentProvider(ContextProvider.class);
        DbNormalUtils db = DbNormalUtils.getInstance(RuntimeEnvironment.getApplication());
        Bscan record = new Bscan();
        record.setDate((int) DateUtils.nowSeconds());
        record.setLeft1(18);
        record.setEndothelium(8.5f);
        db.updateBscan(record);
        try {
            CrazyApplication.getInstance().setCachedData(new PoMenses()); // no period recorded yet
            FragmentActivity all = Robolectric.buildActivity(BscanListActivity.class).setup().get();
            ListView rows = all.findViewById(R.id.lv_list);
            assertTrue(MainLooper.waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() == 2)); // the no-period header, then the record
            assertEquals("周期：无", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_period)).getText().toString());
            assertEquals("18", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_left_one)).getText().toString());
        } finally {
            db.bscanDao.deleteAll();
            CrazyApplication.getInstance().setCachedData(null);
        }
    }
}
