/*
 * Shows a pull-to-refresh list of posts for one forum, paged and sorted by a server query. The
 * forum id arrives in the launch intent, and pageNum, sortType and the shared essencePosts list
 * drive every request that loadPosts makes. Pull-down, load-more and a sort change in the popup
 * each reset or advance pageNum and then call loadPosts. Its observer appends the results, marks
 * the end once the list reaches the server count, and stops the matching refresh or load-more
 * indicator.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.EssencePost;
import com.evnotra.crazy.entity.PagerAble;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.adapter.EssencePostListAdapter;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import app.util.ViewUtils;

import java.util.ArrayList;

/**
 * 全部精华帖，带排序功能
 */
public class AllEssencePostListActivity extends BaseFragmentActivity implements OvulationPullDownView.OnPullDownListener, AdapterView.OnItemClickListener {
  public static final String EXTRA_FID = "fid";

  public static final int SORT_DEFAULT = 1;//默认时间排序
  public static final int SORT_MOST_VIEW = 2;//浏览数排序
  public static final int SORT_MOST_REPLY = 3;//回复数排序
  public static final int SORT_NEW_POST = 4;//最新发帖

  /**
   * The adapter reads this same list. Refresh and sort changes clear it, and loadPosts appends
   * each page to it.
   */
  public final ArrayList<EssencePost> essencePosts = new ArrayList<>();
  public OvulationPullDownView pullDownView;
  public EssencePostListAdapter adapter;

  public int pageNum = 1;
  public int sortType = SORT_DEFAULT;
  public int forumId = 0;
  /**
   * Total reported by the last response; paging ends once essencePosts reaches this size.
   */
  public int totalCount = 0;

  public static void launch(final Context context, int forumId) {
    Intent intent = new Intent(context, AllEssencePostListActivity.class);
    // Starting an activity from a context that is not an activity needs NEW_TASK, or the platform
    // refuses the start.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra(EXTRA_FID, forumId);
    context.startActivity(intent);
  }

  @Override
  public void initUI() {
    setTopBar();
    // 标题
    setTopBarTitle("精华");

    Button btnOrder = (Button) findViewById(R.id.btn_title_right);
    btnOrder.setText("排序");
    // The sort button and the post button both land in onClick, which tells them apart by view id.
    btnOrder.setOnClickListener(AllEssencePostListActivity.this);
    btnOrder.setBackgroundDrawable(null);
    btnOrder.setTextSize(16);
    btnOrder.setVisibility(View.VISIBLE);

    // 发帖按钮
    ViewUtils.findViewOnClick(this, R.id.btn_sendpost, this);

    // 下拉刷新
    pullDownView = (OvulationPullDownView) findViewById(R.id.community_list);
    pullDownView.setOnPullDownListener(this);
    ListView listView = pullDownView.getListView();
    listView.setDivider(new ColorDrawable(Color.parseColor("#DCDCDC")));// 分割线颜色
    listView.setDividerHeight(1);// 分割线高度
    listView.setCacheColorHint(0);
    adapter = new EssencePostListAdapter(this, essencePosts);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);

