/*
 * Shows a paged list of activities fetched from ApiUrls.ACTIVITY in a pull-down list, and posts
 * item clicks back to the same URL. Pull-to-refresh and bottom auto-load both call
 * loadActivityData. That method keeps the next page number in pageIndex and stops requesting once
 * hasLoadAllMsg is set. Each successful page is appended to dataList, the list the adapter holds,
 * and then the adapter is notified. initData must run before initUI, because initUI gives the list
 * view the adapter that initData creates.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.view.View;
import android.widget.ListView;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.R;
import com.evnotra.crazy.adapter.ActCenterAdapter;
import com.evnotra.crazy.entity.ActCenterItems;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import app.util.JsonUtils;
import app.util.AppInfoUtil;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动专栏
 */
public class ActCenterActivity extends BaseFragmentActivity {
    private static final int PAGESIZE = 10;
    private OvulationPullDownView ovulationPullDownView;
    private ActCenterAdapter adapter;
    private int pageIndex = 1;
    /**
     * Set by refreshListView when a page comes back with a size other than PAGESIZE, and cleared
     * only by a refresh.
     */
    private boolean hasLoadAllMsg = false; //不可上拉加载标记
    /**
     * The adapter holds this same instance, so it must be changed in place; assigning a new list
     * would disconnect the screen.
     */
    private ArrayList<ActCenterItems.ActCenterItem> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_common_listview);
        initData();
        initUI();
        // This call follows initUI, so the pull-down listener and adapter are already set up when
        // loading starts.
        ovulationPullDownView.refreshView();
    }

    private void initData() {
        dataList = new ArrayList<>();
        adapter = new ActCenterAdapter(this, dataList);
        adapter.setOnStatisticClickListener(new ActCenterAdapter.StatisticClickListener() {
            @Override
            public void statisticClick(String id) {
                // Forwards the id the adapter reports for a tapped item to the click-count
                // request.
                statisticClickNum(id);
            }
        });
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("活动专栏");
        setBackBtnToIndexStyle();
        ovulationPullDownView = (OvulationPullDownView) findViewById(R.id.lvContent);
        ListView lv = ovulationPullDownView.getListView();
        // A fully transparent drawable removes the visible divider; the next line does the same
        // for the pressed selector.
        lv.setDivider(new ColorDrawable(0x00000000));
        lv.setSelector(new ColorDrawable(0x00000000));
        lv.setAdapter(adapter);
        ovulationPullDownView.setAutoLoadAtButtom(true);
        ovulationPullDownView.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                loadActivityData(true);
            }
            @Override
            public void onMore() {
                loadActivityData(false);
            }
        });
    }

    private void loadActivityData(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            hasLoadAllMsg = false;
        }
        // With everything loaded, the load-more indicator is closed at once and no request is
        // made.
        if (hasLoadAllMsg) {
            ovulationPullDownView.notifyDidMore();
        } else {
            new HttpRequestTask(null).execute(this, new HttpCallback2() {
                @Override
                public String requestHttp() {
                    ArrayMap<String,String> params=new ArrayMap<>(3);
                    params.put("page",String.valueOf(pageIndex));
                    params.put("page_size",String.valueOf(PAGESIZE));
                    // The app's distribution channel goes with each page request.
                    params.put("qudao", AppInfoUtil.getChannel(getContext()));
                    return HttpClientUtils.getInstance(getApplicationContext()).doGet(ApiUrls.ACTIVITY, params);
                }

                @Override
                public void onSuccess(String result) {
                    BaseFiled<ActCenterItems> filed=JsonUtils.fromJson(result, new TypeToken<BaseFiled<ActCenterItems>>(){}.getType());
                    List<ActCenterItems.ActCenterItem> list;
                    // A parse failure or missing data becomes an empty page; refreshListView then
                    // sets hasLoadAllMsg, which stops paging until the next refresh.
                    if (filed!=null&&filed.data!=null){
                        list=filed.data.optList();
                    }else {
                        list=new ArrayList<>();
                    }
                    // Old items are cleared only after a refresh succeeds, so a failed refresh
                    // keeps the existing list on screen.
                    if (refresh) {
                        dataList.clear();
                    }
                    refreshListView(list);
                }
                @Override
                public void onFinally() {
                    super.onFinally();
                    // onFinally ends whichever indicator started this load, on success or failure
                    // alike.
                    if (refresh) {
                        ovulationPullDownView.refreshComplete();
                    }else {
                        ovulationPullDownView.notifyDidMore();
                    }
                }
            });
        }
    }

    private void refreshListView(List<ActCenterItems.ActCenterItem> array) {
        dataList.addAll(array);
        adapter.notifyDataSetChanged();
        // pageIndex is the page number of the next request. After page 1 it becomes 2, and a page
        // of 7 items (not 10) ends paging.
        pageIndex++;
        if (array.size() != PAGESIZE) {
            hasLoadAllMsg = true;
        }
    }

    private void statisticClickNum(final String id){
        // The request uses the application context, and its result is ignored, so the click count
        // is fire-and-forget.
        new HttpRequestTask(null).execute(application, new HttpCallback2() {
            @Override
            public String requestHttp() {
                ArrayMap<String,String> params=new ArrayMap<>(1);
                params.put("id",id);
                return HttpClientUtils.getInstance(application).doPost(ApiUrls.ACTIVITY, params);
            }
            @Override
            public void onSuccess(String result) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        AnalyticsEvents.trackPageView(this,"活动专栏");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
