/*
 * Shows the user's menstrual periods in two tabs: a bar chart report of at most the 12 newest
 * periods with a detail item, and a calendar of period ranges that can be edited. Both tabs read
 * the period list from PeriodStateManager. onResume rebuilds the chart every time, and rebuilds
 * the calendar ranges only outside edit mode. Calendar cell callbacks, the list screen's result
 * and the detail item's edit button all enter edit mode through isEditMode, which
 * setTitleBarAndBtns reads to swap title bars and buttons. Save and delete each build a JSON array
 * of changes plus edited Calendar rows and pass both to submitTask, while export renders the
 * report view into a JPEG on an io thread.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.core.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.views.PeriodManagerItemViewHelper;
import com.evnotra.crazy.views.PeroidManageView;
import com.evnotra.crazy.views.Range;
import com.evnotra.crazy.views.luckbarchartview.LuckBarChart;
import com.evnotra.crazy.views.luckbarchartview.LuckBarChartView;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.AccountApi;
import core.shared.main.ui.other.activity.ExceptionSettingSubscriber;
import core.shared.main.ui.other.activity.SubmitSubscriber;
import core.shared.main.ui.other.activity.UseGuideAnimationListener;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.ImagePicUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.CalDayItem;
import com.evnotra.crazy.views.luckbarchartview.LuckBarData;
import app.util.NetworkUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;

import io.reactivex.schedulers.Schedulers;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeriodManagerNewActivity extends BaseFragmentActivity implements PeroidManageView.OnCellClickListener, PeriodManagerItemViewHelper.OnButtonClickListener {

    /**
     * Delay in milliseconds between scheduling the guide hint and making it visible and animating
     * it.
     */
    public static final long START_ANIM_DELAY = 1000L;
    public LuckBarChartView luckBarChartView;
    public Bitmap dysmenorrheaBitmap = null;
    public Bitmap pregnancyBitmap;
    /**
     * Year of the previously built bar. period2BarData reads and updates it so a year label is
     * drawn only where the year changes, and loadChartPageData resets it before each rebuild.
     */
    public int lastPeriodYear = 0;
    /**
     * Recreated on every loadChartPageData; the bar click listener rebinds it to the tapped
     * period.
     */
    public PeriodManagerItemViewHelper helper;
    public View lPeriodItem;
    /**
     * Cap on bar heights. The chart's y maximum is this value plus 5, which leaves headroom above
     * the tallest possible bar.
     */
    public static final int BAR_CHART_MAX_Y_VALUE = 55;
    /**
     * 本地缓存经期日历的记录
     */
    public DbNormalUtils dbUtils;
    /**
     * Bleeding length passed to the calendar view when the database has no InitPersonal record.
     */
    public static final int DEFAULT_BLOODDAYS_LEN = 5;
    public TextView tvUseGuide;
    /**
     * Ensures the guide animation plays only on the first tab change.
     */
    public boolean hasAnimationPlayed = false;
    public View tvLessPeriod, btnSave, rlEditTitleBar, rlNormalTitle, llCal, slReport, llExport;
    public PeroidManageView peroidManageView;
    /**
     * Set by onInsert, onEdit and doEditPeriod, and cleared by cancel, back, save and delete.
     * setTitleBarAndBtns and onResume both read it.
     */
    public boolean isEditMode = false;
    public View btnDel;
    /**
     * Matched in onActivityResult to pick up the period chosen in the list screen.
     */
    public static final int REQUEST_CODE_FOR_PERIOD_EDIT = 2233;
    public RadioGroup rgSelect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_period_manager_new);

        // Must be set before initUI, because initPeriodManageView reads InitPersonal through it.
        dbUtils = DbNormalUtils.getInstance(getApplicationContext());

        initUI();
        loadExceptionSetting();
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsEvents.onPageStart(this, "");

        resumeChartPage();

        // While editing, the calendar's range list is left as it is; cancel and back rebuild it
        // after clearing edit mode.
        if (!isEditMode) {
            resumePeriodCalPage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        AnalyticsEvents.onPageEnd(this, "");
    }

    /**
     * Opens the period list for a result; a period returned with RESULT_OK is opened for editing
     * in onActivityResult.
     */
    public void doGoToList(View v) {
        bzBuryPoint("报表-查看全部");
        PeriodListActivity.launchForResult(this, REQUEST_CODE_FOR_PERIOD_EDIT);
        AnalyticsEvents.reportEvent("","","");
    }

    /**
     * 跳转到日历视图最后一天的位置
     */
    public void doAddPeriod(View v) {
        // Switching tabs fires the check-change listener, so the calendar becomes visible before
        // the scroll below runs.
        rgSelect.check(R.id.rb_cal);
        bzBuryPoint("");
        AnalyticsEvents.reportEvent("","","");

        // post puts the scroll on the view's message queue, so it runs after the visibility change
        // from the tab switch has been handled.
        peroidManageView.post(() -> peroidManageView.scrollToEnd());
    }

    @Override
    public void initUI() {
        setTopBar();
        setBackBtnToIndexStyle();
        ViewUtils.findViewOnClick(this, R.id.btn_back, this);

        ViewUtils.findViewOnClick(this, R.id.btn_tips, this);

        // part1 item 展示
        lPeriodItem = ViewUtils.findView(this, R.id.l_period_item);

        //part2 柱形表
        luckBarChartView = ViewUtils.findView(this, R.id.bcv_1);
        initBarChartView();

        tvLessPeriod = ViewUtils.findView(this, R.id.tv_less_period);

        llExport = ViewUtils.findView(this, R.id.ll_export);
        slReport = ViewUtils.findView(this, R.id.rl_report);
        llCal = ViewUtils.findView(this, R.id.ll_cal);

        //part3: 日历
        tvUseGuide = ViewUtils.findView(this, R.id.tv_use_guide);
        rgSelect = ViewUtils.findView(this, R.id.rg_select);
        // The two panes are exclusive. Any checked id other than rb_report shows the calendar and
        // hides the report.
        rgSelect.setOnCheckedChangeListener((radioGroup, i) -> {
            slReport.setVisibility(i == R.id.rb_report ? View.VISIBLE : View.GONE);
            llCal.setVisibility(i == R.id.rb_report ? View.GONE : View.VISIBLE);

            // The first change of either tab starts the guide hint; later changes skip it.
            if (!hasAnimationPlayed) {
                startUseGuideAnima();
                hasAnimationPlayed = true;
            }

            AnalyticsEvents.reportEvent("","",i == R.id.rb_report ? "":"");
        });
        // A click listener is still needed on an already checked radio button, because re-checking
        // it fires no check-change event; this way a tap on the calendar tab always scrolls to the
        // end.
        ViewUtils.findViewOnClick(this, R.id.rb_cal, this);

        peroidManageView = ViewUtils.findView(this, R.id.peroidManageView1);
        initPeriodManageView();

        ViewUtils.findViewOnClick(this, R.id.btn_cancel, this);
        btnSave = ViewUtils.findViewOnClick(this, R.id.btn_save, this);
        btnDel = ViewUtils.findViewOnClick(this, R.id.btn_del, this);

        rlEditTitleBar = ViewUtils.findView(this, R.id.rl_edit_title_bar);
        rlNormalTitle = ViewUtils.findView(this, R.id.rl_title);
    }

    private void initBarChartView() {
        LuckBarChart barChart = luckBarChartView.getBarChart();

        barChart.setSelectAble(true);
        // 55 + 5 gives a top of 60 on the y axis.
        barChart.setyMax(BAR_CHART_MAX_Y_VALUE + 5);
        barChart.setFixLength(26);
        barChart.setBarSpace(18);
        barChart.setBarWidth(32);
        barChart.setAxisColor(ContextCompat.getColor(this, R.color.line_divider));
        barChart.setXLabelTextSize(10);
        barChart.setYlabelTextSize(10);
        barChart.setShowYAxis(true);

        // With a step of 10 the labels sit at 15, 25, 35 and 45, then at the cap of 55, plus an
        // unlabeled tick at 60 that marks the top.
        int stepValue = 10;
        barChart.addYAxisLabel(stepValue * 1 + 5, (stepValue * 1 + 5) + "");
        barChart.addYAxisLabel(stepValue * 2 + 5, (stepValue * 2 + 5) + "");
        barChart.addYAxisLabel(stepValue * 3 + 5, (stepValue * 3 + 5) + "");
        barChart.addYAxisLabel(stepValue * 4 + 5, (stepValue * 4 + 5) + "");
        barChart.addYAxisLabel(BAR_CHART_MAX_Y_VALUE, BAR_CHART_MAX_Y_VALUE + "");
        barChart.addYAxisLabel(BAR_CHART_MAX_Y_VALUE + 5, "");

        barChart.setShowAvgLine(true);

        // The tag is the PeriodInfoEx stored by period2BarData. The cast succeeds because the code
        // treats PeriodInfoEx as a PeriodInfo here and in getPeriodWithRange.
        luckBarChartView.setOnItemClickListener(barData -> {
            PeriodInfo periodInfo = (PeriodInfo) barData.getTag();
            helper.bindData(periodInfo, false);
        });

        // Both icons are decoded once here and shared by every bar that period2BarData builds. The
        // cast assumes the drawable resource is bitmap-based.
        dysmenorrheaBitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.mens_icon_dysmenorrhea, getTheme())).getBitmap();
        pregnancyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mens_icon_pregnanted, null);
    }

    private void initPeriodManageView() {
        peroidManageView.setOnCellClickListener(this);
        peroidManageView.setFragmentManage(getSupportFragmentManager());
        peroidManageView.setReadOnly(false);

        InitPersonal initPersonal = dbUtils.getInitPersonal();
        // Uses the user's configured bleeding length, or 5 days if none is stored.
        int bloodDaysLen = initPersonal != null ? initPersonal.getDays() : DEFAULT_BLOODDAYS_LEN;
        peroidManageView.setDefaultBloodDaysLen(bloodDaysLen);
    }

    /**
     * 从缓存中取出最近的月经期记录，填充柱形表和第一个 item
     */
    private void loadChartPageData() {
        List<LuckBarData> barDataList = new ArrayList<>();
        ArrayList<PeriodInfoEx> periodInfos = PeriodStateManager.getInstance().getPeriodInfos();

        // The first loop pass sets this to the first bar's year, so the first bar gets no year
        // label. Only bars whose year differs from the bar before them get one: with bars in years
        // Y, Y, Y+1, only the third is labeled.
        lastPeriodYear = 0;

        int startIndex = 0;
        // Keeps only the 12 newest periods. With 15 periods startIndex is 3, and bars get x
        // indices 0 to 11.
        if (periodInfos.size() > 12) {
            startIndex = periodInfos.size() - 12;
        }

        int realSize = periodInfos.size();
        for (int i = startIndex; i < realSize; ++i) {
            PeriodInfoEx periodInfo = periodInfos.get(i);
            if (i == startIndex) {
                lastPeriodYear = periodInfo.firstDate.getYear();
            }
            barDataList.add(period2BarData(periodInfo, i - startIndex));
        }

        luckBarChartView.setDataList(barDataList);

        // Selects the newest bar. With 15 periods this is 15 - 1 - 3 = 11; with no periods it is
        // -1.
        int lastBarIndex = periodInfos.size() - 1 - startIndex;
        luckBarChartView.getBarChart().setSelectedxValue(lastBarIndex);
        luckBarChartView.panTo(periodInfos.size(), true);

        // Index size-1 is the newest period; on an empty list it is -1, which is passed to
        // Tools.getItemOrNull.
        PeriodInfoEx lastPeriodInfo = Tools.getItemOrNull(periodInfos, periodInfos.size() - 1);

        //设置第一个item 视图
        helper = new PeriodManagerItemViewHelper(lPeriodItem);
        helper.bindData(lastPeriodInfo, false);
        helper.setButtonClickListener(this);
    }

    private LuckBarData period2BarData(PeriodInfoEx periodInfo, int index) {
        // Only the bar height is capped. A 60-day period draws a bar of 55, while setYLabel below
        // still shows 60.
        int barValue = periodInfo.periodDays > BAR_CHART_MAX_Y_VALUE ? BAR_CHART_MAX_Y_VALUE : periodInfo.periodDays;
        LuckBarData barData = new LuckBarData(barValue, index);
        barData.setXLabel(periodInfo.firstDate.getMonth() + "/" + periodInfo.firstDate.getDay());
        int currentYear = periodInfo.firstDate.getYear();
        // Adds the year as a second x label and records it, so following bars of the same year
        // carry no label.
        if (lastPeriodYear != currentYear) {
            barData.setXLabelSecColor(ContextCompat.getColor(this, R.color.calendar_tx_gary));
            barData.setXLabelSecColorHighlight(ContextCompat.getColor(this, R.color.FF668C));
            barData.setXLabelSec(String.valueOf(currentYear));
            lastPeriodYear = currentYear;
        }
        barData.setYLabel(periodInfo.periodDays + "");
        barData.setBarColor(ContextCompat.getColor(this, R.color.bar_color_light_woman));
        barData.setShadowColor(ContextCompat.getColor(this, R.color.FF668C));
        barData.setYLabelColor(ContextCompat.getColor(this, R.color.main_text_pink));

        barData.setTag(periodInfo);

        // The top icon marks dysmenorrhea and the bottom icon marks a period that has a pregnancy
        // day set.
        if (hasDysmenorrheaThisPeriod(periodInfo)) {
            barData.setIcon(dysmenorrheaBitmap);
        }

        if (periodInfo.pregnantDay != null) {
            barData.setBottomIcon(pregnancyBitmap);
        }
        return barData;
    }

    /**
     * 判断是否有痛经
     * <p/>
     * 拿经期第1天到最后一天，在数据库中查找是否有痛经
     */
    private boolean hasDysmenorrheaThisPeriod(PeriodInfoEx periodInfo) {
        // Converts the period's first and end dates into calendar keys. The result is true when
        // the database returns at least one Calendar row for that key range.
        int start = DateUtils.toCalendarKey(periodInfo.firstDate);
        int end = DateUtils.toCalendarKey(periodInfo.endDate);

        return !dbUtils.getCalendarsInRange(start, end).isEmpty();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results and other request codes are ignored, as is a missing PeriodInfo under
        // extra_data.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_FOR_PERIOD_EDIT) {
            PeriodInfo periodInfo = (PeriodInfo) intent.getSerializableExtra("extra_data");
            if (periodInfo != null) {
                doEditPeriod(periodInfo);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode exactly as the cancel button does, and the activity
        // stays open.
        if (isEditMode) {
            isEditMode = false;
            setTitleBarAndBtns(false);
            peroidManageView.setEditRange(null);
            resumePeriodCalPage();
        } else {
            // Sends the same reload broadcast as the btn_back path before the activity closes.
            sendBroadcast(new Intent("com.evnotra.crazy.ui.calendar.CalendarNewActivity.ReloadData"));
            super.onBackPressed();
            AnalyticsEvents.onEvent(this, "", "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tips:
                bzBuryPoint("");
                PeroidManagerHelpActivity.launch(this);
                break;
            case R.id.btn_back:
                sendBroadcast(new Intent("com.evnotra.crazy.ui.calendar.CalendarNewActivity.ReloadData"));
                bzBuryPoint("");
                finish();
                break;
            case R.id.rb_cal:
                peroidManageView.post(() -> peroidManageView.scrollToEnd());
                break;
            case R.id.btn_cancel:
                // Clears the edit range and redraws the calendar from the stored periods, dropping
                // unsaved changes.
                isEditMode = false;
                setTitleBarAndBtns(false);
                peroidManageView.setEditRange(null);
                resumePeriodCalPage();
                break;
            case R.id.btn_save:
                doSave();
                break;
            case R.id.btn_del:
                onDel(peroidManageView.getEditedRange());
                break;
        }
    }

    /**
     * 保存操作
     */
    private void doSave() {
        AnalyticsEvents.reportEvent("","","");

        Range editedRange = peroidManageView.getEditedRange();
        Range oldRange = peroidManageView.getOldRange();
        // An unchanged range (same start day and same length) only leaves edit mode and submits
        // nothing. isSameRange is false if either range is null, so such cases go on to submit.
        if (isSameRange(editedRange, oldRange)) {
            // 与旧的范围一样就直接退出了
            isEditMode = false;
            setTitleBarAndBtns(false);
            peroidManageView.setEditRange(null);
            return;
        }

        // 是否编辑了今天的
        boolean isEditedToday = oldRange != null && editedRange.getStart().isSameDayAs(oldRange.getStart()) && oldRange.getEnd() != null && oldRange.getEnd().gt(DateUtils.today());

        // 要提交json
        JSONArray jsonArray = new JSONArray();
        try {
            // 去掉旧范围
            if (!isEditedToday && oldRange != null && oldRange.toSubmitJson(true) != null) {
                // toSubmitJson(true) is read as a two-entry array, element 0 then element 1, both
                // appended as removal entries.
                JSONArray oldRangeJson = oldRange.toSubmitJson(true);
                jsonArray.put(oldRangeJson.get(0));
                jsonArray.put(oldRangeJson.get(1));
            }

            // 加新的
            if (editedRange != null && editedRange.toSubmitJson(false) != null) {
                JSONArray newRangeJson = editedRange.toSubmitJson(false);
                jsonArray.put(newRangeJson.get(0));
                // The new end entry is sent only when the end is on or before today. An ongoing
                // period whose end falls tomorrow submits just its start entry.
                if (editedRange.getEnd() != null && !editedRange.getEnd().gt(DateUtils.today())) {
                    jsonArray.put(newRangeJson.get(1));
                }
            }
        } catch (JSONException e) {
            // A JSONException is only printed; whatever entries were already added are still
            // submitted below.
            e.printStackTrace();
        }

        // 本地
        if (jsonArray.length() > 0) {
            ArrayList<Calendar> localList = new ArrayList<>();

            // 先去掉旧状态
            if (oldRange != null) {
                Calendar oldStartDay = dbUtils.getCalendar(DateUtils.toCalendarKey(oldRange.getStart()));
                // Old markers are reset to 0 only if they still hold their start or end value, so
                // other statuses on those days are left alone.
                if (oldStartDay.getStatus() == 1) {
                    oldStartDay.setStatus(0);
                    localList.add(oldStartDay);
                }

                Calendar oldEndDay = dbUtils.getCalendar(DateUtils.toCalendarKey(oldRange.getEnd()));
                if (oldEndDay.getStatus() == 2) {
                    oldEndDay.setStatus(0);
                    localList.add(oldEndDay);
                }
            }

            // 加入新的状态
            Calendar startDay = dbUtils.getCalendar(DateUtils.toCalendarKey(editedRange.getStart()));
            startDay.setStatus(1);
            localList.add(startDay);

            // Mirrors the JSON rule above: an end marker is written locally only for an end on or
            // before today.
            if (editedRange.getEnd() != null && editedRange.getEnd().lteq(DateUtils.today())) {
                Calendar endDay = dbUtils.getCalendar(DateUtils.toCalendarKey(editedRange.getEnd()));
                endDay.setStatus(2);
                localList.add(endDay);
            }

            submitTask(jsonArray, localList);
        }

        // Edit mode is left whether or not anything was submitted.
        isEditMode = false;
        setTitleBarAndBtns(false);
        peroidManageView.setEditRange(null);
    }

    /**
     * 删除操作
     */
    private void doDelRecord(PeriodInfo delPeriodInfo) {
        // Without a network connection, deletion stops here with an alert, before any JSON or
        // local row is prepared.
        if (!NetworkUtil.isNetworkConnected(application)) {
            DialogUtils.showAlert(getSupportFragmentManager(), "", "删除月经周期需要连接网络，请检查您的网络连接后重试");
            return;
        }

        JSONArray jsonArray = delPeriodInfo.toJinQiJsonArray(true);

        // When the period has an ovulation date, a record with ovulate 0 is appended, so the
        // ovulation mark is cleared along with the period.
        DateTime ovlDate = delPeriodInfo.getOvlDate();

        if (ovlDate != null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("date", DateUtils.toJsonDate(ovlDate));
                obj.put("ovulate", 0);
                jsonArray.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonArray != null) {
            //清除状态(把所有有关的日历全都清除掉)
            ArrayList<Calendar> localList = new ArrayList<>();

            // Clears the status on the first day and on firstDate + bloodDays, the same end day
            // that doEditPeriod uses. With bloodDays 5 the second key is five days after the first
            // date.
            Calendar startDay = dbUtils.getCalendar(DateUtils.toCalendarKey(delPeriodInfo.firstDate));
            startDay.setStatus(0);
            localList.add(startDay);

            Calendar endDay = dbUtils.getCalendar(DateUtils.toCalendarKey(delPeriodInfo.firstDate.plusDays(delPeriodInfo.bloodDays)));
            endDay.setStatus(0);
            localList.add(endDay);

            // Clears the ovulation flag locally, using the ovalute field rather than getOvlDate.
            DateTime ovalute = delPeriodInfo.ovalute;

            if (ovalute != null) {
                Calendar ovulationDay = dbUtils.getCalendar(DateUtils.toCalendarKey(ovalute));
                ovulationDay.setOvulate(0);
                localList.add(ovulationDay);
            }

            submitTask(jsonArray, localList);
        }

        isEditMode = false;
        setTitleBarAndBtns(false);
        peroidManageView.setEditRange(null);
    }

    private void loadExceptionSetting() {
        // Runs once from onCreate; ExceptionSettingSubscriber receives the result together with
        // this activity.
        AccountApi.getExceptionSetting(this).subscribe(new ExceptionSettingSubscriber(PeriodManagerNewActivity.this));
    }

    /**
     * 重新设置每个小部分 ui的组合关系
     *
     * @param isAdd 判断是否为添加月经周期操作，true标识是添加月经，false则是编辑月经周期
     */
    private void setTitleBarAndBtns(boolean isAdd) {
        // The two title bars swap according to isEditMode, and btnSave is shown only in edit mode.
        rlEditTitleBar.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        rlNormalTitle.setVisibility(isEditMode ? View.GONE : View.VISIBLE);

        btnSave.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

        // btnDel depends only on isAdd: it is hidden when a new period is being added and shown
        // otherwise.
        btnDel.setVisibility(isAdd ? View.GONE : View.VISIBLE);

        // Entering edit mode replaces the guide text and replays the hint animation.
        if (isEditMode) {
            tvUseGuide.setText("拖动选择起止日期");
            tvUseGuide.setTextColor(ContextCompat.getColor(this, R.color.main_text_pink));
            startUseGuideAnima();
        }
    }

    private void startUseGuideAnima() {
        // 开启提示动画
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_sile_up_down);
        animation.setAnimationListener(new UseGuideAnimationListener(this));
        tvUseGuide.postDelayed(() -> {
            tvUseGuide.setVisibility(View.VISIBLE);
            tvUseGuide.startAnimation(animation);
        }, START_ANIM_DELAY);
    }

    @Override
    public void onInsert(CalDayItem date) {
        // Called for a cell with no range; passing true hides the delete button for a new period.
        isEditMode = true;
        setTitleBarAndBtns(true);
        bzBuryPoint("");
    }

    @Override
    public void onEdit(CalDayItem date) {
        // Called for an existing range, so the delete button stays visible.
        isEditMode = true;
        setTitleBarAndBtns(false);
        AnalyticsEvents.reportEvent("","","");

        bzBuryPoint("");
    }

    @Override
    public void onDel(Range range) {
        CommonDialogFragment dialog = new CommonDialogFragment();
        // Only the right button confirms. The left button just closes the dialog and keeps the
        // current mode.
        dialog.setTitle("")
                .setMessage("确定删除本经期吗?")
                .setLeftButtonText("")
                .setLeftTextColorRes(R.color.text_gary)
                .setRightButtonText("")
                .setOnDialogButtonClickListener((shownDialog, isLeftClick) -> {
                    if (!isLeftClick) {
                        setTitleBarAndBtns(false);

                        // If no stored period starts on the range's start day, nothing is deleted.
                        PeriodInfo periodInfo = getPeriodWithRange(range);
                        if (periodInfo != null) {
                            doDelRecord(periodInfo);

                            AnalyticsEvents.reportEvent("","","");
                            bzBuryPoint("");
                        }
                    }
                });

        Tools.showDialogFragment(getSupportFragmentManager(), dialog, "DEL_dialog");
    }

    private PeriodInfo getPeriodWithRange(Range range) {
        // Linear search that matches on the start day only, so the first period found with that
        // first date wins.
        for (PeriodInfo periodInfo : PeriodStateManager.getInstance().getPeriodInfos()) {
            if (periodInfo.firstDate.isSameDayAs(range.getStart())) {
                return periodInfo;
            }
        }

        return null;
    }

    @Override
    public void onButtonClick(PeriodInfo periodInfo, boolean isEdit) {
        if (isEdit) {
            bzBuryPoint("");
            doEditPeriod(periodInfo);
        } else {
            bzBuryPoint("");
            // The file name is built from the period's first date plus a fixed suffix;
            // doExportPeriod appends .jpg.
            doExportPeriod(DateUtils.formatForFileName(periodInfo.firstDate) + "Mcard_crazy");
        }
    }

    /**
     * 导出月经周期
     *
     * @param exportBitmapName 要保存的jpg照片名字
     */
    private void doExportPeriod(final String exportBitmapName) {
        ToastUtils.showShort("");

        // Scrolls the report to the top before capturing it, then reads the drawing cache of
        // llExport on the UI thread.
        slReport.scrollTo(0, 0);

        llExport.setDrawingCacheEnabled(true);
        llExport.buildDrawingCache();
        Bitmap drawingCache = llExport.getDrawingCache();

        // Composing and saving run on Schedulers.io(). There is no observeOn, so messages from
        // this block use postShowShort, and the cache is released back on the view's thread
        // through post.
        io.reactivex.Completable.fromAction(() -> {
            Bitmap bitmap = constructExportBitmap(drawingCache);

            String savePath = ImagePicUtils.saveBitmapToPictures(getContext(), bitmap, exportBitmapName + ".jpg");

            llExport.post(llExport::destroyDrawingCache);

            // Frees the composed bitmap once it has been saved, whatever the save path is.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            String msg = TextUtils.isEmpty(savePath) ? "" : "";
            ToastUtils.postShowShort(msg);
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> ToastUtils.postShowShort(""));
    }

    /**
     * 合成bitmap
     *
     * @param bodyBitmap        中间内容部分的bitmap
     * @return 最终合成后的bitmap
     */
    private Bitmap constructExportBitmap(Bitmap bodyBitmap) {
        Bitmap headerBitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.mens_img_exportpictitle, getTheme())).getBitmap();
        int w = DensityUtil.getScreenWidth();
        // The canvas is screen-wide and as tall as the header plus the body. A header 200 px high
        // and a body 1000 px high give a 1200 px bitmap. RGB_565 has no alpha channel, which is
        // why it is filled with white first.
        Bitmap bitmap = Bitmap.createBitmap(w, headerBitmap.getHeight() + bodyBitmap.getHeight(), Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(0xFFFFFFFF);
        // Centres the header horizontally: on a 1080 px screen a 1000 px wide header starts at x =
        // 40.
        canvas.drawBitmap(headerBitmap, (w - headerBitmap.getWidth()) / 2, 0.0f, null);
        canvas.drawBitmap(bodyBitmap, 0.0f, headerBitmap.getHeight(), null);

        //在底部画一条白色矩形遮住
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        // Paints the bottom 48 dp of the composed image white; for a 1200 px image, everything
        // from 1200 - dip2px(48) down is covered.
        canvas.drawRect(0, bitmap.getHeight() - DensityUtil.dip2px(48), bitmap.getWidth(), bitmap.getHeight(), paint);

        return bitmap;
    }

    /**
     * 编辑月经记录
     *
     * @param periodInfo 要编辑的月经日历记录表实体
     */
    private void doEditPeriod(PeriodInfo periodInfo) {
        rgSelect.check(R.id.rb_cal);

        isEditMode = true;
        setTitleBarAndBtns(false);

        AnalyticsEvents.reportEvent("","","");

        // The edit range runs from the first date to firstDate + bloodDays, and the scroll is
        // posted so it runs after the tab switch above.
        Range range = new Range(periodInfo.firstDate, periodInfo.firstDate.plusDays(periodInfo.bloodDays));
        peroidManageView.setEditRange(range);
        peroidManageView.post(() -> peroidManageView.scrollTo(periodInfo.firstDate));
    }

    private boolean isPeriodCalPageShowing() {
        // True when the calendar tab is the checked button.
        return rgSelect.getCheckedRadioButtonId() == R.id.rb_cal;
    }

    public final void resumeChartPage() {
        loadChartPageData();
        // With fewer than 3 periods the hint is shown; otherwise it becomes INVISIBLE, which keeps
        // its layout space.
        boolean lessThanThreeRecord = PeriodStateManager.getInstance().getPeriodInfos().size() < 3;
        tvLessPeriod.setVisibility(lessThanThreeRecord ? View.VISIBLE : View.INVISIBLE);
    }

    public final void resumePeriodCalPage() {
        List<Range> rangeList = new ArrayList<>();

        // Builds one range per stored period, from its first date to optBloodEndDate, and replaces
        // the calendar's whole range list with it.
        for (PeriodInfo periodInfo : PeriodStateManager.getInstance().getPeriodInfos()) {
            DateTime endDate = periodInfo.optBloodEndDate();
            Range range = new Range(periodInfo.firstDate, endDate);
            rangeList.add(range);
        }

        peroidManageView.setRangeList(rangeList);
    }

    private void bzBuryPoint(String pointName) {
        // A null or empty point name is skipped, so only named points reach
        // AnalyticsEvents.onEvent.
        if (!TextUtils.isEmpty(pointName)) {
            AnalyticsEvents.onEvent(this, "", pointName);
        }
    }

    private boolean isSameRange(Range range, Range other) {
        // Equal when both ranges exist, start on the same day and have the same length; the ends
        // are not compared directly.
        return range != null && other != null && range.getStart().isSameDayAs(other.getStart()) && range.getLength() == other.getLength();
    }

    private void submitTask(JSONArray jsonArray, List<Calendar> cals) {
        // Posts the JSON and hands the prepared Calendar rows, together with this activity, to
        // SubmitSubscriber. Nothing is written locally in this method.
        AccountApi.postCalendarChanges(this, jsonArray).subscribe(new SubmitSubscriber(PeriodManagerNewActivity.this, cals));
    }

    /**
     * 启动月经周期界面
     *
     * @param from 从哪里跳转过来的，非 Activity 时以新任务启动
     */
    public static void launch(Context from) {
        Intent intent = new Intent(from, PeriodManagerNewActivity.class);
        // A context that is not an Activity has no task of its own, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start the activity from it.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        from.startActivity(intent);
    }
}
