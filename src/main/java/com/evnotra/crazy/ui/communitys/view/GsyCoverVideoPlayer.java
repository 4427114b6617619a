/*
 * Extends the library's standard video player for post videos, adding a cover image, a view-count
 * label, a fixed-height render surface and a listener for playback events. The cover stays visible
 * until the first frame's surface arrives, because the visibility override blocks the base class
 * from hiding it. currentPosition carries a resume point between playbacks: it is stored when a
 * prepared playback completes and applied by seeking in onPrepared. When entering fullscreen, the
 * cover URL and view count are pushed to the new player copy. As a lifecycle observer, it forwards
 * pause, resume and destroy to the static GSYVideoManager.
 */
package com.evnotra.crazy.ui.communitys.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailUtilKt;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * 帖子视频播放器
 * <p>
 * - 封面图占位
 * - 浏览次数展示
 * - 隐藏大按钮，全屏不显示topContainer
 */

public class GsyCoverVideoPlayer extends StandardGSYVideoPlayer implements DefaultLifecycleObserver {

    /**
     * Filled in init from the layout, so every method that dereferences it (setBrowseNumber,
     * startWindowFullscreen) needs init to have run first.
     */
    private TextView mTvBrowseNumber;
    ImageView mIvCover;
    /**
     * Receives playback events; every call site checks it for null, so leaving it unset only
     * silences the callbacks.
     */
    public OnVideoPlayerStatusListener onVideoPlayerStatusListener;
    /**
     * 封面图的地址
     */
    private String coverUrl;
    /**
     * Zero until setWidthAndHeight is called; while either dimension is zero, isVerticalVideo
     * returns false.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * 浏览次数
     */
    private long browseNumber;
    /**
     * 当前播放进度，准备完成后从该位置开始播放
     */
    private long currentPosition;
    /**
     * True from onPrepared until onCompletion or onAutoCompletion; onCompletion only records a
     * position while this is set.
     */
    private boolean isPrepared;

    public GsyCoverVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GsyCoverVideoPlayer(Context context) {
        super(context);
    }

    public GsyCoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The fullscreen flag passed to the constructor decides this, so the fullscreen copy inflates
     * a different layout from the inline player.
     */
    @Override
    public int getLayoutId() {
        if (mIfCurrentIsFullscreen) {
            return R.layout.layout_gsy_cover_video_player_full_screen;
        } else {
            return R.layout.layout_gsy_cover_video_player;
        }
    }

    @Override
    public boolean isVerticalVideo() {
        // Example: 1080x1920 at rotation 0 gives true; 1920x1080 at rotation 90 also gives true; a
        // square video at rotation 0 counts as vertical because the test is >=.
        boolean videoHeightEffective = mVideoHeight > 0;
        boolean videoWidthEffective = mVideoWidth > 0;
        if (videoHeightEffective && videoWidthEffective) {
            // 90、270度的视频，宽小于高时，说明还是横向视频。同时竖向视频宽一定小于高
            return (mRotate == 90 || mRotate == 270) ? mVideoWidth > mVideoHeight : mVideoHeight >= mVideoWidth;
        } else {
            return false;
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mIvCover = findViewById(R.id.thumb_image);
        mTvBrowseNumber = findViewById(R.id.tv_gsy_cover_browse_number);
        // The cover is forced visible only in the idle states (-1, normal, error), so re-running
        // init during playback does not bring it back over the video.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        if (mIfCurrentIsFullscreen) {
            // 全屏时返回按钮交给监听处理
            getBackButton().setOnClickListener(v -> {
                if (null != onVideoPlayerStatusListener) onVideoPlayerStatusListener.onBackPressed();
            });
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // This sets visibility directly rather than through setViewShowState, because that
        // override refuses to hide the cover.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 使用固定高度的自定义渲染控件
     */
    @Override
    public void addTextureView() {
        CustomRenderView renderView = new CustomRenderView();
        mTextureView = renderView;
        // The 211dp height is converted to pixels before the view is attached, so the render view
        // has its exact height when addView runs.
        renderView.setExactHeight(DensityUtil.dip2px(211));
        mTextureView.addView(getContext(), mTextureViewContainer, mRotate, this, this, mEffectFilter, mMatrixGL, mRenderer, mMode);
    }

    /**
     * 全屏按钮
     */
    @Override
    public int getEnlargeImageRes() {
        return R.drawable.selector_video_player_fullscreen;
    }

    /**
     * 退出全屏按钮
     */
    @Override
    public int getShrinkImageRes() {
        return R.drawable.selector_video_player_exit_fullscreen;
    }

    public void setVideoCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        //不隐藏封面图
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        } else {
            super.setViewShowState(view, visibility);
        }
    }

