/*
 * Shows the user's saved records of one chosen category, grouped under year-month headers and
 * paged into a list. onCreate reads the category code and flag from the launch intent, builds the
 * views, and either opens that category at once or, with no code, posts SHOW_POP to mHandler after
 * a short delay. Choosing a category from the drop-down popup goes through queryItemClick and
 * setData. setData clears the lists, getDataFromDb fills allDataList with header and content
 * QueryItems, and loadData copies it into currentDataList page by page as the list is scrolled to
 * its end. A closable rotating ad banner sits above the list.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.TestKit;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.QueryItem;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.QueryItemAdapter;
import com.evnotra.crazy.ui.other.adapter.SortQueryItemAdapter;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import app.util.ViewUtils;
import com.evnotra.crazy.db.DbNormalUtils;
import app.core.main.ui.query.handler.QueryHandler;
import com.evnotra.crazy.utils.AdvertiseUtil;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.AnalyticsEvents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 记录查询的activity
 */
public class QueryActivity extends BaseFragmentActivity {

    /**
     * Page size counts only content rows (item_type other than 0); month header rows ride along
     * uncounted, so a page can hold more than 20 list rows.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * The array index is the type code used by queryItemClick and currentType: index 0 opens a
     * separate activity, and indexes 1 to 11 match the cases in getDataFromDb.
     */
    public static final String[] SORT_ARRAY = new String[]{"经期报表", "痛经", "血量", "排卵日", "体重", "吃叶酸", "白带", "心情",
            "备忘录", "早孕试纸", "怀孕记录", "症状"};
    /**
     * Message code that initUI sends to mHandler when the activity starts without a category.
     */
    public static final int SHOW_POP = 1;
    // 所有的数据集合
    public List<QueryItem> allDataList = new ArrayList<>();
    // 当前要显示的数据集合
    public List<QueryItem> currentDataList = new ArrayList<>();

    public Context context;
    public DbNormalUtils mDbUtils;

    public LinearLayout mLlEmpty;
    public AutoScrollADDisplayer adDisplayer = null;
    //当前类型
    public int currentType = -1;

    public LinearLayout mLlMiddle;
    public ImageView mIvArrow;
    public TextView mTvTitle;

    public PopupWindow mPopupQuery;
    public int currentPage = 0;// 当前页
    public SortQueryItemAdapter mSortAdapter;
    public ListView mLvList;

    /**
     * Set by loadData once a page comes back short, and cleared by setData; while set, further
     * scroll-to-end loads do nothing.
     */
    public boolean isTheLastPage = false;

    /**
     * Called before a category switch and in onDestroy, so a popup is never left showing over a
     * finished activity.
     */
    private void dismissQueryPop() {
        if (mPopupQuery != null && mPopupQuery.isShowing()) {
            mPopupQuery.dismiss();
        }
    }

    /**
     * 查询数据
     */
    private void getDataFromDb() {

        // allDataList is already cleared in setData; the switch below only appends to it.
        allDataList.clear();
        String mType = "";
        // Any code without a case here (0, -1 or above 11) leaves allDataList empty, so loadData
        // shows the empty view.
        switch (currentType) {
            case 1:
                // 痛经
                transformData(mDbUtils.queryPainList());
                mType = "痛经";
                break;
            case 2:
                // 血量
                transformData(mDbUtils.queryBloodVolumeList());
                mType = "血量";
                break;
            case 3:
                // 排卵
                getOvaluteData();
                mType = "排卵日";
                break;
            case 4:
                // 体重
                transformData(mDbUtils.getCalendarsWithWeight(true));
                mType = "体重";
                break;
            case 5:
                // 吃叶酸
                List<Calendar> mTempListAll = mDbUtils.queryFolicAcidList();
                DebugLog.logDebug("mTempListAll.size():" + mTempListAll.size());
                transformData(mTempListAll);
                mType = "吃叶酸";
                break;
            case 6:
                // 白带
                List<Calendar> mTempListMine = mDbUtils.getCalendarsBaidai();
                DebugLog.logDebug("mTempListAll.size():" + mTempListMine.size());
                transformData(mTempListMine);
                mType = "白带";
                break;
            case 7:
                // 心情
                transformData(mDbUtils.queryMoodList());
                mType = "心情";
                break;
            case 8:
                // 备忘录
                transformData(mDbUtils.getCalendarsWithRemarks());
                mType = "备忘录";
                break;
            case 9:
                // 早早孕试纸
                transformTestkitData(mDbUtils.queryTestKitList());
                mType = "早早孕试纸";
                break;
            case 10:
                // 怀孕记录
                transformData(mDbUtils.queryPregnancyList(true));
                mType = "怀孕记录";
                break;
            case 11:
                // 症状
                transformData(mDbUtils.querySymptomList());
                mType = "症状";
                break;
        }
        // The analytics event fires only when a case above matched and set a label.
        if (!TextUtils.isEmpty(mType))
            AnalyticsEvents.onEvent("日历V2", "分类查询", mType);
    }

