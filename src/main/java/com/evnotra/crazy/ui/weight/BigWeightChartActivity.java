/*
 * Shows a landscape weight chart over a window of day indexes and lets the user page through it
 * and export it as an image. onResume calls reflashUI, which runs reflashChart to pick the window:
 * either a span of about three months, or the early, middle or late part of a pregnancy when the
 * window's last day falls inside a pregnancy stage. reflashChart then loads the recorded weights
 * into WeightChartView and sets the Y range, labels, button texts and reference lines.
 * currentRangeFirstDay, currentRangeLastDay and currentRangeType carry the window between
 * refreshes, and prev/next clicks move currentRangeLastDay before refreshing again. Export runs on
 * an RxJava io thread and joins the captured chart, a title image and the period text into one
 * bitmap saved to the album.
 */
package com.evnotra.crazy.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.PregnancyStage;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.Range;
import com.evnotra.crazy.views.bbtchart.ScrollListenableHorizontalScrollView;
import com.evnotra.crazy.views.weightchart.WeightChartView;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.utils.DayIndex;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PregnancyHelper;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.WeightPoint;
import com.evnotra.crazy.utils.WeightLine;
import util.DateUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;

/**
 * 体重  横屏图表
 *
 */
public class BigWeightChartActivity extends BaseFragmentActivity {

    /**
     * Passed to setyLabels in initChart as the number of Y-axis labels.
     */
    private static final int LABELS_IN_Y = 25;//4N+1 的形式
    public static final String tag = "BigTempChartActivity";
    /**
     * Number of X points (days) one screen of the horizontal scroll view shows, passed to
     * setXPointNumInOneScreen.
     */
    private static final int LABELS_PER_SCREEN = 40;
    private static final int THREE_MONTH = 90;
    /**
     * Weeks are turned into day offsets as 7 * weeks in addPregnWeightStanderLine, so the early
     * part covers days 0 to 84; reflashChart uses the same 7 * 12 split as a literal.
     */
    private static final int PREGNANCY_EARLY_THREHOLD = 12; //孕早期周范围
    /**
     * Days 84 to 196 form the middle part; later days fall in the late part.
     */
    private static final int PREGNANCY_MIDDLE_THREHOLD = 28;//孕中期周范围
    /**
     * Multiplied by height squared in reflashChart to draw the overweight line on a normal window.
     */
    private static final float BMI_HEIGHT = 23.9f;//超重范围
    /**
     * Multiplied by height squared in reflashChart to draw the underweight line on a normal
     * window.
     */
    private static final float BMI_LOW = 18.5f;//偏瘦范围

    private ScrollListenableHorizontalScrollView hsvChart;
    private WeightChartView weightChartView;
    private Button btnPrev, btnNext;
    private TextView tvPeroid;
    /**
     * Only read by setBtnsVisiblity; onCreate sets it to the last index of periodInfoList.
     */
    private int currentPeriodIndex = 0;
    private PoMenses poMenses;
    private ArrayList<PeriodInfo> periodInfoList;
    private DbNormalUtils dbUtils;
    /**
     * Day index of the window's last day; 0 means not yet set, and reflashChart then starts the
     * window at today.
     */
    private int currentRangeLastDay = 0;
    /**
     * Day index of the window's first day, recomputed by every reflashChart from
     * currentRangeLastDay; getImgName treats 0 as unset and uses today instead.
     */
    private int currentRangeFirstDay = 0;
    /**
     * One of the RANGE_TYPE_ values, chosen in reflashChart and used to pick labels, button texts
     * and reference lines.
     */
    private int currentRangeType = 0;
    private final static int RANGE_TYPE_NORMAL = 1;
    private final static int RANGE_TYPE_PREGANCY_EARLY = 2;
    private final static int RANGE_TYPE_PREGANCY_MIDDLE = 3;
    private final static int RANGE_TYPE_PREGNANCY_LATER = 4;

    //缓存范围
    private final SparseArray<CacheRange> cacheRanges = new SparseArray<>();
    /**
     * Seconds value of the last accepted export, used to ignore exports less than 2 seconds apart.
     */
    private long lastExportTimestamp = 0;

