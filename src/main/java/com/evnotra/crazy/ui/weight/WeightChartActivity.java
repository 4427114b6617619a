/*
 * Draws a horizontally scrolling weight chart for a pre-pregnancy stage and, when a pregnancy
 * start date exists, a second pregnancy stage, and shows the weight, date and BMI or gain for the
 * day under the chart's indicator line. prepareData builds the stages once in onCreate.
 * reflashChart redraws the stage at currentStageIndex: it loads recorded weights, sets the Y
 * range, and adds either BMI threshold lines or a standard-gain band, then scrolls. The chart's
 * pan callback, onChartPan, updates the info views, and their click handlers open dialogs and
 * popups whose saves call reflashChart again. Weights are stored in kg and converted to lb for
 * display when the unit setting is off, and height is stored in cm but used in metres.
 */
package com.evnotra.crazy.ui.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.BabyNumbersChooseDialog;
import com.evnotra.crazy.ui.dialog.HeightInputDialog;
import com.evnotra.crazy.ui.dialog.WeightInputDialogFragment;
import com.evnotra.crazy.ui.dialog.WeightRemindFragment;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.bbtchart.ScrollListenableHorizontalScrollView;
import com.evnotra.crazy.views.weightchart.WeightChartView;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.BlessApi;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.utils.DayIndex;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PregnancyDateUtil;
import com.evnotra.crazy.utils.PregnancyHelper;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.WeightInputHandler;
import com.evnotra.crazy.utils.WeightPoint;
import com.evnotra.crazy.utils.WeightLine;
import app.chart.LineDataEntry;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * 体重图界面
 */
public class WeightChartActivity extends BaseFragmentActivity {
    /**
     * Database helper set in onCreate; every calendar, personal-info and pregnancy read or write
     * in this class goes through it.
     */
    private DbNormalUtils dbUtils;
    /**
     * Memo for getPregnancy, reset to null at the start of each reflashChart so every redraw
     * rereads the record; optPregnancy hands out this same object, so saveInitWeight and
     * setFetusCount change the cached copy in place.
     */
    private Pregnancy cachedPregnancy;

    private CheckBox cbToday;
    private TextView tvWeight;
    private TextView tvBmi;
    private TextView tvIncreatWeightLable;
    private CheckedTextView ctvRemind;
    private WeightChartView weightChartView;
    private ScrollListenableHorizontalScrollView hsvChart;

    /**
     * Scroll targets accepted by reflashChart(int); any other value takes the default branch,
     * which keeps the position.
     */
    private static final int SCROLL_TO_NONE = 0;
    private static final int SCROLL_TO_START = 1;
    private static final int SCROLL_TO_END = 2;
    /**
     * Upper BMI bound; times height in metres squared gives the overweight line in kg, e.g. 23.9 ×
     * 1.60 × 1.60 = 61.2 kg.
     */
    private static final float BMI_HEIGHT = 23.9f;
    /**
     * Lower BMI bound for the thin line, e.g. 18.5 × 1.60 × 1.60 = 47.4 kg.
     */
    private static final float BMI_LOW = 18.5f;

    private static final int LABELS_IN_Y = 25;
    private static final int LABELS_PER_SCREEN = 40;

    /**
     * Mirrors IS_IN_PREGN of the stage being shown; reflashChart assigns it, and the title and BMI
     * text read it.
     */
    private boolean isinPregn = false;//判断是否为孕期
    /**
     * True only until the first onResume, so the first display scrolls to the stage end (today)
     * and later resumes redraw without moving.
     */
    private boolean initReflash = true;
    /**
     * Day index last handled by onChartPan, used to skip repeated callbacks for the same day.
     */
    private int lastPanCachedXvalue = 0;
    /**
     * Set by a redraw that does not scroll, so that the nudge scroll's pan callback refreshes the
     * info even though the day is unchanged.
     */
    private boolean reflashInfoAnyWay = false;

    /**
     * Indexed by the Pregnancy fetus value; showPregnancyInitInfo only uses indexes 1 and 2, and 0
     * is treated as a single fetus elsewhere.
     */
    private static final String[] BABY_NUMBERS = new String[]{"单胞胎", "双胞胎", "多胞胎"};

    private static final String IS_IN_PREGN = "is_in_pregn";
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";
    /**
     * One or two Bundles built by prepareData: index 0 is always the pre-pregnancy stage, and
     * index 1 is the pregnancy stage when it exists.
     */
    private ArrayList<Bundle> stageList;
    private int currentStageIndex;

