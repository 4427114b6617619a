/*
 * Lays out a video widget that inflates its control layout, wires click, touch and seek listeners,
 * and drives an AliVcMediaPlayer. setDataSource must run before any playback call, because it
 * creates the player and the screen helper that play, pause and release use. A PlayerHandler on
 * the main looper hides the controls 3 s after they are shown and refreshes the time labels and
 * seek bar once per second. Full screen moves this view from its parent into the activity content
 * view and back, saving the parent, index and layout params. Player callbacks set the notStarted,
 * prepared, inSeek and showControls flags, which play() and updateProgress() read.
 */
package com.evnotra.crazy.utils.videoplayer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.aliyun.vodplayerview.utils.ScreenStatusController;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.view.ProgressWheel;

import java.lang.ref.WeakReference;

import com.evnotra.crazy.utils.Tools;
import util.FullScreenUtil;

/**
 * Video player view built on AliVcMediaPlayer with playback controls, mute and full-screen switching.
 */

public class VideoPlayerView extends RelativeLayout implements View.OnClickListener {

    /**
     * Set by init; used for toasts, Glide loading and the screen size in full-screen measuring.
     */
    public Context context;
    public static final int MSG_HIDE_CONTROLS = 1000;
    public static final int MSG_SHOW_CONTROLS = 1004;
    public static final int MSG_UPDATE_PROGRESS = 1006;

    /**
     * How long the controls stay up after showControls; initViews also schedules one hide when the
     * view is built.
     */
    public static final long HIDE_DELAY_MS = 3000;
    /**
     * updateProgress reschedules itself with this delay, so the labels and bar refresh about once
     * per second until the handler is nulled or the message removed.
     */
    public static final long PROGRESS_INTERVAL_MS = 1000;
    public FrameLayout smallContainer;
    public ImageView muteButton;
    public ImageView bigButton;
    public ImageView smallButton;
    public BaseFragmentActivity activity;
    /**
     * Filled by enterFullScreen so exitFullScreen can put the view back at the same index with the
     * same params; null or 0 while not full screen.
     */
    public ViewGroup savedParent;
    public ViewGroup.LayoutParams savedLayoutParams;
    public int savedIndex = 0;
    /**
     * False only while full screen; showControls and hideControls change smallContainer only in
     * that state.
     */
    public boolean portrait = true;
    public static final String LABEL = "视频播放";
    public ImageView playButton;
    public ImageView pauseButton;
    public ProgressWheel loadingWheel;
    public ImageView coverImage;

    /**
     * True from a user seek on a started video until onSeekComplete or the next frame callback;
     * while set, updateProgress leaves the bar alone so the thumb does not jump back.
     */
    public boolean inSeek = false;
    /**
     * True until play() first prepares the url, and set again by onCompletion so the next play()
     * prepares from the start.
     */
    public boolean notStarted = true;
    public boolean muted = false;
    public TextView curTimeView;
    public TextView totalTimeView;
    public AliVcMediaPlayer mediaPlayer;

    /**
     * Bound to the main looper, so delayed messages change views on the UI thread.
     */
    public class PlayerHandler extends Handler {

        public PlayerHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_CONTROLS:
                    hideControls();
                    break;

                case MSG_SHOW_CONTROLS:
                    showControls();
                    break;

