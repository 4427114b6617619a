/*
 * Shows a paged list of additional services in an LRecyclerView, with pull-to-refresh off and
 * load-more on. initUI builds the adapter, layout manager, spacing decoration and
 * LRecyclerViewAdapter wrapper, then requests the first page. Each load-more event requests again
 * with the current page and PAGE_SIZE, and results are handed to a MoreServiceObserver built on
 * this activity. The back button finishes the activity, and the mine button opens
 * MyServiceListActivity.
 */
package com.evnotra.crazy.ui.moreservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import com.evnotra.crazy.https.AccountApi;
import app.core.main.ui.service.MoreServiceObserver;
import com.evnotra.crazy.utils.Tools;

public class MoreServiceListActivity extends SimpleBaseActivity {

    public static final int PAGE_SIZE = 10;
    public int page = 1;
    public ServiceAdapter mAdapter;

    public LRecyclerView lrv1;

    public static void launch(@NonNull Context context) {
        Intent intent = new Intent(context, MoreServiceListActivity.class);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK makes
        // Android throw, so the flag is added in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.a_more_service_list;
    }

    private void loadData() {
        AccountApi.getMoreServiceList(this, page, PAGE_SIZE).subscribe(new MoreServiceObserver(this));
    }

    @Override
    public void initUI() {
        // false selects the more-service row layout rather than the ask-doctor one.
        mAdapter = new ServiceAdapter(this, false);
        lrv1.setLayoutManager(new LinearLayoutManager(this));

        // The gap is 10 dp converted to pixels for the current screen density.
        RecyclerView.ItemDecoration itemDecoration = Tools.createItemDecoration(this, 0
                , DensityUtil.dip2px(10), 1);
        lrv1.addItemDecoration(itemDecoration);
        lrv1.setAdapter(new LRecyclerViewAdapter(mAdapter));
        lrv1.setPullRefreshEnabled(false);
        lrv1.setLoadMoreEnabled(true);
        lrv1.setOnLoadMoreListener(() -> loadData());

        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUI reads lrv1, so that field must already be assigned when this runs.
        initUI();
    }

    @Override
    public void onClick(@NonNull View view) {

    }

    public void onIbBackClicked() {
        finish();
    }

    public void onIbMineClicked(@NonNull View view) {
        MyServiceListActivity.launch(view.getContext());
    }
}
