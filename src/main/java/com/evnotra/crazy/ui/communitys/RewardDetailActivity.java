/*
 * Shows who rewarded a post: the poster's avatar and name, a reward count, and a grid of the
 * rewarding users that loads more pages as the user scrolls. onCreate reads the extras, builds the
 * views and fetches the first page. Each response adds its users to userList, updates the count
 * text and resizes the grid to fit all rows. Reaching the bottom of the content fetches the next
 * page until isAllLoaded is set. Tapping the avatar or a grid cell opens that user's profile.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.RewardThreadEntity;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.view.BottomScrollView;
import com.evnotra.lib.utilandview.view.HtmlTextView;

import java.util.ArrayList;

public class RewardDetailActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {

    private static final int GRIDVIEW_COLS = 6;
    private String postTitle, userName, avatar;
    /**
     * page starts at 1 and is raised after each page that loads. The pageSize value set here is
     * overwritten from the screen height in getValues.
     */
    private int uid,  pageSize = 100, tid = 0, page = 1;
    private boolean isAllLoaded = false, isLoading = false;
    private HtmlTextView tvRewardNum;
    private GridView gvRewardUser;
    private UserRewardAdapter adapter;
    private ArrayList<RewardThreadEntity.RewardItem> userList;
    private DefineProgressDialog pdialog;

    /**
     * 打赏详情页面
     *
     * @param tid      帖子id
     * @param userId   打赏帖的userid
     * @param userName 用户名
     * @param title    帖子title
     * @param avatar   头像
     */
    public static void launch(Context context, int tid,int userId, String userName, String title, @Nullable String avatar) {
        Intent intent = new Intent(context, RewardDetailActivity.class);
        intent.putExtra("postTitle", title);
        intent.putExtra("userName", userName);
        intent.putExtra("uid", userId);
        intent.putExtra("tid",tid);
        intent.putExtra("avatar", avatar);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_reward_detail);
        getValues();
        initUI();
        loadData();
    }

    private void getValues(){
        postTitle = getIntent().getStringExtra("postTitle");
        userName = getIntent().getStringExtra("userName");
        uid = getIntent().getIntExtra("uid", 0);
        // Missing extras give 0 for both uid and tid.
        tid = getIntent().getIntExtra("tid", 0);
        avatar = getIntent().getStringExtra("avatar");
        // rows that fit on screen times the column count
        pageSize = (DensityUtil.getScreenHeight() / DensityUtil.dip2px(48.0F) ) * 6;
        Log.d("test", "pageSize:" + pageSize);
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle(postTitle);

        ImageView ivHead = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_head, this);
        ImageLoader.getInstance().loadImagePlaceholder(this, avatar, ivHead, R.drawable.post_item_head);
        pdialog = DialogUtils.createProgressDialog(this, null);
        ((TextView) ViewUtils.findView(this, R.id.tv_username)).setText(userName);
        tvRewardNum = (HtmlTextView) ViewUtils.findView(this, R.id.tv_reward_num);
        gvRewardUser = (GridView) ViewUtils.findView(this, R.id.gv_reward_user);
        gvRewardUser.setNumColumns(GRIDVIEW_COLS);
        userList = new ArrayList<>();
        adapter = new UserRewardAdapter(this);
        gvRewardUser.setAdapter(adapter);
        gvRewardUser.setOnItemClickListener(this);
        ((BottomScrollView) ViewUtils.findView(this, R.id.sv_content)).setOnScrollToBottomLintener(scrollToBottom -> {
            if (scrollToBottom) {
                loadMore();
            }
        });

    }

    private void loadMore() {
        // Once isAllLoaded is set, no more requests go out; none goes out while one is pending.
        if (!isAllLoaded && !isLoading) {
            loadData();
        }
    }

    private void loadData() {
        // The first argument is always 1. tid, page and pageSize select the post and the slice of
        // users to fetch.
        isLoading = true;
        HttpApi.getRewardDetail(this, 1, tid, page, pageSize).doFinally(() -> isLoading = false).subscribe( new ProgressSingleObserver<RewardThreadEntity>(pdialog){
            @Override
            public void onNext(RewardThreadEntity rewardThreadEntity) {
                if(rewardThreadEntity != null){
                    handlerResult(rewardThreadEntity);
                }
            }
        });
    }

    private void handlerResult(RewardThreadEntity result) {
        tvRewardNum.setHtmlText(getString(R.string.reward_user_num, String.valueOf(result.count)));
        // Each page's users are appended to the same list, so userList and the adapter grow across
        // pages.
        userList.addAll(result.list);
        page++;
        // Loading stops once the number of users held reaches the total reported by the server.
        // For example, with count 100 and pageSize 78, page 1 leaves 78 < 100, and page 2 brings
        // the total to 100, which ends loading.
        isAllLoaded = userList.size() >= result.count;
        adapter.addAll(result.list);
        // The height is recomputed after every page, so all rows stay visible.
        setGridViewHeight();
    }

    private void setGridViewHeight() {
        gvRewardUser.post(() -> {
            // Rows round up. For example, 13 users over 6 columns gives ceil(13 / 6) = 3 rows,
            // each 48 dp tall.
            int height = ((int) Math.ceil((double) (adapter.getCount()) / GRIDVIEW_COLS)) * DensityUtil.dip2px(48.0F);
            ViewGroup.LayoutParams layoutParams = gvRewardUser.getLayoutParams();
            layoutParams.height = height;
            gvRewardUser.setLayoutParams(layoutParams);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                // The avatar opens the profile for uid, the poster's id passed in as userId.
                onHeadClick(uid);
                break;
        }
    }

    private void onHeadClick(int uid) {
        UserInfoActivity.launch(this, uid);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item at the tapped position is ignored; otherwise the rewarding user's profile
        // opens.
        RewardThreadEntity.RewardItem rewardItem = (RewardThreadEntity.RewardItem) parent.getItemAtPosition(position);
        if (rewardItem != null) {
            onHeadClick(rewardItem.uid);
        }
    }
}