    /**
     * Builds the ovulation list from the in-memory menses data rather than from the database,
     * reading each period's ovulation day and whether it was forecast.
     */
    private void getOvaluteData() {
        PoMenses myCurrentUserMenses = CrazyApplication.getInstance().getPoMenses();
        // Reversing a copy keeps the application's shared periodInfoList in its own order.
        ArrayList<PeriodInfo> info = new ArrayList<>(myCurrentUserMenses.periodInfoList); // copy

        Collections.reverse(info);
        for (PeriodInfo periodInfo : info) {
            if (periodInfo.ovalute != null) {
                QueryItem queryItem = new QueryItem();
                queryItem.setItem_type(0);
                queryItem.setDate(DateUtils.format("yyyy年MM月", DateUtils.toTimestamp(periodInfo.ovalute)));
                // A header is added only for the first day seen in each month, judged by
                // QueryItem.equals, so items stay grouped only if the input is already in date
                // order.
                if (!allDataList.contains(queryItem)) {
                    allDataList.add(queryItem);
                }

                QueryItem queryItemContent = new QueryItem();
                queryItemContent.setItem_type(1);
                queryItemContent.setSortType(currentType);
                queryItemContent.setDateTime(periodInfo.ovalute);
                queryItemContent.setForecastOvulateDay(periodInfo.isForecastOvulateDay);

                if (!allDataList.contains(queryItemContent)) {
                    allDataList.add(queryItemContent);
                }
            }
        }
    }

    /**
     * 返回查询的选择框
     */
    private PopupWindow getSelectPopupWindow(View view) {
        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_sort_query, null);
        // The adapter marks currentType as the selected entry, and its click callback routes
        // straight to queryItemClick.
        ListView mLvSort = ViewUtils.findView(contentView, R.id.lv_list_sort);
        QueryItemAdapter mQueryItemAdapter = new QueryItemAdapter(context, Arrays.asList(SORT_ARRAY), currentType);
        mLvSort.setAdapter(mQueryItemAdapter);
        mQueryItemAdapter.setOnQueryItemClick(this::queryItemClick);
        // 参数2,3：指定PopupWindow的宽度和高度
        int width = DensityUtil.getWidth(mLlMiddle);
        // The popup is made as wide as the middle title bar so it lines up under it.
        PopupWindow popupWindow = new PopupWindow(contentView, width, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(() -> {
            DebugLog.logDebug("onDismiss()----------------------");
            mIvArrow.setImageResource(R.drawable.common_btn_arrow_bottom_selector);
        });
        // Shown 10 dp below the anchor; the arrow flips up here, and the dismiss listener above
        // flips it back down however the popup closes.
        popupWindow.showAsDropDown(view, 0, DensityUtil.dip2px(10));
        mIvArrow.setImageResource(R.drawable.common_btn_arrow_top_selector);
        return popupWindow;
    }

    public boolean isFromChiYeSuanWebView;

    /**
     * A type of -1 means no category, so the activity will prompt for one on start.
     */
    public static void launch(Context context) {
        launch(context, -1, false);
    }

    /**
     * @param isFromChiYeSuanWebView 是否从吃叶酸过来的
     */
    public static void launch(Context context, int type, boolean isFromChiYeSuanWebView) {
        Intent intent = new Intent(context, QueryActivity.class);
        // Starting an activity from a non-Activity context such as an application or service
        // context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("extra_data", type);
        intent.putExtra("extra_boolean", isFromChiYeSuanWebView);
        context.startActivity(intent);
    }

    /**
     * 初始化广告
     */
    private void initAdvertise() {
        // Closing the banner stores today's day number, so the banner stays hidden only for the
        // rest of that day.
        adDisplayer = ViewUtils.findView(this, R.id.category_ad);
        adDisplayer.setCloseBtnClickListener(v -> {
            int today = DateUtils.toDayNumber(DateUtils.today());
            spfUtil.setCategoryAdCloseDay(today);
            adDisplayer.setVisibility(View.GONE);
        });
        int today = DateUtils.toDayNumber(DateUtils.today());
        int lastDay = spfUtil.getCategoryAdCloseDay();
        // A stored 0 means it was never closed; any stored day other than today shows the ad
        // again.
        if (lastDay == 0 || lastDay != today) {
            showAdvertise(adDisplayer, "category");
        } else {
            adDisplayer.setVisibility(View.GONE);
        }

    }

