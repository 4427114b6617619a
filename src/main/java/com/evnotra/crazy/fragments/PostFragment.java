/*
 * Shows the home feed in a pull-to-refresh, load-more list and reports changes in scroll direction
 * to an outside listener. Both refresh and load-more call loadThreadList, which pages through
 * HttpApi.fetchNewFeedFlow. The isLoading flag allows only one request at a time. Results are
 * prepended on refresh and appended on load-more, and each refreshed page is saved as a cache that
 * fills an empty list when a request fails. In onViewCreated, setupList must run before the
 * listeners and the first refresh, because they use the adapter and footer it creates. The
 * fragment also handles hiding a post and showing a blacklist confirmation dialog, both raised by
 * the adapter.
 */
package com.evnotra.crazy.fragments;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.utils.CustomLoadingFooter;
import com.evnotra.crazy.utils.CustomRefreshHeader;
import com.evnotra.crazy.utils.OnScrollDirectionChangeListener;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.views.FloatAppBarLRecyclerView;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

public class PostFragment extends SimpleBaseFragment implements HomeFeedAdapter.OnHiddenPostClickListener {

    /**
     * page is 1-based. It is reset to 1 on refresh and incremented before each load-more request,
     * so the first load-more after a refresh asks for page 2.
     */
    private int page = 1;
    /**
     * Counts every request started, refresh or load-more, and is sent with each fetch. It is never
     * reset in this class.
     */
    private int refreshTime = 0;
    /**
     * Holds the 2-or-1 value from getNowIsPregenacy2Param that was sent with the latest request.
     */
    private int lastLoadIsPregenacy2 = 0;

    @BindView(R.id.lrv1)
    FloatAppBarLRecyclerView lrv1;
    private HomeFeedAdapter homeFeedAdapter;

    private OnScrollDirectionChangeListener onScrollDirectionChangeListener;
    /**
     * Last direction reported: 0 before any report, 2 after scrolling down past touchSlop, 1 after
     * scrolling up past it. Only a change is reported, so the listener is not called on every
     * scroll frame.
     */
    private int oldDirection = 0;
    /**
     * The device's scaled touch slop in pixels, read in onViewCreated. A single callback's dy must
     * exceed it to count.
     */
    private int touchSlop;
    /**
     * True while a fetch is outstanding. Both the success and error paths set it back to false so
     * later requests are not blocked.
     */
    private boolean isLoading;
    private CustomLoadingFooter customLoadingFooter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_post;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupList();

        StatService.enableListTrack(lrv1);//列表自动打点
        StatService.setListName(lrv1, "首页信息流");
        lrv1.setLoadMoreEnabled(true);
        // A pull first notifies mListener, if set, so the host can reload its own data, then
        // reloads from page 1.
        lrv1.setOnRefreshListener(() -> {
            AnalyticsEvents.onEventWithParam("首页信息流", "信息流操作", "下拉刷新");
            if (mListener != null) {
                mListener.onRefreshData();
            }
            loadThreadList(true);
        });

