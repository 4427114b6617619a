/*
 * Shows one user's followed accounts or fans as a paged list, chosen by the "isFollow" and "uid"
 * intent extras. The pull-down view's refresh and load-more callbacks drive loadFollowData, which
 * picks the follows or fans request and appends each page to dataList through refreshListView;
 * pageIndex and hasLoadAllMsg carry the paging state between calls. The title-bar button changes
 * the sort and reloads from page one. Taps on a row's follow button go through a bind-phone check,
 * then follow directly or unfollow after a confirm dialog, updating the row's relation in place.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Follows;
import com.evnotra.crazy.event.TimedCount;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.adapter.FolllowListAdapter;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.BindPhoneHelper;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.crazy.views.webview.NewMenuDialog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注/粉丝列表
 */
public class FollowListActivity extends BaseFragmentActivity implements FolllowListAdapter.OnFollowButtonClickListener {

    /**
     * Rows requested per page; a page returning fewer than this marks the list as fully loaded.
     */
    private static final int PAGESIZE = 20;
    private SPUtil spfUtil;
    private DefineProgressDialog pDialog;
    /**
     * Shared with the adapter by reference, so changes to this list show once notifyDataSetChanged
     * is called.
     */
    private List<Follows.Follow> dataList = new ArrayList<>();
    /**
     * 用来加载信息
     */
    private FolllowListAdapter adapter;
    /**
     * 列表
     */
    private OvulationPullDownView ovulationPullDownView;
    /**
     * 1-based page number of the next request; reset to 1 on refresh and advanced after every
     * successful page.
     */
    private int pageIndex = 1;
    /**
     * 是否加载完所有信息 默认false
     */
    private boolean hasLoadAllMsg = false;
    // 此页是粉丝列表还是关注列表
    private boolean isFollow = false;
    // 此页是否为登陆用户自己的
    private boolean isMySelf = false;
    // 排行方式 0:按关注时间,1:按等级,2:按粉丝数,3:按上线时间
    public static final int SORT_BY_FOLLOW_TIME = 0;
    public static final int SORT_BY_LEVEL = 1;
    public static final int SORT_BY_FANS = 2;
    public static final int SORT_BY_ONLINE_TIME = 3;
    /**
     * Sent with every request and passed to the adapter; changed only from the sort menu in
     * onClick.
     */
    private int sort = SORT_BY_FOLLOW_TIME;
    private int uid;
    /**
     * Total shown in the title, taken from the server's total on each page and adjusted by one
     * after follow or unfollow on the signed-in user's own follows list.
     */
    private int mFollowTotal = 0;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because starting an
     * activity from such a context needs a new task.
     */
    public static void launch(Context context, int uid, boolean isFollow) {
        Intent intent = new Intent(context, FollowListActivity.class);
        intent.putExtra("isFollow", isFollow);
        intent.putExtra("uid", uid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.follow_list);
        initData();
        initUI();
    }

    private void initData() {
        isFollow = getIntent().getBooleanExtra("isFollow", false);
        uid = getIntent().getIntExtra("uid", 0);
        spfUtil = SPUtil.getInstance();
        // The page counts as the signed-in user's own when the uid extra matches the stored uid; a
        // missing extra gives 0.
        isMySelf = uid == spfUtil.getUid();
        adapter = new FolllowListAdapter(FollowListActivity.this, dataList);
        adapter.setOnFollowButtonClickListener(this);
        // The adapter gets the signed-in uid, not the listed user's uid.
        adapter.setUid(spfUtil.getUid());
    }