    /**
     * Returns true if any kit in the list falls on the same calendar day as the given kit; a null
     * or empty list gives false.
     */
    private boolean isContainsModel(List<TestKit> list, TestKit mTestKit) {
        boolean contains = false;
        if (list != null && list.size() != 0) {
            for (TestKit testKit : list) {
                if (isTestKitInSameDay(testKit, mTestKit)) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    /**
     * Compares dates by their yyyy-MM-dd text, so two kits on one day but at different times count
     * as the same day.
     */
    private boolean isTestKitInSameDay(TestKit source, TestKit target) {
        String sourceDay = DateUtils.format("yyyy-MM-dd", source.getDate());
        String targetDay = DateUtils.format("yyyy-MM-dd", target.getDate());

        return sourceDay.equals(targetDay);
    }

    /**
     * 加载数据
     */
    private void loadData() {

        // Appends the next page from allDataList, starting where currentDataList ends, then
        // switches between the list and the empty view.
        if (isTheLastPage) {
            return;
        }
        if (allDataList != null && allDataList.size() > 0) {
            int currentSize = currentDataList.size();
            int allSize = allDataList.size();
            DebugLog.logDebug("currentSize:" + currentSize + "allSize:" + allSize);
            int realCount = 0;
            List<QueryItem> list = new ArrayList<>();
            // Copies items until 20 content rows are taken. With 2 headers and 25 content rows,
            // the first call takes rows up to the 20th content row, and the second takes the
            // remaining 5 content rows plus any headers between them.
            for (; currentSize < allSize; currentSize++) {
                QueryItem queryItem = allDataList.get(currentSize);
                if (queryItem.getItem_type() != 0) {
                    realCount++;
                }
                list.add(queryItem);
                if (realCount >= PAGE_SIZE)
                    break;
            }
            // A short page ends paging. If exactly 20 content rows remain, this call does not set
            // the flag; the next call copies nothing, counts 0 and sets it then.
            if (realCount < PAGE_SIZE)
                isTheLastPage = true;

            if (list.size() > 0) {
                currentDataList.addAll(list);
                mSortAdapter.changeList(currentDataList);
            }
        }
        // Runs even when allDataList is empty, so a category with no records shows the empty view.
        if (currentDataList != null && currentDataList.size() != 0) {
            mLvList.setVisibility(View.VISIBLE);
            mLlEmpty.setVisibility(View.GONE);
        } else {
            mLvList.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击了具体的类型进入具体的fragment
     */
    private void queryItemClick(int type) {
        // Handles a category chosen in the popup, and is also used by onCreate for a type passed
        // in the intent.
        dismissQueryPop();
        currentType = type;
        // Type 0 loads no data here: the title is reset, both list and empty view are hidden, and
        // another screen is opened.
        if (type == 0) {
            //跳转到经期管理
            mTvTitle.setText("选择查询事项");
            mLvList.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.GONE);
            PeriodManagerNewActivity.launch(this);
            return;

        }
        // The title comes from SORT_ARRAY, so type must be a valid index; a code of 12 or more
        // would throw here.
        String currentTitle = SORT_ARRAY[type];
        mTvTitle.setText(currentTitle);
        setData();
    }

    /**
     * 设置当前类型的数据
     */
    private void setData() {
        // Without a category there is nothing to query, and the view stays as initUI left it.
        if (currentType == -1) {
            return;

        }
        allDataList.clear();
        currentDataList.clear();
        // Paging must restart, or a flag left by the previous category would block loading the new
        // one.
        isTheLastPage = false;
        getDataFromDb();
        loadData();

    }

    /**
     * 显示选择框
     */
    public final void showSelectPopupWindow(View view) {
        mPopupQuery = getSelectPopupWindow(view);
    }

    /**
     * Flattens Calendar records into list items: for each record, a year-month header (added once
     * per month) followed by a content item carrying the record and currentType.
     */
    private void transformData(List<Calendar> list) {

        if (list != null && list.size() > 0) {
            // 在这里先解析list--改成item
            for (Calendar calendar : list) {
                QueryItem queryItem = new QueryItem();
                queryItem.setItem_type(0);
                queryItem.setDate(DateUtils.format("yyyy年MM月", calendar.getDate()));
                if (!allDataList.contains(queryItem)) {
                    allDataList.add(queryItem);
                }

                QueryItem queryItemContent = new QueryItem();
                queryItemContent.setItem_type(1);
                queryItemContent.setSortType(currentType);
                queryItemContent.setCalendar(calendar);

                if (!allDataList.contains(queryItemContent)) {
                    allDataList.add(queryItemContent);
                }
            }
        }
    }

    /**
     * Keeps the first test kit seen for each calendar day, in list order, then builds headers and
     * items in the same way as transformData.
     */
    private void transformTestkitData(List<TestKit> list) {
        List<TestKit> tempList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (TestKit mTestKit : list) {
                if (!isContainsModel(tempList, mTestKit)) {
                    tempList.add(mTestKit);
                }
            }
        }
        if (tempList.size() > 0) {
            // 在这里先解析list--改成item
            for (TestKit mTestKit : tempList) {
                QueryItem queryItem = new QueryItem();
                queryItem.setItem_type(0);
                queryItem.setDate(DateUtils.format("yyyy年MM月", mTestKit.getDate()));
                if (!allDataList.contains(queryItem)) {
                    allDataList.add(queryItem);
                }

                QueryItem queryItemContent = new QueryItem();
                queryItemContent.setItem_type(1);
                queryItemContent.setSortType(currentType);
                queryItemContent.setTestKit(mTestKit);

                if (!allDataList.contains(queryItemContent)) {
                    allDataList.add(queryItemContent);
                }
            }
        }
    }

    /**
     * Called from onCreate after context and the intent values are set; both the adapter and the
     * arrow visibility depend on them.
     */
    @Override
    public void initUI() {
        setTopBar();
        ViewUtils.findViewOnClick(this, R.id.btn_left, this);
        mLlEmpty = ViewUtils.findView(this, R.id.ll_empty);
        mLvList = ViewUtils.findView(this, R.id.lv_list);
        mTvTitle = ViewUtils.findViewOnClick(this, R.id.tv_title, this);

        mLlMiddle = ViewUtils.findViewOnClick(this, R.id.ll_middle, this);
        mIvArrow = ViewUtils.findViewOnClick(this, R.id.iv_arrow, this);
        mIvArrow.setImageResource(R.drawable.common_btn_arrow_bottom_selector);
        if (isFromChiYeSuanWebView) {
            mIvArrow.setVisibility(View.GONE);

        }
        // The adapter is given currentDataList itself, and loadData passes the same list back
        // through changeList after each page.
        mSortAdapter = new SortQueryItemAdapter(context, currentDataList);
        mLvList.setAdapter(mSortAdapter);
        mLvList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only once scrolling stops with the last row visible;
                // isTheLastPage then stops repeated calls at the end.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    DebugLog.logDebugWithTag("test", "LoadMoreTask");
                    // 滑到底部时加载下一页
                    loadData();
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        mLvList.setOnItemClickListener((parent, itemView, position, id) -> {
        });
        // With no category from the intent, SHOW_POP is sent after 200 ms instead of being handled
        // at once during setup.
        if (currentType == -1) {
            new Handler().postDelayed(() -> mHandler.sendEmptyMessage(SHOW_POP), 200);
        }
        initAdvertise();
    }

    /**
     * Created when the activity object is constructed, so it exists before initUI posts to it.
     */
    public Handler mHandler = new QueryHandler(this);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.iv_arrow:
            case R.id.tv_title:
                // When opened from the folic-acid web page, the category is fixed: the arrow is
                // hidden and taps on the title are ignored.
                if (isFromChiYeSuanWebView) {
                    return;
                }
                // This check stops a second popup from being stacked on one already showing.
                if (mPopupQuery == null || !mPopupQuery.isShowing()) {
                    showSelectPopupWindow(mLlMiddle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: context and mDbUtils must be set and the intent read before initUI, and the
     * first query runs only after the views exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_query);
        context = this;
        mDbUtils = DbNormalUtils.getInstance(this);
        currentType = getIntent().getIntExtra("extra_data", -1);
        isFromChiYeSuanWebView = getIntent().getBooleanExtra("extra_boolean", false);
        initUI();
        // An intent type of 0 goes through queryItemClick as well and opens the other screen
        // straight away.
        if (currentType != -1) {
            queryItemClick(currentType);
        }

    }

    /**
     * The banner stops scrolling while the activity is paused and restarts in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adDisplayer != null)
            adDisplayer.stopScroll();
    }

    /**
     * The banner is refreshed each time the activity comes back into view, before scrolling
     * restarts.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdvertiseUtil.refresh(adDisplayer);
        if (adDisplayer != null)
            adDisplayer.startScroll();
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the popup window from outliving the activity.
        dismissQueryPop();
        super.onDestroy();
    }
}
