/*
 * Shows a paged list of the user's hidden posts, with pull-to-refresh and automatic loading at the
 * bottom. initUI wires the pull-down view's refresh and more callbacks to loadData, which requests
 * one page at a time and appends the result to postList, the list the adapter was built on.
 * pageIndex and isLoadCompeleted are shared between calls: a refresh resets them, each successful
 * response advances the page, and an empty page stops further loading. A failed request replaces
 * the list with a retry layout, and clicking that layout loads the current page again.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MyPost;
import com.evnotra.crazy.entity.PostEntity;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.MyPostAdapter;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AppNavigator;
import com.evnotra.crazy.views.OvulationPullDownView;
import app.util.JsonUtil;
import app.util.ViewUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HidePostListActivity extends BaseFragmentActivity {

    private OvulationPullDownView ovulationPullDownView;
    private ListView lvPost;
    private ArrayList<MyPost> postList = new ArrayList<MyPost>();
    private MyPostAdapter adapter;
    private boolean isLoadCompeleted = false;
    private static final int DEFAULT_PAGESIZE = 20;
    private int pageIndex = 1;
    private RelativeLayout rlNoNetwork;
    private TextView tvNotify;


    /**
     * Starts this screen from any Context; when the caller is not an Activity the intent needs
     * FLAG_ACTIVITY_NEW_TASK, because there is no existing task to start it in.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, HidePostListActivity.class);
        // 如果是在非 activity 组件使用，则加上 FLAG_ACTIVITY_NEW_TASK
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_post_list);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so whatever refreshView triggers repeats
        // each time the screen returns to the foreground.
        ovulationPullDownView.refreshView();
    }

    @Override
    public void initUI() {
        setTopBar(true);
        setTopBarTitle(getString(R.string.hide_subject));
        rlNoNetwork = (RelativeLayout) findViewById(R.id.ll_no_network);
        ovulationPullDownView = ViewUtils.findView(this, R.id.lvPost);
        rlNoNetwork.setOnClickListener(this);
        lvPost = ovulationPullDownView.getListView();
        lvPost.setDivider(new ColorDrawable(Color.TRANSPARENT));
        // The empty view is inflated against lvPost only for its layout params and is added to
        // fl_content instead; it starts hidden, and setEmptyView lets the ListView show or hide it
        // depending on whether its adapter is empty.
        RelativeLayout l_empty_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.l_item_not_hide_post, lvPost, false);
        tvNotify = ViewUtils.findView(l_empty_view, R.id.tvNotify);
        l_empty_view.setVisibility(View.GONE);
        ((ViewGroup) ViewUtils.findView(this, R.id.fl_content)).addView(l_empty_view);
        lvPost.setEmptyView(l_empty_view);

        View headView = LayoutInflater.from(this).inflate(R.layout.head_hide_post_list, null);
        lvPost.addHeaderView(headView);

        // loadData changes postList in place and then calls notifyDataSetChanged, rather than
        // giving the adapter a new list.
        adapter = new MyPostAdapter(this, postList);
        adapter.setIsHiddeList(true);
        lvPost.setAdapter(adapter);
        lvPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // ListView positions include header rows such as headView, so subtracting 2 maps a
                // position to a postList index, and position 2 becomes index 0; doClick ignores a
                // null item.
                doClick(Tools.getItemOrNull(postList, position - 2));
            }
        });
        ovulationPullDownView.setAutoLoadAtButtom(true);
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

    private void doClick(MyPost post) {
        if (post != null) {
            AppNavigator.openPostDetail(this, post.tid);
        }
    }

    /**
     * Example: a refresh sets pageIndex to 1, a page of 20 posts is appended, and pageIndex
     * becomes 2; if page 2 comes back empty, isLoadCompeleted becomes true and every later onMore
     * only calls notifyDidMore.
     */
    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            isLoadCompeleted = false;
            pageIndex = 1;
        }

        // 如果全部加载完毕则不再支持滚屏加载
        if (isLoadCompeleted) {
            // The pull-down view is still told that loading finished, so its loading state ends
            // even though no request is sent.
            ovulationPullDownView.notifyDidMore();
            return;
        }

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", String.valueOf(spfUtil.getUid()));
        params.put("limit", DEFAULT_PAGESIZE + "");
        params.put("page", pageIndex + "");
        params.put("hide", "1");

        HttpApi.fetchMyPostData(this, params).subscribe(new ProgressSingleObserver<PostEntity>() {
            @Override
            public void onNext(PostEntity postEntity) {
                if (isRefresh) {
                    // Old rows are cleared only once new data arrives, so a failed refresh keeps
                    // the previous list on screen.
                    postList.clear();
                }
                List<MyPost> mList = postEntity.getData();
                postList.addAll(mList);
                int moreSize = mList.size();
                pageIndex++;
                if (moreSize == 0)
                    isLoadCompeleted = true;
                adapter.notifyDataSetChanged();
                refreshUI(true);
                refreshOrDidMore(isRefresh);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list is hidden and the retry layout is shown; clicking it calls
                // loadData(false), which requests the current pageIndex again without clearing
                // postList.
                tvNotify.setText("加载失败,点击重试");
                refreshUI(false);
                super.onError(e);
                refreshOrDidMore(isRefresh);
            }
        });
    }

    /**
     * Each request ends by telling the pull-down view which of its two loading states is over,
     * matching the callback that started that request.
     */
    private void refreshOrDidMore(boolean isRefresh) {
        if (isRefresh) {
            ovulationPullDownView.refreshComplete();
        } else {
            ovulationPullDownView.notifyDidMore();
        }
    }


    /**
     * 解析数据,生成集合
     */
    protected ArrayList<MyPost> getPostListFromJson(String tmp) {
        // This local postList shadows the field, so parsing never touches the adapter's list. An
        // empty extracted string gives an empty list, null Gson results are skipped, and a
        // JSONException stops the loop and returns the posts parsed before it.
        ArrayList<MyPost> postList = new ArrayList<>();
        String string = JsonUtil.extractData(tmp);
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONArray jsonArray = new JSONArray(string);
                Gson gson = new Gson();
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MyPost post = gson.fromJson(jsonObject.toString(), MyPost.class);
                    if (post != null) {
                        postList.add(post);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return postList;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_no_network) {
            loadData(false);
        }
    }

    //刷新界面,有网络
    private void refreshUI(boolean haveNet) {
        lvPost.setVisibility(haveNet ? View.VISIBLE : View.GONE);
        rlNoNetwork.setVisibility(haveNet ? View.GONE : View.VISIBLE);
        // bringToFront keeps the retry layout drawn above its siblings in the same parent.
        rlNoNetwork.bringToFront();
    }
}
