/*
 * Lists the paged posts of one forum, chosen by the fid extra, in a pull-down list with a sort
 * menu, and opens a post's detail on tap. currentPage, order and allPosts are shared state.
 * onRefresh and a sort change reset to page 1 with an empty list, onMore advances the page, and
 * loadEssencePostData requests that page and appends the results. When the list size equals the
 * server's total the list is marked as ended. onFinally then completes the refresh or load-more,
 * rolling the page back if a load-more loaded nothing.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.CommunityPoTheme;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.EssencePostListAdapter;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.EssencePost;
import com.evnotra.crazy.entity.PagerAble;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.JsonUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public class AllEssencePostListActivity extends BaseFragmentActivity implements
        AdapterView.OnItemClickListener, OvulationPullDownView.OnPullDownListener {


    /**
     * These values are sent as the order query parameter, and 1 is also the initial order.
     */
    public static final int SORT_NEWREPLY = 1;
    public static final int SORT_MOST_VIEW = 2;
    public static final int SORT_MOST_REPLY = 3;
    public static final int SORT_NEWPOST = 4;

    private OvulationPullDownView opdvPostList;
    private EssencePostListAdapter adapter;
    private ArrayList<EssencePost> allPosts = new ArrayList<EssencePost>();
    /**
     * 1-based page number sent with each request.
     */
    private int currentPage = 1;
    private int order = 1;
    private int fid = 0;
    /**
     * Total post count reported by the server, compared with allPosts.size() to detect the last
     * page.
     */
    private int count = 0;

    private Button rightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_allessencepostlist);
        fid = getIntent().getIntExtra("extra_data", 0);


        initUI();

        // Runs after initUI, which assigns opdvPostList and binds the adapter.
        opdvPostList.refreshView();

    }

    @Override
    public void initUI() {

        setTopBar();
        setTopBarTitle("精华");

        rightButton = (Button) findViewById(R.id.btn_title_right);
        rightButton.setText("排序");
        rightButton.setOnClickListener(this);
        rightButton.setBackgroundDrawable(null);
        rightButton.setTextSize(16);
        rightButton.setVisibility(View.VISIBLE);

        ViewUtils.findViewOnClick(this, R.id.btn_sendpost, this);

        // 显示帖子的列表
        opdvPostList = (OvulationPullDownView) findViewById(R.id.community_list);
        opdvPostList.setOnPullDownListener(this);

        ListView lv = opdvPostList.getListView();

        lv.setDivider(new ColorDrawable(Color.parseColor("#DCDCDC")));
        lv.setDividerHeight(1);
        // A cache colour hint of 0 is transparent.
        lv.setCacheColorHint(0);
        adapter = new EssencePostListAdapter(this, allPosts);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        initPullReflashListView();
    }

    private void initPullReflashListView() {
        opdvPostList.setAutoLoadAtButtom(true);
        opdvPostList.setShowFooter();
        opdvPostList.setEnding(false);
        opdvPostList.setFooterTextView();
    }

    /**
     * isRefresh decides both whether a fresh adapter is bound and which completion callback
     * onFinally calls.
     */
    private void loadEssencePostData(final boolean isRefresh) {
        new HttpRequestTask(null).request(this, new HttpCallback2() {
            // Per-request flag that stays false if parsing yields null or onSuccess never runs;
            // onFinally uses it to detect a failed load-more.
            private boolean loaded = false;
            @Override
            public String requestHttp() {
                Map<String, String> params = new ArrayMap<>(3);
                params.put("fid", "" + fid);
                params.put("order", "" + order);
                params.put("page", "" + currentPage);

                return HttpClientUtils.getInstance(getContext()).doGet(ApiUrls.ESSENCE_POST_LIST, params);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The TypeToken keeps the nested generic type, so the list items are parsed as
                // EssencePost.
                BaseFiled<PagerAble<EssencePost>> filed = JsonUtils.fromJson(result,
                        new TypeToken<BaseFiled<PagerAble<EssencePost>>>() {
                        }.getType());

                if (filed == null) return;

                count = filed.data.count;

                allPosts.addAll(filed.data.list);
                loaded = true;

                // Exact equality is required: a total of 45 with three pages of 15 sets ending
                // after page 3.
                if (count == allPosts.size())
                    opdvPostList.setEnding(true);

                // On refresh, a new adapter is bound to the same allPosts list and the footer
                // setup runs again, which sets ending back to false even if it was set just above.
                if (isRefresh) {
                    adapter = new EssencePostListAdapter(getContext(), allPosts);
                    opdvPostList.getListView().setAdapter(adapter);

                    initPullReflashListView();
                }
            }

            @Override
            public void onFinally() {
                super.onFinally();
                if (!isRefresh) {
                    // If onMore moved from page 2 to 3 and page 3 failed, this restores page 2 so
                    // the next load-more asks for page 3 again.
                    if (!loaded) currentPage--;
                    opdvPostList.notifyDidMore();
                } else {
                    opdvPostList.refreshComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendpost:
                AdJumpUtils.openSendPost(this, new CommunityPoTheme(fid, ""), "", false);
                break;
            case R.id.btn_title_right:
                showOrderSelectionDialog();
                break;
        }
    }

    private void showOrderSelectionDialog() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.d_essencepost_orderselect, null);

        final PopupWindow menuWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RadioGroup rgOrder = (RadioGroup) contentView.findViewById(R.id.rg_dialog_sort);

        // The current order is checked before the listener is attached, so this pre-selection does
        // not trigger a reload.
        switch (order) {
            case SORT_MOST_VIEW:
                rgOrder.check(R.id.rb_most_view);
                break;
            case SORT_MOST_REPLY:
                rgOrder.check(R.id.rb_most_reply);
                break;
            case SORT_NEWPOST:
                rgOrder.check(R.id.rb_new_post);
                break;
            case SORT_NEWREPLY:
            default:
                rgOrder.check(R.id.rb_new_reply);
                break;
        }

        // Any new selection dismisses the popup and reloads from page 1 with an empty list;
        // unknown ids fall back to newest-reply order.
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_most_view:
                        order = SORT_MOST_VIEW;
                        break;
                    case R.id.rb_most_reply:
                        order = SORT_MOST_REPLY;
                        break;
                    case R.id.rb_new_post:
                        order = SORT_NEWPOST;
                        break;
                    case R.id.rb_new_reply:
                    default:
                        order = SORT_NEWREPLY;
                        break;
                }

                menuWindow.dismiss();
                currentPage = 1;
                allPosts.clear();
                loadEssencePostData(true);
            }
        });
        menuWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
                android.R.color.transparent)));
        menuWindow.setOutsideTouchable(true);
        menuWindow.setFocusable(true);
        // 4dp in pixels serves as the right margin and is added below the top offset.
        int margin = DensityUtil.dip2px(this, 4);
        // 显示窗口
        int y = DensityUtil.getTopOffset() + margin;
        menuWindow.showAtLocation(opdvPostList, Gravity.RIGHT | Gravity.TOP,
                margin, y);

    }

    @Override
    public void onRefresh() {
        // Pulling to refresh restarts from page 1 with an empty list before reloading.
        currentPage = 1;
        allPosts.clear();
        loadEssencePostData(true);
    }

    @Override
    public void onMore() {
        // The page is advanced before the request, and it is rolled back if the request fails.
        currentPage++;
        loadEssencePostData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // An item that comes back null is ignored.
        EssencePost post = (EssencePost) parent.getItemAtPosition(position);
        if (post != null) {
            AdJumpUtils.openPostDetail(getContext(), post.tid);
        }
    }
}
