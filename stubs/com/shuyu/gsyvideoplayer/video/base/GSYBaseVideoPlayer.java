/*
 * Stand-in for GSYVideoPlayer's fullscreen support (com.shuyu.gsyvideoplayer.video.base):
 * startWindowFullscreen lays a new player of the same class (built with the fullscreen flag) over
 * the activity's content and moves the playing video onto it; leaving fullscreen moves it back
 * through resolveNormalVideoShow and removes the fullscreen player.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    protected boolean mLockLand;
    protected boolean mNeedLockFull;
    protected boolean mRotateViewAuto = true;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mIsTouchWigetFull = true;
    /** The inline player a fullscreen copy came from. */
    private GSYBaseVideoPlayer mSmallPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Vertical video (taller than wide) is shown fullscreen in portrait. */
    public boolean isVerticalVideo() {
        int w = getCurrentVideoWidth();
        int h = getCurrentVideoHeight();
        return w > 0 && h > 0 && h > w;
    }

    private static ViewGroup contentOf(Context context) {
        Activity activity = CommonUtil.getActivityContext(context);
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    /** The fullscreen player showing over the activity, if any. */
    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup content = contentOf(getContext());
        View full = content == null ? null : content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    /** The player showing the video now: the fullscreen copy when there is one, else this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : (GSYVideoPlayer) this;
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentOf(context);
        if (content == null) return null;
        View old = content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null) content.removeView((View) old.getParent());
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        full.mSmallPlayer = this;
        mActionBar = actionBar;
        mStatusBar = statusBar;
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.BLACK);
        frame.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, full);
        GSYVideoManager manager = getGSYVideoManager();
        manager.setLastState(mCurrentState);
        if (manager.listener() == this) {
            manager.setLastListener(this);
            manager.setListener(full);
            if (mTextureView != null && mTextureView.getShowView() != null) mTextureViewContainer.removeView(mTextureView.getShowView());
            full.addTextureView();
        }
        full.setStateAndUi(mCurrentState);
        if (full.mBackButton != null) full.mBackButton.setOnClickListener(v -> full.exitFullscreen());
        if (full.mFullscreenButton != null) full.mFullscreenButton.setOnClickListener(v -> full.exitFullscreen());
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    /** Copies what a player needs to go on with the same video. */
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mLooping = from.mLooping;
        to.mHadPlay = from.mHadPlay;
        to.mRotate = from.mRotate;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mActionBar = from.mActionBar;
        to.mStatusBar = from.mStatusBar;
        if (to.mTitleTextView != null) to.mTitleTextView.setText(from.mTitle);
    }

    /** Called on a fullscreen copy: hands the video back to the inline player and goes away. */
    public void exitFullscreen() {
        ViewGroup content = contentOf(getContext());
        if (mSmallPlayer == null || content == null) return;
        mSmallPlayer.mCurrentState = mCurrentState;
        getGSYVideoManager().setLastState(mCurrentState);
        mSmallPlayer.resolveNormalVideoShow(this, content, (GSYVideoPlayer) this);
    }

    /** Shows the video in this (inline) player again after fullscreen; oldF is the fullscreen player. */
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        mCurrentState = getGSYVideoManager().getLastState();
        if (gsyVideoPlayer != null) cloneParams(gsyVideoPlayer, this);
        getGSYVideoManager().setListener(getGSYVideoManager().lastListener());
        getGSYVideoManager().setLastListener(null);
        setStateAndUi(mCurrentState);
        addTextureView();
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        mIfCurrentIsFullscreen = false;
        CommonUtil.showSupportActionBar(mContext, mActionBar, mStatusBar);
        if (oldF != null && oldF.getParent() != null) vp.removeView((View) oldF.getParent());
    }

    /** Turns to landscape fullscreen or back when the activity's orientation changes. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getFullWindowPlayer() == null) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            GSYVideoPlayer full = getFullWindowPlayer();
            if (full != null) full.exitFullscreen();
        }
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }
}
