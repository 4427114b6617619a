/*
 * Shows the sister feed as a pull-to-refresh list with a header of recommended users and the
 * user's follow count. The base fragment drives loading through getUrl, getParam and processData;
 * processData parses the response, refreshes the header on the first page and returns the feed
 * rows for SisterAdapter. Follow requests from both header cards and adapter rows go through
 * onClickFollow, which restyles the tapped button and bumps the header count on success. The
 * fragment registers with EventBus in onViewCreated and unregisters in onDestroyView. A
 * RefreshEvent or a change of the stored user name makes the next onResume reload the list.
 */
package com.evnotra.crazy.communitys.sister;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.crazy.communitys.FollowListActivity;
import com.evnotra.crazy.entity.FollowList;
import com.evnotra.crazy.entity.Sister;
import com.evnotra.crazy.ui.base.SimpleBasePullToRefreshFragment;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageOptions;
import app.util.JsonUtil;
import com.evnotra.crazy.utils.LoginHelper2;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.PullToRefreshHorScrollView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;

public class SisterFragment extends SimpleBasePullToRefreshFragment<Sister.DataEntity.FeedflowEntity> implements View.OnClickListener {

    private SPUtil sp;
    String oldUserName;
    private HeaderViewHolder headerViewHolder;

    public static SisterFragment newInstance() {
        return new SisterFragment();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initHeaderView uses headerViewHolder, which is only assigned in addHeaderFooter, so that
        // must have run during the super call before initView.
        super.onViewCreated(view, savedInstanceState);
        init();
        initView();
        pullDownView.refreshView();

        EventBus.getDefault().register(this);
    }

    /**
     * Set by RefreshEvent and consumed in onResume, so an event received while the fragment is
     * hidden still causes a reload once it is shown.
     */
    boolean shouldRefresh = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        shouldRefresh = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override protected String getUrl() {
        return ApiUrls.SISTER_FEED_FLOW;
    }

    @Override protected SimpleBaseAdapter<Sister.DataEntity.FeedflowEntity> newAdapter() {
        // The list starts as null and is supplied by the base class once data arrives; the
        // fragment passes itself so rows can route follow taps back here.
        return new SisterAdapter(context, null,this);
    }

    @Override protected List<Sister.DataEntity.FeedflowEntity> processData(String data) {
        Gson gson = new Gson();
        Sister sister = gson.fromJson(data, Sister.class);
        // The header is updated as a side effect of parsing, before the feed entries are handed
        // back to the base class.
        updateView(sister);
        return sister.getData().getFeedflow();
    }

    @Override protected HashMap<String, String> getParam(int page) {
        HashMap<String, String> paramMap = new HashMap<>();
        // Status is 2 when the period state says pregnant and 1 otherwise, e.g. page 3 while not
        // pregnant sends status=1 and page=3.
        paramMap.put("status", (PeriodStateManager.getInstance().getState().isPregnant()?2:1)+"");
        paramMap.put("page", page+"");
        return paramMap;
    }

    @Override protected void addHeaderFooter(ListView listView) {
        // The header holder is kept so later responses and follow clicks can update the strip and
        // the count.
        View headV = View.inflate(context, getHeaderLayoutResource(), null);
        headerViewHolder = new HeaderViewHolder(headV);
        getListView().addHeaderView(headV);
        getListView().addFooterView(View.inflate(context, getFooterLayoutResource(), null));
    }
    //header foot初始化

    private void init() {
      sp = new SPUtil(getActivity());
        // The user name at start-up is the baseline isChangeAccount compares against.
        oldUserName = sp.getUserName();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(shouldRefresh || isChangeAccount()){
            shouldRefresh = false;
            // The baseline is reset before reloading, so the same account change triggers only one
            // refresh.
            oldUserName = sp.getUserName();
            pullDownView.refreshView();
        }
    }

    private boolean isChangeAccount() {
        return !sp.getUserName().equals(oldUserName);
    }

