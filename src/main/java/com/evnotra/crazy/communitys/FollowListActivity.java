/*
 * Shows a paged list of the people a user follows or the user's fans, chosen by the "isFollow"
 * extra, and lets the viewer follow or unfollow entries. Pull-down refresh and auto-load at the
 * bottom both call loadFollowData, which builds a GET URL from baseUrl, uid, pageIndex, PAGESIZE
 * and sort. It then appends the parsed page to dataList, the list the adapter also holds.
 * pageIndex and hasLoadAllMsg carry paging state between loads, and picking a sort reloads from
 * page 1. Follow taps from the adapter go to addFollow, or to a confirm dialog and then
 * cancelFollow; both update the row in place and post a RefreshEvent on EventBus.
 */
package com.evnotra.crazy.communitys;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.adapter.FolllowListAdapter;
import com.evnotra.crazy.communitys.sister.SisterFragment;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.Follows;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtil;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.LoginHelper2;
import com.evnotra.crazy.utils.SPUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.views.NewMenuDialog;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注、我的粉丝列表的Activity
 */
public class FollowListActivity extends BaseFragmentActivity implements FolllowListAdapter.OnFollowButtonClickListener {
    /**
     * The same list instance is given to the adapter in initData, so adding, clearing and removing
     * here show up after notifyDataSetChanged; replacing the reference would detach the adapter
     * from it.
     */
    private List<Follows.Follow> dataList = new ArrayList<Follows.Follow>();
    private FolllowListAdapter adapter;
    private SPUtil spfUtil;
    /**
     * One-based number of the next page to request; a refresh resets it to 1 and each handled
     * response advances it by one.
     */
    private int pageIndex = 1;

    /**
     * Set once a page comes back shorter than PAGESIZE, which stops further load-more requests
     * until the next refresh resets it.
     */
    private boolean hasLoadAllMsg = false;

    private DefineProgressDialog pDialog;
    private OvulationPullDownView ovulationPullDownView;

    private String baseUrl;
    private boolean isFollow;
    /**
     * The user whose list is shown; it is 0 when the intent carries no "uid" extra.
     */
    private int uid;
    /**
     * Together with isFollow, this decides whether an unfollowed entry is removed from the list or
     * only has its relation changed.
     */
    private boolean isMySelf;
    private static final int PAGESIZE = 20;