                case MSG_UPDATE_PROGRESS:
                    updateProgress();
                    break;
                default:
            }
        }
    }

    /**
     * Created in initViews and nulled by release(); the null checks in showControls,
     * updateProgress and onCompletion stop any rescheduling after release.
     */
    public PlayerHandler playerHandler;
    public SeekBar seekBar;
    public SurfaceView surfaceView;
    public LinearLayout controllerLayout;
    public ScreenStatusController screenHelper;
    public boolean fullScreen;
    public String videoUrl;
    public String coverUrl;
    @Nullable
    public PlayStateListener startPlayListener;
    /**
     * Starts true; the first frame callback sets it false, after which play() no longer shows the
     * loading wheel and pause() no longer shows the cover.
     */
    public boolean showControls = true;
    /**
     * When true, the first prepare and onPrepared mute the player; onPrepared then clears it, so
     * the mute applies once.
     */
    public boolean autoPlay = false;
    /**
     * Set by onPrepared and cleared by onCompletion; play() resumes the native player only when it
     * is true.
     */
    public boolean prepared = false;

    public VideoPlayerView(Context context) {
        super(context);
        init(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Error listener target: only the message text is shown, in a short toast, and the code is
     * ignored.
     */
    public final void showError(int what, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    // 101: loading started, 102: loading finished
    public final void onInfo(int what, int extra) {
        switch (what) {
            case 101:
                loadingWheel.setVisibility(VISIBLE);
                break;

            case 102:
                loadingWheel.setVisibility(GONE);
                break;

            default:
        }
    }

    public static void logBufferingUpdate(int percent) {
        new StringBuilder().append("onBufferingUpdateListener: ").append(percent);
    }

    /**
     * Resets notStarted and prepared so the next play() prepares the url again; the progress
     * message is removed last because updateProgress, called just before, schedules a new one.
     */
    public final void onCompletion() {
        notStarted = true;
        prepared = false;
        pause();
        updateProgress();
        if (playerHandler != null) {
            playerHandler.removeMessages(MSG_UPDATE_PROGRESS);
        }
    }

    public final void onSeekComplete() {
        inSeek = false;
    }

    /**
     * Only ACTION_UP acts, toggling the controls; returning false leaves the event unconsumed.
     */
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            case MotionEvent.ACTION_UP:
                toggleControls();
                break;
            default:
        }
        return false;
    }

    /**
     * Must follow enterFullScreen, since it reinserts into savedParent and then clears the saved
     * fields.
     */
    public void exitFullScreen() {
        portrait = true;
        FullScreenUtil.exit(Tools.getActivity(getContext()));
        Tools.getActivity(getContext()).setRequestedOrientation(
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup contentView =
            Tools.getActivity(getContext()).findViewById(android.R.id.content);
        // The view is taken out of the content view first because a view can have only one parent.
        contentView.removeView(VideoPlayerView.this);
        savedParent.addView(VideoPlayerView.this, savedIndex, savedLayoutParams);
        savedParent = null;
        savedLayoutParams = null;
        savedIndex = 0;

        bigButton.setVisibility(VISIBLE);
        smallContainer.setVisibility(GONE);
        muteButton.setPadding(0, 0, 0, 0);
        fullScreen = false;
    }

    /**
     * Moves this view into the activity content view at match_parent size, forces landscape, and
     * swaps the enlarge button for the shrink container.
     */
    public final void enterFullScreen() {
        portrait = false;
        FullScreenUtil.enter(Tools.getActivity(getContext()));
        Tools.getActivity(getContext()).setRequestedOrientation(
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup contentView =
            Tools.getActivity(getContext()).findViewById(android.R.id.content);
        // Parent, params and index are read before removeView, because indexOfChild only finds the
        // view while it is still attached.
        savedParent = (ViewGroup) getParent();
        savedLayoutParams = getLayoutParams();
        savedIndex = savedParent.indexOfChild(VideoPlayerView.this);
        savedParent.removeView(VideoPlayerView.this);
        contentView.addView(VideoPlayerView.this,
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        bigButton.setVisibility(GONE);
        smallContainer.setVisibility(VISIBLE);

        // Adds 24 dp of right padding to the mute button in full screen; exitFullScreen sets it
        // back to zero.
        muteButton.setPadding(0, 0, DensityUtil.dip2px(24), 0);
        fullScreen = true;
    }

    /**
     * Stops and destroys the player, drops all pending messages and nulls the handler so no
     * callback reschedules, then stops the screen helper; both objects exist only after
     * setDataSource.
     */
    public void release() {
        mediaPlayer.stop();
        mediaPlayer.destroy();
        mediaPlayer.disableNativeLog();
        playerHandler.removeMessages(MSG_HIDE_CONTROLS);
        playerHandler.removeMessages(MSG_SHOW_CONTROLS);
        playerHandler.removeMessages(MSG_UPDATE_PROGRESS);
        playerHandler = null;
        screenHelper.stopListen();
    }

    /**
     * Applies the muted flag to both the button icon and the player.
     */
    public final void updateMuteState() {
        muteButton.setImageResource(
            muted ? R.drawable.video_btn32_sound_off : R.drawable.video_btn32_sound_on);
        mediaPlayer.setMuteMode(muted);
    }

    public int getPlayerLayoutId() {
        return R.layout.vp_layout_videoplayer;
    }

    /**
     * Colour 0 is fully transparent, so the video frames show through once the first frame
     * arrives.
     */
    public final void clearBackground() {
        if (surfaceView != null) {
            surfaceView.setBackgroundColor(0);
        }
    }

    /**
     * Each call also restarts the hide timer, so the controls vanish 3 s after the latest show
     * rather than the first.
     */
    public final void showControls() {
        if (controllerLayout != null) {
            controllerLayout.setVisibility(VISIBLE);
            seekBar.setVisibility(VISIBLE);
            if (!portrait) {
                smallContainer.setVisibility(VISIBLE);
            }
        }
        if (playerHandler != null) {
            playerHandler.removeMessages(MSG_HIDE_CONTROLS);
            playerHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, HIDE_DELAY_MS);
        }
    }

    /**
     * The bar's max is the duration and its progress the current position, both in the player's
     * units, so a dragged progress value can go straight to seekTo; for example duration 90000 and
     * position 30000 put the thumb at one third.
     */
    @SuppressLint("SetTextI18n")
    public final void updateProgress() {
        int curPosition = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        new StringBuilder().append("curPosition = ").append(curPosition).append(" , duration = ").append(duration);
        if (mediaPlayer.isPlaying() && !inSeek) {
            curTimeView.setText(VideoTimeFormatter.formatTime(curPosition));
            totalTimeView.setText("/" + VideoTimeFormatter.formatTime(duration));
            seekBar.setMax(duration);
            seekBar.setProgress(curPosition);
        }
        // The reschedule happens whether or not the views were updated, so the loop keeps running
        // while paused until its message is removed.
        if (playerHandler != null) {
            playerHandler.removeMessages(MSG_UPDATE_PROGRESS);
            playerHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS,
                PROGRESS_INTERVAL_MS);
        }
    }

    /**
     * Chooses from the player's own playing state, not from the UI buttons.
     */
    public final void togglePlay() {
        if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    /**
     * The listener is told on every call, before either path runs.
     */
    public void play() {
        if (startPlayListener != null) {
            startPlayListener.onPlay(this);
        }
        // First start: prepare the url and hide the cover below; onPrepared then sees the cover
        // GONE and calls play() again, which takes the else path and starts the native player.
        if (notStarted) {
            notStarted = false;
            mediaPlayer.stop();
            mediaPlayer.prepareToPlay(videoUrl);
            loadingWheel.setVisibility(VISIBLE);
            if (autoPlay) {
                muted = true;
                updateMuteState();
            }
        } else {
            // Later calls resume only when the player is prepared and idle; the wheel shows only
            // while showControls is still true.
            if (showControls) {
                loadingWheel.setVisibility(VISIBLE);
            }
            if (!mediaPlayer.isPlaying() && prepared) {
                mediaPlayer.play();
            }
        }
        // The buttons and cover switch to the playing state at once, even when playback actually
        // begins later in onPrepared.
        playButton.setImageResource(R.drawable.btn_video_stop_selector);
        pauseButton.setVisibility(GONE);
        coverImage.setVisibility(GONE);
    }

    /**
     * Starts playback at once, so setDataSource must already have run.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        play();
    }

    public void stopScreenHelper() {
        if (screenHelper != null) {
            screenHelper.stopListen();
        }
    }

    /**
     * The cover is shown again only while showControls is true, which holds only until the first
     * frame arrives.
     */
    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (showControls) {
            coverImage.setVisibility(VISIBLE);
        }
        playButton.setImageResource(R.drawable.btn_video_start_selector);
        pauseButton.setVisibility(VISIBLE);
        loadingWheel.setVisibility(GONE);
        if (startPlayListener != null) {
            startPlayListener.onPause(this);
        }
    }

    @Override
    public void onClick(View v) {
        // iv_pause and iv_play both toggle, so either button reverses whatever state the player is
        // in.
        switch (v.getId()) {
            case R.id.iv_pause:
            case R.id.iv_play:
                togglePlay();
                break;
            case R.id.iv_mute:
                muted = !muted;
                updateMuteState();
                break;
            case R.id.iv_big:
                enterFullScreen();
                break;
            case R.id.iv_small:
                exitFullScreen();
                break;
            case R.id.iv_cover:
                play();
                break;
            default:
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With integer division, a width of 1080 gives a height of 1080 * 9 / 16 = 607.
        if (!fullScreen) { //如果不是全屏，那么保持宽高比为 16：9
            int height =
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16,
                    MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, height);
        } else { //如果全屏化，那么宽高填满
            // Both specs are replaced with the screen size, ignoring the parent's limits.
            widthMeasureSpec =
                MeasureSpec.makeMeasureSpec(ScreenUtils.getWidth(context), MeasureSpec.EXACTLY);
            heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(ScreenUtils.getHeight(context), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Needs the layout inflated first, which init does just before calling it.
     */
    public void initViews() {
        controllerLayout = findViewById(R.id.ll_controller);
        seekBar = findViewById(R.id.seekbar);
        surfaceView = findViewById(R.id.surfaceview);
        curTimeView = findViewById(R.id.cur_time);
        totalTimeView = findViewById(R.id.total_time);
        pauseButton = findViewById(R.id.iv_pause);
        playButton = findViewById(R.id.iv_play);
        muteButton = findViewById(R.id.iv_mute);
        smallButton = findViewById(R.id.iv_small);
        bigButton = findViewById(R.id.iv_big);
        smallContainer = findViewById(R.id.fl_small);
        coverImage = findViewById(R.id.iv_cover);
        loadingWheel = findViewById(R.id.pw_loading);
        pauseButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        smallButton.setOnClickListener(this);
        bigButton.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        // The handler is built here and the first hide is queued, so controls shown at start
        // vanish after 3 s.
        playerHandler = new PlayerHandler();
        playerHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, HIDE_DELAY_MS);
        // touchListener is a field initializer, so it is already set when the constructor calls
        // init.
        surfaceView.setOnTouchListener(touchListener);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (getMediaPlayer() != null) {
                    getMediaPlayer().seekTo(seekBar.getProgress());
                    // A seek before the video has started leaves inSeek false, so progress updates
                    // are not blocked.
                    inSeek = !isNotStarted();
                    new StringBuilder().append("onStopTrackingTouch , inSeek= ").append(isInSeek());
                }
            }
        });
    }

    private boolean isInSeek() {
        return inSeek;
    }

    private boolean isNotStarted() {
        return notStarted;
    }

    public void setOnStartPlayListener(@Nullable PlayStateListener onPlayListener) {
        this.startPlayListener = onPlayListener;
    }

    public final OnTouchListener touchListener =
        (v, event) -> VideoPlayerView.this.onTouch(v, event);

    /**
     * Unlike showControls, this leaves any queued hide message in place.
     */
    public final void hideControls() {
        if (controllerLayout != null) {
            controllerLayout.setVisibility(GONE);
            seekBar.setVisibility(GONE);
            if (!portrait) {
                smallContainer.setVisibility(GONE);
            }
        }
    }

    public final void toggleControls() {
        // Uses the controller's current visibility as the state.
        if (controllerLayout.getVisibility() == VISIBLE) {
            hideControls();
        } else {
            showControls();
        }
    }

    /**
     * Only the onScreenOff() callback of screenHelper is handled, and it pauses playback.
     * screenHelper.startListen() starts the helper and stopListen() stops it, in release() and
     * stopScreenHelper().
     */
    public final void initScreenHelper() {
        // Uses the activity field, which setDataSource assigns just before calling this.
        screenHelper = new ScreenStatusController(activity);
        screenHelper.setScreenStatusListener(new ScreenStatusController.ScreenStatusListener() {
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {
                pause();
            }

            @Override
            public void onUserPresent() {

            }
        });
        screenHelper.startListen();
    }

    /**
     * Each call builds a new screen helper and player and adds another surface callback, so it is
     * meant to run once per view.
     */
    public void setDataSource(@NonNull BaseFragmentActivity activity, @NonNull String videoUrl,
        @Nullable String coverUrl) {
        this.videoUrl = videoUrl;
        this.activity = activity;
        this.coverUrl = coverUrl;
        initScreenHelper();
        // With no cover url the cover stays GONE, so onPrepared starts playback as soon as
        // preparation ends.
        if (!TextUtils.isEmpty(coverUrl)) {
            coverImage.setVisibility(VISIBLE);
            com.bumptech.glide.Glide.with(context)
                .load(coverUrl)
                .into(coverImage);
        } else {
            coverImage.setVisibility(GONE);
        }
        // The callbacks check for a null player because they are registered before the player is
        // created below.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                if (getMediaPlayer() != null) {
                    getMediaPlayer().setVideoSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width,
                int height) {
                if (getMediaPlayer() != null) {
                    getMediaPlayer().setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                if (getMediaPlayer() != null) {
                    getMediaPlayer().releaseVideoSurface();
                }
            }
        });
        mediaPlayer = new AliVcMediaPlayer(activity, surfaceView);
        mediaPlayer.setTimeout(5 * 60 * 1000);
        mediaPlayer.setPlaySpeed(1.0f);
        // The prepared, completion and seek callbacks move the state flags that play() and
        // updateProgress read.
        mediaPlayer.setPreparedListener(() -> VideoPlayerView.this.onPrepared());
        mediaPlayer.setBufferingUpdateListener(VideoPlayerView::logBufferingUpdate);
        mediaPlayer.setErrorListener(VideoPlayerView.this::showError);
        mediaPlayer.setInfoListener(VideoPlayerView.this::onInfo);
        mediaPlayer.setCompletedListener(() -> VideoPlayerView.this.onCompletion());
        mediaPlayer.setSeekCompleteListener(() -> VideoPlayerView.this.onSeekComplete());
        // The frame listener holds the activity only weakly.
        mediaPlayer.setFrameInfoListener(new ActivityFrameListener(activity));
        mediaPlayer.enableNativeLog();
    }

    public final void init(Context context) {
        this.context = context;
        // Inflates the layout as children of this view before initViews looks them up.
        inflate(context, getPlayerLayoutId(), this);
        initViews();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Playback starts here only if play() already hid the cover; a prepared video with a visible
     * cover waits for a tap.
     */
    public final void onPrepared() {
        if (autoPlay) {
            muted = true;
            updateMuteState();
            autoPlay = false;
        }
        prepared = true;
        if (coverImage != null && coverImage.getVisibility() == GONE) {
            play();
        }
    }

    /**
     * Told at each play() call and at the end of each pause().
     */
    public interface PlayStateListener {

        void onPause(VideoPlayerView playerView);

        void onPlay(VideoPlayerView playerView);
    }

    /**
     * Frame callbacks are ignored once the activity has been collected.
     */
    public class ActivityFrameListener implements MediaPlayer.MediaPlayerFrameInfoListener {

        public final WeakReference<Activity> activityRef;

        public ActivityFrameListener(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFrameInfoListener() {
            Activity activity = activityRef.get();
            if (activity != null) {
                // On the first frame this turns showControls off and hides the loading wheel, so
                // later play() calls skip the wheel.
                if (isShowControls()) {
                    setShowControls(false);
                    getLoadingWheel().setVisibility(GONE);
                }
                // Clears the seek flag, makes the surface background transparent and calls
                // updateProgress, which starts the once-per-second refresh loop during playback.
                setInSeek(VideoPlayerView.this, false);
                clearBackgroundMessage(VideoPlayerView.this);
                updateProgressMessage(VideoPlayerView.this);
            }
        }
    }

    private boolean isShowControls() {
        return showControls;
    }

    private void setShowControls(boolean showControls) {
        this.showControls = showControls;
    }

    private AliVcMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    private ProgressWheel getLoadingWheel() {
        return loadingWheel;
    }

    /**
     * Static helpers the inner frame listener calls to change this view's state.
     */
    public static void setInSeek(VideoPlayerView videoPlayerView, boolean b) {
        videoPlayerView.inSeek = b;
    }

    public static void clearBackgroundMessage(VideoPlayerView videoPlayerView) {
        videoPlayerView.clearBackground();
    }

    public static void updateProgressMessage(VideoPlayerView videoPlayerView) {
        videoPlayerView.updateProgress();
    }

    /** Told when a player starts or stops, so that a screen with several players plays one at a time. */
    public interface OnStartPlayListener {
        void onStartPlay(VideoPlayerView view);

        void onStopPlay(VideoPlayerView view);
    }

    /**
     * Adapts the start and stop listener to PlayStateListener: onPlay maps to onStartPlay and
     * onPause to onStopPlay, and null clears the listener.
     */
    public void setOnStartPlayListener(@Nullable OnStartPlayListener listener) {
        setOnStartPlayListener(listener == null ? null : new PlayStateListener() {
            @Override
            public void onPause(VideoPlayerView playerView) {
                listener.onStopPlay(playerView);
            }

            @Override
            public void onPlay(VideoPlayerView playerView) {
                listener.onStartPlay(playerView);
            }
        });
    }
}
