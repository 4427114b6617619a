/*
 * Shows the "百宝箱" list from ApiUrls.BAIBAO_BOX in a pull-down list view, loading 20 items a page.
 * Refresh and load-more both call loadData. That method resets or advances pageIndex and skips
 * requests once hasLoadAllMsg is set. Results are appended to dataList, the list the adapter
 * holds, through refreshListView. initData must run before initUI so the adapter exists when it is
 * attached.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.R;
import com.evnotra.crazy.adapter.BaiBaoBoxAdapter;
import com.evnotra.crazy.entity.BaiBaoBoxEntity;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import app.util.JsonUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BaiBaoBoxActivity extends BaseFragmentActivity {

    private static final int PAGESIZE = 20;
    private int pageIndex = 1;
    /**
     * Reset to false only by a refresh in loadData.
     */
    private boolean hasLoadAllMsg = false; //不可上拉加载标记

    private OvulationPullDownView ovulationPullDownView;

    private BaiBaoBoxAdapter mAdapter;
    private List<BaiBaoBoxEntity.BaiBaoItem> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_baibao_box);
        initData();
        initUI();
        ovulationPullDownView.refreshView();
    }

    private void initData() {
        dataList = new ArrayList<>();
        mAdapter = new BaiBaoBoxAdapter(this,dataList);
    }

    private void loadData(final boolean refresh){
        if (refresh) {
            pageIndex=1;
            hasLoadAllMsg=false;
        }

        if (hasLoadAllMsg) {
            // When everything is loaded, load-more is closed immediately instead of issuing a
            // request.
            ovulationPullDownView.notifyDidMore();
        } else {
            new HttpRequestTask(null).execute(this, new HttpCallback2() {
                @Override
                public String requestHttp() {
                    // The literal limit=20 must stay equal to PAGESIZE; otherwise the size check
                    // in refreshListView would end or extend paging incorrectly.
                    return HttpClientUtils.getInstance(getApplicationContext()).doGet(ApiUrls.BAIBAO_BOX + "&page=" + pageIndex + "&limit=20", null);
                }
                @Override
                public void onSuccess(String result) {
                    BaiBaoBoxEntity list = JsonUtils.fromJson(result, BaiBaoBoxEntity.class);
                    List<BaiBaoBoxEntity.BaiBaoItem> array;
                    // Only error_code 0 with data counts as success; anything else becomes an
                    // empty page, which ends paging until the next refresh.
                    if (list!=null&&list.data!=null&&list.error_code==0){
                        array=list.data;
                    }else {
                        array=new ArrayList<>();
                    }
                    // Old items are cleared only after a refresh response arrives, so a failed
                    // refresh keeps the current list.
                    if (refresh) dataList.clear();
                    refreshListView(array);
                }
                @Override
                public void onFinally() {
                    super.onFinally();
                    // onFinally closes whichever indicator this load started, on success or
                    // failure.
                    if (refresh) {
                        ovulationPullDownView.refreshComplete();
                    }else {
                        ovulationPullDownView.notifyDidMore();
                    }
                }
            });
        }
    }
    //更新列表
    private void refreshListView(List<BaiBaoBoxEntity.BaiBaoItem> array){
        dataList.addAll(array);
        mAdapter.notifyDataSetChanged();
        //统计加载了多少页
        pageIndex++;
        //如果最后不够PAGESIZE条，则禁止加载更多
        if (array.size()!=PAGESIZE) {
            // For example, a full page of 20 keeps paging, while a page of 13 or an empty page
            // stops it.
            hasLoadAllMsg=true;
        }
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("百宝箱");

        ovulationPullDownView = (OvulationPullDownView) ViewUtils.findView(this, R.id.lv_follow_list);
        ListView lv = ovulationPullDownView.getListView();
        lv.setDivider(new ColorDrawable(0x00000000));
        lv.setAdapter(mAdapter);
        // Auto-loading on reaching the bottom is switched off for this list.
        ovulationPullDownView.setAutoLoadAtButtom(false);
        ovulationPullDownView.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
            @Override
            public void onMore() {
                loadData(false);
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
        AnalyticsEvents.trackPageView(this,"百宝箱");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
