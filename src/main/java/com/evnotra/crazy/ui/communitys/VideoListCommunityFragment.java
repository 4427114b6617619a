/*
 * Shows a paged, pull-to-refresh list of community video posts, plays their videos inline, and
 * keeps each row's follow button in step with follow state. onViewCreated builds the LRecyclerView
 * with its header, footer and adapter, picks a video player backend, loads page 1 and subscribes
 * to EventBus. Refresh and load-more change page and then call the same fetch, whose result either
 * replaces or extends the adapter rows. A scroll listener pauses or releases the playing video as
 * its row leaves view. Follow and unfollow replies, and TimedCount events, all end in
 * updateFollowData or updateCancelFollowData, which patch row data and visible views.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.event.Counter;
import com.evnotra.crazy.event.TimedCount;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;
import com.evnotra.crazy.ui.communitys.adapter.VideoListCommunityAdapter;
import com.evnotra.crazy.ui.communitys.entity.VideoListDataEntity;
import com.evnotra.crazy.ui.communitys.view.GsyCoverVideoPlayer;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.BindPhoneHelper;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.utils.CustomLoadingFooter;
import com.evnotra.crazy.utils.CustomRefreshHeader;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ToastUtils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonElement;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * 视频动态列表
 * 关注状态 relation：已关注 2，未关注 0
 */
