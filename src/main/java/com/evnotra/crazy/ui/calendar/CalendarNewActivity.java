/*
 * Shows a monthly period calendar as a paging grid above a list of the selected day's records, and
 * keeps both in step with the selected date. getSpecifyMonthData builds one Calendar per day,
 * merged with period, pregnancy and recovery state, and caches one DateLine header per day in
 * dateLineMap. refreshUI reads selectDate, dateLineMap and currentCalendar to update the title,
 * the two date-line headers, the grid and the record adapter. Swiping pages, the title picker, the
 * today button, grid taps, resuming and two broadcasts all lead back to jumpDate or refreshUI.
 */
package com.evnotra.crazy.ui.calendar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PregnancyStage;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.sync.NewSyncService;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.ui.other.activity.PeriodManagerNewActivity;
import com.evnotra.crazy.ui.other.activity.QueryActivity;
import com.evnotra.crazy.ui.other.adapter.InfinitePagerAdapter;
import com.evnotra.crazy.utils.LuaFunApi;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.DateRange;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.view.InfiniteViewPager;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.db.DbNormalUtils;
import app.modules.main.ui.calendar.LoadMonthDataTask;
import app.modules.main.ui.calendar.TipsAnimationListener;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.SPUtil;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ShapeDrawableFactory;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class CalendarNewActivity extends BaseFragmentActivity {

    /**
     * Broadcast action registered in onCreate; ReloadDataReceiver reloads the selected date's
     * month when it arrives.
     */
    public static final String ACTION_RELOAD = "com.evnotra.crazy.ui.calendar.CalendarNewActivity.ReloadData";
    public static final int REQUEST_CODE_EAT_FOLATE = 1031;
    public static final int REQUEST_CODE_OVULATION_EDIT = 1256;
    public final static long START_ANIM_DELAY = 1000;

    public ViewHolder holder;
    /**
     * Year and month of the displayed page, given to DateTime.forDateOnly. The value -1 means not
     * yet set, and nextMonth and prevMonth refuse to move until both are set.
     */
    public int year = -1;
    public int month = -1;
    public TextView tvTitle;
    public TextView tvTips;
    public InfiniteViewPager dateViewPager;
    public DateTime selectDate;
    public DateTime todayDate;
    public TextView tvDateDay;
    public TextView tvDateDes;

    public View invisDateLine;

    public TextView tvDateDayInvis;
    public TextView tvDateDesInvis;
    public TextView tvPeriodStatement;
    public boolean hasMenensInfo = false;
    public Animation downAnim;
    /**
     * Cleared by DatePageChangeListener when it starts handling a page change; further page
     * selections are ignored until it is true again.
     */
    public boolean isDataLoadingFinished = true;
    public ImageView ivToday;
    public View mBtnRight;
    public ListView mainListView;
    public DbNormalUtils mDbUtils;
    public Calendar currentCalendar;

    public CalendarGridAdapter mCalendarGridAdapter;
    public CalendarRecordAdapter recordAdapter;
    /**
     * First visible list position from the previous scroll callback, so the pregnancy refresh runs
     * only when the list arrives at the top, not on every callback while it sits there.
     */
    public int lastVisibleItem = -1;
    public boolean isPregnancyStatusChanged = false;
    /**
     * Activity creation time in epoch seconds; getDateLineObject greys out recovery-stage days
     * whose date is after it.
     */
    public int current = (int) (System.currentTimeMillis() / 1000);
    public boolean isInRecoveryStage;//是否是恢复期
    //用于缓存跟日期对应的头部信息
    public ArrayMap<String, DateLine> dateLineMap = new ArrayMap<>();
    public ReloadDataReceiver reloadDataReceiver;
    //查询弹出框
    public PopupWindow pop;
    /**
     * True between onResume and onPause; the delayed query popup appears only while it holds.
     */
    public boolean isActive;
    public DefineProgressDialog pd;

    /**
     * Holds the recovery notice and the other-records block of the calendar table header;
     * setRecover toggles them against each other.
     */
    static class ViewHolder {
        public TextView tvRecover;
        public LinearLayout llOther;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Splits the pregnancy day index into whole weeks and leftover days, e.g. index 17 gives 2
     * weeks and 3 days. An index of zero or less leaves the builder empty.
     */
    private String getPrentDescription(DateTime time) {
        StringBuilder sb = new StringBuilder();
        int perDay = PeriodStateManager.getInstance().getPregnancyDayIndex(DateUtils.toDayStamp(time));
        if (perDay > 0) {
            int weeks = perDay / 7;
            int days = perDay % 7;
            sb.append("").append(weeks).append("").append(days).append("");
        }
        return sb.toString();
    }

    /**
     * Pregnancy wins over the day's period status. Without a Calendar, or with a status matching
     * none of the three checks, the result is UNKNOW.
     */
    private ProStage getProStage(DateTime time, Calendar calendar) {
        int day = DateUtils.toDayStamp(time);
        if (PeriodStateManager.getInstance().isPregnant(day)) {
            return ProStage.HuaiYun;
        } else if (calendar != null) {
            if (PeriodStateManager.isYueJinStatus(calendar.luaPeriodStatus)) {
                return ProStage.YueJin;
            } else if (PeriodStateManager.isPaiLuanStatus(calendar.luaPeriodStatus)) {
                return ProStage.PaiLuan;
            } else if (PeriodStateManager.isAnQuanStatus(calendar.luaPeriodStatus)) {
                return ProStage.AnQuan;
            } else {
                return ProStage.UNKNOW;
            }
        } else {
            return ProStage.UNKNOW;
        }
    }

    /**
     * A day counts as recorded if any stored field is set or any of four per-day database lookups
     * finds data. Night, baidai and drug count when non-zero, so negative values count too; mood,
     * weight, folate and dysmenorrhea must be positive.
     */
    private boolean hasRecordSomething(Calendar calendar) {
        if (calendar == null) return false;

        boolean hasShouFa = calendar.getNight() != 0;
        boolean hasBaidai = calendar.getBaidai() != 0;
        boolean hasDrug = calendar.getDrug() != 0;
        boolean hasMood = calendar.getMood() > 0;
        boolean hasRemarks = !TextUtils.isEmpty(calendar.getRemarks());
        boolean hasWeight = calendar.getWeight() > 0;
        boolean hasFolate = calendar.getFolate() > 0;
        boolean hasDysmenorrhea = calendar.getDysmenorrhea() > 0;
        boolean hasZhengzhuang = !TextUtils.isEmpty(calendar.getZhengzhuang());
        boolean hasTemperature = mDbUtils.getTemperatureValue(calendar.getDate()) != 0;
        boolean hasCleanStatus = !mDbUtils.queryCleanStatus(calendar.getDate()).isEmpty();
        boolean hasCervicalOpenStatus = !mDbUtils.queryCervicalOpenStatus(calendar.getDate()).isEmpty();
        boolean hasExamination = !mDbUtils.queryExaminations(calendar.getDate()).isEmpty();

        return hasShouFa || hasBaidai
                || hasTemperature
                || hasDrug
                || hasMood
                || hasRemarks
                || hasWeight
                || hasDysmenorrhea
                || hasFolate
                || hasZhengzhuang
                || (hasCleanStatus || hasCervicalOpenStatus || hasExamination);
    }

    /**
     * Runs after initUI, because it needs dateViewPager. It loads today's month, then installs the
     * grid cell click handler.
     */
    private void initData() {
        mCalendarGridAdapter = new CalendarGridAdapter(getContext(), mDbUtils);

        InfinitePagerAdapter infinitePagerAdapter = new InfinitePagerAdapter(mCalendarGridAdapter, getContext());
        dateViewPager.setAdapter(infinitePagerAdapter);
        jumpDate(DateUtils.today(), false);

        mCalendarGridAdapter.setOnClickListener((v, position) -> {
            AnalyticsEvents.onEvent(CalendarNewActivity.this, "", "");
            DateTime time = (DateTime) v.getTag(R.integer.tag_date_time);
            // A tap on a day of the displayed month selects it in place. A tap on a spill-over day
            // from a neighbouring month jumps to that day's month instead.
            if (isCurrentMonth(time)) {
                currentCalendar = mCalendarGridAdapter.getItem(position);
                if (currentCalendar != null) {
                    selectDate = DateUtils.fromTimeStamp(currentCalendar.getDate());
                    refreshUI();
                }
                setRecover(time);
            } else {
                jumpDate(time, false);
            }
        });
    }

    private boolean isCurrentMonth(DateTime time) {
        return time.getMonth().intValue() == month;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, CalendarNewActivity.class);
        // A non-Activity context has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Moves to the following month and keeps the day of month, clamped to that month's length.
     */
    private void nextMonth(int arrowIndex) {
        if (year == -1 || month == -1) {
            showToast("");
            return;
        }

        DateTime dateTime = DateTime.forDateOnly(year, month, 1);
        DateTime nextStartDate = dateTime.getEndOfMonth().plusDays(1);
        // Example: year 2024, month 1, arrowIndex 31. Jan 1 → end of month Jan 31 → plus one day
        // gives Feb 1. The day is min(31, 29) = 29, so Feb 1 plus 28 days is Feb 29.
        DateTime nextOfEndDate = nextStartDate.plusDays(Math.min(arrowIndex, nextStartDate.getNumDaysInMonth()) - 1);
        DateTime jumpDate = DateTime.forDateOnly(nextOfEndDate.getYear(), nextOfEndDate.getMonth(), nextOfEndDate.getDay());
        jumpDate(jumpDate, true);
    }

    /**
     * Mirror of nextMonth for the preceding month.
     */
    private void prevMonth(int arrowIndex) {
        if (year == -1 || month == -1) {
            showToast("");
            return;
        }

        DateTime dateTime = DateTime.forDateOnly(year, month, 1);
        DateTime prevDate = dateTime.minusDays(1);
        DateTime prevStartDate = prevDate.getStartOfMonth();
        // Example: year 2024, month 3, arrowIndex 31. Mar 1 minus one day is Feb 29, whose day 29
        // is that month's length. min(31, 29) = 29, so Feb 1 plus 28 days is Feb 29.
        DateTime jumpDate = prevStartDate.plusDays(Math.min(arrowIndex, prevDate.getDay()) - 1);
        jumpDate(DateTime.forDateOnly(jumpDate.getYear(), jumpDate.getMonth(), jumpDate.getDay()), true);
    }

    private void refreshCalendar() {
        mCalendarGridAdapter.setSelectDate(selectDate);
        mCalendarGridAdapter.notifyDataSetChanged();
    }

    private void refreshRecord() {
        recordAdapter.setCalendar(currentCalendar);
        recordAdapter.notifyDataSetChanged();
    }

    private void scrollToRecordPlane() {
        // Position 1 is the second header, the date line. Posting with a delay lets the list lay
        // out first; scrollToTop later brings it back to position 0.
        mainListView.postDelayed(() -> mainListView.setSelection(1), 100);
    }

    private void scrollToTop() {
        mainListView.postDelayed(() -> mainListView.smoothScrollToPosition(0), 1500);
    }

    private void setRecover(DateTime time) {
        // Recovery days hide the other-records block and show the recovery notice; all other days
        // do the reverse.
        boolean isRecoveryStage = PeriodStateManager.getInstance().isInRecovery(DateUtils.toTimeStamp(time));
        holder.llOther.setVisibility(isRecoveryStage ? View.GONE : View.VISIBLE);
        holder.tvRecover.setVisibility(isRecoveryStage ? View.VISIBLE : View.GONE);
    }

    private void showGuide() {
        mainListView.postDelayed(() -> {
            // A ViewStub can inflate only once; onCreate calls this only while the one-time guide
            // flag is set, and clears the flag there.
            View guideView = ((ViewStub) findViewById(R.id.vs_guide)).inflate();
            guideView.setOnClickListener(v -> v.setVisibility(View.GONE));
        }, 2000);
    }

    private void showPickerDateDialog() {
        DialogDatePickerFragment picker = DialogDatePickerFragment.newInstance("");
        picker.setDayPickerVisibility(View.GONE);
        if (selectDate != null) {
            picker.setInitDate(selectDate);
        }
        // The picked date goes through jumpDate like any other navigation, so the grid and headers
        // reload for that month.
        picker.setOnDateSetListener((dialog, year, monthOfYear, dayOfMonth) -> jumpDate(DateTime.forDateOnly(year, monthOfYear, dayOfMonth), false));
        Tools.showDialogFragment(CalendarNewActivity.this, picker, "DialogDatePickerFragment");
    }

    /**
     * Chooses the floating hint by comparing the selected day with today. Any running hint
     * animation is cancelled and hidden first, so hints never overlap.
     */
    public final void showTips() {
        java.util.Calendar selectCalendar = DateUtils.toCalendar(selectDate);
        java.util.Calendar todayCalendar = DateUtils.toCalendar(todayDate);
        PeriodStateManager appEnvironment = PeriodStateManager.getInstance();

        if (downAnim != null) {
            downAnim.cancel();
            tvTips.setVisibility(View.GONE);
        }

        // Future day: the hint shows only when the month has no period info (hasMenensInfo false).
        // Past day: it always shows. Today: it shows only with fewer than 4 recorded periods and a
        // cycle status that is not ready.
        if (selectCalendar.getTimeInMillis() > todayCalendar.getTimeInMillis()) {
            if (hasMenensInfo) {
                tvTips.setVisibility(View.GONE);
            } else {
                tvTips.setText("本月没有预测信息，翻到下个月看更多~");
                startUseGuideAnima();
            }
        } else if (selectCalendar.getTimeInMillis() < todayCalendar.getTimeInMillis()) {
            tvTips.setText("点击对应日期，即可补记当天的数据");
            startUseGuideAnima();
        } else {
            if (appEnvironment.getPeriodInfos().size() < 4 && !appEnvironment.getCycleStatus().isReady()) {
                tvTips.setText("<<记录过去的月经周期，提升排卵预测准确性");
                startUseGuideAnima();
            } else tvTips.setVisibility(View.GONE);
        }
    }

    private void startUseGuideAnima() {
        // The animation is loaded once and reused; its listener is attached again on each start.
        if (downAnim == null) {
            downAnim = AnimationUtils.loadAnimation(getContext(), R.anim.view_sile_up_down1);
        }
        tvTips.setVisibility(View.VISIBLE);
        downAnim.setAnimationListener(new TipsAnimationListener(this));
        tvTips.startAnimation(downAnim);
    }

    /**
     * Builds the header shown for a day. The period stage picks the background and text colours,
     * and the day's index within its period is added for dates up to today.
     */
    public DateLine getDateLineObject(DateTime time, Calendar calendar) {
        ProStage stage = getProStage(time, calendar);
        int backgroundColor;
        String endText;
        int textColor = ContextCompat.getColor(this, R.color.calendar_tx_black);

        // Future days get no period index; gt is strictly after, so today still shows its index.
        boolean isFutureDate = time.gt(todayDate);
        switch (stage) {
            case HuaiYun:
                endText = getPrentDescription(time);
                // -1 as an ARGB int is opaque white, used here as the no-highlight background.
                backgroundColor = -1;
                break;
            case YueJin:
                backgroundColor = ContextCompat.getColor(this, R.color.calendar_yuejing_dark);
                // getProStage returns YueJin, PaiLuan or AnQuan only for a non-null calendar, so
                // calendar.index cannot be read from a null calendar in these branches.
                endText = isFutureDate ? "" : "" + calendar.index + "";
                textColor = -1;
                break;
            case PaiLuan:
                backgroundColor = ContextCompat.getColor(this, R.color.calendar_puailuan_dark);
                endText = isFutureDate ? "" : "" + calendar.index + "";
                textColor = -1;
                break;
            case AnQuan:
                backgroundColor = -1;
                endText = isFutureDate ? "" : "" + calendar.index + "";
                textColor = ContextCompat.getColor(this, R.color.calendar_tx_black);
                break;
            default:
                endText = "";
                textColor = ContextCompat.getColor(this, R.color.calendar_tx_black);
                backgroundColor = -1;
                break;
        }
        // A status of exactly 32 replaces the background for every stage except pregnancy.
        if (stage != ProStage.HuaiYun && calendar != null && calendar.luaPeriodStatus == 32) {
            backgroundColor = ContextCompat.getColor(this, R.color.calendar_puailuan_day_dark);
        }
        String text = String.format(Locale.CHINESE, "", time.getDay());
        String description = time.getYear() + "" + String.format(Locale.CHINESE, "", time.getMonth()) + "" + endText;
        // Applied last, so it overrides any stage colouring. It reads the activity-wide
        // isInRecoveryStage field, not the per-day flag set in getSpecifyMonthData, and greys only
        // days later than current.
        if (calendar != null && isInRecoveryStage && calendar.getDate() > current) {
            textColor = ContextCompat.getColor(this, R.color.calendar_tx_gary);
            backgroundColor = -1;
        }

        // The DateLine may be taken from the pool, so every field is assigned here rather than
        // left from earlier use.
        DateLine dateLine = DateLine.obtain();
        dateLine.backgroundColor = backgroundColor;
        dateLine.dayText = text;
        dateLine.textColor = textColor;
        dateLine.description = description;
        return dateLine;
    }

    /**
     * Returns one Calendar per day from startDate to endDate inclusive, keyed by formatted date,
     * using stored rows where they exist and blank ones elsewhere. Each day also gets a fresh
     * DateLine in dateLineMap.
     */
    public TreeMap<String, Calendar> getSpecifyMonthData(DateTime startDate, DateTime endDate, DateRange range) {
        int bDate = DateUtils.toTimeStamp(startDate);
        int eDate = DateUtils.toTimeStamp(endDate);

        List<Calendar> MyDates = mDbUtils.getCalendarsInRangeSimple(bDate, eDate);
        SimpleArrayMap<String, Calendar> calendarMap = new ArrayMap<>();
        for (Calendar MyDate : MyDates) {
            calendarMap.put(DateUtils.formatDate(MyDate.getDate()), MyDate);
        }
        TreeMap<String, Calendar> timeMap = new TreeMap<>();
        // Old headers go back to the pool before the map is emptied. Clearing the values view
        // empties dateLineMap itself, so no pooled object stays reachable from the map.
        Collection<DateLine> values = dateLineMap.values();
        for (DateLine dateLine : values) dateLine.recycle();
        values.clear();
        // Example: Jan 1 to Jan 31 gives a difference of 30, and the inclusive loop visits 31
        // days.
        int diffDays = startDate.numDaysFrom(endDate);
        PeriodInfo periodInfo = null;
        for (int i = 0; i <= diffDays; i++) {
            DateTime dayD = startDate.plusDays(i);
            int dateINum = DateUtils.toTimeStamp(dayD);
            Calendar MyDate = calendarMap.get(DateUtils.formatDate(dateINum));
            if (MyDate == null) {
                MyDate = new Calendar();
                MyDate.setDate(dateINum);
            }
            // The current PeriodInfo is kept while consecutive days fall inside it, so a lookup
            // happens only when a day leaves it. Days outside any period get zeroed state in the
            // else branch.
            if (periodInfo == null || !periodInfo.contain(dateINum)) {
                periodInfo = PeriodStateManager.getInstance().getPeriodInfoAt(dateINum);
            }
            if (periodInfo != null) {
                MyDate.luaPeriodStatus = periodInfo.getDayStatus(dateINum);
                MyDate.index = periodInfo.getDayIndexInPeriod(dateINum);
                MyDate.setSuggestSexDay(LuaFunApi.INSTANCE.isSuggestSexDay(dateINum, periodInfo));
                // A menses forecast marks only days strictly after today, and only when the period
                // itself is a forecast.
                MyDate.isForcecastYueJin = !DateUtils.toDateOnly(DateUtils.fromTimeStamp(MyDate.getDate())).lteq(DateUtils.today()) && periodInfo.isForecastMens;
                // This uses the period's end date, not the day, so every day of a
                // forecast-ovulation period ending today or later is marked.
                MyDate.isForcecastOvulate = periodInfo.endDate.gteq(DateUtils.today()) && periodInfo.isForecastOvulateDay;
            } else {
                MyDate.luaPeriodStatus = 0;
                MyDate.index = 0;
                MyDate.setSuggestSexDay(false);
                MyDate.isForcecastYueJin = false;
                MyDate.isForcecastOvulate = false;
            }

            MyDate.isRecordSomething = hasRecordSomething(MyDate);
            MyDate.isInPregnancyPeriod = PeriodStateManager.getInstance().isPregnant(dateINum);
            MyDate.isBetweenPregnancyRecordAndPregnEndDate = false;
            if (MyDate.isInPregnancyPeriod) {
                PregnancyStage ps = PeriodStateManager.getInstance().getPregnancyStageAt(dateINum);
                if (ps != null) {
                    // Set only for pregnant days between the pregnancy stage's recordDate and
                    // endDate, both inclusive; every other day is reset to false above.
                    if (ps.recordDate.lteq(dayD) && ps.endDate.gteq(dayD)) {
                        MyDate.isBetweenPregnancyRecordAndPregnEndDate = true;
                    }
                }
            }

            MyDate.isInRecoveryStage = PeriodStateManager.getInstance().isInRange(range, dateINum);
            timeMap.put(DateUtils.formatDate(dateINum), MyDate);
            DateLine dateLine = getDateLineObject(startDate.plusDays(i), MyDate);
            dateLineMap.put(DateUtils.formatDate(dateINum), dateLine);
        }
        calendarMap.clear();
        System.gc();
        return timeMap;
    }

    @Override
    public void initUI() {
        setTopBar();
        pd = DialogUtils.createLoadingDialog((Activity) this, (String) null);
        tvTitle = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_title, this);
        tvTips = (TextView) ViewUtils.findView(this, R.id.tv_tips);
        tvTitle.setText(DateUtils.today().format("YYYY.MM"));
        ViewUtils.findViewOnClick(this, R.id.btn_left, this).setBackgroundResource(R.drawable.sl_title_back_crazy);
        ivToday = (ImageView) ViewUtils.findViewOnClick(this, R.id.btn_today, this);
        mBtnRight = ViewUtils.findViewOnClick(this, R.id.btn_right, this);
        invisDateLine = findViewById(R.id.l_calendar_date_line_invs);

        tvDateDayInvis = (TextView) ViewUtils.findView(invisDateLine, R.id.tv_date_day);
        tvDateDesInvis = (TextView) ViewUtils.findView(invisDateLine, R.id.tv_date_des);
        tvPeriodStatement = (TextView) ViewUtils.findView(invisDateLine, R.id.tv_period_statement);
        // The overlay copy needs its own click handler, because it is a different view from the
        // header's statement.
        tvPeriodStatement.setOnClickListener(v -> PeriodManagerNewActivity.launch(v.getContext()));

        mainListView = (ListView) findViewById(R.id.lv);
        mainListView.setDivider(new BitmapDrawable());

        View view = View.inflate(this, R.layout.l_calendar_table, null);
        holder = new ViewHolder(view);
        ButterKnife.bind(holder, view);
        dateViewPager = (InfiniteViewPager) view.findViewById(R.id.months_infinite_pager);
        dateViewPager.setOnPageChangeListener(new DatePageChangeListener());
        mainListView.addHeaderView(view);

        view = View.inflate(this, R.layout.l_calendar_date_line, null);
        tvDateDay = (TextView) ViewUtils.findView(view, R.id.tv_date_day);
        tvDateDes = (TextView) ViewUtils.findView(view, R.id.tv_date_des);
        ViewUtils.findView(view, R.id.tv_period_statement).setOnClickListener(v -> PeriodManagerNewActivity.launch(v.getContext()));

        // The date-line header is fixed at 56 dp.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(56.0F));
        view.setLayoutParams(params);

        mainListView.addHeaderView(view);

        recordAdapter = new CalendarRecordAdapter(this);
        mainListView.setAdapter(recordAdapter);
        mainListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int headerViewHeight, int visibleItemCount, int totalItemCount) {
                // The parameter named headerViewHeight carries the first visible position. Once
                // the first header leaves the top, the overlay date line is shown.
                invisDateLine.setVisibility(headerViewHeight >= 1 ? View.VISIBLE : View.GONE);

                //产检状态发生变化后，回到顶部时刷新日历
                if (mCalendarGridAdapter != null) {
                    // Refreshes only on reaching position 0 from another position, and only after
                    // isPregnancyStatusChanged was set; the flag is then cleared, so the refresh
                    // happens once per change.
                    if (headerViewHeight == 0 && headerViewHeight != lastVisibleItem && isPregnancyStatusChanged) {
                        mCalendarGridAdapter.setSelectDate(selectDate);
                        refreshUI();
                        isPregnancyStatusChanged = false;
                    }
                    lastVisibleItem = headerViewHeight;
                }
            }
        });

        //提示查询经期报表
        showQueryPopup();
    }

    /**
     * setRecover runs right away for the target date, so the recovery notice switches before the
     * month task finishes.
     */
    public void jumpDate(DateTime jumpDate, boolean isLoadData) {
        setRecover(jumpDate);
        new LoadMonthDataTask(this, jumpDate, isLoadData).execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            // Only this request code starts the sync service; every result still reaches super
            // afterwards.
            case REQUEST_CODE_EAT_FOLATE: {
                Intent intent = new Intent(application, NewSyncService.class);
                startService(intent);
                break;
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsEvents.onEvent(this, "", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                AnalyticsEvents.onEvent(CalendarNewActivity.this, "", "");
                break;
            case R.id.btn_right:
                //点击查询之后， 不再显示查询框
                SPUtil ap = SPUtil.getInstance();
                ap.setQueryClicked(true);
                //访问查询界面
                QueryActivity.launch(v.getContext());
                break;
            case R.id.tv_title:
                AnalyticsEvents.trackEvent("", "", "");
                showPickerDateDialog();
                break;

            case R.id.btn_today:
                AnalyticsEvents.trackEvent("", "", "");
                jumpDate(DateUtils.today(), true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_calendar_new);
        getWindow().getDecorView().setBackgroundDrawable(null);
        mDbUtils = DbNormalUtils.getInstance(this);
        todayDate = DateUtils.today();
        selectDate = todayDate;
        initUI();
        initData();
        showTips();

        // The one-time guide scrolls to the record area, later scrolls back to the top, and shows
        // the guide overlay after 2 s. The flag is cleared so this happens only once.
        if (SPUtil.getInstance().isShowCalendarGuide()) {
            scrollToRecordPlane();
            SPUtil.getInstance().setShowCalendarGuide(false);
            scrollToTop();
            showGuide();
        }
        // Both receivers are unregistered in onDestroy, which matches this registration in
        // onCreate.
        reloadDataReceiver = new ReloadDataReceiver();
        registerReceiver(reloadDataReceiver, new IntentFilter(ACTION_RELOAD));

        syncReceiver = new SyncReceiver();
        IntentFilter filter = new IntentFilter("com.evnotra.crazy.sync.SyncActivity");
        registerReceiver(syncReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // A popup still showing when the activity is destroyed is dismissed here.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        unregisterReceiver(reloadDataReceiver);
        unregisterReceiver(syncReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
        AnalyticsEvents.onPageEnd(this, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        AnalyticsEvents.onPageStart(this, "");
        //每次返回当前页面时都刷新一下，以便显示最新的数据
        mCalendarGridAdapter.setSelectDate(selectDate);
        CalendarNewActivity.this.refreshUI();
    }

    public void refreshUI() {
        // INVISIBLE, rather than GONE, keeps the today button's space in the title bar when the
        // selected day is today.
        ivToday.setVisibility(selectDate.isSameDayAs(DateUtils.today()) ? View.INVISIBLE : View.VISIBLE);
        tvTitle.setText(selectDate.format("YYYY.MM"));
        // Returns null if the selected date is outside the loaded range; setDateLine then leaves
        // both headers unchanged.
        DateLine dateLine = dateLineMap.get(DateUtils.formatDate(selectDate));
        setDateLine(dateLine);
        refreshCalendar();
        refreshRecord();
    }

    public void setDateLine(DateLine dateLine) {
        // The in-list header and the overlay copy get identical content, so swapping between them
        // on scroll is not visible.
        if (dateLine != null) {
            tvDateDay.setText(dateLine.dayText);
            tvDateDay.setTextColor(dateLine.textColor);
            tvDateDay.setBackgroundColor(dateLine.backgroundColor);
            tvDateDes.setText(dateLine.description);

            tvDateDayInvis.setText(dateLine.dayText);
            tvDateDayInvis.setTextColor(dateLine.textColor);
            tvDateDayInvis.setBackgroundColor(dateLine.backgroundColor);
            tvDateDesInvis.setText(dateLine.description);
        }
    }

    public void showQueryPopup() {
        //查询过一次后就不再显示
        SPUtil ap = SPUtil.getInstance();
        // The popup is skipped for good once the query button has been tapped, since the btn_right
        // handler stores that flag.
        if (ap.isQueryClicked()) return;
        new Handler().postDelayed(() -> {
            // This runs 500 ms later, so the check is repeated in case the activity has finished
            // or paused in the meantime.
            if (isFinishing() || !isActive) return;
            TextView tv = new TextView(this);
            tv.setBackgroundDrawable(ShapeDrawableFactory.createBubbleDrawable(getContext(), false, 40));
            tv.setText("查看经期报表");
            tv.setTextColor(Color.WHITE);
            int p = DensityUtil.dip2px(10.0F);
            tv.setPadding(p, p * 3 / 2, p, p);
            pop = new PopupWindow(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setOutsideTouchable(true);
            pop.showAsDropDown(mBtnRight);
        }, 500);
    }

    private class DatePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        /**
         * The pager position of the last handled page; new positions are compared with it only to
         * tell the direction of the swipe.
         */
        public int currentPage = 1000;

        @Override
        public void onPageSelected(int position) {
            // While a page change is being handled, further selections are dropped, and
            // currentPage is not updated for them.
            if (isDataLoadingFinished) {
                isDataLoadingFinished = false;
                dateViewPager.post(() -> {
                    // Moving forward or back keeps the selected day of month, clamped by nextMonth
                    // or prevMonth. Without a selected date, day 1 is used.
                    if (position > currentPage) {
                        if (selectDate != null) {
                            nextMonth(selectDate.getDay());
                        } else {
                            nextMonth(1);
                        }
                    } else if (position < currentPage) {
                        if (selectDate != null) {
                            prevMonth(selectDate.getDay());
                        } else {
                            prevMonth(1);
                        }
                    }
                    // Updated inside the posted block, after the direction is decided.
                    currentPage = position;
                });
            }
        }
    }

    class ReloadDataReceiver extends BroadcastReceiver {

        public ReloadDataReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the currently selected date after a short delay, through the same jumpDate
            // path used elsewhere.
            mainListView.postDelayed(() -> jumpDate(selectDate, false), 150);
        }
    }

    /**
     * A small reusable header model. A fixed stack of up to poolCapacity instances limits
     * allocation when a month is rebuilt.
     */
    private static class DateLine {
        public int backgroundColor;
        public String dayText;
        public int textColor;
        public String description;
        public static int poolCapacity = 35;
        public static DateLine[] pool = new DateLine[poolCapacity];
        public static int poolIndex = -1;

        public static DateLine obtain() {
            DateLine dateLine;
            // Pops the top of the stack and nulls that slot; a new instance is made when the stack
            // is empty.
            if (poolIndex >= 0) {
                dateLine = pool[poolIndex];
                pool[poolIndex] = null;
                poolIndex--;
                return dateLine;
            } else {
                return new DateLine();
            }
        }

        public DateLine() {
            reset();
        }

        public void recycle() {
            // Pushes only while there is room; once 35 are pooled, extra instances are dropped.
            if (poolIndex < poolCapacity - 1) {
                reset();
                pool[++poolIndex] = this;
            }
        }

        public void reset() {
            description = "";
            dayText = "";
            // The default text colour comes from the application context, because a pooled object
            // is not tied to any activity.
            textColor = ContextCompat.getColor(com.evnotra.crazy.CrazyApplication.getContext(), R.color.calendar_tx_black);
            backgroundColor = -1;
        }
    }

    public SyncReceiver syncReceiver;

    private class SyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent data) {
            // Acts only on a broadcast whose extra_boolean is true; any other broadcast, including
            // a null intent, is ignored.
            if (data == null || !data.getBooleanExtra("extra_boolean", false)) {
                return;
            }
            // Re-reads the selected day's row and copies only its folate value into
            // currentCalendar before refreshing.
            Calendar c = mDbUtils.getCalendar(DateUtils.toDayStamp(selectDate));
            if (currentCalendar != null) {
                currentCalendar.setFolate(c.getFolate());
            }
            refreshUI();
        }
    }

}