    private void updateView(Sister sister) {
        // Only the first page carries the recommended users and follow count; later pages leave
        // the header untouched.
        if(page == 1){
            Sister.DataEntity.MasterListEntity masterListEntity = sister.getData().getMaster_list();
            if(masterListEntity!=null){
                headerViewHolder.tvNum.setText(String.valueOf(masterListEntity.getFollow_count()));
                updateHeaderView(masterListEntity.getUser_list());
            }
        }
    }

    private void updateHeaderView(List<Sister.DataEntity.MasterListEntity.UserListEntity> userListEntities) {
        // Old cards are cleared first, so a refresh or "change batch" replaces the strip instead
        // of growing it.
        headerViewHolder.ptrHsv.removeAllViews();
        if (userListEntities == null || userListEntities.size() == 0) {
            headerViewHolder.ptrHsv.setVisibility(View.GONE);
        } else {
            headerViewHolder.ptrHsv.setVisibility(View.VISIBLE);
            // At most five cards are shown, e.g. a list of 8 users gives 5 cards and a list of 3
            // gives 3.
            int count = 5;
            if (userListEntities.size() > 5) {
                count = 5;//最大数量限制为5
            } else {
                count = userListEntities.size();
            }

            for (int i = 0; i < count; i++) {
                final Sister.DataEntity.MasterListEntity.UserListEntity userList = userListEntities.get(i);
                View itemView = View.inflate(context, getItemLayoutResource(), null);
                final HeaderItemViewHolder holder = new HeaderItemViewHolder(itemView);
                holder.tvName.setText(userList.getUsername());
                holder.tvDes.setText(userList.getDesc());
                holder.tvTag.setText(userList.getTags());
                ImageLoader.getInstance().displayImage(userList.getAvatar(), holder.iv, ImageOptions.avatarOptions);
                holder.tvFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsEvents.onEventBBSV4("姐妹/达人推荐滑动条/关注她");
                        // The card's own tvFollow is passed so only that button is restyled once
                        // the follow succeeds.
                        onClickFollow(userList.getUid() + "",holder.tvFollow);
                    }
                });
                holder.llFollowItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsEvents.onEventBBSV4("姐妹/达人推荐滑动条/个人空间");
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("uid", userList.getUid());
                        getActivity().startActivity(intent);
                    }
                });
                // Each card is 240dp by 164dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 240.0F), DensityUtil.dip2px(context, 164.0F));
                int allMargins = DensityUtil.dip2px(context, 8.0F);
                // Outer cards get a full 8dp at the strip edge and inner sides get 4dp, so
                // neighbours are 8dp apart; with one card the first branch applies, giving 8dp
                // left and 4dp right.
                if (i == 0) {
                    layoutParams.setMargins(allMargins, 0, allMargins / 2, 0);
                } else if (i == count - 1) {
                    layoutParams.setMargins(allMargins / 2, 0, allMargins, 0);
                } else {
                    layoutParams.setMargins(allMargins / 2, 0, allMargins / 2, 0);
                }
                headerViewHolder.ptrHsv.getLlContent().addView(itemView, layoutParams);
            }
        }
    }
    //整个header位显示logic


    private void changeFollow() {
        // Fetches a new batch of recommended users without changing the feed or the follow count.
        new HttpRequestTask(null).execute(getActivity(), new HttpCallback2() {
            @Override public String requestHttp() {
                return HttpClientUtils.getInstance(getActivity()).doGet(ApiUrls.SISTER_MASTER_LIST, null);
            }

            @Override public void onSuccess(String data) {
                FollowList followList = new Gson().fromJson(data, FollowList.class);
                // Replaces the header cards using the same five-card limit and spacing as the
                // first-page header.
                updateHeaderView(followList.getData().getUser_list());
            }

            @Override public boolean onError(int errorCode, String msg) {
                return true;
            }

            @Override public void onFinally() {
                super.onFinally();
                // Runs after success or error so the horizontal pull indicator always stops.
                headerViewHolder.ptrHsv.onRefreshComplete();
            }
        });
    }
    //change 达人推荐一批

    public void onClickFollow(final String uid, final TextView followView) {
        // Logged-out users are sent to login and no request is made.
        if (BaseFragmentActivity.spfUtil.isNotLoggedIn()) {
            LoginHelper2.toLogin(getActivity(), true);
        } else {
            final DefineProgressDialog pd = DialogUtils.createProgressDialog(getActivity(), "正在关注... ...");
            new HttpRequestTask(pd).execute(getActivity(), new HttpCallback2() {
                @Override public String requestHttp() {
                    ArrayMap<String, String> params = new ArrayMap<>(1);
                    params.put("uid", uid);
                    return HttpClientUtils.getInstance(getActivity()).doPost(ApiUrls.FOLLOW_USER, params);
                }

                @Override public void onSuccess(String data) {
                    // The button is restyled and the count bumped only when the response error
                    // code is 0; other responses leave the button as it was.
                    if (JsonUtil.getErrorCode(data) == 0) {
                        followView.setText("已关注");
                        followView.setBackgroundResource(R.drawable.shape_rectangel_border_dcdcdc);
                        followView.setTextColor(0xff333333);
                        followView.setEnabled(false);
                        // Increments the count locally instead of reloading the header.
                        addFollowNum();
                    }
                }
            });
        }
    }

    private void addFollowNum() {
        try {
            // The count is read back from the label, e.g. "12" becomes "13"; text that does not
            // parse is caught and the count stays unchanged.
            int num = Integer.parseInt(headerViewHolder.tvNum.getText().toString());
            headerViewHolder.tvNum.setText((num + 1)+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        initListView();
        initHeaderView();
    }

    private void initListView() {
        // The default divider is removed, but its height stays 8dp, which leaves an 8dp empty gap
        // between rows.
        getListView().setDivider(null);
        getListView().setDividerHeight(DensityUtil.dip2px(context, 8.0F));
    }

    private void initHeaderView() {
        headerViewHolder.ptrHsv.setOnRefreshListener(new PullToRefreshHorScrollView.OnRefreshListener() {
            @Override public void onRefresh() {
                AnalyticsEvents.onEventBBSV4("姐妹/达人推荐滑动条/换一批");
                changeFollow();
            }
        });
        // The guide text is shown until the "姐妹" preference is set to true.
        headerViewHolder.tvGuide.setVisibility(SPUtil.getBoolean("姐妹", false)?View.GONE:View.VISIBLE);
        // Clicks on the follow-count area are handled by this fragment's onClick.
        headerViewHolder.llFollow.setOnClickListener(this);
    }

    private int getFooterLayoutResource() {
        return R.layout.footer_sister;
    }

    private int getItemLayoutResource() {
        return R.layout.item_sister_head;
    }

    private int getHeaderLayoutResource() {
        return R.layout.header_sister;
    }

    @Override protected int getLayoutResource() {
        return R.layout.fragment_sister;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_follow:
                // Opens the user's own following list, marked with isFollow true and the stored
                // uid.
                Intent intent = new Intent(getActivity(), FollowListActivity.class);
                intent.putExtra("isFollow", true);
                intent.putExtra("uid", BaseFragmentActivity.spfUtil.getUid());
                startActivity(intent);
                // The analytics label includes the displayed count, e.g. "姐妹/我关注的13姐妹".
                AnalyticsEvents.onEventBBSV4("姐妹/我关注的"+ headerViewHolder.tvNum.getText()+"姐妹");
                break;
        }
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Empty marker event; posting it only sets shouldRefresh, and the reload itself waits for
     * onResume.
     */
    public static class RefreshEvent {}

    /**
     * Holder for one recommended-user card in the horizontal strip; a new one is made for each
     * inflated card.
     */
    static class HeaderItemViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.ll_follow_item)
        LinearLayout llFollowItem;
        HeaderItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the list header: the horizontal user strip, the follow count label, the guide
     * text and the follow-count area.
     */
    static class HeaderViewHolder {
        @BindView(R.id.ptr_hsv)
        PullToRefreshHorScrollView ptrHsv;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_guide)
        TextView tvGuide;
        @BindView(R.id.ll_follow)
        LinearLayout llFollow;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
