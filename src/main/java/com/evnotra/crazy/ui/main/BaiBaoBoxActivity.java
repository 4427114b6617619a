/*
 * Shows a pull-to-refresh list of box entries fetched from the server one page at a time. A
 * pull-down refresh and a load-more gesture both call loadData. On a refresh, loadData resets
 * paging before it requests page pageIndex of PAGE_SIZE items. It passes the result to the adapter
 * and then tells the pull-down view which gesture has finished. pageIndex and noMoreData hold the
 * paging state between calls, and onCreate starts the first refresh itself.
 */
package com.evnotra.crazy.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BaiBaoBoxEntity;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.views.OvulationPullDownView;

import app.util.ViewUtils;

import java.util.List;

/**
 * 百宝箱
 */
public class BaiBaoBoxActivity extends BaseFragmentActivity {

    public OvulationPullDownView pullDownView;
    public BaiBaoBoxAdapter adapter;
    public static final int PAGE_SIZE = 20;
    public int pageIndex = 1;
    public boolean noMoreData = false;


    /**
     * Starting an activity from a context that is not an Activity, such as the application,
     * requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BaiBaoBoxActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_baibao_box);
        // The adapter starts with no list and must exist before initUI, which attaches it to the
        // list view.
        adapter = new BaiBaoBoxAdapter(this, null);
        initUI();
        // autoRefresh leads to the onRefresh callback set in initUI, so the first page loads
        // without user input.
        pullDownView.autoRefresh();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("百宝箱");
        pullDownView = (OvulationPullDownView) ViewUtils.findView(this, R.id.lv_follow_list);

        final ListView lv = pullDownView.getListView();
        lv.setDivider(new ColorDrawable(0));
        lv.setAdapter(adapter);
        // Loading more is left to the explicit onMore gesture rather than starting when the list
        // reaches its bottom.
        pullDownView.setAutoLoadAtButtom(false);
        pullDownView.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onMore() {
                loadData(false);
            }

            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }


    private void loadData(final boolean refresh) {
        // A refresh restarts at page 1 and clears the end-of-data flag. A load-more after the last
        // page only closes the load-more indicator and sends no request.
        if (refresh) {
            pageIndex = 1;
            noMoreData = false;
        }
        if (noMoreData) {
            pullDownView.notifyLoadMoreComplete();
            return;
        }
        HttpApi.fetchBaiBaoBoxList(this, pageIndex, PAGE_SIZE)
                .subscribe(new DialogErrorObserver<List<BaiBaoBoxEntity>>() {
                    @Override
                    public void onComplete() {
                        if (refresh) {
                            pullDownView.notifyRefreshComplete();
                        } else {
                            pullDownView.notifyLoadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (refresh) {
                            pullDownView.notifyRefreshComplete();
                        } else {
                            pullDownView.notifyLoadMoreComplete();
                        }
                    }

                    @Override
                    public void onNext(@NonNull List<BaiBaoBoxEntity> list) {
                        adapter.addAll(list, refresh);
                        pageIndex++;
                        // A short page marks the end. With PAGE_SIZE 20, a page of 20 moves on to
                        // the next index, while a page of 7 sets noMoreData and stops later onMore
                        // calls at the check above.
                        if (list.size() != PAGE_SIZE) {
                            noMoreData = true;
                        }
                        super.onNext(list);
                    }
                });
    }
}