        lrv1.setOnLoadMoreListener(() -> {
            loadThreadList(false);
            AnalyticsEvents.onEventWithParam("首页信息流", "信息流操作", "底部自动加载刷新");
        });

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        lrv1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Example with touchSlop 8: a dy of 5 changes nothing, and a dy of 12 reports 2
                // once. Further downward scrolls stay silent until an upward dy below -8 reports
                // 1. A slow scroll whose steps all stay within the slop never reports.
                if (dy > 0) {
                    if (dy > touchSlop) {
                        if (oldDirection != 2) {
                            oldDirection = 2;
                            if (onScrollDirectionChangeListener != null) {
                                onScrollDirectionChangeListener.onScrollDirectionChange(2);
                            }
                        }
                    }
                } else if (dy < 0) {
                    if (Math.abs(dy) > touchSlop) {
                        if (oldDirection != 1) {
                            oldDirection = 1;
                            if (onScrollDirectionChangeListener != null) {
                                onScrollDirectionChangeListener.onScrollDirectionChange(1);
                            }
                        }
                    }
                }
            }
        });

        // Starts a refresh on the list so the feed loads when the view appears.
        lrv1.refresh();
    }

    /**
     * Lets the host reset the remembered direction. For example, setting it to 0 makes the next
     * scroll past the slop report in either direction.
     */
    public void setOldDirection(int oldDirection) {
        this.oldDirection = oldDirection;
    }

    public void setOnScrollDirectionChangeListener(OnScrollDirectionChangeListener listener) {
        onScrollDirectionChangeListener = listener;
    }

    private void setupList() {

        CustomRefreshHeader pullRefreshHeader = new CustomRefreshHeader(getActivity());
        lrv1.setRefreshHeader(pullRefreshHeader);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lrv1.setLayoutManager(manager);

        customLoadingFooter = new CustomLoadingFooter(getActivity());
        lrv1.setLoadMoreFooter(customLoadingFooter);

        homeFeedAdapter = new HomeFeedAdapter(getActivity(), lrv1);
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(homeFeedAdapter);
        lrv1.setAdapter(adapter);
        homeFeedAdapter.setOnHiddenPostClickListener(this);
    }

    private void loadThreadList(final boolean refresh) {
        // A request already in flight makes this call a no-op. page and refreshTime change only
        // after this check, so a dropped call leaves them untouched.
        if (isLoading) return;
        isLoading = true;
        if (refresh)
            page = 1;
        else
            page++;

        refreshTime++;
        // Today's pregnancy status is sampled for each request, so the value sent can differ
        // between pages if the status changes.
        lastLoadIsPregenacy2 = getNowIsPregenacy2Param();

        HttpApi.fetchNewFeedFlow(getContext(), lastLoadIsPregenacy2, refreshTime, page)
                .subscribe(new ProgressSingleObserver<FeedFlowEntity1>() {
                    @Override
                    public void onNext(FeedFlowEntity1 feedFlowEntity) {
                        super.onNext(feedFlowEntity);
                        isLoading = false;
                        // A missing or empty response still ends the refresh with a count of 0 but
                        // adds nothing. page has already advanced, so the next load-more asks for
                        // the page after it.
                        if ((feedFlowEntity == null)
                                || (feedFlowEntity.list == null)
                                || (feedFlowEntity.list.size() <= 0)) {
                            if (lrv1 != null) {
                                lrv1.refreshComplete(0);
                            }
                            return;
                        }
                        List<FeedFlowEntity1.Content> list = feedFlowEntity.list;
                        FeedFlowEntity1.HardAdEntity hardAdEntity = feedFlowEntity.hard_ad;
                        // the hard ad is inserted at the top once, as a content item of type 51
                        if (hardAdEntity != null && !TextUtils.isEmpty(hardAdEntity.image_url) && !homeFeedAdapter.isExistHardAdContent()) {
                            FeedFlowEntity1.Content hardAdContent = new FeedFlowEntity1.Content();
                            hardAdContent.type = 51;
                            hardAdContent.title = hardAdEntity.title;
                            hardAdContent.content = hardAdEntity.content;
                            hardAdContent.image_url = hardAdEntity.image_url;
                            hardAdContent.avatar = hardAdEntity.avatar;
                            hardAdContent.username = hardAdEntity.username;
                            hardAdContent.sub_title = hardAdEntity.sub_title;
                            hardAdContent.uid = hardAdEntity.uid;
                            hardAdContent.link = hardAdEntity.link;
                            list.add(0, hardAdContent);
                        }
                        // On refresh the items are placed before what the adapter already holds.
                        // The same list, including any inserted hard ad, is saved as the cached
                        // home feed.
                        if (refresh) {
                            homeFeedAdapter.addAllAtFirst(list);
                            //缓存第一页的feed流数据
                            SPUtil.getInstance().saveHomeFeed(list);
                        } else {
                            homeFeedAdapter.addAllAtLast(list);
                        }
                        if (lrv1 != null) {
                            lrv1.refreshComplete(list.size());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!refresh)
                            page--;
                        // The error path ends the refresh with 0 items and switches the footer to
                        // its network-error state.
                        lrv1.refreshComplete(0);
                        customLoadingFooter.setState(CustomLoadingFooter.State.NetWorkError);
                        // The cached feed is loaded and appended only when the adapter holds no
                        // items, so cached items are never mixed into items already shown.
                        if (homeFeedAdapter.getItemCount() == 0) {
                            //自动加载缓存
                            SPUtil.getInstance().getHomeFeed().subscribe(new ErrorHandlerObserver<List<FeedFlowEntity1.Content>>() {
                                @Override
                                public void onNext(List<FeedFlowEntity1.Content> contents) {
                                    super.onNext(contents);
                                    homeFeedAdapter.addAllAtLast(contents);
                                }
                            });
                        }
                        // isLoading is cleared last, after the cache subscription has been
                        // started.
                        isLoading = false;
                    }
                });
    }

    /**
     * scroll to top.
     */
    public void scrollTop() {
        lrv1.scrollToPosition(0);
    }


    /**
     * scroll to top and refresh
     */
    public void forceRefresh() {
        lrv1.scrollToPosition(0);
        lrv1.refresh();
    }

    /**
     * Returns 2 when today's status is a pregnancy period and 1 otherwise. This is the feed-type
     * value sent with each fetch.
     */
    private int getNowIsPregenacy2Param() {
        boolean nowIsPregenacyPeriod = PeriodStateManager.getInstance().getState().isPregnant();
        return nowIsPregenacyPeriod ? 2 : 1;
    }


    private OnRefreshListener mListener;

    public interface OnRefreshListener {
        void onRefreshData();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Removes the hidden item from the adapter and lets the adapter adjust its recorded history
     * position. It then notifies only that one removal, so the rest of the list is not rebound.
     */
    @Override
    public void onHiddenPostClick(int position) {
        AnalyticsEvents.onEventWithParam("首页信息流", "信息流操作", "屏蔽v7.3.0");
        homeFeedAdapter.remove(position);
        homeFeedAdapter.updateHistoryPosition(position);
        homeFeedAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onBlacklistClick(final int position, final String username) {
        // Returns early when the fragment is not attached to an activity, because the dialog and
        // its observer need one.
        if (getActivity() == null) return;
        final CommonDialogFragment blacklistDialogFragment = new CommonDialogFragment();
        // username is HTML-escaped before it goes into the title markup, so characters such as <
        // or & in a name show as text instead of being parsed as tags.
        blacklistDialogFragment.setTitle(Html.fromHtml("<strong>拉黑<font color=\"#FF668C\">" + TextUtils.htmlEncode(username) + "</font></strong>"))
                .setTitleTextColorRes(R.color.black)
                .setMessage("屏蔽TA未来发表的内容，并禁止TA与我互动。")
                .setMessageTextColorRes(R.color.main_common_color)
                .setLeftButtonText("取消")
                .setLeftTextColor(Color.parseColor("#666666"))
                .setRightButtonText("拉黑")
                .setRightTextColor(Color.parseColor("#FF668C"))
                .setOnDialogButtonClickListener((dialogFragment, isLeft) -> {
                    // Only the right-hand button sends the blacklist request, shown with a
                    // progress dialog. The left button sends nothing.
                    if (!isLeft)
                        HttpApi.blacklistUser2(context, position)
                                .compose(new LoadingTransformer<>(getActivity(), ""))
                                .subscribe(new ProgressSingleObserver<>());
                });
        DialogUtils.addFragment(getChildFragmentManager(), blacklistDialogFragment, "blacklistDialogFragment");
    }

    private boolean lastEnableStatus = true;

    /**
     * Forwards to the list only when the value actually changes. The change is tracked in
     * lastEnableStatus, which starts as true.
     */
    public void setPullRefreshEnable(boolean enable) {
        if (lastEnableStatus != enable) {
            lrv1.setPullRefreshEnabled(enable);
            lastEnableStatus = enable;
        }
    }
}
