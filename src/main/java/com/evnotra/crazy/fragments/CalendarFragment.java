/*
 * Runs the app's calendar screen. It builds a per-day map of Period records for the displayed
 * month from the shared data held in Main (allPeriod, allCalList, poMenses), marking menstruation,
 * ovulation and forecast days, and hands that map to the grid adapter. Tapping a day selects it
 * and refreshes the header text, the task buttons and the list of that day's records. Task buttons
 * and row deletions go through submitTask, which builds a JSON change and sends it with
 * HttpTaskLoader; the callback writes the changed Period back into Main.allPeriod and then either
 * rebuilds the month locally or reloads cycle data on a worker thread. initUI must run before
 * initData, and initData only once Main reports its data ready.
 */
package com.evnotra.crazy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.GiftMainActivity;
import com.evnotra.crazy.activity.InitialMethodBaiDaiActivity;
import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.adapter.CalTaskButtonAdapter;
import com.evnotra.crazy.adapter.CalendarGridAdapter;
import com.evnotra.crazy.daoimpl.HttpFactory;
import com.evnotra.crazy.entity.CalPeriod;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.SexRecord;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogInputFragment;
import com.evnotra.crazy.ui.dialog.onValueSetListener;
import com.evnotra.crazy.fragments.dialog.DialogSexFragment;
import com.evnotra.crazy.fragments.dialog.TongJinDialogFragment;
import com.evnotra.crazy.https.HttpTaskLoader;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.MyGridView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 日历页面fragment
 */
public class CalendarFragment extends BaseMainFragment {
    public static final String TAG = "CalendarFragment";

    /**
     * These labels are the button texts, the dispatch keys compared with equals in submitTask and
     * the click handlers, and the keys handed to the row delete listeners; several places use the
     * same text as a literal instead of the constant, so renaming one label means changing every
     * matching literal too.
     */
    public static final String TASK_KEY_1 = "姨妈来了";
    public static final String TASK_KEY_10 = "排卵日";
    public static final String TASK_KEY_11 = "痛经";
    public static final String TASK_KEY_2 = "姨妈走了";
    public static final String TASK_KEY_3 = "基础体温";
    public static final String TASK_KEY_4 = "睡眠不足";
    public static final String TASK_KEY_5 = "同房";
    public static final String TASK_KEY_6 = "生病";
    public static final String TASK_KEY_7 = "白带拉丝";
    public static final String TASK_KEY_8 = "我怀孕啦";
    public static final String TASK_KEY_9 = "备注";

    /**
     * Holds each of the eleven task labels once; its order is the order of the task buttons,
     * because allTaskList is copied from it and refreshButtonGridView only removes entries from
     * that copy.
     */
    private static final String[] str_option = {TASK_KEY_1, TASK_KEY_2, TASK_KEY_3,
            "排卵日", TASK_KEY_11, "睡眠不足", "同房", "生病", "白带拉丝", TASK_KEY_8, TASK_KEY_9};

    /**
     * Can be null. Set by a day tap, by jumpDate, by the request callback and by the reload
     * handler; submitTask edits this object, or a new Period for selectDate when it is null.
     */
    public Period currentPeriod;//当前选取日期对应的每日数据

    /**
     * Keyed by DateUtils.getJsonDate. It holds an entry for every day of the displayed month, plus
     * the outside days of any cycle that overlaps the month, because getSinglePeroid adds whole
     * cycles.
     */
    private TreeMap<String, Period> monthPeriodMap;//封装当前月的数据

    private TextView tv_title; //标题
    private TextView tv_today_recode;
    private ImageView iv_previous;
    private ImageView iv_next;
    private LinearLayout ll_list; //显示列表
    private ScrollView sv; //放该列表的滚动视图
    private MyGridView taskButtonGridview; //任务列表
    private MyGridView calendarGridview; //日历列表
    CalTaskButtonAdapter mTaskButtonAdapter; //任务列表
    private CalendarGridAdapter mAdapterCalendar; //日历列表适配器

    /**
     * 需要显示的月
     */
    protected int month = -1;

    /**
     * 需要显示的年
     */
    protected int year = -1;

    /**
     * 从网络请求数据的异步执行类
     */
    private HttpTaskLoader httpTask = new HttpTaskLoader();

    /**
     * 今天的日期
     */
    private DateTime todayDate = DateTime.today(TimeZone.getDefault());

    protected ViewGroup mDayNamesHeader;

    /**
     * 保存当前选择的时间
     */
    public DateTime selectDate;

    /**
     * 任务列表需要用到的数据
     */
    private ArrayList<String> buttonList = new ArrayList<>();
    /**
     * Stays null until initData. buttonList is the task adapter's backing list and is only cleared
     * and refilled in place, so position in the button click handler indexes exactly what the
     * adapter shows.
     */
    private ArrayList<String> allTaskList = null;

    /**
     * 当月涉及的月经周期
     */
    public ArrayList<CalPeriod> monthCalPeriodList = new ArrayList<>();

