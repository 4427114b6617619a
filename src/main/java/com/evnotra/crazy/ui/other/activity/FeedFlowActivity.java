/*
 * Displays the feed flow for a single day and lets the user move between days. onCreate binds
 * views, takes a start date from the intent if one is present, creates the list and adapter, wires
 * the pull-to-refresh view and loads that date. Each load sets the title to the date and requests
 * that day from the server with type 2 when the period state reports pregnancy and 1 otherwise,
 * then rebuilds mDataList from the 18:00, 12:00 and 7:00 groups. Pulling the footer steps one day
 * back, and pulling the header steps one day forward, up to today. Tapping the title lets the user
 * pick any date up to today. Each of these changes curFeedFlowDate before calling
 * loadFeedFlowData.
 */
package com.evnotra.crazy.ui.other.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.FeedFlowEntity;
import com.evnotra.crazy.entity.IFeedFlowData;
import com.evnotra.crazy.fragments.FeedFlowAdapter;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.crazy.views.PullToRefreshView;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * 按日期显示信息流
 */
public class FeedFlowActivity extends BaseFragmentActivity implements OvulationPullDownView.OnPullDownListener,
        PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    /**
     * Intent extra key; its value must be a serialized DateTime.
     */
    private final static String EXTRA_FEED_FLOW_DATE = "datatime";

    /**
     * Starts as today and is replaced by the intent date when one is supplied.
     */
    private DateTime curFeedFlowDate = DateUtils.today();
    /**
     * Set once in initData and not updated while the screen stays open, so "today" is the day the
     * activity was created.
     */
    private DateTime todayDate;

    private Context mContext;

    private List<IFeedFlowData> mDataList;
    private FeedFlowAdapter mAdapter;

    @BindView(R.id.pull_refresh_view)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.lv_feed_flow)
    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_feed_flow);
        ButterKnife.bind(this);
        getIntentData();
        initData();
        initUI();
        loadFeedFlowData(false);
    }

    private void getIntentData() {
        if (getIntent() != null) {
            // The extra is cast directly, so an extra under this key that is not a DateTime would
            // throw ClassCastException.
            DateTime intentDate = (DateTime) getIntent().getSerializableExtra(EXTRA_FEED_FLOW_DATE);
            if (intentDate != null) {
                curFeedFlowDate = intentDate;
            }
        }
    }

    private void initData() {
        mContext = this;
        todayDate = DateUtils.today();
        mDataList = new ArrayList<>();
        mAdapter = new FeedFlowAdapter(mContext, mDataList);
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("显示当前页面日期");
        setBackBtnToIndexStyle();
        initListView();
        // Routes taps on the title to onClick, which opens the date picker.
        ViewUtils.findViewOnClick(this, R.id.tv_title, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                showPickerDateDialog();
                break;
        }
    }

    private void showPickerDateDialog() {
        DialogDatePickerFragment datePickerFragment = DialogDatePickerFragment.newInstance("选择日期");
        if (curFeedFlowDate != null) {
            datePickerFragment.setInitDate(curFeedFlowDate);
        }
        datePickerFragment.setOnDateSetListener(new DialogDatePickerFragment.onDateSetListener() {
            @Override
            public void onDateSet(DialogFragment dialog, int year, int month, int day) {
                DateTime tmpDate = DateTime.forDateOnly(year, month, day);
                // A negative day count from the chosen date to today means the date lies after
                // today. For example, tomorrow gives -1 and is rejected, leaving the current date
                // unchanged.
                if (tmpDate.numDaysFrom(todayDate) < 0) {
                    showToast("选择的日期不能超过今天!");
                    return;
                }
                curFeedFlowDate = tmpDate;
                loadFeedFlowData(false);
            }
        });
        Tools.showDialogFragment(this, datePickerFragment, "DialogDatePickerFragment");
    }

    private void initListView() {
        mPullToRefreshView.setPullEnable(true, true);
        mListView.setAdapter(mAdapter);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /**
     * 加载当前日期的信息流，isFooter 表示是否由上拉加载触发
     */
    private void loadFeedFlowData(final boolean isFooter) {
        // Scales the toUnixTime value by 1000 in long arithmetic before formatting it as a
        // yyyy-MM-dd title.
        String dateStr = DateUtils.formatDate(DateUtils.toUnixTime(curFeedFlowDate) * 1000L, "yyyy-MM-dd");
        setTopBarTitle(dateStr);

        // The pregnancy state is checked for the viewed date, not for today.
        int type = PeriodStateManager.getInstance().isPregnant(DateUtils.toTimestamp(curFeedFlowDate)) ? 2 : 1;
        HttpApi.getFeedFlow(this, DateUtils.toUnixTime(curFeedFlowDate), type)
                .subscribe(new HttpObserver.ResultSubscriber<FeedFlowEntity>() {
                    @Override
                    public void onNext(FeedFlowEntity feedFlowEntity) {
                        reflashViewByData(feedFlowEntity);
                    }

                    @Override
                    public void onComplete() {
                        // The same loader serves both gestures, so isFooter decides which refresh
                        // indicator to stop.
                        if (isFooter) {
                            setFooterRefreshComplete();
                        } else {
                            setHeadRefreshComplete();
                        }
                    }
                });
    }

    private void reflashViewByData(@NonNull FeedFlowEntity data) {
        //更新基本数据
        FeedFlowEntity.FeedFlow feedflow = data.feedflow;
        // When all three time groups are missing or empty, the list is cleared so the previous
        // day's items do not remain on screen.
        if (feedflow == null
                || (!DialogUtils.isNotEmpty(feedflow.time_7)
                && !DialogUtils.isNotEmpty(feedflow.time_12)
                && !DialogUtils.isNotEmpty(feedflow.time_18))) {//必须得有一个有时间轴
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
            return;

        }

        mDataList.clear();
        // Groups are added in 18, 12, 7 order, so the latest slot appears first. Each group is
        // shown only if isFeedFlowNeedShow allows its hour.
        if (feedflow.time_18 != null && isFeedFlowNeedShow(DateUtils.withHour(todayDate, 18))) {
            mDataList.addAll(feedflow.time_18);
        }
        if (feedflow.time_12 != null && isFeedFlowNeedShow(DateUtils.withHour(todayDate, 12))) {
            mDataList.addAll(feedflow.time_12);
        }
        if (feedflow.time_7 != null && isFeedFlowNeedShow(DateUtils.withHour(todayDate, 7))) {
            mDataList.addAll(feedflow.time_7);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 根据给定的时间轴和当前日期共同确定此时间轴是否需要显示
     */
    private boolean isFeedFlowNeedShow(DateTime timeTag) {
        // For a past day the viewed date lies days before today's tag, so every group is shown.
        // For today, a group is shown only once its hour has passed. For example, at 13:00 today
        // the 7 and 12 groups are shown and the 18 group is not.
        return curFeedFlowDate.numDaysFrom(timeTag) > 0
                || DateUtils.now().gteq(timeTag);
    }

    @Override
    public void onRefresh() {
        // When already on today, this reloads today. Otherwise it moves one day forward, for
        // example from three days ago to two days ago.
        if (curFeedFlowDate.numDaysFrom(todayDate) == 0) {
            curFeedFlowDate = todayDate;
            loadFeedFlowData(false);
        } else {
            curFeedFlowDate = curFeedFlowDate.plusDays(1);
            loadFeedFlowData(false);
        }
    }

    /**
     * 向前一天取值
     */
    @Override
    public void onMore() {
        // There is no lower bound, so repeated pulls keep stepping back one day at a time.
        curFeedFlowDate = curFeedFlowDate.minusDays(1);
        loadFeedFlowData(true);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Footer pull delegates to onMore, so the load completes the footer indicator.
        onMore();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Header pull delegates to onRefresh, whose loads complete the header indicator.
        onRefresh();
    }

    private void setFooterRefreshComplete() {
        if (mPullToRefreshView != null) {
            mPullToRefreshView.onFooterRefreshComplete();
        }
    }

    private void setHeadRefreshComplete() {
        mPullToRefreshView.onHeaderRefreshComplete();
    }
}
