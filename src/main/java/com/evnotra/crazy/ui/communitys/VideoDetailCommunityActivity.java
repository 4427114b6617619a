/*
 * Shows a community video together with the replies of its linked thread: it plays the video in a
 * GSYVideoPlayer view and lists replies under a header that holds author info, an episode selector
 * and a collapsible description. onCreate() leads to initUI(), which reads the ids, sets up the
 * player and header, then calls loadVideoDetail(). Each video response rewrites tid and fid,
 * rebuilds the adapter, starts or switches playback and calls loadPostDetail(). Thread responses
 * pass through loadAuthorAvatars() and onDataLoaded() into appendPosts(), which orders best,
 * recommended and reply entries. Fields such as videoDetail, postDetail, firstPost and the paging
 * values are shared by the bottom bar, the menus and the adapter callbacks.
 */
package com.evnotra.crazy.ui.communitys;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.AVideoDetailCommunityBinding;
import com.evnotra.crazy.databinding.LayoutVideoDetailHeaderBinding;
import com.evnotra.crazy.entity.PostAuthorList;
import com.evnotra.crazy.entity.PostDetail;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.communitys.adapter.VideoDetailSelectionsAdapter;
import com.evnotra.crazy.ui.communitys.entity.VideoDetailDataEntity;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailAdapter;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailUtilKt;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailUtil;
import com.evnotra.crazy.ui.communitys.view.NormalVideoPlayer;
import com.evnotra.crazy.ui.dialog.BBSActionDialogFactory;
import com.evnotra.crazy.ui.dialog.BBSBottomActionDialogFragment;
import com.evnotra.crazy.ui.dialog.BottomListDialogFragment;
import com.evnotra.crazy.ui.dialog.NewVideoPlayerMoreDialogFragment;
import com.evnotra.crazy.ui.dialog.VideoPlayerSelectionsListDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.LinkTouchMovementMethod;
import com.evnotra.crazy.views.LoadingDialog;
import com.evnotra.crazy.views.SpannableTextView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.gson.JsonElement;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import util.DateUtils;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import events.RefreshDataByIdEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The activity is the adapter's callback, page listener and the player's item click listener, so
 * sort, reload, scroll, follow and fullscreen menu requests from the list and the player all come
 * back into its methods.
 */
@Deprecated
public class VideoDetailCommunityActivity extends BaseViewBindingActivity<AVideoDetailCommunityBinding> implements PostDetailAdapter.AdapterCallback, NormalVideoPlayer.OnVideoPlayerItemClickListener, PostDetailAdapter.PageListener {

    /**
     * Intent keys written by start() and read back by readIntentExtras(); a key that is absent
     * reads as 0.
     */
    public static final String EXTRA_FID = "extra_fid";
    public static final String EXTRA_TID = "extra_tid";
    public static final String EXTRA_VIDEO_ID = "extra_video_id";

    /**
     * Sort labels shown by showSortDialog(); onSortSelected() switches on these exact strings, so
     * both places must change together. The list is cleared and refilled in each initAdapter()
     * call, so switching episodes does not pile up duplicate labels.
     */
    public final ArrayList<String> sortTypeList = new ArrayList<>();
    /**
     * Author info keyed by Integer; it is handed to each new adapter in initAdapter() and to
     * loadPostAuthors() in loadAuthorAvatars(), after which the list is refreshed.
     */
    public final Map<Integer, PostAuthorList.ListEntity> authorMap = new HashMap<>();

