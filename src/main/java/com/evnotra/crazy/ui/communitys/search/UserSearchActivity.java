/*
 * Searches users by keyword and lists them page by page, with follow and unfollow actions on each
 * row. A keyword passed at launch fills the search bar and starts a search once the list is
 * attached. The top bar's search action starts a fresh search, and reaching the list's end loads
 * the next page. doSearch keeps the page counter: a refresh resets it to 1, and each successful
 * response moves it on by one. Follow state lives in each item's relation field, which rises by 2
 * on follow and falls by 2 on unfollow, and only after the server confirms.
 */
package com.evnotra.crazy.ui.communitys.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PagerAble;
import com.evnotra.crazy.entity.SearchUser;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.TopBarSearchWidget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;

import com.evnotra.crazy.https.BlessApi;
import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.communitys.search.SearchUserAdapter;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.CrazyLoadMoreView;
import app.util.ToastUtils;

import java.util.ArrayList;

public class UserSearchActivity extends SimpleBaseActivity {

  private static final String KEY_KEYWORD = "keyword";

  @BindView(R.id.tsw_top) public TopBarSearchWidget tswTop;
  @BindView(R.id.rv_list) public RecyclerView rvList;

  /**
   * Next page to request. It starts at 1 and moves past each page received.
   */
  private int page = 1;
  private SearchUserAdapter adapter;

  public static void launch(Context context, @Nullable String keyword) {
    Intent intent = new Intent(context, UserSearchActivity.class);
    intent.putExtra(KEY_KEYWORD, keyword);
    // Starting an activity from a non-Activity context requires the new-task flag, otherwise
    // Android throws.
    if (!(context instanceof Activity)) { intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); }
    context.startActivity(intent);
  }

  @Override public int getLayoutResource() {
    return R.layout.a_user_search;
  }

  @Override public void initUI() {
    tswTop.setOnButtonClickListener(action -> handleTopBarAction(action));
    adapter = new SearchUserAdapter(new ArrayList<>());
    adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    adapter.setLoadMoreView(new CrazyLoadMoreView());
    adapter.setEnableLoadMore(true);
    adapter.setOnLoadMoreListener(() -> loadNextPage(), rvList);
    rvList.setAdapter(adapter);
    rvList.setLayoutManager(new LinearLayoutManager(this));
    rvList.addItemDecoration(Tools.createDivider(this, Color.parseColor("#DCDCDC"), 1, 1));
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initUI();

    String keyword = getIntent().getStringExtra(KEY_KEYWORD);
    if (!TextUtils.isEmpty(keyword)) {
      tswTop.setSearchWord(keyword);
      // Posting delays the first search until rvList has been attached, after onCreate returns.
      rvList.post(() -> refreshSearch());
    }
  }

  @Override public void onClick(View v) {

  }

  // 1: back button, 3: search button
  private void handleTopBarAction(int action) {
    if (action == 1) {
      finish();
    } else if (action == 3) {
      refreshSearch();
    }
  }

  private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    SearchUser item = (SearchUser) adapter.getItem(position);
    // Relation values other than 0 to 3 fall through the switch and do nothing.
    if (item != null) {
      // relation 0/1: not followed yet, 2/3: already followed
      switch (item.relation) {
        case 0:
        case 1:
          addFollow(item, position);
          break;
        case 2:
        case 3:
          showCancelConfirmDialog(item, position);
          break;
      }
    }
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    SearchUser item = (SearchUser) adapter.getItem(position);
    if (item != null) {
      UserInfoActivity.launch(getContext(), item.uid);
    }
  }

  private void loadNextPage() {
    doSearch(false);
  }

  private void refreshSearch() {
    doSearch(true);
  }

  private void doSearch(boolean refresh) {
    // A refresh restarts at page 1. Load more keeps the current page, which the last onNext
    // already advanced.
    if (refresh) { page = 1; }
    // A blank search bar sends no request.
    String keyword = tswTop.getSearchWord().trim();
    if (!TextUtils.isEmpty(keyword)) {
      HttpApi.fetchUserSearch(this, keyword, page)
          .compose(new DialogObserver<>(this, null, refresh))
          .subscribe(new BlessAppEntityObserver<PagerAble<SearchUser>>() {
            @Override public void onNext(@NonNull PagerAble<SearchUser> searchUserPagerAble) {
              // The page advances on every response, even one that returns an empty list.
              page++;
              if (searchUserPagerAble.data != null) {
                // A refresh replaces the list, and load more appends to it.
                if (refresh) {
                  adapter.setNewData(searchUserPagerAble.data);
                } else {
                  adapter.addData(searchUserPagerAble.data);
                }
                adapter.loadMoreComplete();
                // An empty page ends paging, so the adapter stops asking for more pages.
                if (searchUserPagerAble.data.isEmpty()) { adapter.loadMoreEnd(); }
              }
              super.onNext(searchUserPagerAble);
            }

            @Override public void onError(int errorCode, String msg) {
              // The failed page can be retried from the load-more footer. Since page was not
              // advanced, the retry asks for the same page.
              adapter.loadMoreFail();
              super.onError(errorCode, msg);
            }
          });
    }
  }

  private void showCancelConfirmDialog(SearchUser item, int position) {
    if (!DialogUtils.cannotShowDialog(getSupportFragmentManager())) {
      CommonDialogFragment confirmDialog = new CommonDialogFragment();
      confirmDialog.setTitle("取消关注");
      confirmDialog.setMessage("是否取消关注!");
      confirmDialog.setOnButtonClickListener((dialog, isCancel) -> onCancelConfirmResult(item, position, dialog, isCancel));
      confirmDialog.show(getSupportFragmentManager(), "confirmDialog");
    }
  }

  private void onCancelConfirmResult(
      SearchUser item,
      int position,
      CommonDialogFragment dialog,
      boolean isCancel
  ) {
    // Only the confirm button unfollows. Cancelling leaves the relation unchanged.
    if (!isCancel) {
      cancelFollow(item, position);
    }
  }

  private void addFollow(SearchUser item, int position) {
    HttpApi.followPost(this, String.valueOf(item.uid))
        .compose(new DialogObserver<>(this, "正在添加关注... ..."))
        .subscribe(new BlessAppEntityObserver<JsonElement>() {
          @Override public void onNext(@NonNull JsonElement element) {
            // Adding 2 maps 0 to 2 and 1 to 3, the followed values in onItemChildClick. The row is
            // redrawn at the position captured at click time.
            item.relation += 2;
            adapter.notifyItemChanged(position);
            ToastUtils.showShort("关注成功");
            super.onNext(element);
          }
        });
  }

  private void cancelFollow(SearchUser item, int position) {
    HttpApi.cancelFollow2(this, String.valueOf(item.uid))
        .compose(new DialogObserver<>(this, "正在取消关注... ..."))
        .subscribe(new BlessAppEntityObserver<JsonElement>() {
          @Override public void onNext(@NonNull JsonElement element) {
            // Subtracting 2 reverses addFollow: 2 becomes 0 and 3 becomes 1.
            item.relation -= 2;
            adapter.notifyItemChanged(position);
            ToastUtils.showShort("取消关注成功");
            super.onNext(element);
          }
        });
  }
}