    /**
     * The view is inflated and wired at once, but adapters are created only when Main's data is
     * ready, either here or later in onDataReady.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_calendar, container, false);
        setTopButtonClickListener(view);
        initUI(view);
        if (Main.isDataReady()) {
            initData();
        }
        return view;
    }

    /**
     * 加载界面
     *
     * @param childView
     */
    private void initUI(View childView) {
        tv_title = (TextView) childView.findViewById(R.id.tv_title);
        tv_today_recode = (TextView) childView.findViewById(R.id.tv_today_recode);
        iv_previous = (ImageView) childView.findViewById(R.id.iv_previous);
        iv_next = (ImageView) childView.findViewById(R.id.iv_next);
        ll_list = (LinearLayout) childView.findViewById(R.id.ll_list);
        sv = (ScrollView) childView.findViewById(R.id.sv);
        ivPoint = (ImageView) childView.findViewById(R.id.iv_point);

        iv_previous.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        tv_title.setOnClickListener(this);

        //事件显示列表
        taskButtonGridview = (MyGridView) childView.findViewById(R.id.recode_gridview);

        // Maps the tapped label to a dialog or a direct submission for the selected day. The
        // husband-version check blocks every edit.
        taskButtonGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // 如果是老公版，则不能执行
                if (((Main) getActivity()).checkHusbandVersion()) {
                    return;
                }

                // position indexes buttonList directly, which is valid because the adapter was
                // built over this same list.
                String temp = buttonList.get(position);
                //统计数据
                checkUmeng(temp);

                // The date string comes from selectDate, which jumpDate sets before any button
                // list is filled.
                String createDate = DateUtils.getJsonDate(selectDate);
                if (TASK_KEY_8.equals(temp)) {
                    Intent intent = new Intent(getActivity(), GiftMainActivity.class);
                    startActivity(intent);
                } else if (TASK_KEY_9.equals(temp)) {
                    showNoteInputDialog();
                } else if (TASK_KEY_3.equals(temp)) {
                    showTempInputDialog(createDate);
                } else if (TASK_KEY_7.equals(temp)) {
                    showBaiDaiDialog(createDate);
                } else if ("同房".equals(temp)) {
                    showSexInputDialog(createDate);
                } else if (TASK_KEY_11.equals(temp)) {
                    showTongJinDialog(createDate);
                } else {
                    // Reached by 姨妈来了, 姨妈走了, 排卵日, 睡眠不足 and 生病, which need no input; submitTask
                    // sends the first and third through their own checks.
                    submitTask(createDate, temp, "", false);
                }

            }
        });

        calendarGridview = (MyGridView) childView.findViewById(R.id.calendar_gridview);
        // 设置GridView事件监听器
        calendarGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cells for which the adapter returns null are ignored, leaving the selection
                // unchanged.
                currentPeriod = mAdapterCalendar.getItem(position);
                if (currentPeriod != null) {
                    selectDate = currentPeriod.getDateTime();
                    refreshTaskUI(currentPeriod, selectDate);
                }
            }
        });
    }

    @Override
    public void onDataReady() {
        // Runs the same setup that onCreateView skips when the data was not ready yet.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Order matters: allTaskList must exist and both adapters must be set before jumpDate,
        // because its handler calls refreshTaskUI, which reads allTaskList and uses both adapters.
        initAllTaskList();

        mTaskButtonAdapter = new CalTaskButtonAdapter(getActivity(), buttonList);
        taskButtonGridview.setAdapter(mTaskButtonAdapter);

        mAdapterCalendar = new CalendarGridAdapter(getActivity());
        calendarGridview.setAdapter(mAdapterCalendar);

        jumpDate(todayDate);
    }

    //初始化所有任务列表
    private void initAllTaskList() {
        // Builds a fresh copy on each call, so removals in refreshButtonGridView never touch
        // str_option.
        allTaskList = new ArrayList<>();
        for (int i = 0; i < str_option.length; i++) {
            allTaskList.add(str_option[i]);
        }
    }

    /**
     * 弹出备注输入框
     */
    private void showNoteInputDialog() {
        // A day with no Period opens the dialog empty; otherwise it starts with the saved remarks.
        String oldContent = currentPeriod == null ? "" : currentPeriod.getRemarks();
        DialogInputFragment noteInputDialog = DialogInputFragment.newInstance(R.layout.dialog_mutil_text_input);
        noteInputDialog.setInitContent(oldContent).setOnValueSetListener(new onValueSetListener() {
            @Override
            public void onValueSet(androidx.fragment.app.DialogFragment dialog, String newValue) {
                // The edited note is submitted under the period's own date string with isDel
                // false.
                submitTask(currentPeriod.getDate(), TASK_KEY_9, newValue, false);
            }
        });
        noteInputDialog.show(getChildFragmentManager(), "NoteDialog");
    }

    private void showTongJinDialog(final String createDate) {
        TongJinDialogFragment tongJinDialog = new TongJinDialogFragment();
        tongJinDialog.setOnDialogValueSetListener(new TongJinDialogFragment.LevelSelectListener() {
            @Override
            public void onLevelSelected(int value) {
                // The level is passed as an int; submitTask converts it through toString and keeps
                // only values above 0.
                submitTask(createDate, TASK_KEY_11, value, false);
            }
        });
        tongJinDialog.show(getChildFragmentManager(), "TongJinDialog");
    }

    @Override
    public void onClick(View v) {
        // Tapping the title jumps back to today's month and selects today.
        switch (v.getId()) {
            case R.id.tv_title:
                jumpDate(todayDate);
                break;

            case R.id.iv_next:
                nextMonth();
                break;

            case R.id.iv_previous:
                prevMonth();
                break;
        }
    }

    /**
     * 支持“上一个月”按钮
     */
    private void prevMonth() {
        // month and year start at -1 and are set only inside jumpDate's handler, so before the
        // first load this shows a toast and does nothing.
        if (this.month == -1 || this.year == -1) {
            DialogUtils.showToast(getActivity(), "日期错误!");
            return;
        }

        DateTime currentDateTime = DateTime.forDateOnly(this.year, this.month, 1);
        // Going back one day from the 1st lands on the last day of the previous month, and
        // getStartOfMonth then gives that month's 1st; from January this rolls to December of the
        // year before.
        DateTime prevDateTime = currentDateTime.minusDays(1).getStartOfMonth();

        jumpDate(prevDateTime);
    }


    /**
     * 支持“下一个月”按钮
     */
    private void nextMonth() {
        if (this.month == -1 || this.year == -1) {
            DialogUtils.showToast(getActivity(), "日期错误!");
            return;
        }

        DateTime currentDateTime = DateTime.forDateOnly(this.year, this.month, 1);
        // The day after the month's last day is the 1st of the next month; December rolls over to
        // January of the next year.
        DateTime nextDateTime = currentDateTime.getEndOfMonth().plusDays(1);

        jumpDate(nextDateTime);
    }

    /**
     * 跳到指定日期
     */
    private void jumpDate(final DateTime newDateTime) {
        // The dialog is shown now and closed at the end of the handler, after the month data and
        // the UI have been rebuilt.
        final DefineProgressDialog pd = new DefineProgressDialog(getActivity(), "加载中....");
        pd.show();
        final Handler myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                month = newDateTime.getMonth();
                year = newDateTime.getYear();

                // Inside today's month the selection is today; otherwise it is newDateTime itself,
                // which is the 1st when coming from prevMonth or nextMonth.
                selectDate = month == todayDate.getMonth() && year == todayDate.getYear() ? todayDate : newDateTime;
                // Runs on the main thread, so the shared fields (month, year, selectDate,
                // monthPeriodMap, currentPeriod) are written on the same thread that reads them.
                monthPeriodMap = getMonthData(year, month);
                mAdapterCalendar.setMonthPeriod(monthPeriodMap);
                mAdapterCalendar.setAdapterDateTime(newDateTime);
                // selectDate always lies in the displayed month and the map has an entry for each
                // of its days, so this lookup finds a Period.
                currentPeriod = monthPeriodMap.get(DateUtils.getJsonDate(selectDate));

                refreshTaskUI(currentPeriod, selectDate);
                DialogUtils.dismissDialog(pd);
                // Returns the scroll view to the top so the new month's header is visible.
                sv.fullScroll(ScrollView.FOCUS_UP);//滚动到屏幕顶部
                super.handleMessage(msg);
            }

        };
        // Posted, so the progress dialog shows before the month's data loads on this thread.
        myHandler.sendEmptyMessage(0);

    }

    /**
     * 获取月度的具体数据
     */
    public TreeMap<String, Period> getMonthData(int year, int month) {
        // Starting from one empty Period per day means a day with no data still has a grid entry;
        // cycle data then replaces those entries.
        TreeMap<String, Period> monthData = getEmptyMonthData(year, month);

        // Without ready data the map holds only the empty days and monthCalPeriodList keeps its
        // previous contents.
        if (Main.isDataReady()) {
            monthCalPeriodList = getMonthCalPeriodList(year, month);
            DateTime firstRecordDate = new DateTime(Main.allPeriod.firstKey());  // 最早一条记录的日期
            DateTime lastRecordDate = null;
            if (!Main.allCalList.isEmpty()) {
                // The code treats allCalList as ordered newest first, so getFirst is the latest
                // cycle and getLast the earliest.
                CalPeriod newestCalPo = Main.allCalList.getFirst(); // 获取最近一次月经周期
                if (newestCalPo.getBloodEndDate() != null) // 有经期结束日期则取结束日期
                    lastRecordDate = newestCalPo.getBloodEndDate();
                else // 否则取周期开始日期
                    lastRecordDate = newestCalPo.getStartDate();
            }

            // putAll replaces existing keys, so where cycles share a day the one added later to
            // monthCalPeriodList wins, and days outside the month are added as well.
            for (CalPeriod calPeriod : monthCalPeriodList) { // 合并本月涉及的每个周期的数据
                TreeMap<String, Period> singleData = getSinglePeroid(calPeriod, firstRecordDate, lastRecordDate);
                monthData.putAll(singleData);
            }
        }

        return monthData;
    }

    //生成当月每一天的空数据
    private TreeMap<String, Period> getEmptyMonthData(int year, int month) {
        TreeMap<String, Period> monthData = new TreeMap<>();// 按日的顺序排
        DateTime d = DateTime.forDateOnly(year, month, 1);
        final int numDaysInMonth = d.getNumDaysInMonth();
        // A 30-day month yields 30 entries, from the 1st (plusDays(0)) to the 30th (plusDays(29)).
        for (int i = 0; i < numDaysInMonth; i++) {
            DateTime itemDate = d.plusDays(i);
            Period item = new Period(itemDate);
            monthData.put(DateUtils.getJsonDate(itemDate), item);
        }

        return monthData;
    }

    /**
     * 获取月份涉及的月经周期列表（用于日历显示）
     */
    private ArrayList<CalPeriod> getMonthCalPeriodList(int year, int month) {
        // Returns the cycle that covers the 1st, or the earliest cycle if every cycle starts
        // later, followed by each next cycle until one ends after the month's last day. An empty
        // allCalList gives an empty list.
        ArrayList<CalPeriod> monthDate = new ArrayList<>();
        if (!Main.allCalList.isEmpty()) { // 如果所有周期不为空
            DateTime monthFirstDate = DateTime.forDateOnly(year, month, 1); // 获取当月1号
            CalPeriod firstCalPeriod = null;
            // When even the earliest cycle starts after the 1st, no stored cycle covers the start
            // of the month, so the display begins with the earliest one.
            if (Main.allCalList.getLast().getStartDate().gt(monthFirstDate)) { // 最早的周期在本月1号之后开始，取最早的周期
                firstCalPeriod = Main.allCalList.getLast();
            } else {
                int len = Main.allCalList.size();
                for (int j = 0; j < len; j++) {
                    CalPeriod calpo = Main.allCalList.get(j);
                    // Scanning newest first, the first cycle starting on or before the 1st is the
                    // one covering it. Reaching this branch means the earliest cycle qualifies, so
                    // firstCalPeriod is always found.
                    if (calpo.getStartDate().lteq(monthFirstDate)) { // 取第一个在本月1号或之前开始的周期
                        firstCalPeriod = calpo;
                        break;
                    }
                }
            }
            monthDate.add(firstCalPeriod);
            CalPeriod nextCalPo = firstCalPeriod;
            // Each cycle's end date is used as the next cycle's start; a stored cycle with that
            // start is reused, otherwise optCalPeriod creates one. The do-while appends at least
            // one cycle after the first, even when the first already runs past the month.
            do { // 连续添加周期，直到最后一个周期结束时间 大于 这个月最后一天
                DateTime nextDate = nextCalPo.optEndDate(Main.poMenses);
                nextCalPo = optCalPeriod(nextDate, Main.allCalList);
                monthDate.add(nextCalPo);
            } while (nextCalPo.optEndDate(Main.poMenses).lteq(monthFirstDate.getEndOfMonth()));
        }

        return monthDate;
    }

    /**
     * 根据时间获取周期实例
     */
    private CalPeriod optCalPeriod(DateTime startDate, List<CalPeriod> datalist) {
        // Never returns null: a null list or no stored cycle starting on that day yields a new
        // CalPeriod starting on startDate.
        CalPeriod calPo = null;
        if (datalist != null) {
            calPo = getCalFromList(startDate, datalist);
        }
        if (calPo == null) {
            calPo = new CalPeriod(startDate);
        }
        return calPo;
    }

    /**
     * 从列表中获取开始日期相同的周期对象
     */
    private CalPeriod getCalFromList(DateTime startDate, List<CalPeriod> datalist) {
        CalPeriod calPeriod;
        // Null entries are skipped and the first cycle starting on the same day wins.
        for (Iterator<CalPeriod> iterator = datalist.iterator(); iterator.hasNext(); ) {
            calPeriod = iterator.next();
            if (calPeriod == null) {
                continue;
            }
            if (startDate.isSameDayAs(calPeriod.getStartDate())) {
                return calPeriod;
            }
        }

        return null;
    }

    /**
     * 根据周期获取每天的数据
     */
    private TreeMap<String, Period> getSinglePeroid(CalPeriod calPo, DateTime firstRecordDate,
                                                    DateTime lastRecordDate) {
        // Produces one Period per day of the cycle, from its start for getPeriodDays days, with
        // menstruation, ovulation-window, suggested-sex-day, ovulation-day, forecast and 1-based
        // index set.
        TreeMap<String, Period> poMap = new TreeMap<>();
        int periodDays = calPo.getPeriodDays(Main.poMenses);
        //排卵日日期
        DateTime ovulaDate = calPo.optOvulationDate(Main.poMenses);
        // A stored record on the computed ovulation day decides whether the ovulation window
        // counts as forecast; with no record it counts as forecast.
        Period ovulaPeriod = Main.allPeriod.get(DateUtils.getJsonDate(ovulaDate));
        boolean isForcecastOvul = true;
        if (ovulaPeriod != null) {
            isForcecastOvul = ovulaPeriod.isForecast;
        }

        for (int i = 0; i < periodDays; i++) {
            DateTime itemDate = calPo.getStartDate().plusDays(i);
            Period po = Tools.optPeriod(Main.allPeriod, itemDate);// 调用Tools类的静态方法,其中Main.allPeriod是主页的属性
            // Days from today onward are treated as forecast and use the predicted blood end. Past
            // days use the recorded blood end if there is one; without it every past day of the
            // cycle is marked as menstruation.
            boolean isAfterlastRecordDate = itemDate.gteq(DateTime.today(TimeZone.getDefault()));
            if (isAfterlastRecordDate) {// 今天及之后的日期按预测处理
                po.isForecast = true;
                // lt means the blood end day itself is not a menstruation day; with a predicted
                // end 5 days after the start, indexes 1 to 5 are marked.
                po.setYueJing(itemDate.lt(calPo.optBloodEndDate(Main.poMenses)));
            } else {
                po.isForecast = false;
                if (calPo.getBloodEndDate() != null) {
                    po.setYueJing(itemDate.lt(calPo.getBloodEndDate()));
                } else {
                    po.setYueJing(true);
                }
            }

            po.setOvulateCycle(PoMensesUtil.isOvulaPeriod(calPo.optOvulationDate(Main.poMenses), calPo.getPeriodDays(Main.poMenses), itemDate));
            po.setSuggestSexDay(Tools.isSuggestSexDay(calPo.optOvulationDate(Main.poMenses), periodDays, itemDate));
            po.setOvulateDay(itemDate.isSameDayAs(calPo.optOvulationDate(Main.poMenses)));

            // Ovulation-window days outside menstruation are shown as forecast whenever the
            // ovulation itself is forecast, even if the day is in the past.
            if (po.isovulateCycle() && isForcecastOvul && !po.isYueJing()) {
                po.isForecast = true;
            }

            // This index is what setRecodeText shows as the day number of the cycle.
            po.index = i + 1; // 月经周期从1开始
            poMap.put(DateUtils.getJsonDate(itemDate), po);
        }
        return poMap;
    }


    //刷新指定日期的记录内容
    private void reflashTaskList(Period po) {
        // Clearing first keeps repeated refreshes from stacking rows; a null Period leaves the
        // list empty.
        ll_list.removeAllViews();
        if (po == null) {
            return;
        }

        // Status 1 is recorded as 姨妈来了 and 2 as 姨妈走了; any other value adds no row.
        int poStatus = po.getStatus();
        if (poStatus == 1) {
            addListItem(TASK_KEY_1, TASK_KEY_1, R.drawable.icon_calendar_yuejing);
        } else if (poStatus == 2) {
            addListItem(TASK_KEY_2, TASK_KEY_2, R.drawable.icon_calendar_yuejing);
        }

        // The row text adds the value and ℃ after the label, and a temperature of 0 means none is
        // recorded.
        if (po.getTemperature() > 0) {
            addListItem(TASK_KEY_3, TASK_KEY_3 + " " + po.getTemperature() + "℃", R.drawable.icon_calendar_temperture);
        }

        if (po.getNight() == 1) {
            addListItem("睡眠不足", "睡眠不足", 0);
        }

        // Adds one row per stored sex record, each tied to its own record for deletion instead of
        // to a task key.
        for (SexRecord sexRecord : po.sexMap.values()) {
            addSexRecordListItem("同房", "同房 " + sexRecord.getJsonTime() + " " + sexRecord.getSexPostionName(), R.drawable.icon_calendar_sex, sexRecord);
        }

        if (po.getDrup() == 1) {
            addListItem("生病", "生病", 0);
        }

        if (po.getBaidai() == 1) {
            addListItem(TASK_KEY_7, TASK_KEY_7, 0);
        }

        // Only a real ovulation is listed; a forecast one gets no row.
        if (po.getOvulate() == 1 && !po.isForecast) {
            addListItem("排卵日", "排卵日", R.drawable.icon_cal_oval);
        }

        if (po.getTongJin() > 0) {
            addListItem(TASK_KEY_11, po.getTongJinName(), R.drawable.icon_cal_tongjin);
        }

        if (!TextUtils.isEmpty(po.getRemarks())) {
            addListItem("备注", po.getRemarks(), R.drawable.icon_cal_customernote);
        }

    }

    /**
     * key is the task key the row's delete action submits, and name is only the display text; an
     * iconID of 0 keeps the layout's default image.
     */
    private void addListItem(String key, String name, int iconID) {
        // 生成每个项目
        View itemRootView = getActivity().getLayoutInflater().inflate(
                R.layout.items_calendar_day, null);
        View itemsContent = itemRootView.findViewById(R.id.items_content);
        ImageView ivRecordType = (ImageView) itemRootView.findViewById(R.id.iv_list_type);
        TextView tvDisplay = (TextView) itemRootView.findViewById(R.id.tv_list_content);

        if (iconID > 0) {
            ivRecordType.setImageResource(iconID);
        }
        tvDisplay.setText(name);
        registerDelClickListener(itemsContent, key);

        ll_list.addView(itemRootView);
    }

    /**
     * Same row layout as addListItem, but tapping the row deletes this particular SexRecord
     * through doDeleteSex.
     */
    private void addSexRecordListItem(String key, String name, int iconID, SexRecord sexRecord) {
        // 生成每个项目
        View itemRootView = getActivity().getLayoutInflater().inflate(
                R.layout.items_calendar_day, null);
        View itemsContent = itemRootView.findViewById(R.id.items_content);
        ImageView ivRecordType = (ImageView) itemRootView.findViewById(R.id.iv_list_type);
        TextView tvDisplay = (TextView) itemRootView.findViewById(R.id.tv_list_content);

        if (iconID > 0) {
            ivRecordType.setImageResource(iconID);
        }
        tvDisplay.setText(name);
        registerAADelClickListener(itemsContent, sexRecord);
        ll_list.addView(itemRootView);
    }

    //注册同房记录的删除监听器
    public void registerAADelClickListener(View view, final SexRecord record) {
        // Asks for confirmation first: the left button cancels and the right button deletes.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果是老公版，则不能执行
                if (((Main) getActivity()).checkHusbandVersion()) {
                    return;
                }

                CommonDialogFragment deletefragment = new CommonDialogFragment();
                deletefragment.setTitle("删除");
                deletefragment.setMessage("确定删除记录？");
                deletefragment.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
                        if (isLeftButton)
                            return;
                        doDeleteSex(record);
                    }
                });
                Tools.showDialogFragment(getActivity(), deletefragment, "delete", true);
            }
        });
    }

    /**
     * 删除房事记录
     */
    private void doDeleteSex(SexRecord record) {
        // The deletion is made on getClone() of the stored Period, and the edited copy replaces
        // the entry in Main.allPeriod only in the request callback. A date with no stored Period
        // does nothing.
        MobclickAgent.onEvent(getActivity(), "删除记录-日历");
        // 在副本上删除记录
        Period po1 = Main.allPeriod.get(record.getJsonDate());
        if (po1 == null) {
            return;
        }
        Period po = po1.getClone();
        JSONObject jo = po.delSexRecord(record);
        sendRequest(jo, TASK_KEY_5, po, true);
    }

    /**
     * 注册删除按钮的显示监听器
     */
    public void registerDelClickListener(View view, final String type) {
        // Tapping a row asks for confirmation and then submits the row's task key with isDel true
        // for the selected day; the left button cancels.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果是老公版，则不能执行
                if (((Main) getActivity()).checkHusbandVersion()) {
                    return;
                }

                CommonDialogFragment deletefragment = new CommonDialogFragment();
                deletefragment.setTitle("删除");
                deletefragment.setMessage("确定删除记录？");
                deletefragment.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
                    @Override
                    public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
                        if (isLeftButton) {
                            return;
                        }
                        MobclickAgent.onEvent(getActivity(), "删除记录-日历");
                        // Passing "" as data keeps the remarks and temperature branches active,
                        // since they only require non-null data, and they then clear the value.
                        submitTask(DateUtils.getJsonDate(selectDate), type, "", true);
                    }
                });
                Tools.showDialogFragment(getActivity(), deletefragment, "delete", true);
            }
        });
    }

    /**
     * 提交任务：
     *
     * @param data        日期
     * @param taskType    任务类型
     * @param neededData  额外数据,比如体温
     * @param isDel       true表示删除
     */
    public void submitTask(String data, String taskType, Object neededData, boolean isDel) {
        // Edits currentPeriod directly, or a new Period for selectDate when there is none. Each
        // setter returns the JSON change to send, and a null result means no request.
        Period itemPeriod = currentPeriod;
        if (itemPeriod == null) {
            itemPeriod = new Period(selectDate);
        }

        JSONObject changedJo = null;

        if ("生病".equals(taskType)) {
            changedJo = itemPeriod.setDrup(isDel ? 0 : 1);
        }

        if ("睡眠不足".equals(taskType)) {
            changedJo = itemPeriod.setNight(isDel ? 0 : 1);
        }

        if (TASK_KEY_2.equals(taskType)) {
            changedJo = itemPeriod.setStatus(isDel ? 0 : 2);
        }

        //备注的提交
        if (TASK_KEY_9.equals(taskType) && neededData != null) {
            MobclickAgent.onEvent(getActivity(), "备注提交成功-日历");
            changedJo = itemPeriod.setRemarks(isDel ? "" : neededData.toString());
        }

        if (TASK_KEY_7.equals(taskType)) {
            changedJo = itemPeriod.setBaidai(isDel ? 0 : 1);
        }

        //痛经的提交
        if (TASK_KEY_11.equals(taskType)) {
            if (isDel) {
                changedJo = itemPeriod.setTongJin(0);
            } else {
                if (neededData != null) {
                    // Unparsable text falls back to -1, and any level of 0 or below leaves
                    // changedJo null, so nothing is sent.
                    int tongJin = Tools.sefeConvert(neededData.toString(), -1);
                    if (tongJin > 0) {
                        changedJo = itemPeriod.setTongJin(tongJin);
                    }
                }
            }
        }

        // 基础体温单独处理
        if (TASK_KEY_3.equals(taskType) && neededData != null) {
            if (isDel) {
                changedJo = itemPeriod.setTemperature(0.0);
            } else {
                double temp = Tools.sefeConvert(neededData.toString(), -1.0);
                // Both bounds are exclusive: 36.5 is accepted, while 38.0 or unparsable text
                // (-1.0) shows the toast and sends nothing.
                if (temp > 35.599998474121094 && temp < 38.0) {
                    changedJo = itemPeriod.setTemperature(temp);
                } else {
                    // The bounds are printed with one decimal through %.1f.
                    DialogUtils.showToast(getActivity(), "体温必须在" + String.format("%.1f", Double.valueOf(35.599998474121094)) + "℃和" + String.format("%.1f", Double.valueOf(38.0)) + "℃之间!");
                }
            }
        }

        // 排卵日 and 姨妈来了 set nothing above, so changedJo is still null for them here and they are
        // sent only by their own branches below.
        if (changedJo != null) {// 有改动时提交
            sendRequest(changedJo, taskType, itemPeriod, isDel);
        }
        // Adding an ovulation day goes through the one-per-cycle check in setOvulatDate; removing
        // it is sent directly.
        if ("排卵日".equals(taskType)) {
            changedJo = itemPeriod.setOvulate(isDel ? 0 : 1);
            if (!isDel) {
                setOvulatDate(selectDate, itemPeriod, changedJo, taskType);
            } else {
                sendRequest(changedJo, taskType, itemPeriod, isDel);
            }
        }
        // Adding a period start goes through the 24-day warning in setMC; removing it is sent
        // directly.
        if (TASK_KEY_1.equals(taskType)) {
            changedJo = itemPeriod.setStatus(isDel ? 0 : 1);
            if (!isDel) {
                setMC(selectDate, itemPeriod, changedJo, taskType);
            } else {
                sendRequest(changedJo, taskType, itemPeriod, true);
            }
        }
    }

    /**
     * 显示同房输入框
     * 传入参数hasBind
     */
    public void showSexInputDialog(String date) {
        // The dialog gets the date string and a flag computed from whether a mate ID is stored,
        // and this fragment is set as its target with request code 123.
        DialogSexFragment sex_dialog = new DialogSexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date_time", date);
        SPUtil spfUtil = new SPUtil(getActivity());
        boolean hasBind = TextUtils.isEmpty(spfUtil.getMateID());
        bundle.putBoolean("hasBind", hasBind);
        sex_dialog.setArguments(bundle);
        sex_dialog.setTargetFragment(this, 123);
        Tools.showDialogFragment(getActivity(), sex_dialog, "sex_dialog", true);
    }

    /**
     * 弹出基础体温输入框
     */
    private void showTempInputDialog(final String date) {
        DialogInputFragment temperatureDialog = DialogInputFragment.newInstance(R.layout.food_save_temperature);
        temperatureDialog.setOnValueSetListener(new onValueSetListener() {

            @Override
            public void onValueSet(androidx.fragment.app.DialogFragment dialog, String newValue) {
                // Empty input only shows a toast; anything else goes to submitTask, which checks
                // the range.
                if (!TextUtils.isEmpty(newValue)) {
                    submitTask(date, TASK_KEY_3, newValue, false);
                } else {
                    DialogUtils.showToast(getActivity(), "请填写基础体温!");
                }
            }
        });

        Tools.showDialogFragment(getActivity(), temperatureDialog, "TemperatureDialog", true);
    }

    /**
     * 处理白带拉丝
     *
     * @param date
     */
    private void showBaiDaiDialog(final String date) {
        // The left button records 白带拉丝 for the day, and the right one opens the guide activity
        // without recording.
        CommonDialogFragment baidaiDialog = new CommonDialogFragment();
        baidaiDialog.setTitle("白带拉丝");
        baidaiDialog.setMessage("在排卵发生前的82小时（平均值），雌激素会达到一个高峰，分泌出大量可以清亮透明、可以拉成长丝的白带。");
        baidaiDialog.setLeftButtonText("今天拉丝");
        baidaiDialog.setRightButtonText("如何观察");
        baidaiDialog.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
            @Override
            public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
                if (isLeftButton) {
                    submitTask(date, TASK_KEY_7, "", false);
                } else {
                    Intent intent = new Intent(getActivity(), InitialMethodBaiDaiActivity.class);
                    startActivity(intent);
                }
            }
        });
        Tools.showDialogFragment(getActivity(), baidaiDialog, "BaiDaiDialog", true);
    }

    /**
     * 需要排除一个周期内有两个排卵期的问题
     */
    private void setOvulatDate(DateTime date, Period tempPo, JSONObject jo, String tempType) {
        // Only cycles in monthCalPeriodList that contain the date are checked; if any of them
        // already has a real ovulation day, a warning dialog is shown and no request is sent.
        boolean isOK = true;
        for (CalPeriod calPo : monthCalPeriodList) {
            if (calPo == null) {
                continue;
            }
            if (!calPo.isInPeriod(date, Main.poMenses)) {
                continue;
            }
            if (calPo.hasRealOvulationDate()) {
                isOK = false;
                break;
            }
        }
        if (isOK) {
            tempPo.setOvulate(1);
            MobclickAgent.onEvent(getActivity(), "排卵日-日历");
            // Sent as TASK_KEY_10 so that the callback reloads the cycle data from the server.
            sendRequest(jo, TASK_KEY_10, tempPo, false);
        } else {
            ConfirmDialogFragment waringDialog = ConfirmDialogFragment.newInstance();
            waringDialog.setDialogTitle("提示").setDialogMessage("一个周期内只能有一个排卵日,请取消以前的排卵日,再设一次!");
            waringDialog.show(getChildFragmentManager(), "WaringDialog");
        }
    }

    /**
     * 提交网络请求
     *
     * @param jo  参数json
     * @param taskType 操作类型，决定提交成功后的刷新方式
     * @param tempPo      提交用Po
     * @param isDel       是否删除提交
     */
    private void sendRequest(final JSONObject jo, final String taskType, final Period tempPo,
                             final boolean isDel) {
        // The callback does not inspect result: it stores tempPo in Main.allPeriod under its date
        // key and makes it the current Period.
        httpTask.setPeriodTask(getActivity(), jo, new HttpTaskLoader.TaskCallback() {
            @Override
            public void setResult(String result) {
                //提交完成之后,更新内存数据
                Main.allPeriod.put(DateUtils.getJsonDate(tempPo.getDateTime()), tempPo);

                currentPeriod = tempPo;

                DateTime oldFirstTime = null;
                // The old first_day is captured only for 姨妈来了, before the reload replaces
                // Main.poMenses, so a change of the first day can be detected afterwards.
                if (TASK_KEY_1.equals(taskType)) {
                    if (Main.poMenses != null && DateTime.isParseable(Main.poMenses.first_day))
                        oldFirstTime = new DateTime(Main.poMenses.first_day);
                }

                if (isDel) {
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                }

                // Period start, period end and ovulation change cycle boundaries and need a server
                // reload; other types only rebuild the month map from memory and refresh the UI.
                if (TASK_KEY_1.equals(taskType) || TASK_KEY_10.equals(taskType) || TASK_KEY_2.equals(taskType)) {
                    reloadPoMensesAndAllPeriodMap(oldFirstTime, isDel);
                } else {
                    refreshPeriodMap();
                    refreshTaskUI(currentPeriod, selectDate);
                }
            }
        });
    }

    //重新加载月经周期数据，并重算今日信息
    private void reloadPoMensesAndAllPeriodMap(final DateTime oldFirstTime, final boolean isDel) {
        // The no-argument Handler binds to the calling thread's Looper, and the worker thread
        // below posts to it once the reload has finished.
        final Handler myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                currentPeriod = Tools.optPeriod(Main.allPeriod, selectDate);
                refreshPeriodMap();
                refreshTaskUI(currentPeriod, selectDate);

                DateTime newFirstTime = null;
                if (Main.poMenses != null && DateTime.isParseable(Main.poMenses.first_day)) {
                    newFirstTime = new DateTime(Main.poMenses.first_day);
                }

                // Reminders are rescheduled only when both first days parse and differ; the old
                // and new dates swap argument positions between a delete and an entry.
                if (oldFirstTime != null && newFirstTime != null
                        && !oldFirstTime.isSameDayAs(newFirstTime)) {
                    if (isDel) {
                        // 删除
                        AlarmNotifier.rescheduleMensDayRemarks(getActivity(), oldFirstTime, newFirstTime);
                    } else {
                        // 录入
                        AlarmNotifier.rescheduleMensDayRemarks(getActivity(), newFirstTime, oldFirstTime);
                    }
                }

                super.handleMessage(msg);

            }

        };

        // The network calls run off the calling thread. A failed menses parse keeps the previous
        // Main.poMenses, and a non-zero error code from the period list posts nothing, so the UI
        // is not refreshed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 加载经期
                String poMensesStr = HttpFactory.getHttp(getActivity()).doGet("http://calendar-api.example/api/period/mens.json?");
                final PoMenses pomenses = PoMenses.getPoMenses(poMensesStr);
                if (pomenses != null) {
                    Main.poMenses = pomenses;
                }

                String result = HttpFactory.getHttp(getActivity()).doGet("http://calendar-api.example/api/period.json?");
                int errorCode = JsonUtils.getErrorCode(result);
                if (errorCode == 0) {
                    Tools.getAllPeriod(Main.allPeriod, Main.allCalList, result);
                    myHandler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * 刷新整个月份map
     */
    public void refreshPeriodMap() {
        // Uses the year and month fields, so it rebuilds whichever month is on screen.
        monthPeriodMap = getMonthData(year, month);
        mAdapterCalendar.setMonthPeriod(monthPeriodMap);
    }

    //更新按钮列表
    private void refreshButtonGridView(Period po, DateTime dtime) {

        // The list is cleared and refilled in place because the adapter keeps this same list
        // object.
        buttonList.clear();
        // 所选日期在今天之后则不显示任务按钮
        if (dtime.lteq(todayDate)) {
            buttonList.addAll(allTaskList);
            if (po != null) {
                //经期内不能设置排卵日
                if (po.isYueJing()) {
                    // Buttons are removed for states already recorded, so the day offers only what
                    // it lacks.
                    buttonList.remove("排卵日");
                }
                int poStatus = po.getStatus();
                if (poStatus == 1) {
                    buttonList.remove(TASK_KEY_1);
                } else if (poStatus == 2) {
                    buttonList.remove(TASK_KEY_2);
                }
                if (po.getTemperature() > 0) {
                    buttonList.remove(TASK_KEY_3);
                }
                if (po.getNight() == 1) {
                    buttonList.remove("睡眠不足");
                }

                if (po.getDrup() == 1) {
                    buttonList.remove("生病");
                }
                if (po.getBaidai() == 1) {
                    buttonList.remove(TASK_KEY_7);
                }

                // 痛经 is offered only on menstruation days that have no pain level recorded yet.
                if (po.getTongJin() > 0 || !po.isYueJing()) {
                    buttonList.remove(TASK_KEY_11);
                }
            }
        }
        mTaskButtonAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新顶部以及中部列表的UI
     */
    public void refreshTaskUI(Period po, DateTime dtime) {
        // Selection and header are refreshed first, then the buttons, then the record rows.
        mAdapterCalendar.setSelectDate(dtime);
        mAdapterCalendar.notifyDataSetChanged();

        setRecodeText(dtime, po);
        //刷新任务列表
        refreshButtonGridView(po, dtime);

        //刷新具体显示项
        reflashTaskList(po);
        // Month is zero-padded, so year Y and month 3 show as Y年03月.
        tv_title.setText(year + "年" + String.format("%02d月", month));
    }

    /**
     * 设置文本记录
     */
    private void setRecodeText(DateTime dateTime, Period po) {
        String strTime = dateTime.format("YYYY年MM月DD日", Locale.getDefault());
        if (dateTime.lteq(todayDate)) {
            // A day with no Period shows 0 as its cycle day.
            String recode = "月经第" + (po == null ? 0 : po.index) + "天";
            String showText = strTime + recode;
            // numDaysFrom gives the selected day minus today in days, so 0, -1 and -2 add the
            // today, yesterday and day-before labels.
            if (todayDate.numDaysFrom(dateTime) == 0) {
                showText = strTime + " (今天)" + recode;
            } else if (todayDate.numDaysFrom(dateTime) == -1) {
                showText = strTime + " (昨天)" + recode;
            } else if (todayDate.numDaysFrom(dateTime) == -2) {
                showText = strTime + " (前天)" + recode;
            }

            tv_today_recode.setText(showText);

        } else {
            tv_today_recode.setText(strTime + "\n你穿越了，不能添加未来的记录哦~");
        }
    }

    /**
     * 今日姨妈开始,获取输入时间24天内是否有姨妈来,如果有提醒用户.
     */
    private void setMC(DateTime time, final Period tempPo, final JSONObject jo,
                       final String tempType) {
        boolean isInLimitRange = false;
        // Checks the 24 days before time (i from 1 to 24); any stored period start in that range
        // shows the warning.
        for (int i = 1; i < 25; i++) {
            DateTime dt = time.minusDays(i);
            Period po = Main.allPeriod.get(DateUtils.getJsonDate(dt));//姨妈提交限制24天
            if (po != null) {
                if (po.getStatus() == 1) {
                    isInLimitRange = true;
                    break;
                }
            }
        }
        if (isInLimitRange) {
            final CommonDialogFragment mcDialog = new CommonDialogFragment();
            mcDialog.setTitle("提醒");
            mcDialog.setMessage("您所记录的月经周期小于24天,将不能为您预测排卵期,请确认输入是否正确!");

            Tools.showDialogFragment(getActivity(), mcDialog, "mc_dialog", true);
            mcDialog.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {

                @Override
                public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
                    // The left button cancels; the right button submits the start despite the
                    // warning.
                    if (isLeftButton) {
                        return;
                    }
                    sendRequest(jo, tempType, tempPo, false);
                }

            });

        } else {
            sendRequest(jo, tempType, tempPo, false);
        }

    }

    /**
     * Sends an analytics event for the added types; 备注, 排卵日 and 痛经 send nothing here, and the
     * first two log their events in their own submit paths.
     */
    private void checkUmeng(String addType) {
        // 友盟统计
        if (addType.equals(TASK_KEY_1)) {
            MobclickAgent.onEvent(getActivity(), "姨妈来了-日历");
        } else if (addType.equals(TASK_KEY_2)) {
            MobclickAgent.onEvent(getActivity(), "姨妈走了-日历");
        } else if (addType.equals(TASK_KEY_3)) {
            MobclickAgent.onEvent(getActivity(), "基础体温-日历");
        } else if (addType.equals("睡眠不足")) {
            MobclickAgent.onEvent(getActivity(), "睡眠不足-日历");
        } else if (addType.equals("同房")) {
            MobclickAgent.onEvent(getActivity(), "同房-日历");
        } else if (addType.equals("生病")) {
            MobclickAgent.onEvent(getActivity(), "生病-日历");
        } else if (addType.equals(TASK_KEY_7)) {
            MobclickAgent.onEvent(getActivity(), "白带拉丝-日历");
        } else if (addType.equals(TASK_KEY_8)) {
            MobclickAgent.onEvent(getActivity(), "我怀孕啦");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // After super.onDetach, the Fragment's private mChildFragmentManager field is set to
            // null through reflection; a missing field or refused access becomes a
            // RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

}