    /**
     * 加载孕期体重的标准值
     *
     * @param rangeType 1普通，2孕早期，3孕中期，4孕晚期
     */
    private void addPregnWeightStanderLine(int rangeType) {
        // Only values up to 1 go on; 0 is passed to getStanderIncreaseWeight as isSingle = true,
        // and any other value uses the second set of coefficients.
        int type = getPregnancyType();
        // Zero when no personal record exists; the BMI would then divide by zero, so the lines are
        // not drawn.
        float height = getHeight();
        if (height <= 0)
            return;
        if (lastPregnFirstDate == null || type > 1)
            return;
        //从孕期开始到今天的天数
        int len = lastPregnFirstDate.numDaysFrom(DateUtils.today());
        //按周加数据，一周一个点
        if (len % 7 > 0) {
            len = (len / 7 + 1) * 7;
        }
        len += 7;
        double initWeight = getInitWeight();
        double bmi = calBmiInKg(initWeight, height);
        ArrayList<WeightPoint> datas = new ArrayList<>();
        ArrayList<WeightPoint> dataLow = new ArrayList<>();
        for (int i = 0; i <= len; i += 7) {
            boolean shouldAdd;
            // Keeps only the points of the current part; the middle and late parts each start one
            // week before their threshold (days 84 and 196), so the bands meet the neighbouring
            // part's last point.
            switch (rangeType) {
                case RANGE_TYPE_PREGANCY_EARLY:
                    shouldAdd = i <= 7 * PREGNANCY_EARLY_THREHOLD;
                    break;
                case RANGE_TYPE_PREGANCY_MIDDLE:
                    shouldAdd = i > 7 * (PREGNANCY_EARLY_THREHOLD - 1) && i <= 7 * PREGNANCY_MIDDLE_THREHOLD;
                    break;
                case RANGE_TYPE_PREGNANCY_LATER:
                    shouldAdd = i > 7 * (PREGNANCY_MIDDLE_THREHOLD - 1);
                    break;
                case RANGE_TYPE_NORMAL:
                default:
                    // reflashChart calls this method only for the three pregnancy types, so this
                    // branch matches the late part.
                    shouldAdd = i > 7 * (PREGNANCY_MIDDLE_THREHOLD - 1);
                    break;
            }
            if (!shouldAdd)
                continue;
            // Standard weight for this week is the pre-pregnancy weight plus the recommended gain
            // for the BMI class.
            double weight = initWeight + getStanderIncreaseWeight(bmi, i, type == 0);
            DateTime dt = lastPregnFirstDate.plusDays(i);
            if (rangeType == RANGE_TYPE_PREGNANCY_LATER) {
                DebugLog.debug("hor-" + DateUtils.format("yyyy-MM-dd HH:mm:ss", DateUtils.toMillis(dt)) + "-i=" + i);
            }
            // Upper and lower bands sit 2 above and 2 below the standard weight in the stored
            // unit, converted as a whole when the user does not use kg.
            datas.add(new WeightPoint(DayIndex.INSTANCE.toIndex(dt), (float) (spfUtil.isKgUnit() ? weight + 2 : Tools.convertWeight(weight + 2))));
            dataLow.add(new WeightPoint(DayIndex.INSTANCE.toIndex(dt), (float) (spfUtil.isKgUnit() ? weight - 2 : Tools.convertWeight(weight - 2))));
        }
        // Both bands are drawn as thin lines without point markers in the same colour, set as the
        // chart's max and min lines.
        WeightLine lineMax = new WeightLine(datas);
        lineMax.showPoint = false;
        lineMax.lineWidth = 1;
        lineMax.color = Color.parseColor("#DCEDC8");
        weightChartView.setLineMax(lineMax);
        WeightLine lineMin = new WeightLine(dataLow);
        lineMin.showPoint = false;
        lineMin.lineWidth = 1;
        lineMin.color = Color.parseColor("#DCEDC8");
        weightChartView.setLineMin(lineMin);
    }

    private double calBmiInKg(double weight, float height) {
        // Height is in the units getHeight returns, so 60 and 1.6 give 60 / 2.56 = 23.4375,
        // rounded to 23.4.
        return Tools.round(1, weight / (height * height));
    }

    /**
     * Estimates the weight before pregnancy as the mean of the positive weights recorded from 30
     * days before the app's last period start up to that day; it returns 0 when there is no
     * parseable period date or no weight in that span.
     */
    private double calInitWeight() {
        DateTime lastPeriodDate = null;
        PoMenses po = getAppPoMenses();
        if (po != null && DateTime.isParseable(po.first_day)) {
            lastPeriodDate = new DateTime(po.first_day);
        }
        //最后月经的前30天的范围内的体重的平均值
        double averageWeight = 0;
        if (lastPeriodDate != null) {
            DateTime lastPeriodStart = lastPeriodDate.minusDays(30);
            ArrayList<Calendar> calendars = dbUtils.queryCalendars(DateUtils.startOrEndOfDay(lastPeriodStart, true), DateUtils.startOrEndOfDay(lastPeriodDate, true));
            int weightCount = 0;
            double weightTotal = 0.0;
            for (Calendar c : calendars) {
                if (c.getWeight() > 0) {
                    weightTotal += c.getWeight();
                    weightCount++;
                }
            }
            averageWeight = (weightCount == 0 ? 0 : weightTotal / weightCount);
        }
        return averageWeight;
    }