    @Override
    public void initUI() {
        // set Top Bar
        setTopBar();
        setTopTitle(mFollowTotal);
        // 排序按钮
        Button sortBtn = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        sortBtn.setVisibility(View.VISIBLE);
        sortBtn.setText("排序");
        sortBtn.setBackgroundDrawable(null);
        // listView
        ovulationPullDownView = (OvulationPullDownView) ViewUtils.findView(this, R.id.lv_follow_list);

        ListView listView = ovulationPullDownView.getListView();
        View headerView = new View(this);
        // Blank 15dp header row that spaces the first item from the top of the list.
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(15)));
        listView.addHeaderView(headerView);
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setAdapter(adapter);

        // Load-more is triggered automatically when the list reaches the bottom, without a pull
        // gesture.
        ovulationPullDownView.setAutoLoadAtButtom(true);
        ovulationPullDownView.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                loadFollowData(true);
            }

            @Override
            public void onMore() {
                loadFollowData(false);
            }
        });
    }

    private void setTopTitle(int total) {
        setTopBarTitle((isFollow ? "关注数(" : "粉丝数(") + total + ")");
    }

    private void loadFollowData(final boolean isRefresh) {
        // 关注列表还是粉丝列表
        String url = isFollow ? UrlConfig.userFollowUrl : UrlConfig.userFansUrl;
        // Nothing is requested if the chosen endpoint is empty, and the pull-down view is not told
        // the load finished.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (isRefresh) {// 刷新是重置为第一页
            pageIndex = 1;
            hasLoadAllMsg = false;
        }
        // After the last page, load-more returns at once but still calls notifyDidMore so the
        // footer stops loading.
        if (hasLoadAllMsg) {
            ovulationPullDownView.notifyDidMore();
            return;
        }

        // The follows request is always built, but only subscribed when isFollow is true;
        // otherwise the fans request with the same paging and sort is used.
        Observable<Follows> apiFollowObservable = HttpApi.fetchFollowsData(this, String.valueOf(uid), pageIndex, PAGESIZE, sort);

        (isFollow ? apiFollowObservable : HttpApi.fetchFansData(this, String.valueOf(uid), pageIndex, PAGESIZE, sort))
                .subscribe(new ProgressSingleObserver<Follows>() {
                    @Override
                    public void onNext(Follows followsResult) {
                        List<Follows.Follow> listFollows = new ArrayList<>();
                        // A null result leaves an empty page, which still clears on refresh and
                        // then marks the list fully loaded.
                        if (followsResult != null) {
                            listFollows = followsResult.optList();
                            mFollowTotal = followsResult.total;
                        }
                        setTopTitle(mFollowTotal);
                        // The old rows are cleared only once the new first page arrives, so the
                        // list stays filled while a refresh runs.
                        if (isRefresh) {
                            dataList.clear();
                        }
                        refreshListView(listFollows);
                        requestComplete(isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure pageIndex and dataList are left as they were, so the next
                        // load-more asks for the same page again.
                        super.onError(e);
                        requestComplete(isRefresh);
                    }
                });
    }

    /**
     * Ends the loading state for whichever gesture started the request.
     */
    private void requestComplete(boolean isRefresh) {
        if (isRefresh) {
            ovulationPullDownView.refreshComplete();
        } else {
            ovulationPullDownView.notifyDidMore();
        }
    }

    private void refreshListView(List<Follows.Follow> listFollows) {
        dataList.addAll(listFollows);
        adapter.setSortBy(sort);
        adapter.notifyDataSetChanged();
        // Example: a first page of 20 rows moves pageIndex to 2 and keeps loading; a page of 13
        // rows sets hasLoadAllMsg. A final page of exactly 20 leaves the flag unset, so one more
        // request returns an empty page and then sets it.
        pageIndex++;
        if (listFollows.size() != PAGESIZE) {
            hasLoadAllMsg = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the pull-down view each time the screen resumes.
        ovulationPullDownView.refreshView();

        BuryTracker.trackPage(this, "我的");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_title_right) {
            NewMenuDialog.showCorpusSelectionDialog(FollowListActivity.this,
                    item -> {
                        if ("按关注时间".equals(item)) {
                            sort = SORT_BY_FOLLOW_TIME;
                        } else if ("按等级".equals(item)) {
                            sort = SORT_BY_LEVEL;
                        } else if ("按粉丝数".equals(item)) {
                            sort = SORT_BY_FANS;
                        } else if ("按上线时间".equals(item)) {
                            sort = SORT_BY_ONLINE_TIME;
                        }
                        loadFollowData(true);
                    }, "按关注时间", "按等级", "按粉丝数", "按上线时间");
        }
    }

    /**
     * 处理用户关注按钮点击
     */
    @Override
    public void OnFollowButtonClick(Follows.Follow follow) {
        // relation values handled: 0 not following, 1 fan, 2 following, 3 mutual. Nothing happens
        // for any other value, and nothing happens when checkBindPhone returns true.
        switch (follow.relation) {
            case 0:// 未关注
            case 1:// 粉丝
                if (PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) return;
                addFollow(follow);
                break;
            case 2:// 已关注
            case 3:// 互相关注
                if (PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) return;
                showConfirmDialog(follow);
                break;
            default:
                break;
        }

    }

    /**
     * 关注该用户
     */
    private void addFollow(final Follows.Follow target) {

        HttpApi.followPost(FollowListActivity.this, String.valueOf(target.uid))
                .compose(new DialogObserver(this, "正在关注... ..."))
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                	@Override
                	public void onNext(JsonElement jsonElement) {
                		Follows.Follow follow = target;
                		// Following turns 0 into 2 and 1 (fan) into 3 (mutual).
                		follow.relation = follow.relation == 0 ? 2 : 3;
                		adapter.notifyDataSetChanged();
                		ToastUtils.showShort("关注成功");
                		if (isFollow) {
                			// Only on a follows list does a TimedCount event with value 1 go out,
                			// and only on the signed-in user's own does the title total go up.
                			EventBus.getDefault().post(new TimedCount(target.uid, 1));
                			if (isMySelf) {
                				setTopTitle(++mFollowTotal);
                			}
                		}
                	}
                });
    }

    /**
     * 取消该用户的关注
     */
    private void cancelFollow(final Follows.Follow target) {
        HttpApi.cancelFollow2(FollowListActivity.this, String.valueOf(target.uid))
                .compose(new DialogObserver(this, "正在取消关注... ..."))
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        Follows.Follow follow = target;
                        // On the signed-in user's own follows list the row is removed; elsewhere
                        // it stays and relation goes 2 to 0 or 3 to 1.
                        if (isMySelf && FollowListActivity.this.isFollow) {//移除关注列表
                            dataList.remove(follow);
                        } else {//移动到未关注列表
                            follow.relation = follow.relation == 2 ? 0 : 1;
                        }
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort("取消关注成功");

                        // Mirrors addFollow: on a follows list a TimedCount event with value 0
                        // goes out, and on the signed-in user's own the title total drops by one.
                        if (isFollow) {
                            EventBus.getDefault().post(new TimedCount(target.uid, 0));
                            if (isMySelf) {
                                setTopTitle(--mFollowTotal);
                            }
                        }
                    }
                });
    }

    private void showConfirmDialog(final Follows.Follow follow) {
        CommonDialogFragment commonDialog = new CommonDialogFragment();
        commonDialog.setTitle("取消关注");
        commonDialog.setMessage("是否取消关注!");
        commonDialog
                .setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {

                    @Override
                    public void onButtonClick(CommonDialogFragment dialog,
                                              boolean isLeftBtn) {
                        // Only the right-hand button confirms the unfollow; the left one just
                        // closes the dialog.
                        if (!isLeftBtn) {
                            cancelFollow(follow);
                        }
                    }

                });

        commonDialog.show(getSupportFragmentManager(), "confirmDialog");
    }
}
