/*
 * Activity that charts the basal body temperatures of one menstrual period and then shows an
 * analysis verdict on an overlay card. onCreate picks the period from the intent's index extra,
 * and initUI wires the views, the period list and a scanning animation. onResume and onPostCreate
 * load the chart and call startReveal, which runs the scan; when the scan ends, the analysis
 * helper is queried and showAnalysisResult or showMultiAnalysis fills the card through
 * showResultCard. The fields currentPeriod, analysisType, analysisCode, listNeedsRefresh and
 * shownCount carry state between these steps. analysisType must be set before showResultCard runs,
 * because the card's action button and the onClick handler both read it.
 */
package com.evnotra.crazy.ui.temperature;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.WeChatKefuEntity;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.communitys.CommunityPoTheme;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.activity.AccurateActivity;
import com.evnotra.crazy.ui.other.activity.BindMateActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.NewHelpActivity;
import com.evnotra.crazy.ui.vip2.VipBuyActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DateFormatUtil;
import com.evnotra.crazy.utils.ShareHelper;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.views.bbtchart.BBTChartView;
import com.evnotra.crazy.views.bbtchart.ScrollListenableHorizontalScrollView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.TriangleEdgeTreatment;
import com.tencent.mm.opensdk.utils.Log;

import util.DateUtils;
import app.util.FileUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import app.chart.ChartDataFactory;
import app.chart.LineDataEntry;
import app.chart.LineDataSet;
import app.chart.MarkerStyle;

import hirondelle.date4j.DateTime;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

/**
 * Shows the intelligent analysis of the BBT chart of a period.
 * The analysis itself is performed by the {@link IntelligentAnalysisHelper}; this class
 * takes care of the UI and interactivity of the {@link TemperatureAnalyser Activity}.
 *
 * @see IntelligentAnalysisHelper
 *
 */
public class TemperatureAnalyser extends BaseFragmentActivity implements View.OnClickListener {

    /** Customer service entity passed in by the caller */
    public WeChatKefuEntity kefuEntity;

    /** Available periods with BBT data */
    public ArrayList<PeriodInfo> periodInfoList;

    /** Active period used for analysis */
    public PeriodInfo currentPeriod;

    /** Layout animation set, revealing the different layers of the UI */
    public AnimatorSet revealAnimator;

    /** The chart of the selected period */
    public BBTChartView chartView;

    /** Container scroll view for the period selection list */
    public ScrollView listScrollView;

    /** Container for the analysis layer */
    public LinearLayout animateLayout;

    /** Layout the scanning image moves over while analysing */
    public LinearLayout iaLayout;

    /** Image moving up and down while analysing */
    public ImageView iaImage;

    /** Container of the list button layer */
    public LinearLayout listBtnLayout;

    /** Container of the result overlay card */
    public View resultLayout;
    /** Title text of the result */
    public TextView resultText;
    /** Descriptive text of the result */
    public TextView resultDesText;
    /** Contextual action button of the result */
    public Button actionButton;

    /** Button for selecting a specific period to analyse */
    public TextView listButton;
    /** Image of the analysis result */
    public ImageView tipImage;

    /** Database tools */
    public DbNormalUtils temperatureDb;
    /** User menstrual cycle data */
    public PoMenses poMenses;

    /** Mode specifier for a result without action button */
    public static final int DEFAULT_MODE = 0;
    /** Mode specifier for batch recording */
    public static final int TYPE_BATCH_RECORD = 1;
    /** Mode specifier for sending husband reminder */
    public static final int TYPE_REMIND_HUSBAND = 2;

    /** Mode specifier for the screen operation */
    public int analysisType = 0;
    /** Analysis code passed to the accuracy feedback page */
    public int analysisCode = 0;
    /** Layout container for the base layers */
    public LinearLayout analyseAllLayout;

    /** Buffer used to format the period texts */
    public final StringBuffer dateBuffer = new StringBuffer();

    /** Monitor variable that tells us if we should redraw the period list */
    public boolean listNeedsRefresh = false;

    /**
     * Height of the scanning layout, read in animateReveal just before the scan's end position is
     * computed.
     */
    public int iaLayoutHeight;

    /**
     * Theme id passed to CommunityPoTheme when sendAnalysisPost builds the community post.
     */
    public static final int POST_THEME_ID = 24;//主题帖id
    /**
     * Type id set on the same post theme through setTypeid.
     */
    public static final int POST_TYPE_ID = 156;//类别帖id

    /**
     * Link used as the share target in onShareDialogResult.
     */
    public static final String QQ_APP_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.evnotra.crazy";

    /** Number of analyses of past periods shown */
    public int shownCount = 0;

    /**
     * Clickable part of the result description that opens the temperature help page and reports
     * which phrase was tapped.
     */
    public static class HelpClickableSpan extends ClickableSpan {

        public final Context context;
        /**
         * True for the measurement-error phrase and false for the ovulation or luteum phrase; it
         * only chooses the analytics label.
         */
        public final boolean isMeasureError;

        public HelpClickableSpan(Context context, boolean isMeasureError) {
            this.context = context;
            this.isMeasureError = isMeasureError;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // The second argument is always false in the shown calls; it is passed through to the
            // help launcher unchanged.
            NewHelpActivity.launchTempHelp(context, false);
            AnalyticsEvents.reportEvent("基础体温V2plus", "智能分析", isMeasureError ? "测量方式不正确" : "黄体异常帮助");
        }
    }