    // Leaves the pull-down view idle, with auto load-more on and the end flag cleared.
    resetPullDownState();
  }

  public final void resetPullDownState() {
    pullDownView.setAutoLoadAtButtom(true);// 支持自动加载更多
    pullDownView.hideLoadingView();// 隐藏正在加载View
    pullDownView.setEnding(false); // 是否加载完毕
    pullDownView.hidePullMoreView();// 隐藏下拉更多的View
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_title_right) {
      showSortPopup();
    } else if (id == R.id.btn_sendpost) {
      CommonActivity.openUrl(getContext(), "https://forum.example/thread-39636702-1-1.html");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_allessencepostlist);
    // Read before initUI; 0 when the extra is missing.
    forumId = getIntent().getIntExtra(EXTRA_FID, 0);
    initUI();
    // Must come after initUI, because resetPullDownState inside it hides the loading view.
    pullDownView.showLoadingView();// 设置开始显示正在加载
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    EssencePost ep = (EssencePost) parent.getItemAtPosition(position);
    if (ep != null) {
      CommonActivity.openPostDetail(getContext(), ep.tid);
    }
  }

  @Override
  public void onMore() {
    // Moves to the next page before the request. A failed load moves pageNum back, so the next
    // onMore asks for the failed page again.
    pageNum++;
    loadPosts(false);
  }

  @Override
  public void onRefresh() {
    // Restarts at the first page and empties the list, so the response replaces the old posts
    // instead of extending them.
    pageNum = 1;
    essencePosts.clear();
    loadPosts(true);
  }

  /**
   * Any checked id other than the three listed maps to SORT_DEFAULT. The popup closes and the list
   * reloads from page 1 with the new sort.
   */
  public final void onSortChanged(PopupWindow pw, RadioGroup rg_dialog_sort, int checkedId) {
    if (checkedId == R.id.rb_new_post) {
      sortType = SORT_NEW_POST;
    } else if (checkedId == R.id.rb_most_reply) {
      sortType = SORT_MOST_REPLY;
    } else if (checkedId == R.id.rb_most_view) {
      sortType = SORT_MOST_VIEW;
    } else {
      sortType = SORT_DEFAULT;
    }
    pw.dismiss();
    pageNum = 1;
    essencePosts.clear();
    loadPosts(true);
  }

  // 加载贴子
  public final void loadPosts(final boolean isRefresh) {
    TServerImpl.getEssencePosts(this, forumId, sortType, pageNum)
        .subscribe(new DialogErrorObserver<PagerAble<EssencePost>>() {
          @Override
          public void onNext(@NonNull PagerAble<EssencePost> postPagerAble) {
            totalCount = postPagerAble.count;
            essencePosts.addAll(postPagerAble.list);
            // Example: with a count of 45 and 20 posts per page, the third page brings the list to
            // 45 and further load-more is turned off. If the count never equals the list size,
            // ending is not set here.
            if (totalCount == essencePosts.size()) {
              pullDownView.setEnding(true);
            }
            // A refresh installs a new adapter over the same list and resets the pull-down state.
            // Load-more only notifies the existing adapter.
            if (isRefresh) {
              adapter = new EssencePostListAdapter(AllEssencePostListActivity.this.getContext(), essencePosts);
              pullDownView.getListView().setAdapter(adapter);
              resetPullDownState();
            } else {
              adapter.notifyDataSetChanged();
            }
            super.onNext(postPagerAble);
          }

          @Override
          public void onError(int code, String msg) {
            if (!isRefresh) {
              pageNum--;
            }
            super.onError(code, msg);
            // Calls onComplete so the refresh or load-more indicator also stops on failure.
            onComplete();
          }

          @Override
          public void onComplete() {
            // 刷新完成
            if (!isRefresh) {
              pullDownView.notifyLoadMoreComplete();
            } else {
              pullDownView.notifyRefreshComplete();
            }
          }
        });
  }

  // 显示排序弹框
  public final void showSortPopup() {
    View menuView = LayoutInflater.from(this).inflate(
        R.layout.d_essencepost_orderselect, null);

    final PopupWindow pw = new PopupWindow(menuView, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    RadioGroup rg_dialog_sort = (RadioGroup) menuView.findViewById(R.id.rg_dialog_sort);
    // Preselects the radio button for the current sort; SORT_DEFAULT and any other value map to
    // rb_new_reply.
    switch (sortType) {
      case SORT_MOST_REPLY:
        rg_dialog_sort.check(R.id.rb_most_reply);
        break;
      case SORT_MOST_VIEW:
        rg_dialog_sort.check(R.id.rb_most_view);
        break;
      case SORT_NEW_POST:
        rg_dialog_sort.check(R.id.rb_new_post);
        break;
      default:
        rg_dialog_sort.check(R.id.rb_new_reply);
        break;
    }
    // Attached after check(), so the preselection above does not fire onSortChanged and trigger a
    // reload.
    rg_dialog_sort.setOnCheckedChangeListener((group, checkedId) -> onSortChanged(pw, group, checkedId));

    pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Together with the background drawable, this lets a tap outside the popup dismiss it.
    pw.setOutsideTouchable(true);
    pw.setFocusable(true);
    int margin = DensityUtil.dip2px(4f);
    // Anchors the popup at the top right, inset by 4dp and pushed down below the status bar.
    pw.showAtLocation(pullDownView, Gravity.RIGHT | Gravity.TOP, margin, margin + DensityUtil.getStatusBarHeight2());
  }
}