    public static final int SORT_BY_FOLLOW_TIME = 0;//按关注时间
    public static final int SORT_BY_LEVEL = 1;//按等级
    public static final int SORT_BY_FANS = 2;//按粉丝
    public static final int SORT_BY_ONLINE_TIME = 3;//按上线时间
    /**
     * Holds one of the SORT_BY constants; it is sent as the "sort" query parameter and passed to
     * the adapter with every page.
     */
    private int sort = SORT_BY_FOLLOW_TIME;
    /**
     * The total from the last response that carried data; an empty or unparsable response leaves
     * the previous value in the title.
     */
    private int mFollowTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.follow_list);
        // initData must run first, because initUI attaches the adapter that initData creates.
        initData();
        initUI();
    }

    private void initData() {
        isFollow = getIntent().getBooleanExtra("isFollow", false);
        uid = getIntent().getIntExtra("uid", 0);
        // Runs after isFollow is read, since getBaseUrl chooses the URL from it.
        baseUrl = getBaseUrl();
        spfUtil = new SPUtil(application);
        isMySelf = uid == spfUtil.getUid();
        adapter = new FolllowListAdapter(this, dataList);
        adapter.setmOnFollowButtonClickListener(this);
        adapter.setUid(spfUtil.getUid());
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopTitle(mFollowTotal);
        Button btnSort = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        btnSort.setVisibility(View.VISIBLE);
        btnSort.setText("排序");
        btnSort.setBackgroundDrawable(null);

        ovulationPullDownView = (OvulationPullDownView) ViewUtils.findView(this, R.id.lv_follow_list);
        ListView listView = ovulationPullDownView.getListView();
        // A ColorDrawable of 0 is fully transparent, which hides the row dividers.
        listView.setDivider(new ColorDrawable(0));
        listView.setAdapter(adapter);

        // With auto-load on, reaching the bottom calls onMore, so paging needs no extra gesture.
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

    /**
     * 设置标题头
     */
    private void setTopTitle(int followTotal) {
        if (isFollow) {
            setTopBarTitle("关注数(" + followTotal + ")");
        } else {
            setTopBarTitle("粉丝数(" + followTotal + ")");
        }
    }

    private String getBaseUrl() {
        return isFollow ? ApiUrls.FOLLOW_URL : ApiUrls.FANS_URL;
    }

    private void loadFollowData(final boolean refresh) {
        // No request is made while baseUrl is empty.
        if (TextUtils.isEmpty(baseUrl)) return;
        if (refresh) {
            pageIndex = 1;
            hasLoadAllMsg = false;
        }
        // After the last page, a load-more only tells the view it is done, so its footer indicator
        // stops without a network call.
        if (hasLoadAllMsg) {
            ovulationPullDownView.notifyDidMore();
            return;
        }

        new HttpRequestTask(null).execute(this, new HttpCallback2() {
            @Override
            public String requestHttp() {
                StringBuilder sb = new StringBuilder();
                sb.append(baseUrl);
                // The parameters are appended straight after baseUrl, starting with "uid=", so
                // baseUrl must already end where a query parameter can follow; for example, page 2
                // sorted by level ends in "page=2&page_size=20&sort=1".
                sb.append("uid=").append(uid).append("&page=").append(pageIndex).append("&page_size=").append(PAGESIZE).append("&sort=").append(sort);
                // pageIndex and sort are read when the request runs, not when loadFollowData is
                // called.
                return HttpClientUtils.getInstance(getApplicationContext()).doGet(sb.toString(), null);
            }

            @Override
            public void onSuccess(String response) {
                BaseFiled<Follows> result = JsonUtils.fromJson(response, new TypeToken<BaseFiled<Follows>>() {
                }.getType());
                List<Follows.Follow> follows;
                // A missing result or data counts as an empty page; that size of 0 differs from
                // PAGESIZE, so refreshListView marks the list as fully loaded.
                if (result == null || result.data == null) {
                    follows = new ArrayList<Follows.Follow>();
                } else {
                    follows = result.data.optList();
                    mFollowTotal = result.data.total;
                }
                setTopTitle(mFollowTotal);
                // On refresh the old rows are cleared only once a response is handled, so they
                // stay visible while the request is in flight.
                if (refresh) dataList.clear();
                refreshListView(follows);
            }

            @Override
            public void onFinally() {
                super.onFinally();
                // This stops whichever indicator started this load: the refresh header for a
                // refresh, the load-more footer otherwise.
                if (refresh) {
                    ovulationPullDownView.refreshComplete();
                } else {
                    ovulationPullDownView.notifyDidMore();
                }
            }
        });
    }

    /**
     * Appends the page and then advances pageIndex; for example, a full page of 20 leaves loading
     * open for the next page, while a page of 7 marks the end.
     */
    private void refreshListView(List<Follows.Follow> follows) {
        dataList.addAll(follows);
        adapter.setSortBy(sort);
        adapter.notifyDataSetChanged();
        pageIndex++;
        if (follows.size() != PAGESIZE) {
            hasLoadAllMsg = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        ovulationPullDownView.refreshView();
        MobclickAgent.onResume(this);
        AnalyticsEvents.onEvent(this, "我的");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_right:
                // Every item runs loadFollowData(true), so the list restarts from page 1; text
                // that matches no option keeps the current sort and still reloads.
                NewMenuDialog.showCorpusSelectionDialog(this, new NewMenuDialog.OnMenuDialogItemClickListening() {
                    @Override
                    public void onMenuItemClick(String itemText) {
                        if ("按关注时间".equals(itemText)) {
                            sort = SORT_BY_FOLLOW_TIME;
                        } else if ("按等级".equals(itemText)) {
                            sort = SORT_BY_LEVEL;
                        } else if ("按粉丝数".equals(itemText)) {
                            sort = SORT_BY_FANS;
                        } else if ("按上线时间".equals(itemText)) {
                            sort = SORT_BY_ONLINE_TIME;
                        }
                        loadFollowData(true);
                    }
                }, "按关注时间", "按等级", "按粉丝数", "按上线时间");
                break;
            default:
                break;
        }
    }

    /**
     * 关注按钮点击监听回调
     */
    @Override
    public void OnFollowButtonClick(final Follows.Follow follow) {
        // Relations 0 and 1 lead to a follow and 2 and 3 to a confirmed unfollow, and any other
        // value is ignored. Both paths ask a logged-out viewer to log in first.
        switch (follow.relation) {
            case 0:
            case 1:
                if (spfUtil.isNotLogin()) {
                    LoginHelper2.startLogin(this, true);
                } else {
                    addFollow(follow);
                }
                break;
            case 2:
            case 3:
                if (spfUtil.isNotLogin()) {
                    LoginHelper2.startLogin(this, true);
                } else {
                    showConfirmDialog(follow);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 添加关注
     */
    private void addFollow(final Follows.Follow follow) {
        DebugLog.logDebugWithTag("FollowListActivity", "addFollow -----正在添加关注");
        final int position = dataList.indexOf(follow);
        final String url = ApiUrls.FOLLOW_URL;
        pDialog = DialogUtils.showProgressDialog(this, "正在关注... ...");
        new HttpRequestTask(pDialog).execute(getContext(), new HttpCallback2() {
            @Override
            public String requestHttp() {
                // The only parameter is the target's uid, posted to FOLLOW_URL.
                ArrayMap<String, String> params = new ArrayMap<String, String>(1);
                params.put("uid", String.valueOf(follow.uid));
                return HttpClientUtils.getInstance(getContext()).doPost(url, params);
            }

            @Override
            public void onSuccess(String response) {
                // Only code 0 changes the list; any other code leaves the row and its relation as
                // they were.
                if (JsonUtil.getCode(response) == 0) {
                    DebugLog.logDebugWithTag("FollowListActivity", "addFollow onSuccess -----添加关注成功，刷新列表！");
                    // 0 becomes 2 and 1 becomes 3, the reverse of the mapping in cancelFollow, so
                    // repeated follows and unfollows move a row between the same two values.
                    follow.relation = follow.relation == 0 ? 2 : 3;
                    adapter.notifyDataSetChanged();
                    // Subscribers to SisterFragment.RefreshEvent are told the follow state
                    // changed.
                    EventBus.getDefault().post(new SisterFragment.RefreshEvent());
                }
            }
        });
    }

    /**
     * 取消关注
     */
    private void cancelFollow(final Follows.Follow follow) {
        DebugLog.logDebugWithTag("FollowListActivity", "cancelFollow -----正在取消关注");
        final int position = dataList.indexOf(follow);
        // The target uid is appended straight after FOLLOW_URL and sent as a DELETE, so FOLLOW_URL
        // must end where a query parameter can follow.
        final String url = ApiUrls.FOLLOW_URL + "uid=" + follow.uid;
        pDialog = DialogUtils.showProgressDialog(this, "正在取消关注... ...");
        new HttpRequestTask(pDialog).execute(getContext(), new HttpCallback2() {
            @Override
            public String requestHttp() {
                return HttpClientUtils.getInstance(getContext()).doDelete(url);
            }

            @Override
            public void onSuccess(String response) {
                if (JsonUtil.getCode(response) == 0) {
                    DebugLog.logDebugWithTag("FollowListActivity", "cancelFollow onSuccess -----取消关注成功，刷新列表！");
                    // On the viewer's own follow list the entry no longer belongs there, so it is
                    // removed; in other lists the relation goes from 2 to 0 or from 3 to 1.
                    if (isMySelf && isFollow) {
                        dataList.remove(follow);
                    } else {
                        follow.relation = follow.relation == 2 ? 0 : 1;
                    }
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new SisterFragment.RefreshEvent());
                }
            }
        });
    }

    /**
     * 确认取消关注对话框
     */
    private void showConfirmDialog(final Follows.Follow follow) {
        final CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.setTitle("取消关注");
        commonDialogFragment.setMessage("是否取消关注!");
        commonDialogFragment.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
            @Override
            public void onButtonClick(CommonDialogFragment dialog, boolean isRightBtn) {
                // Only the non-right button confirms the unfollow; the right button closes the
                // dialog and changes nothing.
                if (!isRightBtn) {
                    cancelFollow(follow);
                }
            }
        });
        commonDialogFragment.show(getSupportFragmentManager(), "confirmDialog");
    }

}