    /**
     * Runs when the activity is created; loads the periods and initialises the views.
     * @param savedInstanceState  the saved state of the activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_tem_analyse);
        // Optional customer-service entity; a null value makes the post button fall back to
        // posting the analysis and the bubble fall back to its default text.
        kefuEntity = (WeChatKefuEntity) getIntent().getSerializableExtra("kefu");

        temperatureDb = DbNormalUtils.getInstance(this);
        periodInfoList = new ArrayList<>();
        // When the app has no PoMenses object, periodInfoList stays the empty list created just
        // above.
        poMenses = getAppPoMenses();
        if (poMenses != null) {
            periodInfoList = poMenses.periodInfoList;
        }
        DebugLog.logVerboseWithTag("@@","periodInfoList.size : "+periodInfoList.size());
        if (getIntent() == null) {
            // Both branches index into periodInfoList, so the code relies on at least one period
            // being present; with an empty list the index would be -1.
            currentPeriod = periodInfoList.get(periodInfoList.size() - 1);
        } else {
            // Callers that pass no index extra, such as start(), get the last element of the list.
            int index = getIntent().getIntExtra("index", periodInfoList.size() - 1);
            currentPeriod = periodInfoList.get(index);
        }
        // initUI must run after currentPeriod is set, because it formats the list button text from
        // currentPeriod.
        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the exit event after the base class teardown has run.
        AnalyticsEvents.reportEvent("基础体温V2plus","智能分析","退出");
    }

    /**
     * Transforms a given PeriodInfo object to its string representation.
     * @param period the period to format
     * @return       a formatted string containing the dates and the number of records of the period
     */
    public final String getPeriodInfoString(PeriodInfo period) {
        // The shared buffer is reset on every call and the result is copied out by toString, so
        // the returned string stays valid after later calls reuse the buffer.
        dateBuffer.setLength(0);
        dateBuffer.append(period.firstDate.format("YYYY.MM.DD"));
        dateBuffer.append("～");
        // The label shows a placeholder for a period with no end date, while the record count
        // below uses optEndDate, which resolves an end from poMenses.
        dateBuffer.append(period.endDate != null ? period.endDate.format("YYYY.MM.DD") : "至今");
        dateBuffer.append("   (");
        DateTime first = period.firstDate;
        DateTime end = period.optEndDate(poMenses);
        // Counts the stored temperature records whose epoch-second dates lie between the period's
        // first and resolved end day; the number is shown in brackets after the date range.
        long cnt = temperatureDb.countTemperaturesInRange(
            DateUtils.epochSecondsOf(first, true),
            DateUtils.epochSecondsOf(end, true)
        );
        dateBuffer.append(cnt);
        dateBuffer.append("条)");
        return dateBuffer.toString();
    }

    /**
     * Builds the list of periods that can be selected for analysis.
     * @see #getPeriodInfoString(PeriodInfo)
     */
    public final void generatePeriodList() {
        // The list is rebuilt from scratch each time, so the old rows are dropped before the new
        // container is added.
        listScrollView.removeAllViews();
        LinearLayout ll = new LinearLayout(this);
        ll.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        );
        ll.setOrientation(LinearLayout.VERTICAL);

