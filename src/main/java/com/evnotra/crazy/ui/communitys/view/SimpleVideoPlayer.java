/*
 * Plays one video from a URL on a TextureView, with a cover image, a pause icon and a loading
 * wheel drawn over it. The player object is built once the texture's surface exists, and taps on
 * the video or the pause icon then toggle between playVideo and stopPlay. Starting takes two
 * passes: the first call asks the player to prepare the URL, and its onPrepared callback calls
 * playVideo again to actually play. The flags isCompleted and isPrepared carry this state between
 * calls, and lifecycle events pause or destroy the player when the view is registered as an
 * observer.
 */
package com.evnotra.crazy.ui.communitys.view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.view.ProgressWheel;

/**
 * 视频播放组件
 */

public class SimpleVideoPlayer extends RelativeLayout implements SurfaceHolder.Callback, View.OnClickListener,
        MediaPlayer.MediaPlayerCompletedListener, MediaPlayer.MediaPlayerErrorListener,
        MediaPlayer.MediaPlayerFrameInfoListener, MediaPlayer.MediaPlayerInfoListener, MediaPlayer.MediaPlayerPreparedListener, LifecycleObserver, TextureView.SurfaceTextureListener {

    /**
     * Optional; told on each start and stop attempt, with this view as the argument.
     */
    private OnVideoPlayListener onVideoPlayListener;


    private TextureView mTextureView;
    private ImageView mIvCover;
    private View mIvPause;
    private ProgressWheel mPwLoading;

    private AliVcMediaPlayer mMediaPlayer;
    private String videoUrl;
    /**
     * Starts true so the first playVideo prepares the URL rather than calling play; onCompleted
     * sets it again so the next tap prepares the URL anew.
     */
    private boolean isCompleted = true;
    /**
     * Set by onPrepared and cleared on completion; play() is called only while it is true.
     */
    private boolean isPrepared = false;
    private Context mContext;

    public SimpleVideoPlayer(Context context) {
        this(context, null);
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.layout_simple_video_player, this);
        mTextureView = (TextureView) findViewById(R.id.tv_simple_video_player);
        mIvCover = (ImageView) findViewById(R.id.iv_simple_video_player_cover);
        mIvPause = findViewById(R.id.iv_simple_video_player_pause);
        mPwLoading = (ProgressWheel) findViewById(R.id.pw_simple_video_player_loading);
        mIvPause.setOnClickListener(this);
        mTextureView.setSurfaceTextureListener(this);
        // Returning true consumes the touch, so the ACTION_UP arrives and every ACTION_UP toggles
        // playback.
        mTextureView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                startOrStopVideo();
            }
            return true;
        });
    }

    @Override
    public void onPrepared() {
        isPrepared = true;
        playVideo();
    }

    @Override
    public void onError(int i, String s) {
        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInfo(int type, int extra) {
        switch (type) {
            // buffering started
            case 101:
                mPwLoading.setVisibility(VISIBLE);
                break;
            // buffering finished
            case 102:
                mPwLoading.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFrameInfoListener() {

    }

    /**
     * Resets both flags, so the next start goes through prepareToPlay again, then shows the pause
     * icon through stopPlay.
     */
    @Override
    public void onCompleted() {
        isCompleted = true;
        isPrepared = false;
        stopPlay();
    }

    /**
     * Surface events reach the player only once it has been created; before then they are ignored.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if(mMediaPlayer != null) {
            mMediaPlayer.setVideoSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if(mMediaPlayer != null) {
            mMediaPlayer.setSurfaceChanged();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if(mMediaPlayer != null) {
            mMediaPlayer.releaseVideoSurface();
        }
    }

    /**
     * Call this before the first start, because playVideo passes videoUrl to prepareToPlay. A null
     * or empty cover URL hides the cover view; otherwise the image loads into it and stays until
     * playback starts.
     */
    public void setCoverUrlAndVideoUrl(String coverUrl, String videoUrl){
        this.videoUrl = videoUrl;

        if(!TextUtils.isEmpty(coverUrl)){
            ImageLoader.getInstance().loadImage(mContext, coverUrl, mIvCover);
        }else{
            mIvCover.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_simple_video_player_pause:
                startOrStopVideo();
                break;
        }
    }

    private Surface surface;
    private void startOrStopVideo() {
        // mMediaPlayer is created only when the texture becomes available, so a tap before that
        // is ignored.
        if(mMediaPlayer == null){
            return;
        }
        if(mMediaPlayer.isPlaying()){
            stopPlay();
        }else{
            playVideo();
        }
    }

    /**
     * False while no player has been created yet.
     */
    public boolean isPlaying(){
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * Once a player exists, onStopPlay is sent even when nothing was playing, and the pause icon
     * is shown; with no player nothing happens.
     */
    public void stopPlay() {
        if(mMediaPlayer != null) {
            if(mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            if (onVideoPlayListener != null) {
                onVideoPlayListener.onStopPlay(this);
            }
            mPwLoading.setVisibility(GONE);
            mIvPause.setVisibility(VISIBLE);
        }
    }

    /**
     * Needs a non-null mMediaPlayer. On a first tap isCompleted is true, so this clears it, stops
     * the player, prepares videoUrl and shows the loading wheel. Later onPrepared sets isPrepared
     * and calls back in, and this time the play() branch runs. onStartPlay is sent on both calls.
     */
    private void playVideo() {
        if (onVideoPlayListener != null) {
            onVideoPlayListener.onStartPlay(this);
        }
        if (isCompleted) {
            isCompleted = false;
            mMediaPlayer.stop();
            mMediaPlayer.prepareToPlay(videoUrl);
            mPwLoading.setVisibility(VISIBLE);
        }else{
            if(!mMediaPlayer.isPlaying() && isPrepared){
                mMediaPlayer.play();
            }
        }
        mIvPause.setVisibility(GONE);
        mIvCover.setVisibility(GONE);
    }

    private void setSurfaceVisible(){
        if(mTextureView != null){
            mTextureView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Runs only if this view was added as an observer of a Lifecycle; pausing the host pauses the
     * video.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onActivityPause() {
        stopPlay();
    }

    /**
     * Stops and destroys the native player when the observed lifecycle ends; nothing happens if no
     * texture ever became available.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onActivityDestroy() {
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.stop();
        mMediaPlayer.destroy();
        mMediaPlayer.disableNativeLog();
    }

    public void setOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
        this.onVideoPlayListener = onVideoPlayListener;
    }

    public interface OnVideoPlayListener {
        void onStartPlay(SimpleVideoPlayer v);

        void onStopPlay(SimpleVideoPlayer v);
    }

    /**
     * Each time the texture becomes available a new Surface is wrapped. The player is created only
     * on the first call, with a timeout, normal speed and this view as every listener, and the
     * current Surface is then handed to it.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        System.out.println("onSurfaceTextureAvailable");
        this.surface = new Surface(surface);
        if (mMediaPlayer == null) {
            mMediaPlayer = new AliVcMediaPlayer(mContext, this.surface);
            mMediaPlayer.setTimeout(300000);
            mMediaPlayer.setPlaySpeed(1.0f);
            mMediaPlayer.setPreparedListener(this);
            mMediaPlayer.setErrorListener(this);
            mMediaPlayer.setInfoListener(this);
            mMediaPlayer.setCompletedListener(this);
            mMediaPlayer.setFrameInfoListener(this);
            mMediaPlayer.enableNativeLog();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.setVideoSurface(this.surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if(mMediaPlayer != null) {
            mMediaPlayer.setSurfaceChanged();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player drops its surface before the wrapper is released and cleared, so
        // onSurfaceTextureUpdated builds a fresh one if frames resume.
        if(mMediaPlayer != null) {
            mMediaPlayer.releaseVideoSurface();
        }
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // Returning true lets the view release the SurfaceTexture once it is detached.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // A Surface is wrapped and handed to the player only when none is held yet.
        if (this.surface == null) {
            this.surface = new Surface(surface);
            if(mMediaPlayer != null) {
                mMediaPlayer.setVideoSurface(this.surface);
            }
        }
    }
}