    /**
     * 记录结束时的播放进度
     */
    @Override
    public void onCompletion() {
        // The position is read before super.onCompletion, which may reset the player, and is kept
        // so the next onPrepared can resume from it.
        if (isPrepared) {
            long position = getGSYVideoManager().getCurrentPosition();
            if (null != onVideoPlayerStatusListener) onVideoPlayerStatusListener.onCompletion(position);
            this.currentPosition = position;
        }
        super.onCompletion();
        isPrepared = false;
    }

    @Override
    public void onAutoCompletion() {
        // The listener is called before currentPosition is reset to 0, so after reaching the end
        // the next playback starts from the beginning.
        super.onAutoCompletion();
        isPrepared = false;
        if (null != onVideoPlayerStatusListener) onVideoPlayerStatusListener.onAutoCompletion();
        currentPosition = 0L;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        isPrepared = true;
        // Zero means no resume point, so no seek is issued; a value from setVideoCurrentPosition
        // or onCompletion is applied here once the player is ready.
        if (0 != currentPosition) seekTo(currentPosition);
        if (null != onVideoPlayerStatusListener) onVideoPlayerStatusListener.onStartPlay();
    }

    public void loadCoverImage(String url) {
        this.coverUrl = url;
        // An empty URL clears the tag, so any image load still in flight will fail the tag check
        // and cannot overwrite the default image.
        if (TextUtils.isEmpty(url)) {
            mIvCover.setTag(R.id.thumb_image, null);
            mIvCover.setImageResource(R.drawable.home_img_entrancedefault);
        } else {
            mIvCover.setTag(R.id.thumb_image, coverUrl);
            // The result is only applied if the tag still equals this URL; a later call with a
            // different URL replaces the tag, so an older load that finishes afterwards is
            // discarded.
            ImageLoader.with(mContext).load(url).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    Object tag = mIvCover.getTag(R.id.thumb_image);
                    if (tag != null && tag.equals(url)) {
                        // 地址未变时才设置，避免显示错误的封面图
                        if (isVerticalVideo()) {
                            mIvCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        mIvCover.setImageDrawable(resource);
                    }
                }
            });
        }
    }

    public void setWidthAndHeight(int width, int height) {
        this.mVideoWidth = width;
        this.mVideoHeight = height;
    }

    public ImageView getCoverImage() {
        return mIvCover;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer sampleCoverVideo = super.startWindowFullscreen(context, actionBar, statusBar);
        if (sampleCoverVideo != null) {
            GsyCoverVideoPlayer gsyVideoPlayer = (GsyCoverVideoPlayer) sampleCoverVideo;
            // coverUrl is the value saved by the last loadCoverImage call; the copy has its own
            // cover view and needs its own load.
            gsyVideoPlayer.loadCoverImage(coverUrl);
            if (0 == browseNumber) {
                // This acts on the fullscreen copy's label. The copy's label text comes from
                // cloneParams.
                gsyVideoPlayer.mTvBrowseNumber.setVisibility(GONE);
            } else {
                gsyVideoPlayer.mTvBrowseNumber.setText(PostDetailUtilKt.formatBrowseNumber(browseNumber));
            }
        }
        return sampleCoverVideo;
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both players are cast without a check, so this assumes every player cloned here is a
        // GsyCoverVideoPlayer.
        GsyCoverVideoPlayer sourcePlayer = (GsyCoverVideoPlayer) from;
        GsyCoverVideoPlayer targetPlayer = (GsyCoverVideoPlayer) to;
        if (targetPlayer.mTvBrowseNumber != null && sourcePlayer.mTvBrowseNumber != null) {
            targetPlayer.mTvBrowseNumber.setText(sourcePlayer.mTvBrowseNumber.getText());
        }
    }

    @Override
    public void clickStartIcon() {
        // The state is checked before super changes it, so the play count is recorded only when
        // playback starts from the normal state, not on pause or resume taps.
        if (mCurrentState == CURRENT_STATE_NORMAL) {
            if (null != onVideoPlayerStatusListener) onVideoPlayerStatusListener.onRecordPlayCount();
        }
        super.clickStartIcon();
        // After the base toggles the state, the start button stays visible only while paused and
        // is hidden in every other state.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setViewShowState(mStartButton, VISIBLE);
        } else {
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    /**
     * 点击视频暂停或者开始播放
     */
    public void clickToPlayOrStop() {
        clickStartIcon();
    }

    /**
     * 隐藏控件
     */
    public void hideWidgets() {
        // Only the top container is hidden; the bottom controls are left as they are.
        setViewShowState(mTopContainer, View.INVISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // Both containers are hidden after the base class has applied its preparing layout, so
        // they stay hidden while preparing.
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mTopContainer, View.INVISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // Hiding the containers again after the base start logic keeps the controls hidden when
        // playback begins.
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mTopContainer, View.INVISIBLE);
    }

    @Override
    public void startButtonLogic() {
        super.startButtonLogic();
    }

    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Both the playing and error states show the pause drawable; every other state shows
            // the play drawable.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.selector_video_btn60_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.selector_video_btn60_pause);
            } else {
                imageView.setImageResource(R.drawable.selector_video_btn60_play);
            }
        }
    }

    /**
     * 设置浏览次数
     */
    public void setBrowseNumber(long browseNumber) {
        // The value is kept so startWindowFullscreen can apply the same count to the fullscreen
        // copy.
        this.browseNumber = browseNumber;
        // Zero hides the label. A later non-zero value sets the text and makes the label
        // visible again.
        if (0 == browseNumber) {
            mTvBrowseNumber.setVisibility(GONE);
        } else {
            mTvBrowseNumber.setVisibility(VISIBLE);
            mTvBrowseNumber.setText(PostDetailUtilKt.formatBrowseNumber(browseNumber));
        }
    }

    public void setOnVideoPlayerStatusListener(OnVideoPlayerStatusListener onVideoPlayerStatusListener) {
        this.onVideoPlayerStatusListener = onVideoPlayerStatusListener;
    }

    /**
     * onStartPlay fires after preparation and any resume seek; onRecordPlayCount fires on a start
     * tap from the normal state; onCompletion receives the position captured from a prepared
     * playback; onBackPressed comes from the fullscreen back button.
     */
    public interface OnVideoPlayerStatusListener {
        void onStartPlay();

        void onRecordPlayCount();

        void onAutoCompletion();

        void onCompletion(long position);

        void onBackPressed();
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        super.onClickUiToggle(e);
    }

    /**
     * 播放完成或未开始状态下拖动进度条时，从拖动位置开始播放
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The restart path needs the state to be auto-complete or normal, mHadPlay to be true and
        // a player in the manager; otherwise the base class handles the drag as usual.
        if ((getCurrentState() == CURRENT_STATE_AUTO_COMPLETE || getCurrentState() == CURRENT_STATE_NORMAL) && mHadPlay && getGSYVideoManager().getPlayer() != null) {
            try {
                // Progress is treated as a percentage of the duration: progress 40 with a duration
                // of 60000 gives a start time of 24000, in the units getDuration returns.
                int time = (int) (seekBar.getProgress() * getDuration() / 100);
                setSeekOnStart(time);
                startPlayLogic();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // These are calls on the static manager, so they act on the shared playback rather than
        // only this view; the lifecycle owner must register this observer for them to run.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        GSYVideoManager.onResume(false);
    }
}