        final LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.sp2px(44));
        int textColor = ContextCompat.getColor(this, R.color.common_text);
        // Index of the active period, used to mark its row as selected; -1 if currentPeriod is not
        // in the list, and then no row is marked.
        int currentPeriodIndex = periodInfoList.indexOf(currentPeriod);
        for(int i = 0, size = periodInfoList.size(); i < size; ++i) {

            PeriodInfo period = periodInfoList.get(i);
            TextView tv = new TextView(this);
            tv.setLayoutParams(btnParams);

            //Set the button depending on the part of the scrollable list they are in
            int bgResId;
            // Rows are inserted at position 0 below, so the list appears reversed on screen: with
            // three periods, i = 0 ends up at the bottom and i = 2 at the top. That is why the
            // first index gets the "last" background and the final index gets the "first" one.
            if(i == 0) {
                bgResId = R.drawable.tv_ia_list_last;
            } else if(i == size - 1) {
                bgResId = R.drawable.tv_ia_list_first;
            } else {
                bgResId = R.drawable.tv_ia_list;
            }
            tv.setBackgroundResource(bgResId);

            // getTextSize returns pixels, but setTextSize(float) expects scaled units, so the
            // pixel size is divided by the screen density to match the list button's text size.
            tv.setTextSize(listButton.getTextSize() / DensityUtil.getDensity());
            tv.setTextColor(textColor);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(DensityUtil.dip2px(10), 0, 0, 0);

            if (i == currentPeriodIndex) {
                tv.setSelected(true);
            }
            tv.setText(getPeriodInfoString(period));
            // The tag keeps the original list index, so onPeriodSelected can find the period even
            // though the display order is reversed.
            tv.setTag(i);
            tv.setOnClickListener(this::onPeriodSelected);
            // Adding at index 0 puts the newest period at the top of the scroll list.
            ll.addView(tv, 0);
        }
        listScrollView.addView(ll);
    }

    /**
     * Loads the temperatures of the selected period into the chart.
     */
    private void refreshChart() {
        // Old data is cleared first, so a null period leaves an empty chart instead of the
        // previous period's curve.
        chartView.clearData();
        if(currentPeriod == null) {
            return;
        }

        boolean celsius = spfUtil.isDegreesCelsius();
        if (celsius) {
            // The Celsius axis spans 35 to 38 with 30 labels, which gives a step of (38 - 35) / 30
            // = 0.1 degrees.
            chartView.setYRange(35f,38f);
            chartView.setyLabels(30);
        } else {
            // The Fahrenheit axis spans 95 to 100.4 with 54 labels, which gives a step of (100.4 -
            // 95) / 54 = 0.1 degrees.
            chartView.setYRange(95f, 100.4f);
            chartView.setyLabels(54);
        }
        chartView.setYUnit(Tools.getTemperatureUnit());

        DateTime first = currentPeriod.firstDate;
        DateTime end = currentPeriod.optEndDate(poMenses);
        // One screen holds as many x points as there are days from the first to the resolved end
        // day, so the whole period fits the visible width.
        chartView.setXPointNumInOneScreen(first.numDaysFrom(end));
        // The x bounds are day offsets, the same unit used for each entry's x value below, so the
        // points line up with the axis.
        chartView.setMinX(DateFormatUtil.INSTANCE.getDayOffsetOf(first));
        chartView.setMaxX(DateFormatUtil.INSTANCE.getDayOffsetOf(end));

        List<Temperature> temperatures = temperatureDb.getTemperaturesInRange(
            DateUtils.epochSecondsOf(first, true),
            DateUtils.epochSecondsOf(end, true)
        );
        ArrayList<LineDataEntry> chartEntries = new ArrayList<>();
        for(Temperature t : temperatures) {
            // Records with a non-positive temperature are skipped and are not drawn as points.
            // Stored values are in Celsius and are converted only when the user prefers
            // Fahrenheit.
            if(t.getTemperature() > 0) {
                double value = celsius ? t.getTemperature() : Tools.toFahrenheit(t.getTemperature());
                chartEntries.add(new LineDataEntry(DateFormatUtil.INSTANCE.getDayOffsetFromEpoch(t.getDate()), (float) value));
            }
        }

        LineDataSet dataSet = new LineDataSet(chartEntries);
        chartView.appendDataSet(dataSet);

        ArrayList<MarkerStyle> markerStyles = new ArrayList<>();
        // toBgEntry may return null; the empty list is then still passed, so the chart background
        // is reset rather than left from the previous period.
        ArrayList<MarkerStyle> bgEntry = currentPeriod.toBgEntry();
        if (bgEntry != null) {
            markerStyles.addAll(bgEntry);
        }
        chartView.setBgData(markerStyles);
    }

    /**
     * Shows the share dialog window where the user can be convinced to spread the word about
     * the smart analysis feature provided by the application.
     * Once the dialog is shown, the flag read by {@code spfUtil.isTempZaoZao()} is set to true.
     */
    private void showShareDialog() {
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setMessage("如果这个分析帮助到亲\n告诉也在备孕的TA吧")
                .setLeftButtonText("残忍的拒绝").setRightButtonText("帮帮造造").setStyleMode(0)
            .setOnButtonClickListener(this::onShareDialogResult);
        // The flag is set right after show, regardless of which button is pressed, so the share
        // prompt appears at most once while the flag stays true.
        dialog.show(getSupportFragmentManager(),"share");
        spfUtil.setTempZaoZao(true);
    }

    //生成截图
    @NonNull
    public final File saveTempScreenshot() {
        // Captures the current activity window into a bitmap, writes it to a fixed file in the
        // cache directory, which is overwritten on each call, and recycles the bitmap once it has
        // been saved.
        Bitmap bitmap = Tools.captureActivity(this);
        File f = new File(getCacheDir(), "temp.png");
        FileUtils.saveBitmap(bitmap, f);
        bitmap.recycle();
        return f;
    }

    /**
     * Builds a community post in a fixed theme and category, attaches the screenshot as its only
     * image, opens the post editor and finishes this activity. Exceptions are passed up to the Rx
     * error handler in postAnalysisAsync.
     */
    private void sendAnalysisPost() throws Exception {
        AnalyticsEvents.reportEvent("基础体温V2plus","其它","问姐妹");
        CommunityPoTheme communityTheme = new CommunityPoTheme(POST_THEME_ID, "想要宝宝");
        communityTheme.setTypeid(POST_TYPE_ID);
        File f = saveTempScreenshot();
        List<String> img = Collections.singletonList(f.getAbsolutePath());
        CommunitySendPostNewActivity.launch(this, communityTheme, img, true);
        // Finishing here means the user returns from the post editor to the previous screen, not
        // to this analysis.
        finish();
    }

    //Hide animating tip
    private void hideAnimateLayout() {
        animateLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the disclaimer layer and hides it again after five seconds.
     */
    public final void showDisclaimer() {
        animateLayout.setVisibility(View.VISIBLE);
        // The same layer is also hidden by the reveal animation's end callback, so whichever
        // happens first hides it.
        animateLayout.postDelayed(this::hideAnimateLayout, 5000);
    }

    /** UI view creation function */
    @Override
    public void initUI() {
        setTopBarTitle("智能分析");
        setTopBar();
        setBottomLineInvisible();

        // The title bar's right button is turned into an icon-only help button that shows the
        // disclaimer when tapped.
        Button btnRight = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("");
        btnRight.setBackgroundResource(R.drawable.sl_common_help);
        Tools.setCompactLayoutParams(btnRight);

        listBtnLayout = (LinearLayout) ViewUtils.findView(this, R.id.l_list_btn);
        animateLayout = findViewById(R.id.l_animate);
        analyseAllLayout = findViewById(R.id.l_analayse_all);
        tipImage = (ImageView) ViewUtils.findView(this, R.id.iv_ia_img);
        listButton = (TextView) ViewUtils.findViewOnClick(this, R.id.list_btn, this);
        // Needs currentPeriod set and temperatureDb created, because formatting the period queries
        // the record count.
        listButton.setText(getPeriodInfoString(currentPeriod));
        ViewUtils.findViewOnClick(this, R.id.bbt_btn_appraisal, this);
        listScrollView = (ScrollView) ViewUtils.findView(this, R.id.sv_list);
        // generatePeriodList reads listButton's text size, so listButton must be looked up before
        // this call.
        generatePeriodList();
        iaImage = (ImageView) ViewUtils.findView(this, R.id.ia_img);
        iaLayout = (LinearLayout) ViewUtils.findView(this, R.id.ia_l_layout);
        // Created once and reused; animateReveal checks isRunning so that overlapping reveal
        // requests do not restart it.
        revealAnimator = new AnimatorSet();
        revealAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel, only the list button layer is restored; no analysis is run.
                listBtnLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                iaImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //Step 1 - hide the analysing layers, update view
                iaLayout.setVisibility(View.GONE);
                animateLayout.setVisibility(View.GONE);
                listBtnLayout.setVisibility(View.VISIBLE);
                listScrollView.setVisibility(View.INVISIBLE);
                listButton.setBackgroundResource(R.drawable.tv_ia_btn_close);

                //Step 2 - analyse the selected period
                boolean isLastPeriod = currentPeriod.isLastPeriod;
                final IntelligentAnalysisHelper analysisHelper = IntelligentAnalysisHelper.instance;
                // The latest period uses a single-result analysis; past periods get a set of
                // flags, because several findings can hold at once.
                if (isLastPeriod) {
                    IntelligentAnalysisHelper.IntelligentAnalysis result = analysisHelper.getLastPeriodAnalysis();
                    // The code is stored for the "appraisal" button, which passes it to the
                    // accuracy feedback page.
                    analysisCode = analysisHelper.getAnalysisCode(result);
                    showAnalysisResult(result);
                } else {
                    EnumSet<IntelligentAnalysisHelper.IntelligentAnalysis> multiFlag = analysisHelper.buildAnalysisSet(currentPeriod);
                    analysisCode = analysisHelper.getAnalysisTypeCode(multiFlag);
                    showMultiAnalysis(multiFlag);
                }

                //Show tip popup if first
                boolean isFirst = spfUtil.isFirstInTempAnalyser();
                // The first-run tip is shown once; the preference is cleared before the popup is
                // scheduled.
                if(isFirst) {
                    spfUtil.setFirstInTempAnalyser(false);
                    showHistoryTip();
                }

                //Step 3 - count analyses of past periods and ask for sharing
                if(!currentPeriod.isLastPeriod) {
                    // Only past-period analyses are counted, and the share dialog fires exactly on
                    // the second one if the share flag is not yet set.
                    ++shownCount;

                    if(shownCount == 2 && !spfUtil.isTempZaoZao()) {
                        showShareDialog();
                    }
                }

                // In the mode started with type "AskSister", the analysis is posted automatically
                // as soon as the result is shown, and this activity then finishes.
                if ("AskSister".equals(getIntent().getStringExtra("type"))) {
                    postAnalysisAsync();
                }
            }
        });
        resultLayout = ViewUtils.findView(this, R.id.rl_result);
        resultText = (TextView) ViewUtils.findView(this, R.id.tv_result);
        resultDesText = (TextView) ViewUtils.findView(this, R.id.tv_result_des);
        actionButton = (Button) ViewUtils.findViewOnClick(this, R.id.btn_action, this);
        ViewUtils.findViewOnClick(this, R.id.btn_post, this);
        ViewUtils.findViewOnClick(this, R.id.btn_kefu, this);

        // The assignment inside the argument list stores the chart view in the field and passes
        // the same view to setupChart.
        setupChart(
            (ScrollListenableHorizontalScrollView) ViewUtils.findView(this, R.id.hsv_chart),
            chartView = (BBTChartView) ViewUtils.findView(this, R.id.bbt_chartview)
        );
    }

    private void onPeriodSelected(@NonNull View source) {
        // The row's tag holds the index in periodInfoList, not its display position.
        PeriodInfo selected = periodInfoList.get((Integer) source.getTag());
        // Tapping the already active period does nothing, not even closing the list.
        if(currentPeriod != selected) {
            AnalyticsEvents.reportEvent("基础体温V2plus","智能分析","选择周期");
            currentPeriod = selected;
            listScrollView.setVisibility(View.INVISIBLE);
            // Marks the list as stale, so the next opening rebuilds it with the new selection
            // highlighted.
            listNeedsRefresh = true;
            listButton.setText(getPeriodInfoString(selected));
            // The old result card is hidden until the new scan finishes and shows a fresh verdict.
            resultLayout.setVisibility(View.GONE);
            refreshChart();
            startReveal();
        }
    }

    private void animateReveal() {
        // Read here, not in initUI, because the height is only known after layout; startReveal
        // delays this call by 200 ms for that reason.
        iaLayoutHeight = iaLayout.getHeight();

        if(!revealAnimator.isRunning()) {
            // The image moves from half its height above the layout top to half its height above
            // the layout bottom, so its centre sweeps from the top edge to the bottom edge. For a
            // 400 px layout and a 40 px image, the travel is from -20 to 380.
            final float startY = 0 - iaImage.getHeight() / 2f;
            final float endY = iaLayoutHeight - iaImage.getHeight() / 2f;
            ObjectAnimator firstRaise = ObjectAnimator.ofFloat(iaImage, "translationY", startY, endY).setDuration(750);
            // The second animator moves the image back to its start, so one scan takes 750 + 750 =
            // 1500 ms before onAnimationEnd runs the analysis.
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(iaImage, "translationY", endY, startY).setDuration(750);
            revealAnimator.playSequentially(firstRaise, fadeOut);

            revealAnimator.start();
        }
    }

    private static void logPostSuccess() throws Exception {
        Log.e("CMD","成功");
    }

    private static void logPostFailure(Throwable e) throws Exception {
        Log.e("CMD","失败" + e.toString());
    }

    @SuppressLint("CheckResult")
    public final void postAnalysisAsync() {
        // The Completable is turned into an Observable only so that the Observable-based
        // LoadingTransformer can be applied; ignoreElements turns it back into a Completable.
        // sendAnalysisPost runs on the io scheduler, and any exception it throws reaches
        // logPostFailure.
        io.reactivex.Completable
                .fromAction(this::sendAnalysisPost)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .<Object>toObservable().compose(new LoadingTransformer<>(this)).ignoreElements()
                .subscribe(TemperatureAnalyser::logPostSuccess, TemperatureAnalyser::logPostFailure);
    }

    /** Handles click events on the Temperature Analysis activity */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.bbt_btn_appraisal) {
            // Without a period there is no date range to send to the accuracy page.
            if(currentPeriod == null) {
                return;
            }
            DateTime firstDate = currentPeriod.firstDate;
            DateTime endDate = currentPeriod.optEndDate(poMenses);

            // The period's first and resolved end dates are sent as epoch seconds, together with
            // the analysis code set by the last reveal; that code is 0 before any analysis has
            // finished.
            AccurateActivity.start(this,
                DateUtils.toEpochSecondsOf(firstDate),
                DateUtils.toEpochSecondsOf(endDate),
                analysisCode
            );
            AnalyticsEvents.reportEvent("基础体温V2plus", "智能分析", "准不准入口");
        } else if(id == R.id.btn_title_right) {
            showDisclaimer();
            AnalyticsEvents.reportEvent("基础体温V2plus", "智能分析", "免责提醒");
        } else if(id == R.id.btn_post) {
            // Continues only when checkAndShowBindDialog returns false. A customer-service link,
            // when present and non-empty, takes priority over posting the analysis.
            if (!PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
                if (kefuEntity != null && !kefuEntity.getLink().isEmpty()) {
                    kefuEntity.clickLink(this);
                } else {
                    postAnalysisAsync();
                    if (currentPeriod != null) {
                        AnalyticsEvents.reportEvent("基础体温V2plus", "智能分析", currentPeriod.isLastPeriod ? "发帖咨询(当前周期)" : "发帖咨询(过往周期)");
                    }
                }
            }
        } else if(id == R.id.btn_kefu) {
            // VIP users open the VIP customer-service URL from the app config, and nothing happens
            // if that config is null; everyone else is sent to the VIP purchase page.
            if(spfUtil.getBbsUserInfo() != null && spfUtil.getBbsUserInfo().isVip()) {
                ConfigEntry ce = CrazyApplication.getInstance().getConfigEntry();
                if(ce != null) {
                    CommonActivity.openUrl(this, ce.vip_kefu.url);
                }
            } else {
                VipBuyActivity.start(this);
            }
        } else if(id == R.id.list_btn) {
            // Toggles the period list; the list is rebuilt only if a different period was chosen
            // since it was last built.
            if (listScrollView.getVisibility() != View.VISIBLE) {
                if(listNeedsRefresh) {
                    generatePeriodList();
                    listScrollView.invalidate();
                }

                listScrollView.setVisibility(View.VISIBLE);
                listButton.setBackgroundResource(R.drawable.tv_ia_btn_open);
            } else {
                listScrollView.setVisibility(View.INVISIBLE);
                listButton.setBackgroundResource(R.drawable.tv_ia_btn_close);
            }
        } else if(id == R.id.btn_action) {

            // analysisType is set by the last result shown; in DEFAULT_MODE the button is hidden,
            // so neither branch applies.
            if (analysisType == TYPE_BATCH_RECORD) {
                DateTime firstDate = currentPeriod.firstDate;
                // The batch record page is opened at the first day of the current period, passed
                // as its string form.
                TemperatureBatchRecordActivity.launch(v.getContext(), firstDate.toString());
                AnalyticsEvents.reportEvent("基础体温V2plus", "智能分析", "批量记录");

            } else if (analysisType == TYPE_REMIND_HUSBAND) {
                AnalyticsEvents.reportEvent("基础体温V2plus", "智能分析", "提醒老公");
                // Like the post button, this opens the partner binding page only when
                // checkAndShowBindDialog returns false.
                if (!PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
                    BindMateActivity.start(this);
                }
            }
        }
    }

    //显示分析中的图层并开始动画
    public final void startReveal() {
        // Hides the list button while scanning; onAnimationEnd or onAnimationCancel makes it
        // visible again.
        listBtnLayout.setVisibility(View.INVISIBLE);
        iaLayout.setVisibility(View.VISIBLE);
        animateLayout.setVisibility(View.VISIBLE);
        // The 200 ms delay lets the layouts made visible here be measured before animateReveal
        // reads their heights.
        analyseAllLayout.postDelayed(TemperatureAnalyser.this::animateReveal, 200);
    }

    private void showTipPopup(@NonNull PopupWindow tips
        , final int popupWidth, final int popupHeight) {

        final int[] location = new int[2];
        // Screen coordinates of the list button, used as the anchor of the tip.
        listButton.getLocationOnScreen(location);

        // Skips showing the popup if the activity is finishing during the 500 ms delay.
        if(!isFinishing()) {
            // Centres the popup horizontally on the button and puts its bottom at the button's
            // top. For a button at x = 100 that is 200 px wide and an 80 px popup, x = 100 - 40 +
            // 100 = 160.
            tips.showAtLocation(listButton, Gravity.NO_GRAVITY,
                location[0] - popupWidth / 2 + listButton.getWidth() / 2,
                location[1] - popupHeight
            );
        }
    }

    public void showHistoryTip() {
        TextView tv = new TextView(this);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(12.0f);
        tv.setGravity(Gravity.CENTER);
        tv.setText("可以分析过往周期");
        tv.setBackgroundResource(R.drawable.bbt_img_tipspink);
        // UNSPECIFIED used as a whole measure spec means no size limit, so the measured size is
        // the natural size of the text plus its background. That size is needed to centre the
        // popup before it is shown.
        tv.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        );
        final int popupWidth = tv.getMeasuredWidth();
        final int popupHeight = tv.getMeasuredHeight();
        // -2 is WRAP_CONTENT for both the popup's width and height.
        final PopupWindow tips = new PopupWindow(tv, -2, -2);

        // A background drawable is set so that touches outside the popup can dismiss it on
        // platform versions that require one.
        tips.setBackgroundDrawable(new BitmapDrawable());
        tips.setTouchable(true);
        tips.setOutsideTouchable(true);
        listButton.postDelayed(() -> showTipPopup(tips, popupWidth, popupHeight), 500);
        // Dismissing the tip, by tapping outside it or otherwise, is reported as closing the tip.
        tips.setOnDismissListener(TemperatureAnalyser::logCloseHistoryTip);
    }

    private static void logCloseHistoryTip() {
        AnalyticsEvents.reportEvent("基础体温V2plus", "智能分析", "关闭过往周期提醒");
    }

    /**
     * Gives the tip a rounded, filled shape with a triangular pointer on its bottom edge, shifted
     * along the edge by shadowOffset.
     */
    public final void applyTipBackground(View tip, float shadowOffset) {
        MaterialShapeDrawable tooltipBg = new MaterialShapeDrawable(ShapeAppearanceModel.builder()
                .setAllCornerSizes(DensityUtil.dip2px(8))
                .setBottomEdge(new OffsetEdgeTreatment(new TriangleEdgeTreatment(20, false), shadowOffset))
                .build());
        tooltipBg.setTint(getColor(R.color.tip_orange));
        tooltipBg.setPaintStyle(Paint.Style.FILL);
        ((ViewGroup) tip.getParent()).setClipChildren(false);
        tip.setBackground(tooltipBg);
    }

    private void positionTip(@NonNull View tipView, LinearLayout popParent) {
        // The pointer offset is half the parent width minus 25 dp; the width is only valid after
        // layout, which is why showBubble posts this call.
        applyTipBackground(tipView, popParent.getWidth() / 2f - DensityUtil.dip2px(25));
    }

    /**
     * Returns true so that long presses on the result description are consumed and nothing else
     * happens.
     */
    private static boolean onChartLongClick(View v) {
        return true;
    }

    /**
     * 根据分析结果显示不同的提示
     * @param result - a specialized analysis result showcasing explicit descriptions of basic results
     */
    public void showAnalysisResult(IntelligentAnalysisHelper.IntelligentAnalysis result) {
        // Each case sets analysisType before calling showResultCard, because the card decides from
        // it whether to show the action button and what text to give it.
        DateTime firstDate = currentPeriod.firstDate;
        DateTime endDate = currentPeriod.optEndDate(poMenses);
        switch (result){
            case COMING_OF_MENSTRUATION:
                // Coming menstruation and a possible pregnancy also overlay a trend line on the
                // chart; the other cases only change the card.
                LineDataSet trendLine = ChartDataFactory.createOvulationTempSet(firstDate, endDate);
                chartView.addDataSet(trendLine, true);
                analysisType = DEFAULT_MODE;
                showResultCard(R.drawable.bbt_bg_anlsbg_normal, "分析:可能姨妈来了", Color.WHITE,
                        "体温从高温相下降,预计姨妈即将来访",Color.WHITE);
                tipImage.setImageResource(R.drawable.bbt_img_anlstips00);
                break;
            case HIGH_OF_TEMPERATURE:
                analysisType = DEFAULT_MODE;
                // The day count comes from the helper's latest analysis, so it reflects the state
                // after getLastPeriodAnalysis has run.
                showResultCard(R.drawable.bbt_bg_anlsbg_indqtlt, "已连续高温" + IntelligentAnalysisHelper.instance.getHighTempDays() + "天", Color.WHITE,
                        "请继续坚持记录基础体温", Color.WHITE);
                tipImage.setImageResource(R.drawable.bbt_img_anlstips00);
                break;
            case CHANCE_OF_PREGNANT:
                trendLine = ChartDataFactory.createGreenTempSet(firstDate, endDate);
                chartView.addDataSet(trendLine, true);
                analysisType = DEFAULT_MODE;
                showResultCard(R.drawable.bbt_bg_anlsbg_pregnancy, "分析:可能怀孕了", Color.WHITE,
                        "已连续高温超过" + IntelligentAnalysisHelper.instance.getHighTempDays() + "天", Color.WHITE);
                tipImage.setImageResource(R.drawable.bbt_img_anlstips02);
                break;
            case SUGGESTIONS_OF_SEX:
                analysisType = TYPE_REMIND_HUSBAND;
                showResultCard( R.drawable.bbt_bg_anlsbg_rcmitc, "建议12小时内同房", Color.WHITE,
                        "预计24小时内排卵,好孕率最高", Color.WHITE);
                tipImage.setImageResource(R.drawable.bbt_img_anlstips00);
                break;
            default:
                // Any result not matched above shows an encouragement card with the batch-record
                // action.
                analysisType = TYPE_BATCH_RECORD;
                showResultCard( R.drawable.sl_temp_analys_post_btn, "加油～很快就好孕哟^_^", Color.parseColor("#333333"),
                        "请坚持每天记录基础体温", Color.parseColor("#666666"));
                tipImage.setImageResource(R.drawable.bbt_img_anlstips00);
        }
    }

    //多重结果进行分析结果
    public void showMultiAnalysis(EnumSet<IntelligentAnalysisHelper.IntelligentAnalysis> result) {
        DebugLog.logVerboseWithTag("test","result:"+result.toString());
        DateTime firstDate = currentPeriod.firstDate;
        DateTime endDate = currentPeriod.optEndDate(poMenses);
        LineDataSet trendLine;
        // Flags are checked in priority order: normal ovulation, then lack of data, then no
        // ovulation, then luteum findings. Only the first match is shown, and an empty set shows
        // nothing.
        if (result.contains(IntelligentAnalysisHelper.IntelligentAnalysis.OVULATION_NORMAL)) {
            trendLine = ChartDataFactory.createOvulationTempSet(firstDate, endDate);
            chartView.addDataSet(trendLine, true);
            analysisType = DEFAULT_MODE;
            showResultCard(R.drawable.bbt_bg_anlsbg_normal, "分析:正常情况", Color.WHITE,
                    "参照过往周期更易找准排卵日哦", Color.WHITE);
            tipImage.setImageResource(R.drawable.bbt_img_anlstips01);
        } else if (result.contains(IntelligentAnalysisHelper.IntelligentAnalysis.LACK_DATA)) {
            analysisType = TYPE_BATCH_RECORD;
            showResultCard( R.drawable.sl_temp_analys_post_btn, "本周期数据不足,无法分析", Color.parseColor("#333333"),
                    "请坚持每天记录基础体温", Color.parseColor("#666666"));
            tipImage.setImageResource(R.drawable.bbt_img_anlstips00);
        } else if (result.contains(IntelligentAnalysisHelper.IntelligentAnalysis.NO_OVULATION)) {
            // Both abnormal branches take the temperatures from the day after the resolved
            // ovulation date to the period end, and draw them as an extra highlighted series over
            // the full curve.
            DateTime mOTime = currentPeriod.optOvlDate(poMenses).plusDays(1);
            // Epoch seconds are narrowed to int for the range query.
            int start = (int) DateUtils.epochSecondsOf(mOTime, true);
            int end = (int) DateUtils.epochSecondsOf(endDate, true);
            List<Temperature> temperatures = temperatureDb.getTemperaturesInRange(
                start, end
            );
            ArrayList<LineDataEntry>  chartEntries = new ArrayList<>();
            for(Temperature t : temperatures) {
                if(t.getTemperature() > 0) {
                    double value = spfUtil.isDegreesCelsius() ? t.getTemperature() : Tools.toFahrenheit(t.getTemperature());
                    chartEntries.add(new LineDataEntry(DateFormatUtil.INSTANCE.getDayOffsetFromEpoch(t.getDate()), (float) value));
                }
            }
            LineDataSet lineDataSet = new LineDataSet(chartEntries, Color.parseColor("#F07FF8"), true);
            chartView.appendDataSet(lineDataSet);
            trendLine = ChartDataFactory.createPeriodTempSet(firstDate, endDate);
            chartView.addDataSet(trendLine, true);
            SpannableStringBuilder sb = new SpannableStringBuilder("有可能：");
            // Each phrase carries a clickable span that opens the help page and a blue colour
            // span; the flag given to HelpClickableSpan selects the analytics label.
            CharSequence noOvl = StringUtils.applySpans("没有排卵", new HelpClickableSpan(this,false), new ForegroundColorSpan(Color.parseColor("#2777BD")));
            CharSequence errorDes = StringUtils.applySpans("测量方式不正确", new HelpClickableSpan(this,true), new ForegroundColorSpan(Color.parseColor("#2777BD")));
            sb.append(noOvl);
            sb.append("或").append(errorDes);
            analysisType = DEFAULT_MODE;
            tipImage.setImageResource(R.drawable.bbt_img_anlstips04);
            showResultCard( R.drawable.bbt_bg_anlsbg_unovulate, "分析:没有明显的高低温相", Color.WHITE,
                    sb, Color.WHITE);
        } else if (!result.isEmpty()) {
            DateTime mOTime = currentPeriod.optOvlDate(poMenses).plusDays(1);
            int start = (int) DateUtils.epochSecondsOf(mOTime, true);
            int end = (int) DateUtils.epochSecondsOf(endDate, true);
            List<Temperature> temperatures = temperatureDb.getTemperaturesInRange(
            start, end
            );
            ArrayList<LineDataEntry>  chartEntries = new ArrayList<>();
            for(Temperature t : temperatures) {
                if(t.getTemperature() > 0) {
                    double value = spfUtil.isDegreesCelsius() ? t.getTemperature() : Tools.toFahrenheit(t.getTemperature());
                    chartEntries.add(new LineDataEntry(DateFormatUtil.INSTANCE.getDayOffsetFromEpoch(t.getDate()), (float) value));
                }
            }
            LineDataSet lineDataSet = new LineDataSet(chartEntries, Color.parseColor("#F07FF8"), true);
            chartView.appendDataSet(lineDataSet);
            trendLine = ChartDataFactory.createPregnancyTempSet(firstDate, endDate);
            chartView.addDataSet(trendLine, true);

            // EnumSet iteration follows enum declaration order, so the listed findings always
            // appear in that order, each on its own line.
            Iterator<IntelligentAnalysisHelper.IntelligentAnalysis> it = result.iterator();
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append("分析:");
            while (it.hasNext()) {
                IntelligentAnalysisHelper.IntelligentAnalysis next = it.next();
                switch (next) {
                    case LUTEUM_LACK_OF_TEMPERATURE:
                        sBuilder.append("高温天数不足12天\n");
                        break;
                    case LUTEUM_TEMPERATURE_INCREASE_INSUFFICINET:
                        sBuilder.append("排卵日后体温上升幅度不够\n");
                        break;
                    case LUTEUM_NONE_ROSE_HIHG_TEMPERATURE:
                        sBuilder.append("排卵后体温没有一次上升到高温相\n");
                        break;
                }
            }
            // Removes the trailing newline added after the last matched finding.
            sBuilder.deleteCharAt(sBuilder.length()-1);
            SpannableStringBuilder value = new SpannableStringBuilder();
            CharSequence luteumValue = StringUtils.applySpans("黄体异常", new HelpClickableSpan(this,false), new ForegroundColorSpan(Color.parseColor("#2777BD")));
            CharSequence error2 = StringUtils.applySpans("测量方式不正确", new HelpClickableSpan(this,true), new ForegroundColorSpan(Color.parseColor("#2777BD")));
            value.append(luteumValue);
            value.append("或").append(error2);
            analysisType = DEFAULT_MODE;
            tipImage.setImageResource(R.drawable.bbt_img_anlstips03);
            showResultCard( R.drawable.bbt_bg_anlsbg_indqtlt, sBuilder.toString(), Color.WHITE,
                    value, Color.WHITE);
        }
    }

    //显示提示气泡
    public final void showBubble(View popupWindow) {
        // The bubble is shown until the user closes it once; closing stores the flag, so later
        // result cards skip it.
        if (!SPUtil.getInstance().isReportPopwindowClosed()) {
            ImageView close = (ImageView) ViewUtils.findView(popupWindow,R.id.tv_close);
            popupWindow.setVisibility(View.VISIBLE);
            close.setOnClickListener(v -> {
                popupWindow.setVisibility(View.GONE);
                SPUtil.getInstance().setReportPopwindowClosed(true);
            });
            TextView textView = (TextView) ViewUtils.findView(popupWindow,R.id.tv_content);
            // Uses the customer-service bubble text when it is present and non-empty, otherwise a
            // default label.
            if(kefuEntity != null && !kefuEntity.getBubble_text().isEmpty()) {
                textView.setText(kefuEntity.getBubble_text());
            } else {
                textView.setText("备孕顾问真人分析");
            }
            LinearLayout popParent = (LinearLayout) ViewUtils.findView(popupWindow,R.id.rl_pop_window);
            // Positioning is posted so that it runs after layout, when popParent has a real width.
            popParent.post(() -> positionTip(popupWindow, popParent));
        }
    }

    //显示结果
    public final void showResultCard(@DrawableRes int cardBg,
                                @NonNull CharSequence title,
                                int titleColor,
                                @NonNull CharSequence desc,
                                int descColor) {

        resultLayout.setBackgroundResource(cardBg);
        resultText.setText(title);
        resultText.setTextColor(titleColor);
        resultDesText.setText(desc);
        resultDesText.setTextColor(descColor);
        resultDesText.setOnLongClickListener(TemperatureAnalyser::onChartLongClick);
        // LinkMovementMethod is required for the ClickableSpans in the description to react to
        // taps.
        resultDesText.setMovementMethod(LinkMovementMethod.getInstance());
        resultLayout.setPadding(DensityUtil.dip2px(15), DensityUtil.dip2px(14), DensityUtil.dip2px(10), DensityUtil.dip2px(14));
        // DEFAULT_MODE hides the action button; the switch below sets its label for the two action
        // modes.
        actionButton.setVisibility(analysisType == DEFAULT_MODE ? View.GONE : View.VISIBLE);
        switch (analysisType) {
            case TYPE_BATCH_RECORD:
                actionButton.setText("批量\n记录");
                break;
            case TYPE_REMIND_HUSBAND:
                actionButton.setText("提醒\n老公");
                break;
        }
        resultLayout.setVisibility(View.VISIBLE);
        // Every result card also tries to show the consultation bubble.
        showBubble(ViewUtils.findView(this, R.id.rl_pop_window));
    }

    private static String formatChartDay(int value) {
        // Converts an x-axis day offset back into a date and labels the axis with the day of the
        // month.
        DateTime dt = DateFormatUtil.INSTANCE.dateFromDayOffset(value);
        return dt.getDay() + "日";
    }

    /** Sets up the chart of the BBT data */
    private void setupChart(@NonNull ScrollListenableHorizontalScrollView hsv, @NonNull BBTChartView view) {
        // The chart listens to the horizontal scroll view that wraps it, so it can react to the
        // user's scrolling.
        hsv.setScrollListener(view);

        view.setGridWidths(1, 0.1f);
        view.setGridVisibility(false, true);
        view.setShowIndicateLine(false);
        view.setXLabelSize(7);
        view.setYUnit(Tools.getTemperatureUnit());
        // X labels are day offsets formatted by formatChartDay, matching the offsets used in
        // refreshChart.
        view.setXLabelFormater(TemperatureAnalyser::formatChartDay);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the button text, the list and the chart on every resume, since records may
        // have changed on pages opened from here, and then runs the scan and analysis again.
        listButton.setText(getPeriodInfoString(currentPeriod));
        generatePeriodList();
        refreshChart();
        startReveal();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Starts a reveal before the base class runs its post-create step; onResume also calls
        // startReveal, and the isRunning check in animateReveal keeps a running scan from being
        // restarted.
        startReveal();
        super.onPostCreate(savedInstanceState);
    }

    //isRight 为 true 时表示拒绝，否则分享
    private void onShareDialogResult(CommonDialogFragment d, boolean isRight) {
        // A false isRight means the left button was pressed, and the code then opens sharing; true
        // is reported as a refusal.
        if (!isRight) {
            ShareHelper.shareWithoutPlatforms(getBaseContext(), "神器!", "啊!这个应用竟然能帮我自动分析体温曲线!",
                "https://cdn.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg",
                QQ_APP_URL, "");
            AnalyticsEvents.reportEvent("基础体温V2plus","智能分析","帮帮造造");
        } else {
            AnalyticsEvents.reportEvent("基础体温V2plus","智能分析","残忍拒绝(分享)");
        }
    }

    /**
     * Entry point of the `TemperatureAnalyser` activity for the default mode.
     *
     * @param from The current context.
     * @param weChatKefuEntity The customer service entity.
     * */
    public static void startDefault(Context from, WeChatKefuEntity weChatKefuEntity) {
        // Starts the activity in the "default" mode, in which the analysis is not posted
        // automatically after the scan.
        start(from, "default", weChatKefuEntity);
    }

    /**
     * Entry point of the `TemperatureAnalyser` activity for the given mode (`default` or
     * `AskSister`).
     *
     * @param from The current context.
     * @param type How the activity should behave.
     * @param weChatKefuEntity The customer service entity.
     * */
    public static void start(Context from, String type, WeChatKefuEntity weChatKefuEntity) {
        Intent intent = new Intent(from, TemperatureAnalyser.class);
        // onAnimationEnd compares this extra with "AskSister" to decide whether to post
        // automatically; no index extra is set, so onCreate falls back to the last period.
        intent.putExtra("type", type);
        intent.putExtra("kefu", weChatKefuEntity);
        if(!(from instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
