/*
 * Shows the user's blacklist as a paged pull-to-refresh list and lets each entry be unblocked.
 * initUI wires the list and adapter, then fetches page 1. Pull-to-refresh resets the shared page
 * counter to 1 and load-more increments it; both then call loadBlacklist, which merges each server
 * page into the adapter. An unblock request comes back from the adapter through unblock, which
 * asks the server and removes the row on success.
 */
package com.evnotra.crazy.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ToastUtils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.MyBlacklistActivityBinding;
import com.evnotra.crazy.entity.BlacklistEntity;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.main.adapter.MyBlacklistAdapter;
import com.evnotra.crazy.utils.CustomLoadingFooter;
import com.evnotra.crazy.utils.CustomRefreshHeader;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonElement;

import java.util.List;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class MyBlacklistActivity extends BaseViewBindingActivity<MyBlacklistActivityBinding> implements OnLoadMoreListener, OnRefreshListener, MyBlacklistAdapter.OnBlacklistClickListener {

  /**
   * Page size sent with every request; a full page of 20 does not end paging by itself, only an
   * empty page after the first does.
   */
  public static final int PAGE_SIZE = 20;
  /**
   * 1-based page to request next; loadNextPage increments it before the request, so after two
   * load-mores it is 3.
   */
  public int page = 1;
  public MyBlacklistAdapter adapter;

  public static void start(Context context) {
    Intent starter = new Intent(context, MyBlacklistActivity.class);
    // Starting an activity from a non-Activity context such as an Application requires
    // FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof Activity)) {
      starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(starter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initUI();
  }

  @Override
  public void initUI() {
    binding.titleBack.tvTitle.setText("我的黑名单");
    binding.titleBack.btnBack.setOnClickListener(v -> finish());
    // The list and adapter must exist before the first load, because onNext writes straight into
    // adapter.
    initRecyclerView();
    loadBlacklist();
  }

  @Override
  public void onRefresh() {
    page = 1;
    loadBlacklist();
  }

  @Override
  public void onLoadMore() {
    page++;
    loadBlacklist();

  }

  /**
   * Requests the page held in page and hands the result to the adapter; request errors are handled
   * by DialogErrorObserver.
   */
  public final void loadBlacklist() {
    TServerImpl.getBlacklist(this, true, page, PAGE_SIZE)
        .subscribe(new DialogErrorObserver<BlacklistEntity>() {
          @Override
          public void onNext(@NonNull BlacklistEntity entity) {
            super.onNext(entity);
            List<BlacklistEntity.DataListEntity> list = entity.list;
            // An empty or missing list leaves the adapter as it is; on a later page it also marks
            // the list as having no more data, while an empty first page does not.
            if (list == null || list.isEmpty()) {
              if (binding.rvBlacklist != null) {
                binding.rvBlacklist.refreshComplete(0);
                if (1 != page) {
                  binding.rvBlacklist.setNoMore(true);
                }
              }
              return;
            }

            // the first page replaces the current items
            adapter.addAll(list, 1 == page);
            if (binding.rvBlacklist != null) {
              binding.rvBlacklist.refreshComplete(list.size());
            }

          }

          @Override
          public void onError(@NonNull Throwable e) {
            super.onError(e);
            // a failed later page is requested again on the next load-more
            if (1 != page) {
              page--;
            }
            if (binding.rvBlacklist != null) {
              binding.rvBlacklist.refreshComplete(0);
            }
          }
        });
  }

  private void initRecyclerView() {
    binding.rvBlacklist.setLayoutManager(new LinearLayoutManager(this));
    binding.rvBlacklist.addItemDecoration(new DividerDecoration.Builder(this).setHeight(1.0F).setColorResource(R.color.grey).build());
    CustomRefreshHeader header = new CustomRefreshHeader(this);
    binding.rvBlacklist.setRefreshHeader(header);
    adapter = new MyBlacklistAdapter(this);
    LRecyclerViewAdapter lAdapter = new LRecyclerViewAdapter(adapter);
    binding.rvBlacklist.setAdapter(lAdapter);
    binding.rvBlacklist.setLoadMoreFooter(new CustomLoadingFooter(this), true);
    adapter.setOnBlacklistClickListener(this);
    binding.rvBlacklist.setOnRefreshListener(this);
    binding.rvBlacklist.setOnLoadMoreListener(this);
    binding.rvBlacklist.setEmptyView(binding.emptyLayout.clEmpty);
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void onCancelBlacklist(int position) {
    // The item is read before the request so its block_uid can be sent; position is captured now
    // and reused in the callback.
    BlacklistEntity.DataListEntity item = adapter.getItem(position);
    TServerImpl.deleteBlockUser(this, item.block_uid)
        .compose(new LoadingTransformer<>(this, ""))
        .subscribe(new DialogErrorObserver<JsonElement>() {
          @Override
          public void onNext(@NonNull JsonElement jsonElement) {
            super.onNext(jsonElement);
            ToastUtils.postShowShort("已解除拉黑");
            // Removes only the row at the captured position and notifies that single slot, without
            // reloading the page.
            adapter.remove(position);
            adapter.notifyItemRemoved(position);
          }
        });
  }
}
