/*
 * Lists withdrawal records page by page, PAGE_SIZE at a time, in a pull-down list. onCreate asks
 * pullDownView to refresh, and its listener callbacks onRefresh and onMore run loadData.
 * handlerResult merges each page into withDrawItemList. The adapter reads that same list, so
 * notifyDataSetChanged shows the new rows. Tapping a row opens the detail screen with that record.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.WithDrawList;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import util.DateUtils;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class WithdrawRecordActivity extends BaseFragmentActivity implements OvulationPullDownView.OnPullDownListener {

    private static final int PAGE_SIZE = 20;
    /**
     * 1-based number of the last loaded page. It is set to the requested page once that page's
     * response arrives.
     */
    private int         page = 1;
    private OvulationPullDownView pullDownView;
    private WithDrawAdapter       adapter;
    /**
     * Backing list shared with the adapter by reference. It must be changed in place, never
     * replaced, or the adapter would keep showing the old list.
     */
    private ArrayList<WithDrawList.WithDrawItem> withDrawItemList;

    public static void launch(Context context){
        Intent intent = new Intent(context, WithdrawRecordActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);

        initUI();
        // initUI must run first, because it creates pullDownView and registers this activity as
        // its listener.
        pullDownView.refreshView();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("提现记录");

        pullDownView = ViewUtils.findView(this, R.id.opv_record);
        pullDownView.setShowHeader();
        pullDownView.setOnPullDownListener(this);
        ListView listView = pullDownView.getListView();

        withDrawItemList = new ArrayList<>();
        adapter = new WithDrawAdapter(this, withDrawItemList);
        listView.setAdapter(adapter);
        // A fully transparent selector, so tapped rows get no highlight.
        listView.setSelector(new ColorDrawable(0));
        listView.setDivider(getResources().getDrawable(R.drawable.lin_dividers_gray));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WithDrawList.WithDrawItem item = (WithDrawList.WithDrawItem) parent.getItemAtPosition(position);
                WithdrawRecordDetailActivity.launch(view.getContext(),item);
            }
        });

        pullDownView.setAutoLoadAtButtom(true);
    }

    private void handlerResult(WithDrawList withDrawList, boolean isRefresh) {
        // A refresh clears the old rows before adding page 1; a load-more appends to what is
        // already there.
        if(isRefresh){
            withDrawItemList.clear();
            pullDownView.refreshComplete();
        }else{
            pullDownView.notifyDidMore();
        }
        withDrawItemList.addAll(withDrawList.list);
        // Marks the end once the loaded rows reach the server's total count. For example, with
        // count 45 and pages of 20, the list grows to 20, 40 and then 45, and only the third load
        // sets the end.
        pullDownView.setEnding(withDrawItemList.size() >= withDrawList.count);
        adapter.notifyDataSetChanged();
    }

    private void loadData(final boolean isRefresh) {
        final int requestPage = isRefresh ? 1 : page + 1;

        // isRefresh is captured by the callback, so the response is merged the same way the
        // request was made.
        HttpApi.fetchCashList(this,requestPage,PAGE_SIZE)
                .subscribe(new ProgressSingleObserver<WithDrawList>() {
                    @Override
                    public void onNext(WithDrawList withDrawList) {
                        page = requestPage;
                        handlerResult(withDrawList,isRefresh);
                    }
                });
    }

    @Override public void onClick(View v) {

    }

    @Override public void onRefresh() {
        loadData(true);
    }

    @Override public void onMore() {
        loadData(false);
    }

    /**
     * List adapter over the shared record list. Each row shows the record's amount and creation
     * time.
     */
    class WithDrawAdapter extends AbsListAdapter<WithDrawList.WithDrawItem>{

        public WithDrawAdapter(Context context, List<WithDrawList.WithDrawItem> list) {
            super(context, list);
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            WithDrawList.WithDrawItem item = listData.get(position);

            // A row is inflated only when no recycled view is passed in. The amount is cast to
            // long before formatting, and create_time is read as epoch seconds.
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.l_withdrawitem, parent, false);

            ((TextView)ViewUtils.findView(convertView, R.id.tv_money)).setText(NumberUtil.formatMoney((long) item.amount) + "元");
            ((TextView)ViewUtils.findView(convertView, R.id.tv_date)).setText(DateUtils.formatDateTime(DateUtils.fromEpochSeconds(item.create_time)));
            return convertView;
        }
    }
}
