/*
 * Stand-in for GSYVideoPlayer's manager (com.shuyu.gsyvideoplayer): one video plays at a time. The
 * manager owns the engine, passes its events to the player view that started it (the listener),
 * keeps the inline player's listener while a fullscreen copy plays (lastListener), and remembers
 * the list position and tag of the playing item.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.List;

public class GSYVideoManager {
    /** Id of the fullscreen player added to the activity's content view. */
    public static final int FULLSCREEN_ID = 0x7f0fface;

    private static GSYVideoManager sInstance;

    private IPlayerManager mPlayer;
    private GSYMediaPlayerListener mListener;
    private GSYMediaPlayerListener mLastListener;
    private int mLastState = -1;
    private int mPlayPosition = -22;
    private String mPlayTag = "";

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    /** Options for the ijk engine; the platform engine takes none. */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
    }

    public void prepare(Context context, String url, boolean looping, boolean cache) {
        releaseMediaPlayer();
        ICacheManager cacheManager = cache ? CacheFactory.getCacheManager() : null;
        mPlayer = PlayerFactory.getPlayManager();
        mPlayer.initVideoPlayer(context.getApplicationContext(), cacheManager != null ? cacheManager.cachedUrl(url) : url, looping,
                new GSYMediaPlayerListener() {
                    @Override
                    public void onPrepared() {
                        if (mListener != null) mListener.onPrepared();
                    }

                    @Override
                    public void onAutoCompletion() {
                        if (mListener != null) mListener.onAutoCompletion();
                    }

                    @Override
                    public void onCompletion() {
                        if (mListener != null) mListener.onCompletion();
                    }

                    @Override
                    public void onBufferingUpdate(int percent) {
                        if (mListener != null) mListener.onBufferingUpdate(percent);
                    }

                    @Override
                    public void onError(int what, int extra) {
                        if (mListener != null) mListener.onError(what, extra);
                    }

                    @Override
                    public void onVideoSizeChanged() {
                        if (mListener != null) mListener.onVideoSizeChanged();
                    }

                    @Override
                    public void onVideoPause() {
                    }

                    @Override
                    public void onVideoResume(boolean seek) {
                    }
                });
    }

    public void releaseMediaPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void setDisplay(Surface surface) {
        if (mPlayer != null) mPlayer.showDisplay(surface);
    }

    public IPlayerManager getPlayer() {
        return mPlayer;
    }

    public long getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }

    public int getCurrentVideoWidth() {
        return mPlayer != null ? mPlayer.getVideoWidth() : 0;
    }

    public int getCurrentVideoHeight() {
        return mPlayer != null ? mPlayer.getVideoHeight() : 0;
    }

    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    public GSYMediaPlayerListener lastListener() {
        return mLastListener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        mLastListener = lastListener;
    }

    public int getLastState() {
        return mLastState;
    }

    public void setLastState(int lastState) {
        mLastState = lastState;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public static void onPause() {
        if (instance().mListener != null) instance().mListener.onVideoPause();
    }

    public static void onResume(boolean seek) {
        if (instance().mListener != null) instance().mListener.onVideoResume(seek);
    }

    /** Stops the playing video and forgets every player view. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        if (manager.mListener != null) manager.mListener.onCompletion();
        manager.releaseMediaPlayer();
        manager.mListener = null;
        manager.mLastListener = null;
        manager.mPlayPosition = -22;
        manager.mPlayTag = "";
    }

    /** Leaves fullscreen if a fullscreen player is showing; returns whether it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.getActivityContext(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content.findViewById(FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).exitFullscreen();
            return true;
        }
        return false;
    }
}
