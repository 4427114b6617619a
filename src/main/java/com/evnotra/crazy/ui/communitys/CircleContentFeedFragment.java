/*
 * Shows a paged feed of posts for one circle and tab in an LRecyclerView, with pull-to-refresh and
 * scroll-to-load-more. onViewCreated restores circleId and tabType from the arguments, builds the
 * list and starts a refresh. onRefresh and onLoadMore set page and call requestFeed, which loads
 * PAGE_SIZE items for that page from TServerImpl. A page-1 response replaces the rows and can add
 * a one-time header of pinned posts; an empty response ends paging or shows the empty view. page
 * is the state shared by the listeners and the response handler.
 */
package com.evnotra.crazy.ui.communitys;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.CommunityCircleContentFeedFragmentBinding;
import com.evnotra.crazy.entity.CircleContentListBean;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingFragment;
import com.evnotra.crazy.ui.communitys.adapter.CommunityFeedAdapter;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.CustomLoadingFooter;
import com.evnotra.crazy.utils.CustomRefreshHeader;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class CircleContentFeedFragment extends BaseViewBindingFragment<CommunityCircleContentFeedFragmentBinding> implements OnLoadMoreListener, OnRefreshListener {

    private CommunityFeedAdapter feedAdapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Page of the most recent request, starting at 1; onLoadMore raises it before requesting, and
     * onRefresh resets it.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 20;
    private int circleId;
    private int tabType;
    /**
     * The header view stays in the wrapper adapter, so this flag stops later first-page refreshes
     * from adding a second pinned-post header.
     */
    private boolean topHeaderAdded;
    /**
     * Hidden when a page with posts arrives and shown when the first page is empty; every use
     * checks it for null.
     */
    private TextView emptyView;

    /**
     * The feed adapter is wrapped in LRecyclerViewAdapter so header views can be added. The
     * fragment is both the refresh and the load-more listener, so both gestures end in
     * requestFeed.
     */
    private void setupRecyclerView() {

        getBinding().rvCircleContentFeed.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(requireContext());
        refreshHeader.setBackgroundColor(Color.parseColor("#F2F2F2"));
        getBinding().rvCircleContentFeed.setRefreshHeader(refreshHeader);
        feedAdapter = new CommunityFeedAdapter(requireContext(), null, 51, this);
        wrapperAdapter = new LRecyclerViewAdapter(feedAdapter);
        getBinding().rvCircleContentFeed.setAdapter(wrapperAdapter);
        CustomLoadingFooter footerView = new CustomLoadingFooter(requireContext());
        getBinding().rvCircleContentFeed.setLoadMoreFooter(footerView, true);
        getBinding().rvCircleContentFeed.setLoadMoreEnabled(true);
        getBinding().rvCircleContentFeed.setOnRefreshListener(this);
        getBinding().rvCircleContentFeed.setOnLoadMoreListener(this);

    }

    private void requestFeed() {
        // Each outcome calls refreshComplete, so the header or footer always leaves its loading
        // state.
        TServerImpl.getCircleContentList(requireContext(), circleId, tabType, page, PAGE_SIZE).subscribe(new DialogErrorObserver<CircleContentListBean>() {
            @Override
            public void onNext(@NonNull CircleContentListBean bean) {
                List<FeedFlowEntity1.Content> list = bean.data;
                if (null != list && list.size() > 0) {
                    // data is the same list object as list, so the ad inserted below also counts
                    // in list.size(): 20 posts plus the ad report 21 to refreshComplete.
                    List<FeedFlowEntity1.Content> data = bean.data;
                    if (null != emptyView) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (null != getBinding().rvCircleContentFeed) {
                        getBinding().rvCircleContentFeed.setVisibility(View.VISIBLE);
                    }
                    //第一项插入硬广
                    FeedFlowEntity1.HardAdEntity hard_ad = bean.hard_ad;
                    // The hard ad is inserted at index 0 on the first page, which replaces the rows,
                    // or when the adapter holds none yet, so a later page does not repeat it. This
                    // modifies bean.data in place.
                    if (null != hard_ad && !TextUtils.isEmpty(hard_ad.image_url) && (1 == page || !feedAdapter.hasAdItem())) {
                        FeedFlowEntity1.Content adContent = FeedFlowEntity1.hardAdEntity2ListContent(hard_ad);
                        data.add(0, adContent);
                    }
                    // Only the first page builds the pinned header and passes true to refreshData;
                    // later pages pass false.
                    if (1 == page) {
                        List<CircleContentListBean.TopPostBean> topPostBeanList = bean.topPostBeanList;
                        if (null != topPostBeanList && topPostBeanList.size() > 0 && !topHeaderAdded) {
                            // The list's parent is given only for layout parameters and the view
                            // is not attached there; the wrapper adapter shows it as a header.
                            LinearLayout topPostHeader = (LinearLayout) LayoutInflater.from(requireContext()).inflate(R.layout.community_circle_content_feed_header_layout, (ViewGroup) getBinding().rvCircleContentFeed.getParent(), false);
                            wrapperAdapter.addHeaderView(topPostHeader);
                            topHeaderAdded = true;
                            for (CircleContentListBean.TopPostBean item : topPostBeanList) {
                                View topPostItem = LayoutInflater.from(requireContext()).inflate(R.layout.community_circle_feed_top_post_layout, null);
                                TextView tvTopPostContent = topPostItem.findViewById(R.id.tv_top_post_content);
                                tvTopPostContent.setText(item.subject);
                                topPostHeader.addView(topPostItem);
                                // Each row captures its own item, so a tap opens that post's
                                // detail by tid and reports the analytics event.
                                topPostItem.setOnClickListener(view -> {
                                    //打开帖子详情
                                    CommonActivity.openPostDetail(view.getContext(), item.tid);
                                    AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_home", "点击置顶帖");
                                });
                            }
                        }
                        feedAdapter.refreshData(data, true);

                    } else {
                        feedAdapter.refreshData(data, false);
                    }
                    if (null != getBinding().rvCircleContentFeed) {
                        getBinding().rvCircleContentFeed.refreshComplete(list.size());
                    }
                } else {
                    if (null != getBinding().rvCircleContentFeed) {
                        getBinding().rvCircleContentFeed.refreshComplete(0);
                        // An empty later page, for example page 4, sets no-more so scrolling stops
                        // loading. An empty first page instead hides the list and shows the empty
                        // view.
                        if (1 != page) {
                            getBinding().rvCircleContentFeed.setNoMore(true);
                        } else {
                            if (null != emptyView) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            getBinding().rvCircleContentFeed.setVisibility(View.GONE);
                        }
                    }
                }
                super.onNext(bean);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // A failed load-more steps the page back and ends the loading, so scrolling on asks
                // for the same page again.
                if (page > 1) {
                    page--;
                }
                if (null != getBinding().rvCircleContentFeed) {
                    getBinding().rvCircleContentFeed.refreshComplete(0);
                }
            }
        });
    }

    /**
     * The fields are set directly and also stored in arguments, which onViewCreated reads back if
     * the system recreates the fragment.
     */
    public static CircleContentFeedFragment newInstance(int circleId, int tabType) {
        CircleContentFeedFragment fragment = new CircleContentFeedFragment();
        fragment.circleId = circleId;
        fragment.tabType = tabType;
        Bundle args = new Bundle();
        args.putInt("circleId", circleId);
        args.putInt("tabType", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments take precedence over the fields set by newInstance, which are lost if the
        // system recreates the fragment.
        if (null != getArguments()) {
            circleId = getArguments().getInt("circleId");
            tabType = getArguments().getInt("tabType");
        }
        setupRecyclerView();
        // Starts the first load with the refresh header showing.
        getBinding().rvCircleContentFeed.refresh();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; a failed request steps it back.
        page = page + 1;
        requestFeed();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response replace the rows and lets the first-page ad and
        // pinned-header rules run again.
        page = 1;
        requestFeed();
    }
}