    /**
     * Day under the indicator line, set by onChartPan; it is null before the first pan, and the
     * weight input, title and gain calculation all use it.
     */
    private DateTime indecateDate;
    /**
     * Pregnancy start from PeriodStateManager; null means there is no pregnancy stage and no
     * standard band.
     */
    private DateTime lastPregnFirstDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_weightchart);
        dbUtils = DbNormalUtils.getInstance(this);
        // Views and chart settings come first; the first draw happens in onResume, which needs the
        // stageList that prepareData fills.
        initUI();
        prepareData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume redraws, since weights may have changed elsewhere, e.g. in the batch record
        // screen.
        reflashChart(initReflash ? SCROLL_TO_END : SCROLL_TO_NONE);
        initReflash = false;
    }

    @Override
    public boolean isGestureBackEnable() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_title_right) {
            // Clears the help-dot flag and swaps to the plain icon before opening help, so the dot
            // is gone on return.
            spfUtil.setShowWeightHelpPoint(false);
            v.setBackgroundResource(R.drawable.sl_common_help);
            WeightHelpActivity.launch(this);
        } else if (id == R.id.ctv_remind) {
            showWeightRemindDialog();
        } else if (id == R.id.ib_horizontal) {
            BigWeightChartActivity.launch(v.getContext());
        } else if (id == R.id.cb_title_sec_right) {
            // prepareData always ends the last stage today, so going to today means selecting the
            // last stage and scrolling to its end; if it is already selected, only a smooth scroll
            // is needed.
            int todayIndex = stageList.size() - 1;
            if (todayIndex == currentStageIndex) {
                scrollToEnd(true);
            } else {
                //确保跳转到最后一个位置
                currentStageIndex = todayIndex;
                DefineProgressDialog progressDialog = DialogUtils.getProgressDialog(this, null);
                progressDialog.show();
                // The progress dialog is shown only briefly, 300 ms, while the other stage is
                // redrawn.
                hsvChart.postDelayed(progressDialog::dismiss, 300);
                reflashChart(SCROLL_TO_END);
            }
        }
    }

    @Override
    public void initUI() {
        setTopBar();
        setBackBtnToIndexStyle();
        // 顶部按钮
        Button btnRight = ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        // The help button shows the dotted variant until the flag is cleared in onClick.
        btnRight.setBackgroundResource(spfUtil.isShowWeightHelpPoint() ? R.drawable.sl_common_help_point : R.drawable.sl_common_help);
        btnRight.setText("");
        btnRight.setVisibility(View.VISIBLE);
        Tools.setCompactLayoutParams(btnRight);

        cbToday = ViewUtils.findViewOnClick(this, R.id.cb_title_sec_right, this);
        cbToday.setButtonDrawable(R.drawable.sl_temp_index_today);
        // Hidden until onChartPan sees a day other than today.
        cbToday.setVisibility(View.INVISIBLE);

        // 记录体重提醒按钮
        ctvRemind = ViewUtils.findViewOnClick(this, R.id.ctv_remind, this);
        // With true, setRemindBtn only renders the label and never touches the alarm.
        setRemindBtn(true);
        // 中间布局
        View ibHorizontal = ViewUtils.findViewOnClick(this, R.id.ib_horizontal, this);
        tvWeight = ViewUtils.findViewOnClick(this, R.id.tv_weight, this);
        tvBmi = ViewUtils.findViewOnClick(this, R.id.tv_bmi, this);
        tvIncreatWeightLable = ViewUtils.findView(this, R.id.tv_increat_weight_lable);
        // 图表部分
        hsvChart = ViewUtils.findView(this, R.id.hsv_chart);
        weightChartView = ViewUtils.findView(this, R.id.weight_chartview);
        initChart(hsvChart, weightChartView);
        // Dims the rotate button while a finger is down; returning false lets the scroll view
        // still handle the scroll.
        hsvChart.setOnTouchListener((touched, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                ibHorizontal.setAlpha(0.35f);
            } else if(event.getAction() == MotionEvent.ACTION_UP) {
                ibHorizontal.setAlpha(1f);
            }
            return false;
        });

        // Dragging past an edge hands the direction flag to switchStage, which may change the
        // stage.
        hsvChart.setOnOverScrolledListener(this::switchStage);
    }

    private void initChart(ScrollListenableHorizontalScrollView hsv, WeightChartView weightChartView) {
        // The chart listens to the scroll view, so scrolling moves its indicator and fires the pan
        // listener registered below.
        hsv.setScrollListener(weightChartView);
        weightChartView.setyLabels(LABELS_IN_Y);
        weightChartView.setXPointNumInOneScreen(LABELS_PER_SCREEN);
        weightChartView.setGridWidths(1, 0.1f);
        weightChartView.setGridVisibility(false, true);
        weightChartView.setShowXLabel(false);
        weightChartView.setIndicateLine(2, Color.parseColor("#FF6186"), R.drawable.btn_img_tdcircle);
        weightChartView.setIdecateX(50);
        weightChartView.setOnPanListener(this::onChartPan);

    }

    /**
     * Redraw that keeps the scroll position; used after saves and unit or setting changes.
     */
    private void reflashChart() {
        reflashChart(SCROLL_TO_NONE);
    }

    private void reflashChart(int scrollWhere) {
        cachedPregnancy = null;
        //清除所有
        weightChartView.clearData();
        // The unit label is set on every redraw because toggleWeightUnit can change it between
        // draws.
        weightChartView.setYUnit(Tools.getWeightUnit());

        Bundle stageBundle = stageList.get(currentStageIndex);

        DateTime startTime = (DateTime) stageBundle.getSerializable(START_DATE);
        // X range is the stage's first and last day converted to DayIndex values, the same index
        // used for the data points.
        weightChartView.setMinX(DayIndex.INSTANCE.fromDate(startTime));
        DateTime endTime = (DateTime) stageBundle.getSerializable(END_DATE);
        weightChartView.setMaxX(DayIndex.INSTANCE.fromDate(endTime));
        boolean isinPregn = stageBundle.getBoolean(IS_IN_PREGN);
        // When both stages exist, stage 1 shows a left-edge tip pointing back to pre-pregnancy and
        // stage 0 shows a right-edge tip pointing to pregnancy.
        String leftTips = (stageList.size() > 1 && currentStageIndex > 0) ? "继续右滑跳至备孕期" : "";
        weightChartView.setLeftEdgeTips(leftTips);
        String rightTips = (stageList.size() > 1 && currentStageIndex == 0) ? "继续左滑跳至怀孕期" : "";
        weightChartView.setRightEdgeTips(rightTips);

        // The inline assignment sets the field before loading, so the title, BMI and Y-range code
        // all see the new stage's flag.
        loadWeightDataAndSetYRange(startTime, endTime,  this.isinPregn = isinPregn);

        if (isinPregn) {
            addPregnWeightStanderLine();
        } else {
            // With no height, getHeight returns 0 and both lines sit at 0.
            float overweightY = BMI_HEIGHT * getHeight() * getHeight();
            float thinY = BMI_LOW * getHeight() * getHeight();

            // Both lines are computed in kg and then converted, so they match the points' display
            // unit.
            overweightY = spfUtil.isKgUnit() ? overweightY : (float) Tools.kgToLb(overweightY);
            thinY = spfUtil.isKgUnit() ? thinY : (float) Tools.kgToLb(thinY);
            weightChartView.setOverWeightY(overweightY);
            weightChartView.setThinWeightY(thinY);
        }
        tvIncreatWeightLable.setVisibility(isinPregn ? View.VISIBLE : View.GONE);

        // Scrolling is posted so it runs after the new data has been laid out; the default branch
        // nudges by one pixel so the chart fires a pan callback, and reflashInfoAnyWay forces the
        // info to update for the same day.
        switch (scrollWhere) {
            case SCROLL_TO_START:
                hsvChart.post(this::scrollToStart);
                break;
            case SCROLL_TO_END:
                scrollToEnd(false);
                break;
            default:
                reflashInfoAnyWay = true;
                hsvChart.post(this::nudgeScroll);
                break;
        }
    }

    private void scrollToStart() {
        hsvChart.scrollTo(0, 0);
    }

    private void scrollToEnd(boolean smooth) {
        // Posted so getWidth reflects the new data; HorizontalScrollView clamps the target, so a
        // scroll to the full width lands on the rightmost position, the stage's end date.
        hsvChart.post(() -> {
            if (smooth) {
                hsvChart.smoothScrollTo(weightChartView.getWidth(), 0);
            } else {
                hsvChart.scrollTo(weightChartView.getWidth(), 0);
            }
        });
    }

    private void nudgeScroll() {
        // Moves one pixel right at the left edge and one pixel left otherwise, so the request is
        // never clamped to no movement.
        hsvChart.scrollBy(hsvChart.getScrollX() == 0 ? 1 : -1, 0);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, WeightChartActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * 1.加载体重数据，并设置Y轴范围
     */
    private void loadWeightDataAndSetYRange(DateTime startTime, DateTime endTime, boolean inPregn) {
        // weightMin starts at 0 and is replaced by the first positive weight, so both extremes
        // stay 0 only when the range has no recorded weight.
        double weightMax = 0;
        double weightMin = 0;
        double value;
        ArrayList<WeightPoint> weightPointList = new ArrayList<>();
        List<Calendar> weightList = dbUtils.getCalendarsInRangeWeight(DateUtils.toTimestamp(startTime, true),
                DateUtils.toTimestamp(endTime, true));
        for (Calendar calendar : weightList) {
            // Zero weight means no record for that day and is left off the line.
            if (calendar.getWeight() > 0) {
                weightMax = Math.max(weightMax, calendar.getWeight());
                if(weightMin == 0) {
                    weightMin = calendar.getWeight();
                } else {
                    weightMin = Math.min(weightMin, calendar.getWeight());
                }
                // Extremes stay in kg for setYvalueRange, while points are converted to the
                // display unit and rounded to one decimal.
                value = spfUtil.isKgUnit() ? calendar.getWeight() : Tools.kgToLb(calendar.getWeight());
                weightPointList.add(new WeightPoint(DayIndex.INSTANCE.fromDbDate(calendar.getDate()), (float) Tools.round(1, value)));
            }
        }
        setYvalueRange(weightMax, weightMin, inPregn);
        weightChartView.appendDataSet(new WeightLine(weightPointList));
    }

    /**
     * 2.设置Y轴范围
     */
    private void setYvalueRange(double weightMax, double weightMin, boolean inPregn) {
        float yMax;
        float yMin;
        // Reading the initial weight can write a computed pre-pregnancy weight to the database
        // (see getInitWeight).
        double initWeight = inPregn ? getInitWeight() : 0;
        if (initWeight > 0) {
            // Default window is ±5 kg around the whole-kg part of the pre-pregnancy weight, or
            // 45–55 kg without one.
            yMax = (int) initWeight + 5;
            yMin = (int) initWeight - 5;
        } else {
            yMax = 55f;
            yMin = 45f;
        }
        // 体重最大值 最小值都为0 时使用默认范围
        if (weightMax != 0 && weightMin != 0) {
            int tempMax = (int) Math.ceil(weightMax);
            int tempMin = (int) Math.floor(weightMin);
            // 取体重最大与最小的平均值及左右5个值
            if (tempMax - tempMin < 10) {
                int average = (tempMax + tempMin) / 2;
                yMax = average + 5;
                yMin = average - 5;
            } else {
                // 取考过五的整数倍
                yMin = (int) (Math.floor(tempMin / 5d) * 5);
                yMax = (int) (Math.ceil(tempMax / 5d) * 5);
            }

        }

        // The range is worked out in kg and converted last, so a lb display gets the same span in
        // lb.
        yMax = spfUtil.isKgUnit() ? yMax : (float) Tools.kgToLb(yMax);
        yMin = spfUtil.isKgUnit() ? yMin : (float) Tools.kgToLb(yMin);
        weightChartView.setYRange(yMin, yMax);
    }

    /**
     * 3.添加孕期体重标准线
     */

    private void addPregnWeightStanderLine() {
        // The band is skipped when height is unknown, there is no pregnancy start, or the fetus
        // value is above 1.
        int fetusCount = getPregnancyType();
        float height = getHeight();
        if (height <= 0) {
            return;
        }
        //多胞胎不绘制标准线
        if (lastPregnFirstDate == null || fetusCount > 1) {
            return;
        }
        DateTime today = DateUtils.today();
        int days = lastPregnFirstDate.numDaysFrom(today);
        // Covers whole weeks up to today plus one more: 45 days gives ceil(6.43) = 7 weeks, then
        // 56 days, so points at days 0, 7, ..., 56, nine per line.
        int weeksCount = (int) Math.ceil(days / 7d);
        days = weeksCount * 7 + 7;
        double preWeight = getInitWeight();
        // With no pre-pregnancy weight, BMI is 0 and the thin branch of getStanderIncreaseWeight
        // is used.
        double BMIValue = calBmiInKg(preWeight, height);
        double standerWeight;
        int count = 0;
        double edgeWeight;
        ArrayList<WeightPoint> minPointList = new ArrayList<>();
        ArrayList<WeightPoint> maxPointList = new ArrayList<>();

        while (count <= days) {
            // Expected weight on day count is the pre-pregnancy weight plus standard gain, both in
            // kg; fetus value 0 counts as a single fetus.
            standerWeight = getStanderIncreaseWeight(BMIValue, count, fetusCount == 0) + preWeight;

            DateTime tempTime = lastPregnFirstDate.plusDays(count);
            int dayCount = DayIndex.INSTANCE.fromDate(tempTime);
            // The band is ±2 kg around the expected weight, applied in kg before any lb
            // conversion.
            edgeWeight = spfUtil.isKgUnit() ? (standerWeight - 2) : (Tools.kgToLb(standerWeight - 2));
            minPointList.add(new WeightPoint(dayCount, (float) edgeWeight));
            edgeWeight = spfUtil.isKgUnit() ? (standerWeight + 2) : (Tools.kgToLb(standerWeight + 2));
            maxPointList.add(new WeightPoint(dayCount, (float) edgeWeight));
            count += 7;
        }
        // Both band lines share a light colour and hide their points; the chart draws them apart
        // from the data set.
        WeightLine maxweightLine = new WeightLine(maxPointList);
        maxweightLine.showPoint = false;
        maxweightLine.lineStyle = 1;
        maxweightLine.color = Color.parseColor("#DCEDC8");
        weightChartView.setLineMax(maxweightLine);

        WeightLine minWeightLine = new WeightLine(minPointList);
        minWeightLine.showPoint = false;//不显示
        minWeightLine.lineStyle = 1;//虚线
        minWeightLine.color = Color.parseColor("#DCEDC8");

        weightChartView.setLineMin(minWeightLine);

    }

    /**
     * 计算BMI值
     *
     * @param originlWeight 原始体重，其单位为磅，则需要转化为kg
     * @param height        身高
     */
    private double calBmi(float originlWeight, float height) {
        // Converts a displayed weight back to kg when in lb mode; e.g. 55 kg and 1.60 m give 55 /
        // 2.56 = 21.48, shown as 21.5.
        return calBmiInKg(spfUtil.isKgUnit() ? originlWeight : Tools.lbToKg(originlWeight), height);
    }

    private double calBmiInKg(double weight, float height) {
        // Height must be in metres; a height of 0 would divide by zero, so callers check height >
        // 0 first.
        return Tools.round(1, weight / (height * height));
    }

    /**
     * 体重--标准，根据BMI值 判断偏瘦、标准、超重
     */
    private SpannableString getBMILevel(double bmi) {
        // Times ten and truncated so the compare works on whole numbers: 18.49 gives 184 (thin),
        // 23.9 gives 239 (standard), 24.0 gives 240 (heavy).
        int level = (int) (bmi * 10);
        if (level < 185) {
            return NumberUtil.withSpans("偏瘦", new ForegroundColorSpan(Color.parseColor("#03A9F4")));
        } else if (level > 239) {
            return NumberUtil.withSpans("偏重", new ForegroundColorSpan(Color.parseColor("#F4511E")));
        } else {
            return new SpannableString("标准");
        }
    }

    /**
     * 判断体重增加状态 增加-偏重  稍微增加-标准   减少-偏瘦
     *
     * @param weight 当前体重
     * @param weight_before 标准体重
     */
    private SpannableString getIncreateLevel(double weight, double weight_before) {
        if(weight_before > 0) {
            // The parameter is reused to hold the difference from the expected weight, rounded to
            // two decimals; e.g. 63.1 − 60.9 = 2.2 is heavy.
            weight_before = Tools.round(2, weight - weight_before);
            if (weight_before > 2) {
                return NumberUtil.withSpans("偏重", new ForegroundColorSpan(Color.parseColor("#F4511E")));
            } else if (weight_before < -2) {
                return NumberUtil.withSpans("偏瘦", new ForegroundColorSpan(Color.parseColor("#03A9F4")));
            } else {
                return new SpannableString("标准");
            }
        }else{
            // A non-positive expected weight yields empty text rather than a level.
            return new SpannableString("");
        }
    }

    /**
     * Called by the chart with the day index under the indicator and that day's entry, or null
     * when the day has no weight; the entry's y is in display units.
     */
    private void onChartPan(int showingXvalue, @Nullable LineDataEntry pointToday) {

        if (lastPanCachedXvalue == showingXvalue && !reflashInfoAnyWay) {
            reflashInfoAnyWay = false;
            return;
        }

        lastPanCachedXvalue = showingXvalue;

        // No entry is passed on as weight 0, which the info methods treat as not recorded.
        float weight = pointToday == null ? 0 : pointToday.y;
        updateWeightInfo(weight);

        // indecateDate must be set before updateBMIInfo, because the pregnancy gain uses days from
        // the start to this date.
        indecateDate = DayIndex.INSTANCE.toDate(showingXvalue);
        updateTitleDate(indecateDate);

        updateBMIInfo(weight);
        // The today button shows only while the indicator is on some other day.
        cbToday.setVisibility(indecateDate.isSameDayAs(DateUtils.today()) ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateTitleDate(DateTime date) {
        setTopBarTitle(isinPregn ? PregnancyDateUtil.getPregnancyTitle(lastPregnFirstDate, date) : DateUtils.formatDate(date));
    }

    /**
     * 更新体重信息
     */
    private void updateWeightInfo(float weight) {
        String txt;
        int weightDrawableResId;

        // Weight 0 shows the record prompt with no arrow; a recorded weight shows the value with a
        // drop-down arrow.
        if (weight > 0) {
            txt = String.valueOf(weight) + Tools.getWeightUnit();
            weightDrawableResId = R.drawable.common_btn_arrow_bottombk;
        } else {
            txt = "记录体重";
            weightDrawableResId = 0;
        }

        tvWeight.setText(txt);

        // The current drawable is inferred from whether a right drawable exists, so it is only
        // reset when the state changes during panning.
        int lastDrawableResId = tvWeight.getCompoundDrawables()[2] == null ? 0 : R.drawable.common_btn_arrow_bottombk;
        if (lastDrawableResId != weightDrawableResId) {
            tvWeight.setCompoundDrawablesWithIntrinsicBounds(0, 0, weightDrawableResId, 0);
        }

        // Rebound on each pan so the click uses this day's weight.
        tvWeight.setOnClickListener(v -> onWeightClicked(weight, v));
    }

    private void onWeightClicked(float weight, View view) {
        // Guards clicks that arrive before the first pan has set the date.
        if (indecateDate == null) {
            return;
        }
        if (weight == 0) {
            showWeightInputDialog(weight);
        } else {
            showOptionMenu(weight);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showOptionMenu(float weight) {
        // Popup offering edit, batch record and a unit switch; the switch label names the unit it
        // will change to.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwin_weight_index_edit, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvEdit = ViewUtils.findViewOnClick(contentView, R.id.tv_pop_edit, v -> dismissAndShowWeightDialog(popupWindow, weight, v));
        tvEdit.setText("修改体重");

        ViewUtils.findViewOnClick(contentView, R.id.tv_pop_batch, v -> {
            popupWindow.dismiss();
            WeightBatchRecordActivity.launch(v.getContext());
        });

        TextView tvChange =
                ViewUtils.findViewOnClick(contentView, R.id.tv_pop_change, v -> toggleWeightUnit(popupWindow, v));
        tvChange.setText("切换单位: " + (spfUtil.isKgUnit() ? "lb" : "kg"));

        // A background drawable together with outside-touchable lets a tap outside close the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(tvWeight);
    }

    private void showWeightInputDialog(float weight) {

        WeightInputDialogFragment dlg = WeightInputDialogFragment.newInstance();
        dlg.setTextWatcher(new WeightInputHandler());
        // Prefill is in the display unit; an empty prefill is used when no weight is recorded.
        dlg.setInitContent(weight == 0 ? "" : (weight + ""));
        dlg.setOnValueSetListener(this::saveWeightInput);
        dlg.setTitle(indecateDate.getYear() + "年" + indecateDate.getMonth() + "月" + indecateDate.getDay() + "日");
        // Saving already redraws; the dismiss handler redraws only when the dialog changed the
        // unit.
        dlg.setOnDialogDismissListener(this::reflashAfterWeightInput);
        dlg.show(getSupportFragmentManager(), "weight");
    }

    private void saveWeightInput(DialogFragment dialogFragment, String weightStr) {
        // Reads the calendar row of the indicated day, which must be set when the dialog opens.
        Calendar ca = dbUtils.getCalendar(DateUtils.toTimestamp(indecateDate, true));

        if (!TextUtils.isEmpty(weightStr)) {
            // Text is in the display unit; lb input is converted so the database always holds kg,
            // rounded to one decimal.
            double weight = NumberUtil.parseDouble(weightStr,-1);
            if (!spfUtil.isKgUnit()) {//lb to kg
                weight = Tools.lbToKg(weight);
            }

            ca.setWeight(Tools.round(1,weight));
        } else {
            // Empty input stores 0, which every loader skips, so this removes the day's weight.
            ca.setWeight(0);
        }
        dbUtils.updateCalendar(ca);
        reflashChart();
    }

    private void reflashAfterWeightInput(DialogFragment dialogFragment) {
        if (((WeightInputDialogFragment) dialogFragment).hasUnitChanged()) {
            reflashChart();
        }
    }

    private void dismissAndShowWeightDialog(PopupWindow window, float weight, View view) {
        window.dismiss();
        showWeightInputDialog(weight);
    }

    private void toggleWeightUnit(PopupWindow window, View view) {
        window.dismiss();
        // Only the display setting flips; stored kg values stay as they are and the redraw
        // converts them.
        spfUtil.setKgUnit(!spfUtil.isKgUnit());
        reflashChart();
    }

    private void updateBMIInfo(float weight) {
        float height = getHeight();
        // Pregnancy shows gain since pre-pregnancy weight; otherwise BMI from the current weight.
        if (isinPregn) {
            updateBMIInfoInPregn(weight, height);
        } else {
            updateBMIInfoInNormal(weight, height);
        }
    }

    private void updateBMIInfoInNormal(float weight, float height) {
        // Without height the pink "enter height" prompt stays; with height but no weight it shows
        // "BMI: ?"; otherwise value plus level.
        SpannableStringBuilder bmi = new SpannableStringBuilder("输入身高");
        int color = Color.parseColor("#FF668C");
        if (height > 0) {
            color = Color.parseColor("#666666");
            bmi.clear();
            if (weight == 0) {
                bmi.append("BMI: ?");
            } else {
                double bmiValue = calBmi(weight, height);
                bmi.append("BMI: ").append(String.valueOf(bmiValue)).append(" ").append(getBMILevel(bmiValue));
            }
        }
        tvBmi.setTextColor(color);
        tvBmi.setText(bmi);
        // The click handler captures this height and weight to choose between the height dialog
        // and the weight tip.
        tvBmi.setOnClickListener(v -> onBmiClicked(height, weight, v));
    }

    private void updateBMIInfoInPregn(float weight, float height) {
        // 判断体重是否输入、身高是否输入
        SpannableStringBuilder bmi = new SpannableStringBuilder("增重: ");

        //单位转换， ，使得页面统一为kg
        weight = spfUtil.isKgUnit() ? weight : (float) Tools.lbToKg(weight);
        double initWeight = getInitWeight();
        // A missing height, pre-pregnancy weight or current weight shows "?".
        if (height <= 0 || initWeight <= 0 || weight <= 0) {
            bmi.append("?");
        } else {
            double increaseWeight = spfUtil.isKgUnit() ? weight - initWeight : Tools.kgToLb(weight - initWeight);

            bmi.append(String.valueOf(Tools.round(1,increaseWeight))).append(Tools.getWeightUnit());
            //单胞胎+双胞胎
            if (getPregnancyType() < 2) {
                bmi.append(" ");
                double bmiValue = calBmiInKg(initWeight, height);
                // Example: pre-weight 55 kg, height 1.60 m (BMI 21.5, normal), day 140, single:
                // gain 2 + 0.375 × 8 = 5.0, expected 60.0; current 61.5 is 1.5 over, so standard.
                double increaseStanderWeight = getStanderIncreaseWeight(bmiValue, lastPregnFirstDate.numDaysFrom(indecateDate), getPregnancyType() == 0);
                bmi.append(getIncreateLevel(weight, initWeight + increaseStanderWeight));
            }
        }
        tvBmi.setTextColor(Color.parseColor("#666666"));
        tvBmi.setText(bmi);
        tvBmi.setCompoundDrawablePadding(10);
        tvBmi.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_btn_arrow_bottombk, 0);
        tvBmi.setOnClickListener(v -> onPregnancyBmiClicked(v));
    }


    private void onBmiClicked(float height, float weight, View v) {
        // With height and weight recorded, a click does nothing.
        if (height > 0) {
            if (weight == 0) {
                showInputWeightNotice();
            }
        } else {
            showHeightInputDialog();
        }
    }

    private void onPregnancyBmiClicked(View v) {
        showPregnancyInitInfo();
    }

    /**
     * 当没有记录体重就点击bmi位置时  弹出提示
     */
    private void showInputWeightNotice() {
        TextView popupWindowView = new TextView(this);
        popupWindowView.setTextColor(Color.WHITE);
        popupWindowView.setTextSize(14);
        popupWindowView.setBackgroundResource(R.drawable.bg_hormone_tip);
        popupWindowView.setText("请输入当天的体重");

        final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Anchored below the BMI text and shifted left by twice the pixel size of 14sp.
        popupWindow.showAsDropDown(tvBmi, -DensityUtil.sp2px(14) * 2, 0);
    }

    @SuppressLint("SetTextI18n")
    private void showPregnancyInitInfo() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwin_pregn_info, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvHeight = ViewUtils.findViewOnClick(contentView, R.id.tv_pop_height, v -> dismissAndShowHeightDialog(popupWindow, v));
        float height = getHeight();
        if (height > 0) {
            // getHeight is in metres, so ×100 shows centimetres, e.g. 1.6 gives 160.0cm.
            tvHeight.setText("身高: " + Tools.round(1,height * 100) + "cm");
        }

        TextView tvWeightRecord = ViewUtils.findViewOnClick(contentView, R.id.tv_pop_weight, v -> dismissAndShowInitWeightDialog(popupWindow, v));
        TextView tvWeightType = ViewUtils.findViewOnClick(contentView, R.id.tv_pop_number, v -> dismissAndShowBabyNumbersDialog(popupWindow, v));
        Pregnancy pregnancy = getPregnancy();
        if (pregnancy != null) {
            // Stored pre-pregnancy weight is kg and shown in the display unit; rows left unset
            // keep their layout text.
            double weight = spfUtil.isKgUnit() ? pregnancy.getWeigth_before() : Tools.kgToLb(pregnancy.getWeigth_before());
            if (weight > 0) {
                tvWeightRecord.setText("孕前体重: " + Tools.round(1,weight) + Tools.getWeightUnit());
            }
            int fetusCount = pregnancy.getFetus();
            // Only values 1 and 2 replace the fetus row's text.
            if (fetusCount > 0 && fetusCount < BABY_NUMBERS.length) {
                tvWeightType.setText(BABY_NUMBERS[fetusCount]);
            }
        }

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        int tvLocationArray[] = new int[2];
        tvBmi.getLocationOnScreen(tvLocationArray);
        // Placed 32sp below the BMI text's top and a quarter of the screen width, minus 65.8sp,
        // from the left.
        int marginTop = tvLocationArray[1] + DensityUtil.sp2px(32);
        int marginLeft = DensityUtil.getScreenWidth() / 4 - DensityUtil.sp2px(65.799995f);
        popupWindow.showAtLocation(tvBmi, Gravity.NO_GRAVITY, marginLeft, marginTop);
    }

    private void showHeightInputDialog() {
        // Height lives in the initial personal record, so without one the user is asked to finish
        // setup instead.
        InitPersonal initPersonal = dbUtils.getInitPersonal();
        if (initPersonal == null) {
            showToast("请先完成初始资料!");
            return;
        }

        HeightInputDialog heightDialog = new HeightInputDialog();
        // The record holds centimetres, matching the division by 100 in getHeight.
        heightDialog.setHeight((float) initPersonal.getHeight());
        heightDialog.setOnHeightSetedListener((height) -> saveHeight(initPersonal,height));
        Tools.showDialog(this, heightDialog, "Height");
    }

    private void dismissAndShowHeightDialog(PopupWindow window, View view) {
        window.dismiss();
        showHeightInputDialog();
    }

    private void saveHeight(InitPersonal initPersonal, float height) {
        initPersonal.setHeight(height);
        submitHeightRequest(initPersonal);
    }

    private void submitHeightRequest(InitPersonal initPersonal) {
        DefineProgressDialog pDialog = DialogUtils.getProgressDialog(this, null);

        // The height is changed on the record only locally before the server call; the database is
        // updated only from the server's reply.
        TServerImpl.updateInitPersonal(this, initPersonal.toParamList())
                .subscribe(new BlessAppEntityObserver<InitPersonal>(pDialog) {
                    @Override
                    public void onNext(@NonNull InitPersonal myInit) {
                        if (myInit != null) {
                            // The server's copy replaces the local record, and the redraw then
                            // picks up the new height for the BMI lines.
                            dbUtils.clearInitPersonal();
                            dbUtils.saveInitPersonal(myInit);
                            reflashChart();
                        }
                        super.onNext(myInit);
                    }
                });
    }

    private void showBabyNumbersChooseDialog() {
        // Preselects the current fetus value; the chosen value goes to setFetusCount.
        BabyNumbersChooseDialog.show(getSupportFragmentManager(), getPregnancyType(), this::setFetusCount);
    }

    private void dismissAndShowBabyNumbersDialog(PopupWindow window, View view) {
        window.dismiss();
        showBabyNumbersChooseDialog();
    }

    private void setFetusCount(int fetusCount) {
        // optPregnancy creates a record dated today's record index when none exists, so the write
        // always has a target.
        Pregnancy pregnancy = optPregnancy();
        pregnancy.setFetus(fetusCount);
        dbUtils.updatePregnancySync(pregnancy);
        // The redraw clears the cache, so the band and gain use the new fetus value.
        reflashChart();
    }

    private void dismissAndShowInitWeightDialog(PopupWindow window, View view) {
        window.dismiss();
        showInitWeightInputDialog();
    }

    private void showInitWeightInputDialog() {
        double initWeight = getInitWeight();
        WeightInputDialogFragment dlg = WeightInputDialogFragment.newInstance();
        dlg.setTextWatcher(new WeightInputHandler());
        dlg.hiddenBatchRecordBtn();
        // Prefill is the stored or computed pre-pregnancy weight as getInitWeight returns it.
        dlg.setInitContent(initWeight == 0 ? "" : (initWeight + ""));
        dlg.setOnValueSetListener(this::saveInitWeightInput);
        dlg.setTitle("请输入孕前体重");
        dlg.setOnDialogDismissListener(this::reflashAfterInitWeightInput);

        dlg.show(getSupportFragmentManager(), "weight");
    }

    private void saveInitWeightInput(DialogFragment dialogFragment, String weightStr) {
        double weight = 0;
        if (!TextUtils.isEmpty(weightStr)) {
            // Empty or unparsable input saves 0; the next getInitWeight then recomputes from the
            // 30 days before the last period.
            weight = NumberUtil.parseDouble(weightStr,0);
            if (!spfUtil.isKgUnit()) {//lb to kg
                weight = Tools.lbToKg(weight);
            }
        }
        saveInitWeight(weight);
        reflashChart();
    }

    private void reflashAfterInitWeightInput(DialogFragment dialogFragment) {
        if (((WeightInputDialogFragment) dialogFragment).hasUnitChanged()) {
            reflashChart();
        }
    }

    /**
     * 页面进来，获取怀孕的孕前体重（默认设置为0），无孕前体重时，自动计算孕前体重，（末次月经第一天向前最多30天的体重记录，求平均值）
     */
    private double getInitWeight() {
        // 获取孕前体重，若孕前体重为0，自动计算并保存
        Pregnancy pregnancy = getPregnancy();
        // A stored 0 means unknown: the average of the month before the last period is used and
        // saved when positive.
        double initWeight = pregnancy != null ? pregnancy.getWeigth_before() : 0;
        if(initWeight == 0) {
            initWeight = Tools.round(1, calInitWeight());
            if(initWeight > 0) {
                saveInitWeight(initWeight);
            }
        }
        // Rounded to one decimal in either case.
        return Tools.round(1, initWeight);
    }

    /**
     * 计算孕前体重,以末次月经第一天为基准，往前算30天
     *
     * @return 一个月的平均
     */
    private double calInitWeight() {
        DateTime lastMensesDate;
        // The last period's first day is the anchor; an unparseable or missing date gives an
        // average of 0.
        PoMenses poMenses = getAppPoMenses();
        if (poMenses != null && DateTime.isParseable(poMenses.first_day)) {
            lastMensesDate = new DateTime(poMenses.first_day);
        } else {
            lastMensesDate = null;
        }

        DateTime date = lastMensesDate != null ? lastMensesDate : null;
        double sum = 0;
        double count = 0;
        double avg = 0;
        if (date != null) {
            date = date.minusDays(30);

            // Positive weights between 30 days before and the anchor are averaged, e.g. 54.0, 55.0
            // and 56.0 give 55.0.
            List<Calendar> list = dbUtils.getCalendarsInRangeWeight(DateUtils.toTimestamp(date, true), DateUtils.toTimestamp(lastMensesDate, true));
            for (Calendar calendar : list) {
                if (calendar.getWeight() > 0) {
                    sum += calendar.getWeight();
                    count++;
                }
            }
            avg = count != 0 ? sum / count : 0;
        }
        return avg;
    }

    private void saveInitWeight(double weight) {
        // Stored in kg on the cached or new pregnancy record.
        Pregnancy pregnancy = optPregnancy();
        pregnancy.setWeigth_before(weight);
        dbUtils.updatePregnancySync(pregnancy);
    }

    /**
     * 根据孕前BMI计算孕期标准增重
     *
     * @return 标准增重（kg）
     */
    private double getStanderIncreaseWeight(double bmi, int dayCount, boolean isSingleFetus) {
        double levelWeight = 0;
        // Categories use the same truncated ×10 BMI test as getBMILevel; weekCount chooses the
        // branch, while the formulas use fractional weeks.
        int level = (int) (bmi * 10);
        int weekCount = dayCount / 7;
        // 偏重
        if (level > 239) {
            // Overweight: 0 in weeks 0–1, 0.1 kg per week from week 2 (1 kg at week 12), then
            // linear to 7.5 kg (single) or 13.5 kg at week 40 and flat after.
            if (weekCount < 2) {
                levelWeight = 0d;
            } else if (weekCount < 12) {
                levelWeight = (dayCount / 7d - 2) * 0.1d;
            } else if (weekCount < 40) {//第12周至第40周按周均匀增长
                double avg = isSingleFetus ? (7.5d - 1.0d) / (40 - 12) : (13.5d - 1.0d) / (40 - 12);
                levelWeight = 1 + avg * (dayCount / 7d - 12);
            } else {
                levelWeight = isSingleFetus ? 7.5d : 13.5d;
            }

        } else if (level < 185) {// 偏瘦
            // Thin: 0.2 kg per week from week 2 (2 kg at week 12), then linear to 18 or 24 kg at
            // week 40.
            if (weekCount < 2) {
                levelWeight = 0d;
            } else if (weekCount < 12) {
                levelWeight = (dayCount / 7d - 2) * 0.2d;
            } else if (weekCount < 40) {
                double avg = isSingleFetus ? (18.0d - 2.0d) / (40 - 12) : (24.0d - 2.0d) / (40 - 12);
                levelWeight = 2 + avg * (dayCount / 7d - 12);
            } else {
                levelWeight = isSingleFetus ? 18.0d : 24.0d;
            }
        } else {
            // Normal: like thin up to 2 kg at week 12, then linear to 12.5 or 18.5 kg; e.g. day
            // 140 single gives 2 + (10.5 / 28) × 8 = 5.0.
            if (weekCount < 2) {
                levelWeight = 0d;
            } else if (weekCount < 12) {
                levelWeight = (dayCount / 7d - 2) * 0.2d;
            } else if (weekCount < 40) {
                double avg = isSingleFetus ? (12.5d - 2.0d) / (40 - 12) : (18.5d - 2.0d) / (40 - 12);
                levelWeight = 2 + avg * (dayCount / 7d - 12);
            } else {
                levelWeight = isSingleFetus ? 12.5d : 18.5d;
            }
        }
        return Tools.round(1, levelWeight);
    }

    /**
     * 获得身高--米，若无，置为0
     */
    private float getHeight() {
        InitPersonal initPersonal = dbUtils.getInitPersonal();
        // Centimetres to metres, e.g. 160 gives 1.6; no record gives 0, which callers treat as
        // unknown height.
        return (float) (initPersonal == null ? 0 : initPersonal.getHeight() / 100d);
    }

    @NonNull
    private Pregnancy optPregnancy() {
        Pregnancy pregnancy = getPregnancy();
        if (pregnancy == null) {
            pregnancy = new Pregnancy();
            pregnancy.setDate(PregnancyHelper.getCurrentRecordDayIndex());
        }
        return pregnancy;
    }

    private DateTime getChartStartDate() {

        PoMenses poMenses = getAppPoMenses();
        boolean pregnancyFirst = PeriodStateManager.getInstance().hasNoPeriodInfo();
        // periodInfoList is read only when period info exists.
        DateTime firstMenstrualDay = pregnancyFirst ? null : poMenses.periodInfoList.get(0).firstDate;//首次月经（最早看到的）
        int firstDay = dbUtils.getFirstRecordDate();
        DateTime firstRecordDate = firstDay > 0 ? DateUtils.fromTimestamp(firstDay) : null;//体温经期数据（最早看到的）

        DateTime startTime = null;
        // The earlier of the first period and the first record wins; with neither, the last day in
        // the initial personal record is used.
        if (firstMenstrualDay != null && firstRecordDate != null) {
            if (firstMenstrualDay.lt(firstRecordDate)) {
                startTime = firstMenstrualDay;
            } else {
                startTime = firstRecordDate;
            }
        } else if (firstMenstrualDay == null) {
            if (firstRecordDate != null) {
                startTime = firstRecordDate;
            } else {
                InitPersonal initPersonal = dbUtils.getInitPersonal();
                if (initPersonal != null) {
                    startTime = DateUtils.fromTimestamp(initPersonal.getLastday());
                }
            }
        } else {
            startTime = firstMenstrualDay;
        }
        //图表起始绘制时间至少为max天前
        int max = 730;
        DateTime twoYearsAgo = DateUtils.today().minusDays(max);
        // The chart always reaches at least 730 days back: a first record 100 days ago still
        // starts the chart 730 days before today.
        return startTime == null || startTime.gt(twoYearsAgo) ? twoYearsAgo : startTime;
    }

    private void prepareData() {
        // 孕前期和孕期期间是连续
        // 孕前期:起始绘制日期——计算的怀孕第一天前一天
        // 孕期:怀孕第一天——当前日期
        stageList = new ArrayList<>();
        DateTime startTime = getChartStartDate();
        lastPregnFirstDate = PeriodStateManager.getPregnancyStartDate();
        DateTime currentTime = DateUtils.today();
        Bundle bundle;
        DateTime endTime;

        //第一阶段：怀孕前（备孕期间）
        bundle = new Bundle();
        bundle.putBoolean(IS_IN_PREGN, false);
        bundle.putSerializable(START_DATE, startTime);
        //如果存在孕周信息，则结束日期为“末次月经前一天”
        endTime = lastPregnFirstDate != null ? lastPregnFirstDate.minusDays(1) : currentTime;
        bundle.putSerializable(END_DATE, endTime);
        stageList.add(bundle);

        //第二阶段：怀孕期间
        if (lastPregnFirstDate != null) {
            bundle = new Bundle();
            bundle.putBoolean(IS_IN_PREGN, true);
            bundle.putSerializable(START_DATE, this.lastPregnFirstDate);
            endTime = currentTime;
            bundle.putSerializable(END_DATE, endTime);
            stageList.add(bundle);
        }
        // The last stage is shown first, as it ends today.
        currentStageIndex = stageList.size() - 1;
    }

    private void switchStage(boolean left) {
        int index = currentStageIndex;
        // left moves to the next stage (pregnancy) and shows its start; otherwise it moves to the
        // previous stage and shows its end, so the two stages read as one timeline; at either end
        // of stageList nothing happens.
        if (left) {
            if (index + 1 < stageList.size()) {
                index++;
            }
        } else {
            if (index > 0) {
                index--;
            }
        }

        if (index != currentStageIndex) {
            currentStageIndex = index;
            DefineProgressDialog progressDialog = DialogUtils.getProgressDialog(this, null);
            progressDialog.show();
            hsvChart.postDelayed(progressDialog::dismiss, 300);
            reflashChart(!left ? SCROLL_TO_END : SCROLL_TO_START);
        }

    }

    @Nullable
    private Pregnancy getPregnancy() {
        // Loaded lazily and kept until reflashChart clears it.
        if (cachedPregnancy == null) {
            cachedPregnancy = PregnancyHelper.getPregnancy();
        }

        return cachedPregnancy;
    }

    private int getPregnancyType() {
        Pregnancy pregnancy = getPregnancy();
        // No record reads as 0, the same as a single fetus.
        return pregnancy != null ? pregnancy.getFetus() : 0;
    }

    private void showWeightRemindDialog() {
        WeightRemindFragment remindDialog = new WeightRemindFragment();
        // The dialog's right button refreshes the reminder label, which may also reset the alarm.
        remindDialog.setOnRightClickListener(this::resetRemindButton);
        Tools.showDialog(this, remindDialog, "weight_remind");
    }

    private void resetRemindButton() {
        setRemindBtn(false);
    }

    /**
     * 设置提示时间按钮样式
     *
     * @param init - true 是为第一次初始化, 不再进行提示
     */
    private void setRemindBtn(boolean init) {
        // The reminder counts as on when the saved remind-days setting is non-empty; checked state
        // means off.
        boolean open = !TextUtils.isEmpty(spfUtil.getWeightRemindDays());

        if (open && !init) {
            // Only a refresh after the dialog, not the first render, calls AlarmNotifier while the
            // reminder is on.
            AlarmNotifier.setWeightAlarm(this, false);
        }

        ctvRemind.setText(open ? "20:00提醒" : "已关提醒");
        ctvRemind.setChecked(!open);
    }

}
