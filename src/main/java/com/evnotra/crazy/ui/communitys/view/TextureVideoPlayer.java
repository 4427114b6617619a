/*
 * Plays a video from a URL in a TextureView that it creates and places in a container itself,
 * doing surface and player setup on a background HandlerThread. When the texture becomes
 * available, prepare queues a release message and then a prepare message on that thread. The
 * prepare step wraps the kept SurfaceTexture in a Surface and gives it to a player created on
 * demand. Taps toggle between playVideo and stopPlay, and a start takes two passes, prepareToPlay
 * first and then play from the onPrepared callback. Detaching from the window destroys the player
 * and ends the thread, and attaching again starts a new thread.
 */
package com.evnotra.crazy.ui.communitys.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.evnotra.crazy.R;

public class TextureVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener, View.OnClickListener,
        View.OnTouchListener, MediaPlayer.MediaPlayerCompletedListener, MediaPlayer.MediaPlayerErrorListener,
        MediaPlayer.MediaPlayerFrameInfoListener, MediaPlayer.MediaPlayerInfoListener,
        MediaPlayer.MediaPlayerPreparedListener {
    /**
     * Message codes for MediaHandler: prepare wraps the texture and attaches the player, and
     * release only detaches the player's video surface.
     */
    public static final int HANDLER_PREPARE = 0;
    public static final int HANDLER_RELEASE = 2;

    private TextureView mTextureView;
    private FrameLayout mSurfaceContainer;
    private View mIvPause;
    private View mPwLoading;

    /**
     * The first SurfaceTexture this view received. When a TextureView's texture becomes available
     * again, this one is put back into the view, and onSurfaceTextureDestroyed returns false so
     * the view does not release it.
     */
    public SurfaceTexture savedSurfaceTexture;

    private AliVcMediaPlayer mMediaPlayer;
    private String videoUrl;
    /**
     * isCompleted set to true makes the next start call prepareToPlay, and isPrepared gates
     * play(); onDetachedFromWindow resets both.
     */
    private boolean isCompleted = true;
    private boolean isPrepared = false;
    private Context mContext;

    public TextureVideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public TextureVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.layout_texture_video_palyer, this);
        mSurfaceContainer = (FrameLayout) findViewById(R.id.surface_container);
        mIvPause = findViewById(R.id.iv_texture_video_player_pause);
        mPwLoading = findViewById(R.id.pw_texture_video_player_loading);
        mIvPause.setOnClickListener(this);
        mSurfaceContainer.setOnTouchListener(this);
        mSurfaceContainer.setOnClickListener(this);

        initTextureView();
        addTextureView();

        // The thread is started here; onDetachedFromWindow quits it and onAttachedToWindow starts a
        // new one.
        mMediaHandlerThread = new HandlerThread(TextureVideoPlayer.class.getSimpleName());
        mMediaHandlerThread.start();
        mMediaHandler = new MediaHandler(mMediaHandlerThread.getLooper());
    }

    /**
     * Takes any current TextureView out of its parent before building a new one, so the old one
     * does not stay in the container; addTextureView must follow to show the new one.
     */
    public void initTextureView() {
        removeTextureView();

        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
    }

    public void addTextureView() {
        Log.d(TextureVideoPlayer.class.getSimpleName(), "addTextureView [" + hashCode() + "] ");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mSurfaceContainer.addView(mTextureView, params);
    }

    public void removeTextureView() {
        if (mTextureView == null || mTextureView.getParent() == null) {
            return;
        }
        ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_texture_video_player_pause:
                startOrStopVideo();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            startOrStopVideo();
        }
        return false;
    }

    /**
     * Creates the player first if needed, so a tap that comes before the PREPARE message has run
     * still finds a non-null player.
     */
    private void startOrStopVideo() {
        initMediaPlayer();
        if (mMediaPlayer.isPlaying()) {
            stopPlay();
        } else {
            playVideo();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        System.out.println("onSurfaceTextureAvailable");
        if (savedSurfaceTexture == null) {
            savedSurfaceTexture = surface;
        } else {
            mTextureView.setSurfaceTexture(savedSurfaceTexture);
        }
        prepare();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // False once a texture is saved, so the view leaves that SurfaceTexture alive for reuse;
        // true only if none was ever saved.
        return savedSurfaceTexture == null;
    }

    public Surface surface;
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // A new Surface is wrapped and handed to the player on every frame update; the one it
        // replaces is released once the player has the new one.
        Surface previous = this.surface;
        this.surface = new Surface(surface);
        if (mMediaPlayer != null) {
            mMediaPlayer.setVideoSurface(this.surface);
        }
        if (previous != null) {
            previous.release();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }
    /**
     * 异步初始化
     */
    private MediaHandler mMediaHandler;
    private HandlerThread mMediaHandlerThread;

    public class MediaHandler extends Handler {
        public MediaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_PREPARE:
                    // Runs on the media thread: builds a Surface from the saved texture, releasing
                    // the previous one, creates the player if none exists and hands it the Surface.
                    if (savedSurfaceTexture != null) {
                        if (surface != null) {
                            surface.release();
                        }
                        surface = new Surface(savedSurfaceTexture);
                    }
                    initMediaPlayer();
                    mMediaPlayer.setVideoSurface(surface);
                    break;
                // Only detaches the player's surface; the player itself stays and is reused by the
                // next PREPARE.
                case HANDLER_RELEASE:
                    release();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Needs mMediaHandler to exist. releaseMediaPlayer first drops any pending messages and queues
     * RELEASE, so the media thread handles RELEASE and then this PREPARE, in that order.
     */
    public void prepare() {
        releaseMediaPlayer();
        Message msg = new Message();
        msg.what = HANDLER_PREPARE;
        mMediaHandler.sendMessage(msg);
    }

    public void releaseMediaPlayer() {
        mMediaHandler.removeCallbacksAndMessages(null);
        Message msg = new Message();
        msg.what = HANDLER_RELEASE;
        mMediaHandler.sendMessage(msg);
    }

    /**
     * Does nothing once a player exists. Both the UI thread and the media thread call it, so it is
     * synchronized: only one of them creates the player.
     */
    public synchronized void initMediaPlayer() {
        if (mMediaPlayer == null) {
            // Built with whatever Surface is current, which is null before any texture; the
            // PREPARE step hands the player the Surface from the saved texture afterwards.
            mMediaPlayer = new AliVcMediaPlayer(mContext, surface);
            mMediaPlayer.setTimeout(300000);
            mMediaPlayer.setPlaySpeed(1.0f);
            mMediaPlayer.setPreparedListener(this);
            mMediaPlayer.setErrorListener(this);
            mMediaPlayer.setInfoListener(this);
            mMediaPlayer.setCompletedListener(this);
            mMediaPlayer.setFrameInfoListener(this);
            mMediaPlayer.enableNativeLog();
        }
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.releaseVideoSurface();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mMediaHandlerThread == null) {
            mMediaHandlerThread = new HandlerThread(TextureVideoPlayer.class.getSimpleName());
            mMediaHandlerThread.start();
            mMediaHandler = new MediaHandler(mMediaHandlerThread.getLooper());
        }
    }

    /**
     * Stops and destroys the player on the media thread, which then ends. Attached again, the view
     * starts a new thread, and the next prepare a new player that plays the video from its start.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
        isCompleted = true;
        isPrepared = false;
        // Pending messages are dropped, then destroy is posted before quitSafely, so the thread
        // still runs it before its looper ends; nulling the thread lets onAttachedToWindow make a
        // new one.
        mMediaHandler.removeCallbacksAndMessages(null);
        mMediaHandler.post(this::destroyMediaPlayer);
        mMediaHandlerThread.quitSafely();
        mMediaHandlerThread = null;
    }

    /**
     * Synchronized with initMediaPlayer so creating and destroying the player never overlap;
     * clearing the field makes the next initMediaPlayer build a new player.
     */
    private synchronized void destroyMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.destroy();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onFrameInfoListener() {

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

    /**
     * Resets the flags so the next tap prepares the URL again, then shows the pause icon.
     */
    @Override
    public void onCompleted() {
        isCompleted = true;
        isPrepared = false;
        stopPlay();
    }
    /**
     * Pauses if playing and shows the pause icon; does nothing before a player exists.
     */
    public void stopPlay() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            mPwLoading.setVisibility(GONE);
            mIvPause.setVisibility(VISIBLE);
        }
    }

    /**
     * Only the video URL is stored; playVideo passes it to prepareToPlay, so set it before the
     * first tap.
     */
    public void setCoverUrlAndVideoUrl(String coverUrl, String videoUrl){
        this.videoUrl = videoUrl;

        TextUtils.isEmpty(coverUrl);
    }

    /**
     * Needs a player. Its only callers are startOrStopVideo and the player's onPrepared callback,
     * and both run after a player exists. Unlike SimpleVideoPlayer, it notifies no listener and
     * does not change a cover.
     */
    private void playVideo() {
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
    }

    private void setSurfaceVisible(){
        if(mTextureView != null){
            mTextureView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