    private Bitmap createBitmap(Bitmap chartBitmap, Bitmap titleBitmap, String peroid) {
        // The canvas is as wide as the wider of the two images and as tall as the screen, with the
        // title centred at the top margin, the chart below it and the period text centred under
        // the chart.
        int width = Math.max(titleBitmap.getWidth(), chartBitmap.getWidth());
        int height = DensityUtil.getScreenHeight();
        Paint paint = new Paint();
        float textSize = DensityUtil.sp2px(10);
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor("#666666"));
        paint.setAntiAlias(true);
        Bitmap result = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);// 创建画布
        canvas.drawColor(Color.WHITE);
        int margin = DensityUtil.dip2px(15);
        canvas.drawBitmap(titleBitmap, (width - titleBitmap.getWidth()) / 2f, margin, paint);
        canvas.drawBitmap(chartBitmap, 0, titleBitmap.getHeight() + margin * 2, paint);
        // The chart bitmap is recycled here after drawing, so callers must not reuse the bitmap
        // they passed in.
        chartBitmap.recycle();
        float textWidth = paint.measureText(peroid);
        int textMargin = DensityUtil.dip2px(10);
        // Baseline is below the chart by textMargin plus one text height, since drawText positions
        // text by its baseline.
        canvas.drawText(peroid, (width - textWidth) / 2f, chartBitmap.getHeight() + titleBitmap.getHeight() + textMargin + margin * 2 + textSize, paint);
        return result;
    }

    /**
     * 导出图片到相册
     */
    private void exportChartToAlbum(View exportButton) throws Exception {
        // A call within 2 seconds of the last accepted export is dropped, but it still re-enables
        // the button that exportChartAsync disabled.
        long currentTimeSeconds = DateUtils.currentTimeSeconds();
        if (lastExportTimestamp == 0 || (currentTimeSeconds - lastExportTimestamp) >= 2) {
            lastExportTimestamp = currentTimeSeconds;
        } else {
            // This runs on an io thread, so changes to the view are posted to the UI thread.
            runOnUiThread(() -> exportButton.setEnabled(true));
            return;
        }
        Bitmap chartBitmap = weightChartView.captureBitmap();
        BitmapDrawable titleDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.weight_img_hrztitle, getTheme());
        String periodText = tvPeroid.getText().toString();
        // createBitmap recycles chartBitmap, and saveImgToAlbum recycles exportBitmap after
        // writing it.
        final Bitmap exportBitmap = createBitmap(chartBitmap, titleDrawable.getBitmap(), periodText);
        String result = saveImgToAlbum(exportBitmap);
        final String msg;
        // An empty result from the save means the image was not written.
        if (TextUtils.isEmpty(result)) {
            msg = "导出失败!请确保程序有足够权限!";
            AnalyticsEvents.reportEvent("基础体温V2plus", "横屏/导出", "导出失败(知道了)");
        } else {
            msg = "已成功导出到相册!";
        }
        ToastUtils.showShort(msg);
        runOnUiThread(() -> exportButton.setEnabled(true));
    }

    private void exportChartAsync(final View view) {
        // The button stays disabled until exportChartToAlbum re-enables it, so repeated taps do
        // not start parallel exports.
        view.setEnabled(false);
        io.reactivex.Completable.fromAction(() -> exportChartToAlbum(view))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }

    /**
     * Finds the earliest date the chart may page back to: the earlier of the first listed period
     * (only when not pregnant) and the first period start in the database, falling back to the
     * personal record's last day.
     */
    private DateTime getChartStartDate() {
        DateTime firstListedPeriod = null;
        PoMenses poMenses = getAppPoMenses();
        boolean isPregnant = PeriodStateManager.getInstance().getState().isPregnant();
        if (!isPregnant && poMenses != null && !poMenses.periodInfoList.isEmpty()) {
            firstListedPeriod = poMenses.periodInfoList.get(0).firstDate;
        }
        int firstStart = dbUtils.getFirstPeriodStart();
        DateTime firstPeriod = null;
        if (firstStart > 0) {
            firstPeriod = DateUtils.fromMillis(firstStart);
        }
        DateTime startDate;
        if (firstListedPeriod != null && firstPeriod != null) {
            startDate = firstListedPeriod.lt(firstPeriod) ? firstListedPeriod : firstPeriod;
        } else if (firstListedPeriod == null) {
            if (firstPeriod != null) {
                startDate = firstPeriod;
            } else {
                InitPersonal personal = dbUtils.getPersonal();
                if (personal != null) {
                    startDate = DateUtils.fromMillis(personal.getLastday());
                } else {
                    startDate = null;
                }
            }
        } else {
            startDate = firstListedPeriod;
        }
        DateTime twoYearsAgo = DateUtils.today().minusDays(365 * 2);//2年前
        // Any start later than two years before today, or none at all, is moved back to exactly
        // 730 days ago; older starts are kept. For example, a first period six months ago still
        // gives a start 730 days ago.
        if (startDate == null || startDate.gt(twoYearsAgo)) {
            startDate = twoYearsAgo;
        }
        return startDate;
    }

    /**
     * 获取当前日期所属的孕期
     *
     * @param date 日期（已去除时间值）
     */
    @Nullable
    private Range getCurrentRange(DateTime date) {
        if (date == null)
            return null;

        // The stage lookup takes seconds, hence the millisecond value divided by 1000.
        PregnancyStage pregnancy = PeriodStateManager.getInstance().getPregnancyStageAt(DateUtils.toMillis(date) / 1000);
        if (pregnancy == null)
            return null;

        return new Range(pregnancy.getStartDate(), pregnancy.getEndDate());
    }

    private float getHeight() {
        InitPersonal personal = dbUtils.getPersonal();
        // Stored height divided by 100, the scale the BMI formula and the BMI lines use; 0 when
        // there is no personal record.
        return personal != null ? (float) (personal.getHeight() / 100.0) : 0F;
    }

    private double getInitWeight() {
        // Prefers the stored pre-pregnancy weight; when that is 0 it estimates one from
        // period-time records, rounds it to one decimal and saves it only when positive, so later
        // calls read the stored value.
        Pregnancy pregnancy = getPregnancy();
        double iniWeight = pregnancy.getWeigth_before();
        if (iniWeight == 0) {
            iniWeight = calInitWeight();
            iniWeight = Tools.round(1, iniWeight);
            if (iniWeight > 0)
                saveInitWeight(iniWeight);
        }
        return iniWeight;
    }

    /**
     * 获取最近时间的已完成的孕前期{@link Range}
     *
     * @param date 日期（已去除时间值）
     */
    @Nullable
    private Range getPrePregnancyRange(DateTime date) {
        if (date == null)
            return null;

        long timeMillis = DateUtils.toMillis(date);
        int prePregIndex = -1;
        // Scans every stage, so the last stage whose contain matches wins, and the result is the
        // stage just before it.
        ArrayList<PregnancyStage> stages = PeriodStateManager.getInstance().getPregnancyStages();
        for (int i = 0; i < stages.size(); i++) {
            PregnancyStage stage = stages.get(i);
            if (stage.contain(timeMillis)) {
                prePregIndex = i - 1;
            }
        }
        // Null when no stage contains the date or the match is the first stage, which has no stage
        // before it.
        if (prePregIndex < 0)
            return null;

        PregnancyStage prePreg = stages.get(prePregIndex);
        return new Range(prePreg.getStartDate(), prePreg.getEndDate());
    }

    private Pregnancy cachedPregnancy;
    private DateTime lastPregnFirstDate;

    private Pregnancy getPregnancy() {
        // Loaded once per activity and then reused; saveInitWeight changes this same object, so
        // later reads see the saved weight.
        if (cachedPregnancy == null)
            cachedPregnancy = PregnancyHelper.getPregnancy();
        return cachedPregnancy;
    }

    private int getPregnancyType() {
        return getPregnancy().getFetus();
    }

    /**
     * 格式化 孕xx周xx天
     *
     * @param index 用于计算day index
     * @param range 孕期
     */
    private String getPregnancyWeekStr(int index, Range range) {
        // The pregnancy start counts as day 1, so an index 10 days after the start gives 11 days
        // and the text 孕1周4天.
        int days = range.getStart().numDaysFrom(DayIndex.INSTANCE.toDate(index)) + 1;
        return "孕" + (days / 7) + "周" + (days % 7) + "天";
    }

    /**
     * 孕期标准体重增长值
     */
    private double getStanderIncreaseWeight(double bmi, int days, boolean isSingle) {
        int week = days / 7;//当前只是每周一个点，那肯定是在一周最第一天
        double weight = 0;
        // The BMI is compared after multiplying by 10 and truncating, so 23.9 still counts as
        // normal and 18.4 as underweight.
        if ((int) (bmi * 10) > 239) {
            //bmi>23.9 超重的
            if (week < 2) {
                weight = 0;//孕两个周体重增加为0
            } else if (week < 12) {
                // The gain grows linearly from week 2 to week 12 and reaches the week-12 base (1
                // here, 2 in the other classes) exactly at week 12.
                weight = 0.1 * (days / 7.0 - 2);
            } else if (week < 40) {
                double k = isSingle ? (6.5 / 28f) : (12.5 / 28f);
                // From week 12 to 40 the gain grows by k per week and reaches the week-40 constant
                // at week 40; for example normal BMI, isSingle, day 140 gives 2 + 0.375 * 8 = 5.0.
                weight = 1 + k * (days / 7.0 - 12);
            } else {
                weight = isSingle ? 7.5 : 13.5;
            }
        } else if ((int) (bmi * 10) < 185) {
            //低体重的
            if (week < 2) {
                weight = 0;//孕两个周体重增加为0
            } else if (week < 12) {
                weight = 0.2 * (days / 7.0 - 2);
            } else if (week < 40) {
                double k = isSingle ? (16.0 / 28f) : (22.0 / 28);
                weight = 2 + k * (days / 7.0 - 12);
            } else {
                weight = isSingle ? 18 : 24;
            }
        } else {
            //正常体重的
            if (week < 2) {
                weight = 0;//孕两个周体重增加为0
            } else if (week < 12) {
                weight = 0.2 * (days / 7.0 - 2);
            } else if (week < 40) {
                double k = isSingle ? (10.5 / 28f) : (16.5 / 28f);
                weight = 2 + k * (days / 7.0 - 12);
            } else {
                weight = isSingle ? 12.5 : 18.5;
            }
        }
        return Tools.round(1, weight);
    }

    /**
     * 初始化图表相关属性
     */
    private void initChart(ScrollListenableHorizontalScrollView hsvChart, WeightChartView chartView) {
        // The chart follows the scroll view's position through this listener.
        hsvChart.setScrollListener(chartView);
        chartView.setGridWidths(1, 0.1f);
        chartView.setGridVisibility(true, true);
        chartView.setShowIndicateLine(false);
        chartView.setXLabelSize(7);
        chartView.setXPointNumInOneScreen(LABELS_PER_SCREEN);
        chartView.setyLabels(LABELS_IN_Y);
        //指定x轴坐标点旁边的文字描述
        chartView.setXLabelFormater((index) -> DayIndex.INSTANCE.toDate(index).getDay() + "日");
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, BigWeightChartActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 设置图表中显示的体重数据，标准范围
     */
    private void loadWeightDataAndSetYRange(int firstIndex, int lastIndex, boolean supportYRange) {
        // Reads every calendar record and keeps those inside the window with a positive weight.
        ArrayList<Calendar> calendars = dbUtils.queryAllCalendars(false);
        ArrayList<WeightPoint> datas = new ArrayList<>();
        DayIndex utils = DayIndex.INSTANCE;
        double weightMax = 0, weightMin = 0;
        for (Calendar c : calendars) {
            if ((utils.indexOf(c.getDate()) >= firstIndex && utils.indexOf(c.getDate()) <= lastIndex) && c.getWeight() > 0) {
                weightMax = Math.max(weightMax, c.getWeight());
                // 0 marks the minimum as unset, so the first weight found becomes the minimum.
                if (weightMin == 0) {
                    weightMin = c.getWeight();
                } else {
                    weightMin = Math.min(weightMin, c.getWeight());
                }
                // Max and min stay in the stored unit for setYvalueRange, while the plotted value
                // is converted when the user does not use kg and then rounded to one decimal.
                double weight = spfUtil.isKgUnit() ? c.getWeight() : Tools.convertWeight(c.getWeight());
                datas.add(new WeightPoint(utils.indexOf(c.getDate()), (float) Tools.round(1, weight)));
            }
        }
        setYvalueRange(weightMax, weightMin, supportYRange);
        WeightLine weightLine = new WeightLine(datas);
        // clearData in reflashChart runs before this, so each refresh shows only the current
        // window's weight line.
        weightChartView.appendDataSet(weightLine);
    }


    /**
     * 刷新图表
     */
    private void reflashChart() {
        // Clears the previous window's data before new lines and ranges are added.
        weightChartView.clearData();
        weightChartView.setYUnit(Tools.getWeightUnit());

        DateTime startDate = getChartStartDate();
        if (currentRangeLastDay == 0) {
            //初始化
            currentRangeLastDay = DayIndex.INSTANCE.toIndex(DateUtils.today());
        }
        DayIndex utils = DayIndex.INSTANCE;
        // The window's type is decided by where its last day falls, not its first.
        DateTime cacheDate = utils.toDate(currentRangeLastDay);
        Range rangeInPeriod = getCurrentRange(cacheDate);
        DebugLog.debug("range:last=" + DateUtils.format("yyyy-MM-dd HH:mm:ss", DateUtils.toMillis(cacheDate)));
        if (rangeInPeriod != null) {
            //在孕中
            int pregnancyDays = rangeInPeriod.getStart().numDaysFrom(cacheDate);
            DebugLog.debug("range:prgnancyStart=" + DateUtils.format("yyyy-MM-dd HH:mm:ss", DateUtils.toMillis(rangeInPeriod.getStart())));
            DebugLog.debug("range:pregnancyDays = " + pregnancyDays);
            // Example: 100 days into a pregnancy is more than 84 and at most 196, so the window is
            // the middle part starting 84 days after the pregnancy start.
            if (pregnancyDays <= 7 * 12) {
                //孕早期 7*12
                currentRangeFirstDay = DayIndex.INSTANCE.toIndex(rangeInPeriod.getStart());
                currentRangeType = RANGE_TYPE_PREGANCY_EARLY;
            } else if (pregnancyDays <= 7 * 28) {
                //孕中期
                currentRangeFirstDay = DayIndex.INSTANCE.toIndex(rangeInPeriod.getStart()) + 7 * (12);
                currentRangeType = RANGE_TYPE_PREGANCY_MIDDLE;
            } else {
                //孕晚期
                currentRangeFirstDay = DayIndex.INSTANCE.toIndex(rangeInPeriod.getStart()) + 7 * (28);
                currentRangeType = RANGE_TYPE_PREGNANCY_LATER;
            }
        } else {
            //判断是否是孕前期
            //如果是孕前期，如果开始日期与当前相隔90天，则依然可以查看3个月的数据
            Range prePregnancy = getPrePregnancyRange(cacheDate);
            if (prePregnancy != null) {
                //是孕前期
                int preEnd = DayIndex.INSTANCE.toIndex(prePregnancy.getEnd());
                // When the window ends at least 90 days after the previous completed stage, a
                // normal three-month window is used; otherwise the window starts the day after
                // that stage ends.
                if (currentRangeLastDay - preEnd >= 90) {
                    // DayOverflow.LastDay clamps to the month end, so 31 May minus three months
                    // gives the last day of February; the start never goes before
                    // getChartStartDate.
                    currentRangeFirstDay = Math.max(utils.toIndex(cacheDate.minus(0, 3, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay)), utils.toIndex(startDate));
                    currentRangeType = RANGE_TYPE_NORMAL;
                } else {
                    currentRangeFirstDay = preEnd + 1;
                    currentRangeType = RANGE_TYPE_NORMAL;
                }
            } else {
                //普通的
                currentRangeFirstDay = Math.max(utils.toIndex(cacheDate.minus(0, 3, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay)), utils.toIndex(startDate));
                currentRangeType = RANGE_TYPE_NORMAL;
            }
        }
        // One day of padding before the first day, never below index 0.
        weightChartView.setMinX(Math.max(currentRangeFirstDay - 1, 0));
        weightChartView.setMaxX(currentRangeLastDay);
        boolean shouldLoadYzAndSetRange = currentRangeType == RANGE_TYPE_PREGANCY_EARLY || currentRangeType == RANGE_TYPE_PREGANCY_MIDDLE || currentRangeType == RANGE_TYPE_PREGNANCY_LATER;
        loadWeightDataAndSetYRange(currentRangeFirstDay, currentRangeLastDay, shouldLoadYzAndSetRange);
        //是否显示翻页按钮和文字
        if (currentRangeLastDay == utils.toIndex(DateUtils.today())) {
            btnNext.setVisibility(View.INVISIBLE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
        }
        if (currentRangeFirstDay == utils.toIndex(startDate))
            btnPrev.setVisibility(View.INVISIBLE);
        else {
            btnPrev.setVisibility(View.VISIBLE);
        }
        String startStr = DateUtils.format(DateUtils.toMillis(utils.toDate(currentRangeFirstDay)), "yyyy.MM.dd");
        String endStr = DateUtils.format(DateUtils.toMillis(utils.toDate(currentRangeLastDay)), "yyyy.MM.dd");
        String prev;
        String next;
        String periodText;
        switch (currentRangeType) {
            case RANGE_TYPE_PREGANCY_EARLY:
                // rangeInPeriod is non-null in the three pregnancy cases, because those types are
                // set only when it was found.
                periodText = "孕早期：" + getPregnancyWeekStr(currentRangeFirstDay, rangeInPeriod) + "-" + getPregnancyWeekStr(currentRangeLastDay, rangeInPeriod);
                next = "孕中期";
                prev = "往前三个月";
                break;
            case RANGE_TYPE_PREGANCY_MIDDLE:
                periodText = "孕中期：" + getPregnancyWeekStr(currentRangeFirstDay, rangeInPeriod) + "-" + getPregnancyWeekStr(currentRangeLastDay, rangeInPeriod);
                next = "孕晚期";
                prev = "孕早期";
                break;
            case RANGE_TYPE_PREGNANCY_LATER:
                periodText = "孕晚期：" + getPregnancyWeekStr(currentRangeFirstDay, rangeInPeriod) + "-" + getPregnancyWeekStr(currentRangeLastDay, rangeInPeriod);
                next = "往后三个月";
                prev = "孕中期";
                break;
            case RANGE_TYPE_NORMAL:
            default:
                periodText = startStr + "-" + endStr;
                next = "往后三个月";
                prev = "往前三个月";
                break;
        }
        btnNext.setText(next);
        btnPrev.setText(prev);
        tvPeroid.setText(periodText);
        //缓存范围
        CacheRange range = new CacheRange(currentRangeFirstDay, currentRangeLastDay, currentRangeType);
        // The first window stored for a first day is kept, and later refreshes do not replace it.
        if (cacheRanges.indexOfKey(range.firstDay) < 0) {
            cacheRanges.put(range.firstDay, range);
        }

        //添加孕期体重线和体重范围正常的线
        boolean hadPregnancy = (lastPregnFirstDate = PeriodStateManager.getPregnancyStartDate()) != null;
        if (shouldLoadYzAndSetRange) {
            //孕期标准体重线
            if (hadPregnancy)
                addPregnWeightStanderLine(currentRangeType);
        } else if (currentRangeType == RANGE_TYPE_NORMAL) {
            // Weight at a BMI limit is the limit times height squared; height 1.6 gives 23.9 *
            // 2.56 = 61.2 and 18.5 * 2.56 = 47.4 before unit conversion.
            float bmi = BMI_HEIGHT * getHeight() * getHeight();
            bmi = spfUtil.isKgUnit() ? bmi : (float) Tools.convertWeight(bmi);//单位换算
            weightChartView.setOverWeightY(bmi);
            bmi = BMI_LOW * getHeight() * getHeight();
            bmi = spfUtil.isKgUnit() ? bmi : (float) Tools.convertWeight(bmi);//单位换算
            weightChartView.setThinWeightY(bmi);
        }
    }

    /**
     * 刷新界面
     */
    private void reflashUI() {
        reflashChart();
    }

    private String saveImgToAlbum(Bitmap bitmap) {
        // An empty result is reported as a failed export by exportChartToAlbum; the bitmap is
        // recycled either way.
        String result = ImagePicUtils.saveBitmapToPictures(this, bitmap, getImgName());
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    private void saveInitWeight(double initWeight) {
        // Updates the cached pregnancy and then writes it to the database, so memory and storage
        // hold the same value.
        Pregnancy pregnancy = getPregnancy();
        pregnancy.setWeigth_before(initWeight);
        dbUtils.updatePregnancy(pregnancy);
    }

    /**
     * 设置两边翻页按钮的可见性
     */
    private void setBtnsVisiblity() {
        // Hides next on the last period in the list and prev on the first.
        btnNext.setVisibility(currentPeriodIndex == periodInfoList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        btnPrev.setVisibility(currentPeriodIndex == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 设置图表的y轴范围，标准范围
     */
    private void setYvalueRange(double maxWeight, double minWeight, boolean isPregnancy) {

        float maxY, minY;
        double avgWeight = 0.0;
        int std = 50;
        // With no recorded weights the range centres on 50, or on the integer part of the
        // pre-pregnancy weight for pregnancy windows when it is known, spanning 10 units.
        if (isPregnancy && (avgWeight = getInitWeight()) > 0) {
            std = (int) avgWeight;
        }
        maxY = std + 5;
        minY = std - 5;
        if (maxWeight != 0 && minWeight != 0) {
            int maxIntOfMaxWeight = (int) Math.ceil(maxWeight);
            int minIntOfMinWeight = (int) Math.floor(minWeight);
            // Example: weights 52.3 to 58.9 round to 52 and 59, a span of 7, so the centre 55
            // gives 50 to 60; weights 48.2 to 63.1 give a span of 16, widened to multiples of 5 as
            // 45 to 65.
            if (maxIntOfMaxWeight - minIntOfMinWeight < 10) {
                //维持高度在10
                int center = (maxIntOfMaxWeight + minIntOfMinWeight) / 2;
                minY = center - 5;
                maxY = center + 5;
            } else {
                minY = (int) (Math.floor(minIntOfMinWeight / 5.0) * 5);
                maxY = (int) (Math.ceil(maxIntOfMaxWeight / 5.0) * 5);
            }
        }
        // Limits are worked out in the stored unit and converted only at the end.
        minY = spfUtil.isKgUnit() ? minY : (float) Tools.convertWeight(minY);
        maxY = spfUtil.isKgUnit() ? maxY : (float) Tools.convertWeight(maxY);
        weightChartView.setYRange(minY, maxY);
    }

    public String getImgName() {
        // Names the file by the window's first day, or by today before any window is set.
        String timstr = DateUtils.formatForFileName(currentRangeFirstDay == 0 ? DateUtils.today() : DayIndex.INSTANCE.toDate(currentRangeFirstDay));
        return "Crazy-" + timstr + ".png";
    }

    @Override
    public void initUI() {
        // This activity handles the clicks of the four buttons in onClick.
        btnPrev = ViewUtils.findViewOnClick(this, R.id.btn_prev, this);
        btnNext = ViewUtils.findViewOnClick(this, R.id.btn_next, this);
        tvPeroid = ViewUtils.findView(this, R.id.tv_peroid);
        ViewUtils.findViewOnClick(this, R.id.btn_export, this);
        ViewUtils.findViewOnClick(this, R.id.btn_back, this);
        hsvChart = ViewUtils.findView(this, R.id.hsv_chart);
        weightChartView = ViewUtils.findView(this, R.id.weight_chartview);
        // Must run after the views are found; the first reflashChart happens later in onResume.
        initChart(hsvChart, weightChartView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_export) {
            exportChartAsync(v);
        } else if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_prev) {
            // Prev ends the new window the day before the current one starts, and reflashChart
            // then chooses its first day and type.
            currentRangeLastDay = currentRangeFirstDay - 1;
            reflashUI();
        } else if (id == R.id.btn_next) {
            // Next looks up a cached window starting the day after the current one and, when the
            // cache holds that key at a position above 0, reuses its last day; reflashChart then
            // recomputes the first day from currentRangeLastDay.
            currentRangeFirstDay = currentRangeLastDay + 1;
            if (cacheRanges.indexOfKey(currentRangeFirstDay) > 0) {
                CacheRange cacheRange = cacheRanges.get(currentRangeFirstDay);
                currentRangeLastDay = cacheRange.lastDay;
            }
            reflashUI();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ex_weight);
        // dbUtils must be ready before onResume, because every refresh reads from it.
        dbUtils = DbNormalUtils.getInstance(getApplicationContext());
        poMenses = getAppPoMenses();
        periodInfoList = new ArrayList<>();
        if (poMenses != null) {
            periodInfoList.addAll(poMenses.periodInfoList);
            currentPeriodIndex = periodInfoList.size() - 1;
        }
        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnalyticsEvents.reportEvent("基础体温V2plus", "横屏/导出", "退出");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on each resume, so records changed elsewhere show when the user returns.
        reflashUI();
    }

    // 禁用手势返回
    @Override
    public boolean isGestureBackEnable() {
        // Gesture back is turned off; the back button calls finish instead.
        return false;
    }

    /**
     * 范围缓存
     */
    public static class CacheRange {
        /**
         * The rangeType argument is not stored; only the two bounds are kept.
         */
        public CacheRange(int firstDay, int lastDay, int rangeType) {
            this.firstDay = firstDay;
            this.lastDay = lastDay;
        }

        /**
         * Used as the key of cacheRanges.
         */
        public int firstDay;
        /**
         * Restored as currentRangeLastDay when next reaches this window again.
         */
        public int lastDay;
    }
}