public class VideoListCommunityFragment extends SimpleBaseFragment implements VideoListCommunityAdapter.OnFollowClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Page size sent with every fetch. page is 1-based and is the only paging state: onRefresh
     * resets it and onLoadMore advances it before each fetch.
     */
    private static final int limit = 20;
    private int page = 1;

    /**
     * Kept as a field so the scroll listener and the follow updates can look up on-screen rows.
     * Its positions are one more than adapter positions because the refresh header occupies slot
     * 0.
     */
    private LinearLayoutManager layoutManager;
    @BindView(R.id.lrv_video_list_community)
    LRecyclerView mRecyclerView;
    private VideoListCommunityAdapter mVideoListCommunityAdapter;
    private CustomLoadingFooter mLoadingFooter;

    @Override
    protected int getLayoutResource() {
        return R.layout.f_video_list_community;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must be built before the first fetch, because the fetch callbacks use the
        // adapter, the recycler view and the footer created there.
        initRecyclerView();
        initVideoInfo();
        getCommunityVideoListData();
        // Registered here and unregistered in onDestroy, so TimedCount events are handled from
        // view creation until the fragment is destroyed.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);  //订阅
    }

    private void initVideoInfo() {
        // API 21 and up use the Exo2 play manager with its cache manager. Older devices get the
        // two option models listed (accurate seek on, framedrop 25, both in category 4) and a
        // different play manager class.
        if (Build.VERSION.SDK_INT >= 21) {
            PlayerFactory.setPlayManager(Exo2PlayerManager.class);
            CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        } else {
            VideoOptionModel videoOptionModel_accurate_seek = new VideoOptionModel(4, "enable-accurate-seek", 1);//开启精准seek
            VideoOptionModel videoOptionModel_drop_Frame = new VideoOptionModel(4, "framedrop", 25);//丢帧
            List<VideoOptionModel> videoOptionModels = new ArrayList<>();
            videoOptionModels.add(videoOptionModel_accurate_seek);
            videoOptionModels.add(videoOptionModel_drop_Frame);
            GSYVideoManager.instance().setOptionModelList(videoOptionModels);

            PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.SystemPlayerManager.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment only pauses playback; it does not release the player.
        if (!isVisibleToUser) GSYVideoManager.onPause();
    }

    @Subscribe
    public void handleEvent(TimedCount event) {
        DebugLog.error("Event received");
        // The event's timestamp field carries the user id, and count picks the direction: 0 marks
        // that user as not followed, and any other value marks them as followed.
        long uid = event.timestamp;
        if (event.count == 0) updateCancelFollowData(uid);
        else updateFollowData(uid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);   //取消订阅
    }

    private void getCommunityVideoListData() {
        // Fetches the current page. On success, page 1 replaces the adapter contents and later
        // pages append. refreshComplete gets the row count so the list can end its refresh or
        // load-more indicator.
        HttpApi.fetchCommunityVideoListData(context, page, limit).subscribe(new ProgressSingleObserver<VideoListDataEntity>() {
            @Override
            public void onNext(VideoListDataEntity videoListDataEntity) {
                super.onNext(videoListDataEntity);
                List<VideoListDataEntity.DataBean> data = videoListDataEntity.getData();
                // A null or empty page ends paging: refreshComplete(0) stops the indicator and
                // setNoMore(true) stops further load-more calls.
                if (null == data || data.isEmpty()) {
                    mRecyclerView.refreshComplete(0);
                    mRecyclerView.setNoMore(true);
                } else {
                    if (1 == page) {
                        //下拉刷新，先删除原有数据，然后再重新添加
                        mVideoListCommunityAdapter.removeAll();
                        mVideoListCommunityAdapter.addAll(data);
                    } else {
                        //上拉加载跟在下面追加数据
                        mVideoListCommunityAdapter.addAll(data);
                    }
                    mRecyclerView.refreshComplete(data.size());
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // A failure still ends the indicator and switches the footer to its network-error
                // state. A failed load-more steps page back so a retry asks for the same page.
                if (page > 1) page -= 1;
                mRecyclerView.refreshComplete(0);
                mLoadingFooter.setState(CustomLoadingFooter.State.NetWorkError);
            }
        });
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        CustomRefreshHeader customRefreshHeader = new CustomRefreshHeader(getActivity());
        mRecyclerView.setRefreshHeader(customRefreshHeader);

        //添加Footer
        mLoadingFooter = new CustomLoadingFooter(getActivity());
        mLoadingFooter.setFooterViewHeight(DensityUtil.dip2px(50));
        mRecyclerView.setLoadMoreFooter(mLoadingFooter);
        //创建动态资讯 Adapter
        mVideoListCommunityAdapter = new VideoListCommunityAdapter(getActivity(), this, null);
        // LRecyclerViewAdapter wraps the content adapter to host the refresh header and load-more
        // footer. This is why on-screen positions are offset by one from adapter positions.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mVideoListCommunityAdapter);
        mRecyclerView.setAdapter(lRecyclerViewAdapter);
        mVideoListCommunityAdapter.setFollowListener(this);

        //设置上拉加载更多
        mRecyclerView.setLoadMoreEnabled(true);
        //setOnRefreshListener = 下拉刷新监听  setOnLoadMoreListener = 上拉加载更多监听
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative play position is treated as nothing playing, so the listener then
                // does nothing.
                int position = GSYVideoManager.instance().getPlayPosition();
                if (position >= 0) {
                    View currentView = layoutManager.findViewByPosition(position + 1); //+1 跳过下拉刷新头部
                    if (currentView != null) {
                        //获取内容区域的局部可见性
                        Rect visibleRect = new Rect();
                        currentView.getLocalVisibleRect(visibleRect);
                        GsyCoverVideoPlayer gcvp = (GsyCoverVideoPlayer) currentView.findViewById(R.id.gcvp_list_video_player);
                        if (gcvp != null) {
                            // 211dp is the reference height for the thresholds. At density 2 it is
                            // 422px, so the halfway mark is 211px.
                            int heightPls = DensityUtil.dip2px(211);
                            //2个判断依次是向上滚动和向下滚动
                            if (dy < 0) {
                                if (visibleRect.bottom < DensityUtil.dip2px(5)) { //这里减去5避免top==bottom的情况
                                    GSYVideoManager.releaseAllVideos();   //停止视频，释放资源
                                    // After the release, the playing row's view is rebound.
                                    // position is the adapter index, without the header offset.
                                    mVideoListCommunityAdapter.notifyItemChanged(position);
                                } else {
                                    if (visibleRect.bottom < heightPls / 2) gcvp.onVideoPause();   // 暂停播放
                                }
                            } else {
                                if (visibleRect.top >= heightPls) {
                                    GSYVideoManager.releaseAllVideos();
                                    mVideoListCommunityAdapter.notifyItemChanged(position);
                                } else {
                                    if (visibleRect.top > heightPls / 2) gcvp.onVideoPause();
                                }
                            }
                        }
                    } else {
                        // The playing row is no longer laid out on screen, so playback is stopped
                        // outright.
                        GSYVideoManager.releaseAllVideos();
                    }
                }
            }

        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Refresh stops any video and resets the stored last-played id to -1 before it reloads
        // page 1.
        GSYVideoManager.releaseAllVideos();   //停止视频，释放资源
        SPUtil.getInstance().setLastVideoId(-1); //初始化上次播放的 ID
        getCommunityVideoListData();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, so the fetch asks for the next page.
        page += 1;
        getCommunityVideoListData();
    }

    /**
     * 关注
     */
    @Override
    public void onFollow(int position, long uid) {
        // If checkBindPhone returns true, the follow is aborted before any request. context must
        // be a FragmentActivity here.
        if (PhoneBindHelper.checkAndShowBindDialog(((FragmentActivity) context).getSupportFragmentManager())) {
            return;
        }
        HttpApi.followPost(context, String.valueOf(uid))
                .compose(new DialogObserver((Activity) context, "正在加载..."))
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull JsonElement jsonElement) {
                        super.onNext(jsonElement);
                        ToastUtils.showShort("关注成功");
                        // Posts Counter(34) to EventBus and then updates this list locally.
                        EventBus.getDefault().post(new Counter(34));
                        updateFollowData(uid);
                    }
                });
    }

    public void updateFollowData(long uid) {
        // Every row whose uid matches is updated, so all posts by that user change together.
        // Visible rows have their follow label edited in place. Off-screen rows are only notified,
        // so they rebind from the changed relation.
        for (int i = 0; i < mVideoListCommunityAdapter.getData().size(); i++) {
            VideoListDataEntity.DataBean dataBean = mVideoListCommunityAdapter.getData().get(i);
            if (uid == dataBean.getUid()) {
                dataBean.setRelation(2);  //刷新数据
                View currentView = layoutManager.findViewByPosition(i + 1); //+1 跳过下拉刷新头部
                if (currentView != null) {
                    TextView followTextView = (TextView) currentView.findViewById(R.id.tv_video_list_follow);
                    followTextView.setText("已关注");
                    followTextView.setTextColor(Color.parseColor("#BBBBBB"));
                } else {
                    mVideoListCommunityAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 取消关注
     */
    @Override
    public void onUnfollow(int position, long uid) {
        // Unlike onFollow, this makes no phone-binding check. On success it posts the same
        // Counter(34) event and resets the matching rows.
        HttpApi.cancelFollow2(context, String.valueOf(uid))
                .compose(new DialogObserver((Activity) context, "正在取消关注... ..."))
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        ToastUtils.showShort("取消关注成功");
                        EventBus.getDefault().post(new Counter(34));
                        updateCancelFollowData(uid);
                    }
                });
    }

    public void updateCancelFollowData(long uid) {
        // Mirrors updateFollowData: it sets relation 0 and restores the follow label and its
        // colour on every matching row.
        for (int i = 0; i < mVideoListCommunityAdapter.getData().size(); i++) {
            VideoListDataEntity.DataBean dataBean = mVideoListCommunityAdapter.getData().get(i);
            if (uid == dataBean.getUid()) {
                dataBean.setRelation(0);  //刷新数据
                View currentView = layoutManager.findViewByPosition(i + 1); //+1 跳过下拉刷新头部
                if (currentView != null) {
                    TextView followTextView = (TextView) currentView.findViewById(R.id.tv_video_list_follow);
                    followTextView.setText("关注");
                    followTextView.setTextColor(Color.parseColor("#FF668C"));
                } else {
                    mVideoListCommunityAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 监听返回键
     */
    public boolean onBackPressed() {
        // The adapter handles the back press first. The result of backFromWindowFull is then
        // returned to the caller.
        mVideoListCommunityAdapter.backFromFullscreen();
        return GSYVideoManager.backFromWindowFull(context);
    }

}