    /**
     * Click target laid over the trailing label in bindDescription(); it reads tid when tapped, so
     * after an episode switch it opens the thread of the video now on screen.
     */
    public ClickableSpan moreSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            //点击更多
            CommonActivity.openPostDetail(VideoDetailCommunityActivity.this, tid);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // The colour set here matches the ForegroundColorSpan that bindDescription() puts over
            // the same range, and the underline ClickableSpan draws by default is turned off.
            ds.setColor(ContextCompat.getColor(getContext(), R.color.look_more));//设置文字颜色
            ds.setUnderlineText(false);
        }
    };
    /**
     * Start out as the intent values; tid and fid are then replaced by the ones in each loaded
     * video detail, and videoId changes on each episode switch.
     */
    public int fid;
    public int tid;
    public int videoId;
    /**
     * Last thread response from loadPostDetail(); null until the first one arrives, which is why
     * the favorite and like handlers check it first.
     */
    public PostDetail postDetail;
    public PostDetailAdapter adapter;
    public LayoutVideoDetailHeaderBinding headerBinding;
    public VideoDetailSelectionsAdapter selectionsAdapter;
    /**
     * selectionIndex is the highlighted episode; lastSelection is the index of the last episode
     * that loaded and was visible, used to roll the highlight back when a chosen episode comes
     * back hidden.
     */
    public int selectionIndex = 0;
    public int lastSelection = -1;

    /**
     * Request state for loadPostDetail(): pageNum rises with each footer pull and returns to 1 on
     * reloads, a nonzero floor switches the request to floor mode, seeMode is sent as the see
     * parameter and sortType becomes the first reply's head type. onSortSelected() and
     * resetAndReload() always set seeMode and sortType together.
     */
    public int pageNum = 1;
    public int floor = 0;
    public int seeMode = 9;
    public int sortType = 1;

    /**
     * Created in initPlayer() with automatic rotation off; onFullscreenClick() rotates through
     * resolveByClick(), and backToProtVideo() returns to portrait when fullscreen ends or back is
     * pressed.
     */
    public OrientationUtils orientationUtils; //旋转

    /**
     * Going by the code, true means the info panel is closed and the next toggleInfo() opens it;
     * the value flips when each animation ends. isInfoToggleReady is false while an animation
     * runs, so taps in that time are dropped.
     */
    public boolean isHeaderExpanded = true;
    public boolean isInfoToggleReady = true;
    /**
     * Read from the player each time fullscreen is entered and passed to the fullscreen more and
     * episode dialogs.
     */
    public boolean isVerticalVideo;
    /**
     * Follows the lifecycle: true after onPause(), false after onResume(); rotation is only passed
     * to the player while it is false.
     */
    public boolean isPaused;//播放器状态
    /**
     * Latest response of loadVideoDetail(); null until the first one, so the menu, favorite and
     * fullscreen handlers check it. It is assigned even when the response turns out hidden for
     * this viewer.
     */
    public VideoDetailDataEntity videoDetail;
    //播放器是否已准备
    public boolean isPlayerAttached;
    /**
     * 是否切换视频
     */
    public boolean isSwichVideo;
    /**
     * 视频是否被隐藏或删除
     */
    public boolean isVideoHidden;
    //最佳帖子
    public PostDetail.DataEntity bestPost;
    //推荐帖子
    public List<PostDetail.DataEntity> recommendPosts;
    //主贴
    public PostDetail.DataEntity firstPost;
    //是否是别人视频
    public boolean isOtherUser;

    /**
     * Full height of the info panel, measured after each description bind and used by toggleInfo()
     * as the open height; 0 until the first measurement.
     */
    public int headerHeight;
    /**
     * Builds the launch intent with the three ids; Android needs FLAG_ACTIVITY_NEW_TASK to start
     * an activity from a context that is not an Activity, such as an application context.
     */
    public static void start(Context context, int fid, int tid, int videoId) {
        Intent starter = new Intent(context, VideoDetailCommunityActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra(EXTRA_FID, fid);
        starter.putExtra(EXTRA_TID, tid);
        starter.putExtra(EXTRA_VIDEO_ID, videoId);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The navigation bar is hidden on the decor view before super.onCreate() sets up the
        // content.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.onCreate(bundle);
        StatusBarUtil.setStatusBarColors(this, Color.BLACK, Color.BLACK, false);
        initUI();
    }

    @Override
    public void initUI() {
        // Each bottom bar control goes through onEventClick(), which dispatches on the view id.
        binding.llReply.setOnClickListener(this::onEventClick);
        binding.ivWechat.setOnClickListener(this::onEventClick);
        binding.ivLike.setOnClickListener(this::onEventClick);
        binding.ivCollect.setOnClickListener(this::onEventClick);

        // The order matters: videoId must be read before loadVideoDetail(), the player listener
        // must be set before playback starts, and initRefresh() creates headerBinding and
        // selectionsAdapter, which the video response writes into.
        readIntentExtras();
        initPlayer();
        initRefresh();
        loadVideoDetail();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlayerAttached && !isPaused) {
            binding.nvpVideoDetailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * 读取传参
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        // Missing extras give 0, which loadVideoDetail() then sends as the video id.
        fid = intent.getIntExtra(EXTRA_FID, 0);
        tid = intent.getIntExtra(EXTRA_TID, 0);
        videoId = intent.getIntExtra(EXTRA_VIDEO_ID, 0);
    }

    /**
     * 初始化视频
     */
    public final void initPlayer() {
        //默认
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, binding.nvpVideoDetailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // The activity itself gets the player's item callbacks, such as the fullscreen more button
        // and the episode list button.
        binding.nvpVideoDetailPlayer.setOnVideoPlayerItemClickListener(this);
    }


    /**
     * 初始化刷新列表
     */
    private void initRefresh() {
        initHeader();
        binding.pullRefreshView.setPullEnable(false, true);
        // Each footer pull asks for the next page with no loading dialog; appendPosts() adds it to
        // the list, or shows the no-more toast if the page is empty.
        binding.pullRefreshView.setOnFooterRefreshListener(view -> {
            pageNum++;
            loadPostDetail(false);
        });
    }

    /**
     * 列表头
     */
    public final void initHeader() {
        // The header is inflated without a parent and added to the list, so it takes list position
        // 0; scrollToTop() counts on this.
        View view = View.inflate(this, R.layout.layout_video_detail_header, null);
        headerBinding = LayoutVideoDetailHeaderBinding.bind(view);
        binding.lv.addHeaderView(view);

        // Must run after headerBinding is bound, because it sets up the recycler inside the
        // header.
        initSelections();

        // The arrow and the whole info row both toggle the panel.
        headerBinding.ivVideoDetailArrow.setOnClickListener(v -> toggleInfo());
        headerBinding.rlVideoDetailInfo.setOnClickListener(v -> toggleInfo());
    }

    public final void initAdapter() {
        // Cleared first because initAdapter() runs again for every loaded video.
        sortTypeList.clear();
        sortTypeList.add("默认排序");
        sortTypeList.add("最新回复");
        sortTypeList.add("最多点赞");
        // A fresh adapter is built for every loaded video, using the tid just taken from it, so
        // replies from the previous episode are dropped with the old adapter.
        adapter = new PostDetailAdapter(this, null, tid);
        adapter.setWeChatNotifyHelper(new WeChatNotifyHelper(this));
        adapter.setVideoMode(true);
        binding.lv.setAdapter(adapter);
        adapter.setAdapterCallback(this);
        adapter.setAuthorInfoMap(authorMap);
        adapter.setPageListener(this);
    }

    /**
     * 选集
     */
    public final void initSelections() {
        //选集
        headerBinding.rvVideoDetailSelections.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectionsAdapter = new VideoDetailSelectionsAdapter(this, null);
        headerBinding.rvVideoDetailSelections.setAdapter(selectionsAdapter);
        // A tap highlights the episode at once, resets paging to page 1 and loads the new video;
        // isSwichVideo tells loadVideoPlayer() to switch the existing player instead of building
        // it again.
        selectionsAdapter.setSelectionListener((position, id) -> {
            selectionsAdapter.setSelectedPosition(position);
            headerBinding.rvVideoDetailSelections.smoothScrollToPosition(position);
            selectionIndex = position;
            pageNum = 1;
            isSwichVideo = true;
            videoId = id;
            loadVideoDetail();
        });
    }

    public final void toggleInfo() {
        // Taps during a running animation are ignored.
        if (!isInfoToggleReady) {
            return;
        }
        // With isHeaderExpanded true the height runs from 0 to headerHeight over 500 ms, otherwise
        // from headerHeight down to 0; a 300 px panel therefore changes about 60 px per 100 ms on
        // average.
        ValueAnimator animator = ValueAnimator.ofInt(isHeaderExpanded ? 0 : headerHeight, isHeaderExpanded ? headerHeight : 0)
                .setDuration(500);
        animator.addUpdateListener(animation -> {
            // Each frame writes the animated value into the panel's layout height, which resizes
            // the header while it runs.
            int animatedValue = (int) animation.getAnimatedValue();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headerBinding.llVideoDetailInfo.getLayoutParams();
            lp.height = animatedValue;
            headerBinding.llVideoDetailInfo.setLayoutParams(lp);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Checked before the flag flips: a close that has just finished hides the panel
                // and cuts the title back to one line.
                if (!isHeaderExpanded) {
                    headerBinding.llVideoDetailInfo.setVisibility(View.GONE);
                    headerBinding.tvVideoDetailTitle.setMaxLines(1);
                }
                isHeaderExpanded = !isHeaderExpanded;
                isInfoToggleReady = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // When opening, the panel is made visible before its height grows from 0 and the
                // title may use up to 10 lines; when closing, only the arrow changes here and the
                // panel is hidden at the end.
                isInfoToggleReady = false;
                Drawable drawable;
                if (isHeaderExpanded) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.invite_arrow_up);
                    headerBinding.llVideoDetailInfo.setVisibility(View.VISIBLE);
                    headerBinding.tvVideoDetailTitle.setMaxLines(10);
                } else {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.invite_arrow_down);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                headerBinding.ivVideoDetailArrow.setImageDrawable(drawable);
            }
        });
        animator.start();
    }

    public final void loadVideoDetail() {
        LoadingDialog loadingDialog = DialogUtils.createLoadingDialog(this, null);
        // Cleared before each request, so onMoreClick() works again unless this response marks the
        // video hidden.
        isVideoHidden = false;
        TServerImpl.getVideoDetail(this, videoId).subscribe(new DialogErrorObserver<VideoDetailDataEntity>(loadingDialog) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(@NonNull VideoDetailDataEntity entity) {
                videoDetail = entity;
                super.onNext(entity);
                // The player's back button runs onBackPressed(), which also leaves fullscreen and
                // restores portrait.
                binding.nvpVideoDetailPlayer.getBackButton().setOnClickListener(this::onBackClick);
                //此处需要根据threadDisplay的类型来控制视频
                int threadDisplay = entity.getThreadDisplay();
                // The owner always gets the full view; anyone else gets it unless threadDisplay is
                // -1, -2 or -10, which leads to the hidden branch below.
                if (SPUtil.getInstance().getUid() == entity.getUid() || !(-1 == threadDisplay || -2 == threadDisplay ||
                        -10 == threadDisplay)) {
                    if (SPUtil.getInstance().getUid() != entity.getUid()) {
                        isOtherUser = true;
                    }
                    binding.llBottom.setVisibility(View.VISIBLE);
                    //切换顶部折叠图标
                    Drawable drawable = ContextCompat.getDrawable(VideoDetailCommunityActivity.this.getContext(), R.drawable.invite_arrow_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    headerBinding.ivVideoDetailArrow.setImageDrawable(drawable);

                    // Reset so the arrow points down and the next tap opens the panel, which the
                    // description bind measures and then hides.
                    isHeaderExpanded = true;
                    isInfoToggleReady = true;

                    // Both ids must be replaced before initAdapter() and loadPostDetail(), which
                    // build the adapter and the request from tid.
                    tid = entity.getTid();
                    fid = entity.getFid();

                    initAdapter();

                    // Loads page data with a dialog and isCheckAuthor true, so the main post is
                    // bound and the bottom bar counts are filled in.
                    loadPostDetail(true);

                    List<VideoDetailDataEntity.SeriesBean> series = entity.getSeries();
                    if (series != null && series.size() > 0) {
                        // The episode list is replaced on every load, then the loop finds the
                        // entry with the loaded video's id: ids [11, 12, 13] with video 12 select
                        // index 1. If none match, the previous selectionIndex is kept.
                        selectionsAdapter.removeAll();
                        selectionsAdapter.addAll(series);

                        for (int i = 0; i < series.size(); i++) {
                            VideoDetailDataEntity.SeriesBean seriesBean = series.get(i);
                            if (entity.getId() == seriesBean.getId()) {
                                selectionIndex = i;
                                break;
                            }
                        }
                        selectionsAdapter.setSelectedPosition(selectionIndex);
                        headerBinding.rvVideoDetailSelections.smoothScrollToPosition(selectionIndex);
                        // Remembered so that a later hidden episode can roll the highlight back to
                        // this one.
                        lastSelection = selectionIndex;
                    } else {
                        // Without a series the episode selector is hidden.
                        headerBinding.rvVideoDetailSelections.setVisibility(View.GONE);
                    }

                    //开始播放
                    loadVideoPlayer();

                    //视频数据
                    //头像
                    ImageLoader.getInstance().loadImage(VideoDetailCommunityActivity.this, entity.getAvatar(), headerBinding.ivVideoDetailAvatar);
                    headerBinding.ivVideoDetailAvatar.setOnClickListener(v -> onAvatarClick(entity, v));
                    //昵称
                    headerBinding.tvVideoDetailName.setText(entity.getUsername());
                    //次数
                    int views = entity.getViews();
                    // Zero or negative view counts hide the counter.
                    if (views > 0) {
                        headerBinding.tvVideoDetailBrowseNum.setText(String.format("%s浏览", PostDetailUtilKt.formatCount(views)));
                        headerBinding.tvVideoDetailBrowseNum.setVisibility(View.VISIBLE);
                    } else {
                        headerBinding.tvVideoDetailBrowseNum.setVisibility(View.GONE);
                    }
                    //关注
                    int isRelation = entity.getRelation();
                    // Relation 0 or 1 shows the follow button; any other value shows the followed
                    // state. followAuthor() writes 2 and unfollowAuthor() writes 0.
                    if (isRelation == 0 || 1 == isRelation) {
                        headerBinding.tvVideoDetailFollow.setText("关注 TA");
                        headerBinding.tvVideoDetailFollow.setSelected(false);
                        headerBinding.tvVideoDetailFollow.setTextColor(Color.parseColor("#FF668C"));
                    } else {
                        headerBinding.tvVideoDetailFollow.setText("已关注");
                        headerBinding.tvVideoDetailFollow.setSelected(true);
                        headerBinding.tvVideoDetailFollow.setTextColor(Color.parseColor("#333333"));
                    }
                    //标题
                    headerBinding.tvVideoDetailTitle.setText(entity.getTitle());
                    //粉丝数和发布时间
                    headerBinding.tvVideoDetailFans.setText(String.format("粉丝数：%s  |  %s发布", PostDetailUtilKt.formatCount(entity.getFansCount()),
                            DateUtils.formatMillis(entity.getDateline() * 1000L, "yyyy年MM月dd日")));

                    // The panel gets wrap_content height and INVISIBLE rather than GONE so it
                    // still takes part in layout; the listener added in bindDescription() can then
                    // read its height into headerHeight and hide it.
                    headerBinding.llVideoDetailInfo.setVisibility(View.INVISIBLE);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headerBinding.llVideoDetailInfo.getLayoutParams();
                    lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    headerBinding.llVideoDetailInfo.setLayoutParams(lp);

                    // The description may use 5 lines; longer text is cut and ends in the ellipsis
                    // and a coloured label that opens the full thread through moreSpan.
                    bindDescription(headerBinding.tvVideoDetailDesc, 5, entity.getDesc(), "...", "查看原文 >", R.color.look_more);
                    headerBinding.tvVideoDetailFollow.setOnClickListener(v -> onFollowClick(entity, v));
                    // Cleared only after loadVideoPlayer() has read it above.
                    isSwichVideo = false;
                } else {
                    // Hidden for this viewer: the bottom bar is removed and isVideoHidden blocks
                    // the more menu. This branch does not touch the header or the player.
                    ToastUtils.postShowLong("对不起，该视频已经被隐藏或删除");
                    binding.llBottom.setVisibility(View.GONE);
                    isVideoHidden = true;
                    // E.g. lastSelection 0 and a tap on hidden episode 3 put the highlight and
                    // selectionIndex back to 0.
                    if (lastSelection != selectionIndex && selectionsAdapter != null) {
                        selectionsAdapter.setSelectedPosition(lastSelection);
                        selectionIndex = lastSelection;
                    }
                }
            }

            public final void onBackClick(View v) {
                VideoDetailCommunityActivity.this.onBackPressed();
            }

            public final void onAvatarClick(VideoDetailDataEntity e, View v) {
                UserInfoActivity.launch(VideoDetailCommunityActivity.this, e.getUid());
            }

            // The relation is read when tapped; videoDetail is this same entity, so after
            // followAuthor() has set 2 the next tap unfollows.
            public final void onFollowClick(VideoDetailDataEntity e, View v) {
                final int isRelation = e.getRelation();
                if (isRelation == 0 || 1 == isRelation) {
                    followAuthor();
                } else {
                    unfollowAuthor();
                }
            }
        });
    }

    /**
     * 初始化并播放视频
     */
    public final void loadVideoPlayer() {
        // The size goes to the player first. A video whose height is at least its width counts as
        // vertical, so 1080 x 1080 is vertical and 1920 x 1080 is not.
        binding.nvpVideoDetailPlayer.setWidthAndHeight(videoDetail.getWidth(), videoDetail.getHeight());
        boolean isVertical = videoDetail.getHeight() >= videoDetail.getWidth();
        binding.nvpVideoDetailPlayer.loadCoverImage(videoDetail.getCoverPic(), isVertical);
        String title = videoDetail.getTitle();
        ImageView coverImage = ((NormalVideoPlayer) binding.nvpVideoDetailPlayer.getCurrentPlayer()).getCoverImage();
        // The first load builds the player's options and callbacks once; loads from an episode
        // switch reuse that setup and only swap the URL, title and cover.
        if (!isSwichVideo) {
            new GSYVideoOptionBuilder().setThumbImageView(coverImage).setLockLand(false)
                    .setNeedLockFull(false).setIsTouchWiget(true).setRotateViewAuto(false).setAutoFullWithSize(true)
                    .setShowFullAnimation(false).setUrl(videoDetail.getUrl()).setVideoTitle(title).setCacheWithPlay(true)
                    .setShowPauseCover(true).setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            // Leaving fullscreen hides the title, reloads the cover and turns the
                            // screen back to portrait.
                            binding.nvpVideoDetailPlayer.getTitleTextView().setVisibility(View.GONE);
                            ((NormalVideoPlayer) binding.nvpVideoDetailPlayer.getCurrentPlayer())
                                    .loadCoverImage(videoDetail.getCoverPic(), isVertical);
                            if (orientationUtils != null) {
                                orientationUtils.backToProtVideo();
                            }
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // From here on onConfigurationChanged() passes rotation on and
                            // onDestroy() releases the players.
                            isPlayerAttached = true;
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            binding.nvpVideoDetailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
                            ((NormalVideoPlayer) binding.nvpVideoDetailPlayer.getCurrentPlayer())
                                    .loadCoverImage(videoDetail.getCoverPic(), isVertical);
                            // The fullscreen controls show the episode button only when the series
                            // list has entries.
                            List<VideoDetailDataEntity.SeriesBean> series = videoDetail.getSeries();
                            boolean hasSelections = series != null && series.size() > 0;
                            ((NormalVideoPlayer) binding.nvpVideoDetailPlayer.getCurrentPlayer()).setIsExistSelections(hasSelections);
                            binding.nvpVideoDetailPlayer.getCurrentPlayer().getTitleTextView().setText(videoDetail.getTitle());
                            isVerticalVideo = binding.nvpVideoDetailPlayer.isVerticalVideoNormal();
                        }
                    }).build(binding.nvpVideoDetailPlayer);
            // The fullscreen button is rewired to onFullscreenClick(), which rotates before
            // opening the fullscreen window.
            binding.nvpVideoDetailPlayer.getFullscreenButton().setOnClickListener(this::onFullscreenClick);
            // Counted before playback starts; with false, a record is only posted when this id
            // differs from the stored last id.
            onRecordPlayCount(false);
            binding.nvpVideoDetailPlayer.startPlayLogic();
        } else {
            onRecordPlayCount(false);
            ((NormalVideoPlayer) binding.nvpVideoDetailPlayer.getCurrentPlayer()).switchVideo(videoDetail.getUrl(), title);
            ((NormalVideoPlayer) binding.nvpVideoDetailPlayer.getCurrentPlayer()).loadCoverImage(videoDetail.getCoverPic(), isVertical);
        }
    }

    private void followAuthor() {
        // A true result from the phone bind check stops the follow here.
        if (PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
            return;
        }
        TServerImpl.postFollowUser(this, String.valueOf(videoDetail.getUid())).compose(new LoadingTransformer<>(this, "正在加载..."))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        super.onNext(jsonElement);
                        ToastUtils.postShowShort("关注成功");
                        // Relation 2 counts as followed in loadVideoDetail() and onFollowClick(),
                        // so the next tap unfollows. The event tells other screens to refresh this
                        // user with 1, where unfollowAuthor() sends 0.
                        videoDetail.setRelation(2);
                        headerBinding.tvVideoDetailFollow.setText("已关注");
                        headerBinding.tvVideoDetailFollow.setSelected(true);
                        headerBinding.tvVideoDetailFollow.setTextColor(Color.parseColor("#333333"));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshDataByIdEvent(videoDetail.getUid(), 1));
                    }
                });
    }

    private void unfollowAuthor() {
        TServerImpl.deleteFollow(this, String.valueOf(videoDetail.getUid()))
                .compose(new LoadingTransformer<>(this, "正在取消关注... ..."))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        ToastUtils.postShowShort("取消关注成功");
                        videoDetail.setRelation(0);
                        headerBinding.tvVideoDetailFollow.setText("关注 TA");
                        headerBinding.tvVideoDetailFollow.setSelected(false);
                        headerBinding.tvVideoDetailFollow.setTextColor(Color.parseColor("#FF668C"));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshDataByIdEvent(videoDetail.getUid(), 0));
                        super.onNext(jsonElement);
                    }
                });
    }

    public final GSYVideoPlayer getCurrentPlayer() {
        // While the fullscreen window is open its player is returned, so pause, resume and release
        // act on the player on screen.
        if (binding.nvpVideoDetailPlayer != null && binding.nvpVideoDetailPlayer.getFullWindowPlayer() != null) {
            return binding.nvpVideoDetailPlayer.getFullWindowPlayer();
        }
        return binding.nvpVideoDetailPlayer;
    }

    @Override
    public void onPause() {
        // The visible player is paused before the activity itself pauses.
        getCurrentPlayer().onVideoPause();
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPaused = false;
    }

    /**
     * 必须要销毁播放视图
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Players are released only if playback was ever prepared; the global GSYVideoManager is
        // then cleared as well.
        if (isPlayerAttached) {
            GSYVideoView gsyVideoPlayer = getCurrentPlayer();
            if (gsyVideoPlayer != null) {
                gsyVideoPlayer.release();
            }
            com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * 回复
     *
     * @param view View
     */
    private void onReply(View view) {
        // Opens the reply screen with request code 114; onActivityResult() reloads page 1 when it
        // returns OK with extra_boolean set to true.
        AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "回复");
        if (PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
            return;
        }
        CommunityPostReplyActivity.launchForResult(this, tid, 0, null, false, 114);
    }

    public final void addFavorite(boolean isMoreClick) {
        // Nothing to favorite until a thread response has arrived.
        if (postDetail == null) {
            return;
        }
        AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "收藏");
        if (PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
            return;
        }
        if (postDetail == null) {
            return;
        }
        HttpApi.addMyFavorite2(getContext(), postDetail.getSubject(), tid).compose(new LoadingTransformer<>(this, null))
                .subscribe(new com.evnotra.crazy.https.DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement j) {
                        // The response may arrive once the activity is finishing; the views are
                        // then left alone.
                        if (binding.ivCollect == null || isFinishing()) {
                            return;
                        }
                        // Counts change only when the post was not already a favorite, so a repeat
                        // does not count twice; e.g. 4 becomes 5 and the count turns pink.
                        if (1 != postDetail.getFavorite()) {
                            postDetail.setFavorite(1);
                            postDetail.setFavoriteCount(postDetail.getFavoriteCount() + 1);
                            binding.tvCollectNum.setText(String.valueOf(postDetail.getFavoriteCount()));
                            binding.tvCollectNum.setTextColor(0XFFFF668A);
                            binding.tvCollectNum.setVisibility(View.VISIBLE);
                            binding.ivCollect.setSelected(postDetail.isFavorite());
                            // Taps from the more menu skip the icon animation.
                            if (!isMoreClick) {
                                PostDetailUtilKt.animateView(binding.ivCollect);
                            }
                        }
                        // videoDetail's flag picks add or cancel in onEventClick() and is passed
                        // to the more menu.
                        videoDetail.setFavorite(1);
                        ToastUtils.postShowShort("已收藏");
                        super.onNext(j);
                    }
                });

    }

    public final void cancelFavorite() {
        HttpApi.delMyFavorite2(this, String.valueOf(tid)).compose(new LoadingTransformer<>(this, "提交中... ..."))
                .subscribe(new com.evnotra.crazy.https.DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement j) {
                        super.onNext(j);
                        // Counts change only while the post is a favorite; e.g. 1 becomes 0 and
                        // the count is hidden, 3 becomes 2 and stays shown.
                        if (postDetail != null && postDetail.getFavorite() != 0) {
                            postDetail.setFavorite(0);
                            postDetail.setFavoriteCount(postDetail.getFavoriteCount() - 1);
                            if (postDetail.getFavoriteCount() == 0) {
                                binding.tvCollectNum.setVisibility(View.GONE);
                            } else {
                                binding.tvCollectNum.setVisibility(View.VISIBLE);
                                binding.tvCollectNum.setText(String.valueOf(postDetail.getFavoriteCount()));
                                binding.tvCollectNum.setTextColor(postDetail.isFavorite() ? 0XFFFF668A : 0XFF999999);
                            }
                            binding.ivCollect.setSelected(postDetail.isFavorite());
                        }
                        videoDetail.setFavorite(0);
                        ToastUtils.postShowShort("已取消收藏");
                    }
                });
    }

    /**
     * 点赞
     */
    public final void likePost() {
        // A like needs both the thread response and the main post.
        if (postDetail == null || firstPost == null) {
            return;
        }
        AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点赞");
        // Passes the thread's special type and the main post to the shared like helper, with
        // updateLikeView() as its callback.
        PostDetailUtil.likePost(VideoDetailCommunityActivity.this, tid, postDetail.getSpecial(), firstPost, () -> updateLikeView());
    }

    /**
     * 点赞成功后更新点赞视图
     */
    private void updateLikeView() {
        // Shows the main post's like count in pink and disables the like button, so it can't be
        // pressed again from this screen.
        binding.tvLikeNum.setText(String.valueOf(firstPost.getUseful()));
        binding.tvLikeNum.setTextColor(0XFFFF668A);
        binding.tvLikeNum.setVisibility(View.VISIBLE);
        binding.ivLike.setEnabled(false);
        PostDetailUtilKt.animateView(binding.ivLike);
    }

    /**
     * 分享
     *
     * @param isMoreClick boolean
     */
    private void shareWechat(boolean isMoreClick) {
        // Sharing needs the main post, which bindFirstPost() sets.
        if (firstPost == null) {
            return;
        }
        PostDetailUtilKt.sharePost(this, tid, Wechat.NAME, firstPost);
        AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "帖子快捷分享到微信好友");
    }

    /**
     * 更多菜单选择
     *
     * @param dialogFragment DialogFragment
     * @param view           View
     * @param actionItem     ActionItem
     */
    private void onMoreMenuAction(DialogFragment dialogFragment, View view, BBSBottomActionDialogFragment.ActionItem actionItem) {
        // The dialog is closed before any action runs. Actions match on label text, so a label
        // that matches no case goes to default and does nothing.
        dialogFragment.dismiss();
        switch (actionItem.txt) {
            case "刷新":
                loadPostDetail(true);
                break;
            // 收藏 adds the favorite and 已收藏 cancels it.
            case "收藏":
                addFavorite(true);
                break;
            case "已收藏":
                cancelFavorite();
                break;
            case "微信好友":
                PostDetailUtilKt.sharePost(this, tid, Wechat.NAME, firstPost);
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到微信好友");
                break;
            case "朋友圈":
                PostDetailUtilKt.sharePost(this, tid, WechatMoments.NAME, firstPost);
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到朋友圈");
                break;
            case "QQ好友":
                PostDetailUtilKt.sharePost(this, tid, QQ.NAME, firstPost);
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到QQ好友");
                break;
            case "QQ空间":
                PostDetailUtilKt.sharePost(this, tid, QZone.NAME, firstPost);
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到QQ空间");
                break;
            case "新浪微博":
                PostDetailUtilKt.sharePost(this, tid, SinaWeibo.NAME, firstPost);
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到新浪微博");
                break;
            case "举报":
                // Reporting needs the main post's pid, so it stops when none has been bound.
                if (firstPost == null) {
                    return;
                }
                CommunityPostReportActivity.launch(this, tid, postDetail.getFid(), firstPost.getPid());
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "举报");
                break;
            default:
                break;
        }
    }

    /**
     * 全屏选择分享
     *
     * @param dialogFragment DialogFragment
     * @param view           View
     * @param actionItem     ActionItem
     */
    private void onFullscreenMenuAction(DialogFragment dialogFragment, View view, BBSBottomActionDialogFragment.ActionItem actionItem) {
        // The same label matching as onMoreMenuAction(), plus a copy link item that copies the
        // video URL.
        switch (actionItem.txt) {
            case "复制链接":
                PostDetailUtilKt.copyLink(videoDetail.getUrl());
                break;
            case "QQ好友":
                PostDetailUtilKt.sharePost(this, tid, QQ.NAME, firstPost);
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到QQ好友");
                break;
            case "QQ空间":
                PostDetailUtilKt.sharePost(this, tid, QZone.NAME, firstPost);
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到QQ空间");
                break;
            case "微信好友":
                PostDetailUtilKt.sharePost(this, tid, Wechat.NAME, firstPost);
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到微信好友");
                break;
            case "朋友圈":
                PostDetailUtilKt.sharePost(this, tid, WechatMoments.NAME, firstPost);
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到朋友圈");
                break;
            case "新浪微博":
                PostDetailUtilKt.sharePost(this, tid, SinaWeibo.NAME, firstPost);
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "分享到新浪微博");
                break;
            case "举报":
                if (firstPost == null) {
                    return;
                }
                CommunityPostReportActivity.launch(this, tid, postDetail.getFid(), firstPost.getPid());
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "举报");
                break;
            default:
                break;
        }
    }

    private void onSeriesSelected(View view, int position) {
        //切换选集
        int id = videoDetail.getSeries().get(position).getId();
        selectionsAdapter.setSelectedPosition(position);
        headerBinding.rvVideoDetailSelections.smoothScrollToPosition(position);
        selectionIndex = position;
        pageNum = 1;
        isSwichVideo = true;
        videoId = id;
        loadVideoDetail();
    }

    /**
     * 重新加载
     */
    private void reloadIfVisible() {
        // Reloads with a dialog as long as the bottom bar view is still bound.
        if (binding.tvLikeNum != null) {
            loadPostDetail(true);
        }
    }

    @Override
    public void resetAndReload() {
        // Switches to see mode 1 with default sort; in that mode page 1 of a checking load binds
        // the main post and adds the best and recommended entries.
        pageNum = 1;
        seeMode = 1;
        sortType = 1;
        // The reload is posted on a bottom bar view and runs 500 ms later.
        binding.tvLikeNum.postDelayed(this::reloadIfVisible, 500);
    }

    private void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    private void refreshAdapter(boolean isCheckAuthor) {
        if (isCheckAuthor) {
            // The main post is bound again before notifying, so the bottom bar counts follow the
            // current response.
            bindFirstPost();
        }

        adapter.notifyDataSetChanged();
    }

    private void refreshAdapterOnUi(boolean isCheckAuthor) {
        // Lets the author load callback refresh the list from whichever thread it calls back on.
        runOnUiThread(() -> refreshAdapter(isCheckAuthor));
    }

    public final void updateFirstHeadType() {
        // The first list item takes sortType as its head type, so it can show which sort is
        // active.
        PostDetail.DataEntity first = adapter.getItem(0);
        if (first != null) {
            first.setHeadType(sortType);
        }
    }

    private void loadPostDetail(boolean isCheckAuthor) {
        // Only loads that bind the main post show a loading dialog; paging and sort loads pass a
        // null dialog.
        LoadingDialog dialog = null;
        if (isCheckAuthor) {
            dialog = DialogUtils.createLoadingDialog(this, null);
        }

        // Capacity 5 covers the most keys ever put in: tid, see, limit, tofloor and isfloor in
        // floor mode; page mode puts three.
        Map<String, String> map = new ArrayMap<>(5);
        map.put("tid", String.valueOf(tid));
        map.put("see", String.valueOf(seeMode));
        // With floor 0 the request asks for page pageNum; otherwise it asks for 20 posts from that
        // floor.
        if (floor == 0) {
            map.put("page", String.valueOf(pageNum));
        } else {
            map.put("limit", String.valueOf(20));
            map.put("tofloor", String.valueOf(floor));
            map.put("isfloor", String.valueOf(1));
        }

        TServerImpl.getPostDetail(this, map).subscribe(new DialogErrorObserver<PostDetail>(dialog) {
            @Override
            public void onNext(@NonNull PostDetail h) {
                // The response is stored even when the forum is not open; the list is only updated
                // when is_open is 1.
                postDetail = h;
                PostDetail.Forum forum = postDetail.getForum();
                if (forum != null) {
                    if (forum.getIs_open() == 1) {
                        // Author info is fetched and the list filled from the same response; when
                        // the authors arrive the list is refreshed once more.
                        loadAuthorAvatars(isCheckAuthor);
                        onDataLoaded(isCheckAuthor);
                    }
                }
                super.onNext(postDetail);

                // 加载完成
                if (binding.pullRefreshView != null) {
                    // Both success and error end the footer's loading state.
                    binding.pullRefreshView.setInVisiable();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // 加载失败
                if (binding.pullRefreshView != null) {
                    binding.pullRefreshView.setInVisiable();
                }
            }
        });
    }

    public final void onDataLoaded(boolean isCheckAuthor) {
        // The main post is bound here only for page 1 in see mode 1 on a checking load; other
        // checking loads bind it in refreshAdapter() once the authors are loaded.
        if (pageNum == 1 && seeMode == 1 && isCheckAuthor) {
            bindFirstPost();
        }
        appendPosts(isCheckAuthor);
    }

    /**
     * 加载作者信息
     *
     * @param isCheckAuthor boolean
     */
    public final void loadAuthorAvatars(boolean isCheckAuthor) {
        // Builds the id list with a comma before each id and strips the first: ids 11 and 22 give
        // ",11,22" and then "11,22"; an empty page gives an empty string.
        List<PostDetail.DataEntity> data = postDetail.getData();
        StringBuilder authorIds = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            authorIds.append(",");
            authorIds.append(data.get(i).getAuthorid());
        }
        PostDetailUtilKt.loadPostAuthors(this, authorIds.toString().replaceFirst(",", ""), authorMap,
                () -> refreshAdapterOnUi(isCheckAuthor));
    }

    @Override
    public void showSortDialog() {
        // The picked label comes back to onSortSelected().
        BottomListDialogFragment
                .showBottomListDialog(getSupportFragmentManager(), "", sortTypeList, 0, this::onSortSelected);
    }

    private void onSortSelected(DialogFragment dialogFragment, View view, String s) {
        if (s == null) {
            return;
        }
        // Each label sets see mode and sort type together: 最多点赞 gives 7 and 3, 最新回复 5 and 2, 默认排序
        // 9 and 1. An unknown label keeps the current pair but still reloads.
        switch (s) {
            case "最多点赞":
                seeMode = 7;
                sortType = 3;
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "回复顺序-最多点赞");
                break;
            case "最新回复":
                seeMode = 5;
                sortType = 2;
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "倒序浏览");
                break;
            case "默认排序":
                seeMode = 9;
                sortType = 1;
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "回复顺序-默认排序");
                break;
            default:
                break;
        }
        // Any sort reloads page 1 in page mode without a dialog, so the main post is not bound
        // again.
        pageNum = 1;
        floor = 0;
        loadPostDetail(false);
        dialogFragment.dismiss();
    }

    /**
     * 更多点击事件
     */
    @Override
    public void onMoreClick() {
        // No menu before the video has loaded or while it is hidden.
        if (videoDetail == null || isVideoHidden) {
            return;
        }
        BBSActionDialogFactory
                .createCollectActionDialog(getSupportFragmentManager(), videoDetail.getFavorite(), isOtherUser, this::onMoreMenuAction);
    }

    @Override
    public void onFullscreenMoreClick() {

        ((NormalVideoPlayer) binding.nvpVideoDetailPlayer.getCurrentPlayer()).hideAllWidgets();
        // The player's widgets are hidden even when no detail has loaded yet.
        if (videoDetail == null) {
            return;
        }
        // The dialog gets the player's orientation and whether the video belongs to someone else;
        // picks come back to onFullscreenMenuAction().
        NewVideoPlayerMoreDialogFragment fragment = NewVideoPlayerMoreDialogFragment.newInstance(isVerticalVideo, isOtherUser);
        fragment.setOnActionClickListener(this::onFullscreenMenuAction);
        Tools.showDialogFragment(getSupportFragmentManager(), fragment, NewVideoPlayerMoreDialogFragment.class.getSimpleName());
    }

    /**
     * 选集点击
     */
    @Override
    public void onSelectionsClick() {
        ((NormalVideoPlayer) binding.nvpVideoDetailPlayer.getCurrentPlayer()).hideAllWidgets();
        if (videoDetail == null) {
            return;
        }
        // The series and the current index go to the dialog so it can mark the playing episode; a
        // pick comes back to onSeriesSelected().
        VideoPlayerSelectionsListDialogFragment fragment = VideoPlayerSelectionsListDialogFragment
                .newInstance(isVerticalVideo, (Serializable) videoDetail.getSeries(), selectionIndex);
        fragment.setOnDialogSelectionsItemClickListener(this::onSeriesSelected);
        Tools.showDialogFragment(getSupportFragmentManager(), fragment, VideoPlayerSelectionsListDialogFragment.class.getSimpleName());
    }

    /**
     * 全屏点击事件
     *
     * @param v View
     */
    private void onFullscreenClick(View v) {
        //直接横屏
        orientationUtils.resolveByClick();
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        binding.nvpVideoDetailPlayer.startWindowFullscreen(this, true, true);
    }

    /**
     * 插入最佳帖子
     *
     * @param isCheckAuthor boolean
     */
    public final void insertBestPost(boolean isCheckAuthor) {
        // The best post is taken from a response only while bestPost is null, so after it is set
        // later loads skip it. It gets head type 5 and goes to the front of the list.
        if (pageNum == 1 && seeMode == 1 && isCheckAuthor) {
            if (bestPost == null) {
                bestPost = postDetail.getBest();
                if (bestPost != null) {
                    bestPost.setHeadType(5);
                    adapter.getData().add(0, bestPost);
                    adapter.setBest(bestPost);
                }
            }
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final void bindFirstPost() {
        // Without posts nothing is bound and the list keeps its state.
        if (postDetail.getData() == null || postDetail.getData().isEmpty()) {
            return;
        }
        binding.lv.setVisibility(View.VISIBLE);

        // 处理第一页主贴内容
        for (int i = 0; i < postDetail.getData().size(); i++) {
            PostDetail.DataEntity dataEntity = postDetail.getData().get(i);
            // The main post is the first entry whose first value is 1.
            if (dataEntity.getFirst() == 1) {
                firstPost = dataEntity;
                break;
            }
        }
        // If no entry is marked, firstPost keeps any earlier value; if there was none, the bottom
        // bar is not updated.
        if (firstPost == null) {
            return;
        }

        updateReplyAndLikeViews();
        updateSofaViews();
    }

    public final void updateSofaViews() {
        PostDetail h = postDetail;
        headerBinding.flGuessYoulikeSpace.setVisibility(View.GONE);
        headerBinding.vLineGuessLike.setVisibility(View.GONE);
        // Exactly one entry shows the sofa views; more than one hides them.
        if (h.getData().size() == 1) {
            headerBinding.tvSofa.setVisibility(View.VISIBLE);
            headerBinding.ivSofa.setVisibility(View.VISIBLE);
        } else {
            headerBinding.tvSofa.setVisibility(View.GONE);
            headerBinding.ivSofa.setVisibility(View.GONE);
        }
    }

    @SuppressLint("DefaultLocale")
    public final void updateReplyAndLikeViews() {
        // E.g. 12 replies shows the count text, 0 hides it.
        binding.tvReplyNum.setText(String.format("已有%d条回复", postDetail.getReplies()));
        if (postDetail.getReplies() == 0) {
            binding.tvReplyNum.setVisibility(View.GONE);
        }

        binding.tvLikeNum.setText(String.valueOf(firstPost.getUseful()));
        binding.tvLikeNum.setVisibility(firstPost.getUseful() == 0 ? View.GONE : View.VISIBLE);
        binding.ivCollect.setSelected(postDetail.isFavorite());
        // The like button stays enabled only while the current user has not liked the main post.
        binding.ivLike.setEnabled(!firstPost.isMy_useful());
        binding.tvLikeNum.setTextColor(
                firstPost.isMy_useful() ? 0XFFFF668A : 0XFF999999);

        if (postDetail.getFavoriteCount() == 0) {
            binding.tvCollectNum.setVisibility(View.GONE);
        } else {
            binding.tvCollectNum.setVisibility(View.VISIBLE);
            binding.tvCollectNum.setText(String.valueOf(postDetail.getFavoriteCount()));
            binding.tvCollectNum.setTextColor(postDetail.isFavorite() ? 0XFFFF668A : 0XFF999999);
        }
    }

    /**
     * 数据绑定
     *
     * @param tvDesc   TextView
     * @param line     int
     * @param text     String
     * @param ellipsis String
     * @param more     String
     * @param color    int
     */
    @SuppressLint("SetTextI18n")
    public final void bindDescription(SpannableTextView tvDesc, int line, String text, String ellipsis, String more, int color) {
        // The full text with ellipsis and label is set first so the view lays out and reports a
        // line count; the listener below then rewrites it once.
        tvDesc.setText(text + ellipsis + more);
        tvDesc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static boolean consumeLongClick(View v) {
                return true;
            }

            @Override
            public void onGlobalLayout() {
                String wrapText;
                // The count covers the text together with the ellipsis and label, so a text that
                // only overflows with the label added is cut as well.
                int count = tvDesc.getLineCount();
                String end = ellipsis + more;
                SpannableStringBuilder ssb;
                if (count > line) {
                    TextPaint textPaint = tvDesc.getPaint();
                    // Content width, the same width wrapTextToWidth() measures against.
                    int validWidth = tvDesc.getWidth() - tvDesc.getPaddingLeft() - tvDesc.getPaddingRight();
                    StaticLayout staticLayout = new StaticLayout(text, textPaint, validWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                    int indexEnd = staticLayout.getLineStart(line) - 1;
                    // Enough chars are cut off the end to make room for the ellipsis and the
                    // "more" label on the last visible line. With indexEnd 119, "..." (3) and
                    // "查看原文 >" (6) the text keeps chars 0..109. A text whose limit falls
                    // within the first few chars (e.g. leading blank lines) keeps none of them.
                    wrapText = text.substring(0, Math.max(0, indexEnd - more.length() - ellipsis.length())) + end;
                    // Hard breaks are put in where the measured width says, so the text breaks at
                    // those points rather than where the view would wrap it.
                    wrapText = wrapTextToWidth(tvDesc, wrapText);
                    ssb = new SpannableStringBuilder(wrapText);
                    // Colour and click spans both cover the final more.length() chars of the
                    // result, where the label sits.
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tvDesc.getContext(), color)), wrapText.length() - more.length(), wrapText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(moreSpan, wrapText.length() - more.length(), wrapText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // Text within the limit gets the label without the ellipsis.
                    wrapText = wrapTextToWidth(tvDesc, text + more);
                    ssb = new SpannableStringBuilder(wrapText);
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tvDesc.getContext(), color)), wrapText.length() - more.length(), wrapText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(moreSpan, wrapText.length() - more.length(), wrapText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // A long press is consumed here and goes no further.
                tvDesc.setOnLongClickListener(v -> consumeLongClick(v));

                // The link movement method lets the ClickableSpan respond to taps; the same
                // instance is also handed to the view's own link hook.
                LinkTouchMovementMethod movementMethod = new LinkTouchMovementMethod();
                tvDesc.setMovementMethod(movementMethod);
                tvDesc.setLinkTouchMovementMethod(movementMethod);
                tvDesc.setText(ssb);
                // Registered after the new text is set; on the next layout it stores the panel
                // height for toggleInfo(), hides the panel and removes itself, so it runs once per
                // bind.
                headerBinding.llVideoDetailInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        headerHeight = headerBinding.llVideoDetailInfo.getHeight();
                        headerBinding.llVideoDetailInfo.setVisibility(View.GONE);
                        headerBinding.llVideoDetailInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                // Removed so the rewrite, which causes another layout, does not run this again.
                tvDesc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public final void insertRecommendPosts(boolean isCheckAuthor) {
        if (pageNum == 1 && seeMode == 1 && isCheckAuthor) {
            if (recommendPosts == null) {
                recommendPosts = postDetail.getRecommend();
            }
        }

        if (recommendPosts != null && !recommendPosts.isEmpty()) {
            // Taking the old entries out first keeps repeat calls from inserting the same entries
            // twice.
            adapter.getData().removeAll(recommendPosts);
            recommendPosts.get(0).setHeadType(4);
            // With more than three, the third shown entry carries the total count as its foot
            // type; e.g. 5 recommended gives the third entry foot type 5.
            if (recommendPosts.size() > 3) {
                recommendPosts.get(2).setFootType(recommendPosts.size());
            }
            // At most three go to the front, ahead of the replies; insertBestPost() runs next and
            // puts the best post ahead of them.
            int len = Math.min(recommendPosts.size(), 3);
            for (int i = 0; i < len; i++) {
                PostDetail.DataEntity e = recommendPosts.get(i);
                e.setRecommend(true);
                adapter.getData().add(i, e);
            }
            adapter.setRecommend(recommendPosts);

            // The notify is posted to the main thread.
            runOnUiThread(this::notifyAdapterChanged);
        }
    }

    public final void appendPosts(boolean isCheckAuthor) {
        // Works on a copy, so taking out the main post leaves postDetail's list whole for
        // bindFirstPost() to search.
        List<PostDetail.DataEntity> data = new ArrayList<>(postDetail.getData());
        // An empty later page ends paging with a toast; an empty page 1 still goes on.
        if (data.isEmpty() && pageNum != 1) {
            ToastUtils.postShowShort("没有更多啦!");
            return;
        }
        // The main post is taken out of the reply list; it goes to the bottom bar and to
        // setLzEntity instead.
        Iterator<PostDetail.DataEntity> iterator = data.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getFirst() == 1) {
                iterator.remove();
            }
        }

        // Page 1 example: replies [r1, r2], recommended [a, b, c, d] and best post b0 end as [b0,
        // a, b, c, r1, r2], with r1 holding the sort head type set before the inserts.
        if (pageNum == 1) {
            adapter.addAll(data, true);
            //更新列表第一条排序
            updateFirstHeadType();
            insertRecommendPosts(isCheckAuthor);
            insertBestPost(isCheckAuthor);
            // Only see mode 1 on a checking load passes the whole response and the main post to
            // the adapter.
            if (seeMode == 1 && isCheckAuthor) {
                adapter.setPostDetail(postDetail);
                adapter.setLzEntity(firstPost);
            }
        } else if (pageNum > 1) {
            adapter.addAll(data);
        }
    }

    @Override
    public void scrollToTop() {
        // Position 0 is the header view, so 1 is the first list item; 500 ms later the list is
        // moved by 48 dp.
        binding.lv.smoothScrollToPosition(1);
        binding.lv.postDelayed(this::scrollListBy, 500);
    }

    private void scrollListBy() {
        binding.lv.scrollBy(0, -DensityUtil.dip2px(48.0F));
    }

    public void onEventClick(View v) {
        int id = v.getId();
        // Dispatches on the id of the tapped bottom bar control.
        if (id == R.id.ll_reply) {
            onReply(v);
        } else if (id == R.id.iv_wechat) {
            shareWechat(false);
        } else if (id == R.id.iv_like) {
            likePost();
        } else if (id == R.id.iv_collect) {
            // Favorite taps do nothing until the video detail has loaded; its flag picks add or
            // cancel.
            if (videoDetail != null) {
                if (videoDetail.getFavorite() == 0) {
                    addFavorite(false);
                } else {
                    cancelFavorite();
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 114 is the reply screen's request code and reloads only when extra_boolean is true; 126
        // always reloads page 1.
        if (Activity.RESULT_OK == resultCode) {
            if (114 == requestCode) {
                if (data.getBooleanExtra("extra_boolean", false)) {
                    pageNum = 1;
                    loadPostDetail(true);
                }
            } else if (126 == requestCode) {
                pageNum = 1;
                loadPostDetail(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first; if the fullscreen window was open, leaving it uses up this
        // back press.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Clearing the stored last id lets the next opening of the same video count a play again.
        SPUtil.getInstance().setLastVideoId(-1);
        super.onBackPressed();
    }

    /**
     * 记录播放次数
     */
    @Override
    public void onRecordPlayCount(boolean isFloat) {
        // With isFloat true a play record is always posted; otherwise only when videoId differs
        // from the stored last id, which is then updated. E.g. 42 after 42 posts nothing, 43 after
        // 42 posts and stores 43.
        if (isFloat) {
            TServerImpl.postVideoRecord(this, videoId).subscribe(new DialogErrorObserver<>());
        } else if (SPUtil.getInstance().getLastVideoId() != videoId) {
            TServerImpl.postVideoRecord(this, videoId).subscribe(new DialogErrorObserver<>());
            SPUtil.getInstance().setLastVideoId(videoId);
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onUserFollowed(int uid) {
        //更新单个的楼主的关注情况
        if (uid == videoDetail.getUid()) {
            // Only a follow of this video's author changes the header; the steps match
            // followAuthor()'s success path.
            videoDetail.setRelation(2);
            headerBinding.tvVideoDetailFollow.setText("已关注");
            headerBinding.tvVideoDetailFollow.setSelected(true);
            headerBinding.tvVideoDetailFollow.setTextColor(Color.parseColor("#333333"));
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshDataByIdEvent(videoDetail.getUid(), 1));
        }
    }

    /**
     * Callback helper for ellipsizeText(): keeps the start offset of the ellipsized range in
     * holder[0]; the end offset is not used.
     */
    private static void getEllipsize(int[] holder, int index, int end) {
        holder[0] = index;
    }

    /**
     * Cuts src to fit maxLines lines of maxWidth: StaticLayout finds where the last allowed line
     * starts, and TextUtils.ellipsize finds where the rest stops fitting on it. The result is the
     * text before that point, with no ellipsis char added.
     */
    public static CharSequence ellipsizeText(CharSequence src, TextPaint paint, int maxLines, int maxWidth) {
        {
            StaticLayout sl = new StaticLayout(src, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            int pos = -1;
            int lines = sl.getLineCount();
            if (lines > maxLines) {
                int start = sl.getLineStart(maxLines - 1);
                CharSequence lastLine = src.subSequence(start, src.length());
                int[] ellipsizeStart = {0};
                // Only the callback's offset is used; the string TextUtils.ellipsize returns is
                // dropped.
                TextUtils.ellipsize(lastLine, paint, maxWidth, TextUtils.TruncateAt.END, false,
                        (index, end) -> getEllipsize(ellipsizeStart, index, end));
                // The cut point is the last line's start plus the offset where ellipsizing begins,
                // minus one by the pos-- below. Text that fits is returned whole.
                pos = start + ellipsizeStart[0];
            } else {
                return src;
            }
            // E.g. a last line starting at 40 with ellipsizing from 15 gives 55, then 54, so the
            // first 54 chars are returned.
            pos--;
            return src.subSequence(0, pos);
        }
    }

    /**
     * 文字自动换行
     */
    public final String wrapTextToWidth(TextView textView, String string) {
        // Inserts line breaks so each line fits the view's content width, measuring char by char
        // with the view's paint; with room for four equal chars, "abcdefghij" becomes
        // "abcd\nefgh\nij".
        Paint p = textView.getPaint();

        //文字可用宽度
        float width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Carriage returns are dropped and each source line is handled on its own; split drops
        // trailing empty strings, so extra blank lines at the end are lost.
        String[] lines = string.replaceAll("\r", "").split("\n");
        StringBuilder textResult = new StringBuilder();

        for (String line : lines) {
            float lineWidth = 0;
            // Lines that already fit are copied unchanged.
            if (p.measureText(line) > width) {
                for (int i = 0; i != line.length(); i++) {
                    char ch = line.charAt(i);
                    lineWidth += p.measureText(String.valueOf(ch));
                    if (lineWidth <= width) {
                        textResult.append(ch);
                    } else {
                        textResult.append("\n");
                        lineWidth = 0;
                        // Steps back so the char that did not fit starts the new line, with its
                        // width counted afresh.
                        --i;
                    }
                }
            } else {
                textResult.append(line);
            }
            // A break follows every line, including the last.
            textResult.append("\n");
        }
        // Cut off extra line breaks at the end
        if (!string.endsWith("\n")) {
            // The break after the last line is removed unless the input ended in one; "ab" stays
            // "ab", "ab\n" stays "ab\n", and an empty string stays empty.
            textResult.deleteCharAt(textResult.length() - 1);
        }
        return textResult.toString();
    }

}
