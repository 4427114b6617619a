/*
 * Shows a web page above a video player: an AliyunVodPlayer draws into a SurfaceView and plays
 * either a direct source URL or a vid and play-auth pair, with seek bars, clarity menus, like,
 * reply and danmu overlays. The start method packs the launch arguments as intent extras.
 * onViewCreated reads them back and then runs init and initPlayer in that order. A
 * WebPlayerHandler loop, shared by all these paths, hides the controls after 8 seconds, refreshes
 * the seek bars every second, re-enables liking after 5 seconds and polls danmu every 10 seconds.
 * The fullScreen and isVertical flags decide which controller layer and which danmu layer are
 * visible.
 */
package com.evnotra.crazy.ui.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.LiveDanMu;
import com.evnotra.crazy.entity.RecordEntity;
import com.evnotra.crazy.entity.ViewsInfo;
import com.evnotra.crazy.ui.base.IOnActivityFinish;
import com.evnotra.crazy.ui.communitys.CommunityPostReplyActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.OverrideUrlHelper;
import com.evnotra.crazy.utils.UserAgentUtil;
import com.evnotra.crazy.views.webview.WebJsInterface;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.DanMu.DanMuLayout;
import com.evnotra.crazy.views.DanMu.IndexDanMu;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.view.ProgressWheel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.BlessApi;
import com.evnotra.crazy.views.webview.BaseWebViewFragment;
import com.evnotra.crazy.utils.SPUtil;
import app.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Every control button goes to the single onClick. finish decides whether a back press closes the
 * screen. play lets the web page start or pause the video through OverrideUrlHelper.
 */
public class WebPlayerFragment extends BaseWebViewFragment implements View.OnClickListener, IOnActivityFinish, OverrideUrlHelper.PlayerCallBack {
    /**
     * The player gets this holder in surfaceCreated, or directly in initPlayer for URL sources.
     * onConfigurationChanged resizes its buffer when the orientation changes.
     */
    @BindView(R.id.surfaceview)
    public SurfaceView surfaceview;

    // views
    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    @BindView(R.id.iv_play)
    public ImageView ivPlay;
    @BindView(R.id.tv_title)
    public TextView tvTitle2;
    @BindView(R.id.iv_big)
    public ImageView ivBig;
    @BindView(R.id.iv_back2)
    public ImageView ivBack2;
    @BindView(R.id.iv_pause)
    public ImageView ivPause;

    /**
     * Danmu layer shown in landscape full screen. dml3 below is the indexed danmu list, used
     * instead whenever isVertical is true.
     */
    @BindView(R.id.danmu_layout)
    public DanMuLayout dml;
    @BindView(R.id.et_danmu)
    public EditText etDanMu2;
    @BindView(R.id.tv_send2)
    public TextView tvSend2;
    @BindView(R.id.ll_controller)
    public LinearLayout llController2;
    @BindView(R.id.tv_clarity2)
    public TextView tvClarity2;
    /**
     * The clarity menu and its button come in pairs, llClarity2 with tvClarity2 and llClarity3
     * with tvClarity3. The two pairs are filled and toggled together, so both controller layers
     * offer the same choices.
     */
    @BindView(R.id.ll_clarity)
    public LinearLayout llClarity2;
    /**
     * Shown when the player reports info type 101. Hidden on type 102 and again once preparation
     * finishes.
     */
    @BindView(R.id.pw_loading)
    public ProgressWheel pwLoading;
    @BindView(R.id.index_danmu_layout)
    public IndexDanMu dml3;
    @BindView(R.id.iv_dan_mu_switch2)
    public ImageView ivDanMuSwitch2;
    @BindView(R.id.iv_like2)
    public ImageView ivLike2;
    @BindView(R.id.iv_play2)
    public ImageView ivPlay2;
    @BindView(R.id.iv_pause2)
    public ImageView ivPause2;
    @BindView(R.id.rl_video_controller)
    public RelativeLayout rlVideoController2;

    @BindView(R.id.seekbar2)
    public SeekBar seekbar2;
    @BindView(R.id.rl_controller)
    public RelativeLayout rlController;

    @BindView(R.id.tv_reply)
    public TextView tvReply3;

    @BindView(R.id.iv_pause3)
    public ImageView ivPause3;
    /**
     * Controller layer used in full screen when the video is taller than wide. rlVideoController2
     * is the landscape counterpart, and rlController is the layer shown outside full screen.
     */
    @BindView(R.id.rl_video_controller3)
    public RelativeLayout rlVideoController3;
    @BindView(R.id.iv_dan_mu_switch3)
    public ImageView ivDanMuSwitch3;
    @BindView(R.id.iv_back3)
    public ImageView ivBack3;
    @BindView(R.id.iv_like3)
    public ImageView ivLike3;
    @BindView(R.id.tv_title3)
    public TextView tvTitle3;
    @BindView(R.id.ll_clarity3)
    public LinearLayout llClarity3;
    @BindView(R.id.tv_clarity3)
    public TextView tvClarity3;
    @BindView(R.id.iv_reply3)
    public ImageView ivReply3;

    /**
     * Created in initPlayer, and stopped and released in onDestroyView.
     */
    public AliyunVodPlayer player;

    /**
     * readIntentExtras replaces this with the "videoUrl" extra, so the initializer matters only
     * before onViewCreated. A null or empty value selects vid and play-auth playback and turns
     * both clarity menus into no-ops.
     */
    public String videoUrl = "rtmp://push.stream.example/live/demo";
    /**
     * Set only by enterFullScreen and exitFullScreen. It decides what showControllers reveals and
     * whether finish uses a back press to leave full screen.
     */
    public boolean fullScreen = false;
    /**
     * Recomputed from the prepared video size, and forced to false for play-auth sources before
     * preparation. It picks the portrait layer and dml3 over the landscape layer and dml.
     */
    public boolean isVertical = false;
    /**
     * When false, both seek bars are hidden in readIntentExtras.
     */
    public boolean hasProgressBar;
    /**
     * Together with livePlayAuth, this builds the AliyunPlayAuth source used only when videoUrl is
     * empty.
     */
    public String liveVid;
    public String livePlayAuth;
    /**
     * 直播标题
     */
    public String title;

    /**
     * Passed to every BlessApi call here: like, danmu send and poll, reply and views info.
     */
    public String liveId;
    /**
     * Holds the latest danmu poll response. It stays null until a first response with entries
     * arrives, which is how pollDanMu tells loading from appending.
     */
    public LiveDanMu liveDanMu;
    public WebPlayerHandler handler;
    /**
     * Passed to each getLiveDanMu call. It is 0 until a response carries info, and then takes that
     * response's server_time.
     */
    public long lastServerTime;
    /**
     * Null until loadViewsInfo succeeds. openReply does nothing while it is null, because the
     * reply needs its tid.
     */
    public ViewsInfo viewsInfo;

    /**
     * The extra keys written here must match the names read in readIntentExtras, which reads them
     * from the intent of the CommonActivity that hosts this fragment.
     */
    public static void start(@NonNull Context context, String url, String videoUrl, String liveVid,
                             String livePlayAuth, String title, String liveClarity, String liveID, boolean isLive,
                             boolean HasProgressBar) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("liveVid", liveVid);
        intent.putExtra("livePlayAuth", livePlayAuth);
        intent.putExtra("title", title);
        intent.putExtra("liveClarity", liveClarity);
        intent.putExtra("liveID", liveID);
        intent.putExtra("isLive", isLive);
        intent.putExtra("hasProgressBar", HasProgressBar);
        CommonActivity.launch(context, WebPlayerFragment.class, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_player;
    }


    /**
     * setFixedSize receives the screen size from the display metrics. In landscape it is (width,
     * height). In portrait the two are passed swapped: for example, widthPixels 1080 and
     * heightPixels 2340 give setFixedSize(2340, 1080).
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        int height = getResources().getDisplayMetrics().heightPixels;
        int width = getResources().getDisplayMetrics().widthPixels;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            surfaceview.getHolder().setFixedSize(width, height);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            surfaceview.getHolder().setFixedSize(height, width);
        }

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps this fragment instance across activity recreation, so the player and handler
        // fields survive a configuration change.
        setRetainInstance(true);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The player's views are bound to the fields here; the base web view fragment binds none.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pending messages are cleared before the player is released, so no seek-bar update or
        // danmu poll runs against a released player or destroyed views.
        handler.removeCallbacksAndMessages(null);
        handler.removeMessages(MSG_HIDE_CONTROLLER);
        handler.removeMessages(MSG_UPDATE_SEEKBAR);
        player.stop();
        player.release();
        super.onDestroyView();
    }

    /**
     * Leaving the foreground always pauses and shows the pause overlays. Playback resumes only
     * through a tap, the page's play(1) or the reply result.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses webView, which the base class sets up in super.onViewCreated, so it must come after
        // that call.
        overrideUrlHelper = OverrideUrlHelper.create(requireActivity(), webView);
        overrideUrlHelper.setPlayerCallBack(this);
        // Extras must be read before init, which uses title and liveId, and before initPlayer,
        // which uses videoUrl, liveVid and livePlayAuth.
        readIntentExtras();
        init();
        initPlayer();
        // With no page URL, only the player is shown. At this point isVertical has not yet been
        // set from the video size, so the landscape layout is chosen unless isVertical was already
        // true.
        if (TextUtils.isEmpty(url)) {
            enterFullScreen();
        }
    }

    /**
     * Returns true to let the activity finish. It returns false when the back press was spent
     * leaving full screen. With an empty page URL, back always closes, because there is no inline
     * mode to return to.
     */
    @Override
    public boolean finish() {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        if (fullScreen) {
            exitFullScreen();
            return false;
        } else {
            return true;
        }
    }

    /**
     * handler must exist before pollDanMu, which schedules its next poll on it. The seek-bar
     * message first fires after 1 second, by which time initPlayer has created the player.
     */
    public final void init() {
        handler = new WebPlayerHandler(this);
        handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, HIDE_CONTROLLER_DELAYED);
        // MSG_UPDATE_SEEKBAR reschedules itself in handleMessage, so this single send starts a
        // refresh every second until onDestroyView clears it.
        handler.sendEmptyMessageDelayed(MSG_UPDATE_SEEKBAR, 1000);
        pollDanMu();
        loadViewsInfo();
        // Pressing Enter in the danmu field sends it, the same as tapping tvSend2.
        etDanMu2.setOnKeyListener((v, keyCode, event) -> onEditorKey(v, keyCode, event));
        ivPlay.setOnClickListener(this);
        ivBig.setOnClickListener(this);
        ivBack2.setOnClickListener(this);
        ivBack3.setOnClickListener(this);
        ivPlay2.setOnClickListener(this);
        tvSend2.setOnClickListener(this);
        tvClarity2.setOnClickListener(this);
        tvClarity3.setOnClickListener(this);
        ivDanMuSwitch2.setOnClickListener(this);
        ivDanMuSwitch3.setOnClickListener(this);
        ivLike2.setOnClickListener(this);
        ivLike3.setOnClickListener(this);
        etDanMu2.setOnClickListener(this);
        ivPause.setOnClickListener(this);
        ivPause2.setOnClickListener(this);
        ivPause3.setOnClickListener(this);
        ivReply3.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            tvTitle2.setText(title);
            tvTitle3.setText(title);
        }
    }

    public final void bindSeekBar(SeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. The handler's setProgress calls arrive with
                // fromUser false and never seek.
                if (fromUser) {
                    // progress is a position in milliseconds, the seek bar's max being the duration
                    long time = progress;
                    player.seekTo((int) time);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Taps on the surface or on either controller layer toggle the controls. The listeners return
     * false, so the touch is not consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initPlayer() {
        surfaceview.setOnTouchListener((v, event) -> onVideoTouch(v, event));
        rlVideoController2.setOnTouchListener((v, event) -> onVideoTouch(v, event));
        rlController.setOnTouchListener((v, event) -> onVideoTouch(v, event));
        surfaceview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                holder.setKeepScreenOn(true);
                String info = "AlivcPlayer onSurfaceCreated." + player;
                // player is assigned further down in this method, so the checks in these callbacks
                // cover a callback arriving while it is unset.
                if (player != null) {
                    player.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                String info = "onSurfaceChanged is valid ? " + holder.getSurface().isValid();
                if (player != null) {
                    player.surfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            }
        });

        player = new AliyunVodPlayer(requireContext());
        player.setOnErrorListener((errorCode, errorEvent, errorMsg) -> onPlayerError(errorCode, errorEvent, errorMsg));
        player.setOnStoppedListner(() -> {
            ToastUtils.showShort("停止");
        });
        player.setOnCompletionListener(() -> {
            onPlayerCompletion();
        });
        player.setOnInfoListener((type, extra) -> {
            onPlayerInfo(type, extra);
        });

        // A play-auth source gets its display only from surfaceCreated. A URL source sets the
        // display now and enables auto-play before preparing.
        if (TextUtils.isEmpty(videoUrl)) {
            AliyunPlayAuth.AliyunPlayAuthBuilder authBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
            authBuilder.setVid(liveVid);
            authBuilder.setPlayAuth(livePlayAuth);
            player.prepareAsync(authBuilder.build());
            // Play-auth sources start in the landscape layout until onPlayerPrepared measures the
            // video.
            isVertical = false;
        } else {
            player.setDisplay(surfaceview.getHolder());
            AliyunLocalSource.AliyunLocalSourceBuilder sourceBuilder = new AliyunLocalSource.AliyunLocalSourceBuilder();
            sourceBuilder.setSource(videoUrl);
            player.enableNativeLog();
            player.setAutoPlay(true);
            player.prepareAsync(sourceBuilder.build());
        }

        // Both seek bars seek the same player, so either can be dragged.
        bindSeekBar(seekbar);
        bindSeekBar(seekbar2);

        player.setOnPreparedListener(() -> onPlayerPrepared());
        player.setOnBufferingUpdateListener(percent -> onBufferingUpdate(percent));
    }

    /**
     * Reads from the host activity's intent, which start filled through CommonActivity.launch.
     */
    public final void readIntentExtras() {
        videoUrl = requireActivity().getIntent().getStringExtra("videoUrl");
        liveVid = requireActivity().getIntent().getStringExtra("liveVid");
        livePlayAuth = requireActivity().getIntent().getStringExtra("livePlayAuth");
        title = requireActivity().getIntent().getStringExtra("title");
        requireActivity().getIntent().getStringExtra("liveClarity");
        liveId = requireActivity().getIntent().getStringExtra("liveID");
        requireActivity().getIntent().getBooleanExtra("isLive", false);
        hasProgressBar = requireActivity().getIntent().getBooleanExtra("hasProgressBar", false);
        if (!hasProgressBar) {
            seekbar.setVisibility(View.GONE);
            seekbar2.setVisibility(View.GONE);
        }
    }

    /**
     * If either controller layer is visible, the controls count as shown and both layers are
     * hidden. Otherwise showControllers picks the layer that fits the current mode.
     */
    public final void toggleControllers() {
        if (rlController.getVisibility() == View.VISIBLE ||
                rlVideoController2.getVisibility() == View.VISIBLE) {
            hideControllers();
        } else {
            showControllers();
        }
    }

    private boolean onVideoTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            toggleControllers();
        }
        return false;
    }

    public final void hideControllers() {
        if (rlController != null) {
            rlController.setVisibility(View.GONE);
        }
        if (rlVideoController2 != null) {
            rlVideoController2.setVisibility(View.GONE);
        }
    }

    public final void showLoading() {
        pwLoading.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        pwLoading.setVisibility(View.GONE);
    }

    /**
     * Acts only on the key-up of Enter, so one press sends once even though a down and an up event
     * both arrive. Returning true consumes the key.
     */
    private boolean onEditorKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            sendDanMu();
            Tools.hideKeyboard(etDanMu2);
            return true;
        }
        return false;
    }


    /**
     * Stops the player and shows the player's own message as a toast.
     */
    private void onPlayerError(int errorCode, int errorEvent, String errorMsg) {
        player.stop();
        ToastUtils.showShort(errorMsg);
    }


    /**
     * Reuses pausePlayback, so the play icon and the three pause overlays show the ended state.
     */
    private void onPlayerCompletion() {
        ToastUtils.showShort("结束");
        pausePlayback();
    }

    /**
     * Only info types 101 and 102 change the loading wheel. Every other type is ignored.
     */
    private void onPlayerInfo(int type, int extra) {
        if (101 == type) {
            showLoading();
        } else if (102 == type) {
            hideLoading();
        }
    }

    /**
     * Starts playback, then sets up everything that needs media information: the orientation
     * choice, the seek-bar ranges and the clarity menus.
     */
    private void onPlayerPrepared() {
        player.start();

        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();

        ivBig.setVisibility(View.VISIBLE);
        // For example, a 1080 by 1920 video gives true and a 1920 by 1080 video gives false.
        isVertical = videoHeight > videoWidth;

        updateSeekBars();
        scheduleClearSurface();
        hideLoading();
        populateClarityList2();
        populateClarityList3();
    }

    /**
     * The duration and position are in milliseconds, cast to int. With max equal to the duration,
     * a progress value is a playback position that seekTo can take directly.
     */
    public final void updateSeekBars() {
        seekbar.setMax((int) player.getDuration());
        seekbar.setProgress((int) player.getCurrentPosition());
        seekbar2.setMax((int) player.getDuration());
        seekbar2.setProgress((int) player.getCurrentPosition());
    }

    /**
     * The surface background is cleared one second after preparation, through a post on the view
     * itself. surfaceview is checked for null when the post runs.
     */
    public final void scheduleClearSurface() {
        surfaceview.postDelayed(() -> clearSurfaceBackground(), 1000);
    }

    private void clearSurfaceBackground() {
        if (surfaceview != null) {
            surfaceview.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Converts the buffered percent into a position on the seek bars. For example, a duration of
     * 200000 ms at 35 percent gives a secondary progress of 70000. duration * percent is
     * multiplied as int before the float factor, which fits for durations up to about 21.4 million
     * ms at 100 percent.
     */
    private void onBufferingUpdate(int percent) {
        int duration = (int) player.getDuration();
        int buffering = (int) (duration * percent * 1.0f / 100);

        if (seekbar != null) {
            seekbar.setSecondaryProgress(buffering);
        }
        if (seekbar2 != null) {
            seekbar2.setSecondaryProgress(buffering);
        }
    }


    /**
     * Ignored for play-auth sources, whose menu is never filled. Otherwise it whitens every row,
     * highlights the tapped one, shows its label, hides this menu and switches the player's
     * quality.
     */
    private void selectClarity2(String label, String quality, View v) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        for (int i = 0; i < llClarity2.getChildCount(); i++) {
            ((TextView) llClarity2.getChildAt(i)).setTextColor(Color.WHITE);
        }
        ((TextView) v).setTextColor(0xFFFF668C);
        tvClarity2.setText(label);
        llClarity2.setVisibility(View.GONE);

        player.changeQuality(quality);
    }

    /**
     * After any click, showControllers runs, which keeps the controls up and restarts the 8-second
     * hide timer. Clicks on etDanMu2 match no case and only reach this call.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                goBackOrFinish();
                break;

            case R.id.iv_play:
            case R.id.iv_play2:
                togglePlayPause();
                break;

            case R.id.iv_big:
                enterFullScreen();
                break;

            case R.id.iv_back2:
            case R.id.iv_back3:
                exitFullScreen();
                break;

            case R.id.iv_pause:
            case R.id.iv_pause2:
            case R.id.iv_pause3:
                startPlayback();
                break;

            case R.id.tv_send2:
                sendDanMu();
                break;

            case R.id.tv_clarity2:
            case R.id.tv_clarity3:
                toggleClarityList();
                break;
            case R.id.iv_dan_mu_switch2:
            case R.id.iv_dan_mu_switch3:
                toggleDanMu();
                break;

            case R.id.iv_like2:
            case R.id.iv_like3:
                likeLive();
                break;
            case R.id.iv_reply3:
                openReply();
                break;

        }
        showControllers();
    }

    /**
     * The like request is fire-and-forget. Both like buttons stay disabled until MSG_ENABLE_LIKE
     * restores them 5 seconds later, and a local like entry with the stored user name is added to
     * dml at once.
     */
    public final void likeLive() {
        BlessApi.postLiveLike(requireContext(), liveId)
                .subscribe(new ErrorHandlerObserver<>());
        ivLike2.setImageResource(R.drawable.video_icon_like_pressed);
        ivLike2.setEnabled(false);
        ivLike3.setImageResource(R.drawable.video_icon_like_pressed1);
        ivLike3.setEnabled(false);
        handler.sendEmptyMessageDelayed(MSG_ENABLE_LIKE, 5000);

        dml.addDanMuLike(SPUtil.getInstance().getUserName());
    }

    /**
     * The danmu counts as on if either layer is visible. Switching it on shows only the layer that
     * matches isVertical, while both switch icons are kept in step.
     */
    public final void toggleDanMu() {
        if (dml.getVisibility() == View.VISIBLE || dml3.getVisibility() == View.VISIBLE) {
            dml.setVisibility(View.GONE);
            dml3.setVisibility(View.GONE);
            ivDanMuSwitch2.setImageResource(R.drawable.video_btn_danmu_off);
            ivDanMuSwitch3.setImageResource(R.drawable.video_btn_danmu_off1);
        } else {
            // 竖屏时弹幕显示到索引弹幕位置；横屏时显示到弹幕列表位置；
            if (isVertical) {
                dml3.setVisibility(View.VISIBLE);
            } else {
                dml.setVisibility(View.VISIBLE);
            }
            ivDanMuSwitch2.setImageResource(R.drawable.video_btn_danmu_on);
            ivDanMuSwitch3.setImageResource(R.drawable.video_btn_danmu_on1);
        }
    }

    /**
     * Whitespace-only input counts as empty and is refused with a toast. The field is cleared and
     * the keyboard hidden only after the server accepts the message.
     */
    public final void sendDanMu() {
        String str = etDanMu2.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showShort("弹幕内容不能为空");
            return;
        }
        BlessApi.postLiveDanMu(requireContext(), liveId, str)
                .subscribe(new BlessAppEntityObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        etDanMu2.setText("");
                        Tools.hideKeyboard(etDanMu2);
                        ToastUtils.showShort("发送成功");
                        super.onNext(jsonElement);
                    }
                });
    }

    /**
     * Both menus open and close together. Closing uses INVISIBLE, which keeps their layout space.
     */
    public final void toggleClarityList() {
        if (llClarity2.getVisibility() == View.VISIBLE || llClarity3.getVisibility() == View.VISIBLE) {
            llClarity2.setVisibility(View.INVISIBLE);
            llClarity3.setVisibility(View.INVISIBLE);
        } else {
            llClarity2.setVisibility(View.VISIBLE);
            llClarity3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as selectClarity2, for the portrait menu llClarity3 and tvClarity3.
     */
    private void selectClarity3(String label, String quality, View v) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        for (int i = 0; i < llClarity3.getChildCount(); i++) {
            ((TextView) llClarity3.getChildAt(i)).setTextColor(Color.WHITE);
        }
        ((TextView) v).setTextColor(0xFFFF668C);
        tvClarity3.setText(label);
        llClarity3.setVisibility(View.GONE);

        player.changeQuality(quality);
    }


    /**
     * Rebuilds the menu from the player's quality list in reverse order: for example, [FD, HD]
     * gives an HD row, then an FD row. A code without a mapping gets an empty label, and the row
     * for the current quality is highlighted.
     */
    public final void populateClarityList2() {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        List<String> formats = player.getMediaInfo().getQualities();
        llClarity2.removeAllViews();
        for (int i = formats.size() - 1; i >= 0; i--) {
            String quality = formats.get(i);
            String text = "";
            switch (quality) {
                case "2K":
                case "4K":
                    text = "超高清";
                    break;
                case "FD":
                    text = "流畅";
                    break;
                case "HD":
                    text = "高清";
                    break;
                case "OD":
                    text = "标清";
                    break;
            }

            TextView mItemClarityTextMenu = (TextView) View.inflate(llClarity2.getContext(), R.layout.tv_live, null);
            llClarity2.addView(mItemClarityTextMenu);
            mItemClarityTextMenu.setText(text);

            if (quality.equals(player.getCurrentQuality())) {
                mItemClarityTextMenu.setTextColor(0xFFFF668C);
            }

            // text is reassigned in the switch, so the lambda needs this effectively final copy.
            String finalText = text;
            mItemClarityTextMenu.setOnClickListener(view -> selectClarity2(finalText, quality, view));
        }
        // The same mapping turns the current quality into the label shown on the menu button.
        String quality = player.getCurrentQuality();
        String text = "";
        switch (quality) {
            case "2K":
            case "4K":
                text = "超高清";
                break;
            case "FD":
                text = "流畅";
                break;
            case "HD":
                text = "高清";
                break;
            case "OD":
                text = "标清";
                break;
        }
        tvClarity2.setText(text);
    }

    /**
     * Same as populateClarityList2, for llClarity3 and tvClarity3.
     */
    public final void populateClarityList3() {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        List<String> formats = player.getMediaInfo().getQualities();
        llClarity3.removeAllViews();
        for (int i = formats.size() - 1; i >= 0; i--) {
            String quality = formats.get(i);
            String text = "";
            switch (quality) {
                case "2K":
                case "4K":
                    text = "超高清";
                    break;
                case "FD":
                    text = "流畅";
                    break;
                case "HD":
                    text = "高清";
                    break;
                case "OD":
                    text = "标清";
                    break;
            }

            TextView mItemClarityTextMenu = (TextView) View.inflate(llClarity3.getContext(), R.layout.tv_live, null);
            llClarity3.addView(mItemClarityTextMenu);
            mItemClarityTextMenu.setText(text);

            if (quality.equals(player.getCurrentQuality())) {
                mItemClarityTextMenu.setTextColor(0xFFFF668C);
            }

            String finalText = text;
            mItemClarityTextMenu.setOnClickListener(view -> selectClarity3(finalText, quality, view));
        }
        String quality = player.getCurrentQuality();
        String text = "";
        switch (quality) {
            case "2K":
            case "4K":
                text = "超高清";
                break;
            case "FD":
                text = "流畅";
                break;
            case "HD":
                text = "高清";
                break;
            case "OD":
                text = "标清";
                break;
        }
        tvClarity3.setText(text);
    }

    /**
     * Keeps the play icon and all three pause overlays matched to the player state. pausePlayback
     * below does the reverse.
     */
    public void startPlayback() {
        player.start();
        ivPlay.setImageResource(R.drawable.btn_video_stop_selector);
        ivPause.setVisibility(View.GONE);
        ivPause2.setVisibility(View.GONE);
        ivPause3.setVisibility(View.GONE);
    }

    public void pausePlayback() {
        player.pause();
        ivPlay.setImageResource(R.drawable.btn_video_start_selector);
        ivPause.setVisibility(View.VISIBLE);
        ivPause2.setVisibility(View.VISIBLE);
        ivPause3.setVisibility(View.VISIBLE);
    }

    /**
     * Works only while the video is playing and views info has loaded. It pauses first, and
     * onActivityResult resumes playback under RECORD_LIVE_REQUEST.
     */
    public final void openReply() {
        if (viewsInfo != null && player.isPlaying()) {
            pausePlayback();
            CommunityPostReplyActivity.launchForResult(requireActivity(), viewsInfo.getTid(), 0, null, false, RECORD_LIVE_REQUEST);
        }
    }

    public final void togglePlayPause() {
        if (player.isPlaying()) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    /**
     * Shows the danmu layer for the chosen orientation whether or not the danmu switch was on. The
     * surface fills its parent, and the inline controller is hidden.
     */
    public final void enterFullScreen() {
        if (isVertical) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            rlVideoController3.setVisibility(View.VISIBLE);
            rlVideoController2.setVisibility(View.GONE);
            dml3.setVisibility(View.VISIBLE);
        } else {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            rlVideoController3.setVisibility(View.GONE);
            rlVideoController2.setVisibility(View.VISIBLE);
            dml.setVisibility(View.VISIBLE);
        }
        surfaceview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rlController.setVisibility(View.GONE);
        fullScreen = true;
    }

    /**
     * Always returns to portrait with a 200 dp surface. It hides both full-screen layers and both
     * danmu layers, and shows the inline controller.
     */
    public final void exitFullScreen() {
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //切换竖屏
        surfaceview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(200)));
        dml.setVisibility(View.GONE);
        dml3.setVisibility(View.GONE);
        rlVideoController2.setVisibility(View.GONE);
        rlVideoController3.setVisibility(View.GONE);
        rlController.setVisibility(View.VISIBLE);
        fullScreen = false;
    }

    /**
     * Playback resumes for any result. Only on RESULT_OK is the returned recordEntity JSON parsed
     * and its pid posted as a live reply. loadViewsInfo then refreshes the reply count.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECORD_LIVE_REQUEST) {
            startPlayback();
            if (resultCode == Activity.RESULT_OK) {
                String recordJson = data.getStringExtra("recordEntity");
                RecordEntity recordEntity = new Gson().fromJson(recordJson, RecordEntity.class);
                BlessApi.postLiveReply(requireContext(), liveId, recordEntity.getData().getPid())
                        .subscribe(new BlessAppEntityObserver<JsonElement>() {
                            @Override
                            public void onNext(@NonNull JsonElement jsonElement) {
                                super.onNext(jsonElement);
                                loadViewsInfo();
                            }
                        });
            }
        }
    }

    /**
     * Called by the web page through OverrideUrlHelper. 1 plays, and any other value pauses.
     */
    @Override
    public void play(int num) {
        if (num == 1) {
            startPlayback();
        } else {
            pausePlayback();
        }
    }

    // region 处理弹幕数据；
    public final void pollDanMu() {
        // The next poll is scheduled right after subscribing, whatever the outcome. Because
        // onError is empty, a failed poll shows nothing and polling continues every 10 seconds.
        BlessApi.getLiveDanMu(requireContext(), liveId, lastServerTime)
                .subscribe(new BlessAppEntityObserver<LiveDanMu>() {
                    @Override
                    public void onNext(@NonNull LiveDanMu danMu) {
                        if (danMu.getInfo() != null) {
                            // lastServerTime moves forward only when the response carries info.
                            // Otherwise the next poll reuses the old value.
                            lastServerTime = danMu.getInfo().getServer_time();
                        }
                        // The first response with entries fills and starts both layers. Each later
                        // response appends its entries through addDanMuEntries.
                        if (liveDanMu == null) {
                            // 初始化；
                            liveDanMu = danMu;
                            loadDanMuData();
                        } else {
                            // 添加；
                            liveDanMu = danMu;
                            addDanMuEntries();
                        }
                        super.onNext(danMu);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
        handler.sendEmptyMessageDelayed(MSG_POLL_DAN_MU, 10 * 1000);
    }

    public final void loadDanMuData() {
        List<LiveDanMu.DataEntity2> data = liveDanMu.getData();
        // An empty first response leaves both layers unstarted and clears liveDanMu, so the next
        // response is loaded as a first one again.
        if (data == null || data.size() == 0) {
            liveDanMu = null;
            return;
        }

        // 初始化弹幕层数据；
        dml.addAllDanMu(data);
        // Playback starts only after the first data batch is added.
        dml.startDanMu();

        // 初始化索引弹幕层数据；
        dml3.setDatasAndViewFactory(data, (container, view, bean) -> {
            if (view == null) {
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.l_danmu_item, container, false);
            }
            String text = "";
            switch (bean.getType()) {
                case "text":
                case "event":
                    text = bean.getUserName() + ":  " + bean.getText();
                    break;
                case "like":
                    text = bean.getUserName() + ":  " + "为主播 点了个赞";
                    break;
            }
            TextView tvContent = view.findViewById(R.id.tv_content);
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#FF668C"));
            SpannableString styledText = new SpannableString(text);
            styledText.setSpan(fcs, 0, bean.getUserName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(styledText);
            return view;
        });
        // Starts the indexed list once its data and view factory are set.
        dml3.play();
    }

    /**
     * Appends each entry of the latest response to both layers in order. Null data is skipped, and
     * an empty list adds nothing.
     */
    public final void addDanMuEntries() {
        List<LiveDanMu.DataEntity2> data = liveDanMu.getData();
        if (data == null) return;
        for (int i = 0; i < data.size(); i++) {
            LiveDanMu.DataEntity2 item = data.get(i);
            dml.addDanMu(item);
            dml3.addData(item);
        }
    }
    // endregion

    // region 处理主播信息数据；
    public final void loadViewsInfo() {
        // Stores the result for openReply and shows the reply count badge only when the count is
        // above zero.
        BlessApi.getLiveViewsInfo(requireContext(), liveId)
                .subscribe(new BlessAppEntityObserver<ViewsInfo>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(@NonNull ViewsInfo info) {
                        super.onNext(info);
                        viewsInfo = info;
                        if (info.getReplies() > 0) {
                            tvReply3.setVisibility(View.VISIBLE);
                            tvReply3.setText(info.getReplies() + "");
                        } else {
                            tvReply3.setVisibility(View.GONE);
                        }
                    }
                });
    }
    // endregion

    // region 处理消息
    private static final int HIDE_CONTROLLER_DELAYED = 8000;

    /**
     * Message codes shared by the fragment and WebPlayerHandler. MSG_POLL_DAN_MU and
     * MSG_UPDATE_SEEKBAR form self-repeating loops, while the others are one-shot.
     */
    private static final int MSG_HIDE_CONTROLLER = 1000;
    private static final int MSG_POLL_DAN_MU = 1001;
    private static final int MSG_ENABLE_LIKE = 1002;
    private static final int MSG_EXIT_PLAYER = 1003;
    private static final int MSG_SHOW_CONTROLLER = 1004;
    private static final int MSG_UPDATE_SEEKBAR = 1005;

    /**
     * Created with no Looper argument, so it runs on the thread that calls init. Every message
     * acts on the fragment through the fragment field.
     */
    public static class WebPlayerHandler extends Handler {
        public WeakReference<WebPlayerFragment> fragmentRef;
        public WebPlayerFragment fragment;

        public WebPlayerHandler(WebPlayerFragment fragment) {
            this.fragmentRef = new WeakReference<WebPlayerFragment>(fragment);
            // The fragment is read from the weak reference once, here, and then used by every
            // message.
            this.fragment = fragmentRef.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_CONTROLLER:
                    fragment.hideControllers();
                    break;
                case MSG_ENABLE_LIKE:
                    fragment.ivLike2.setEnabled(true);
                    fragment.ivLike2.setImageResource(R.drawable.video_icon_like_normal);
                    fragment.ivLike3.setEnabled(true);
                    fragment.ivLike3.setImageResource(R.drawable.video_icon_like_normal1);
                    break;
                case MSG_POLL_DAN_MU:
                    fragment.pollDanMu();
                    break;
                case MSG_EXIT_PLAYER:
                    fragment.requireActivity().finish();
                    break;
                case MSG_SHOW_CONTROLLER:
                    fragment.showControllers();
                    break;
                case MSG_UPDATE_SEEKBAR:
                    fragment.seekbar.setProgress((int) fragment.player.getCurrentPosition());
                    fragment.seekbar2.setProgress((int) fragment.player.getCurrentPosition());
                    // Rescheduling here keeps the one-second refresh going until onDestroyView
                    // removes all messages.
                    sendEmptyMessageDelayed(MSG_UPDATE_SEEKBAR, 1000);
            }
        }
    }

    /**
     * In portrait full screen nothing new is shown, because only the landscape layer or the inline
     * controller is revealed. The hide timer always restarts, and clearing it first leaves a
     * single pending hide.
     */
    public final void showControllers() {
        if (fullScreen) {
            if (!isVertical) {
                rlVideoController2.setVisibility(View.VISIBLE);
            }
        } else {
            rlController.setVisibility(View.VISIBLE);
        }

        handler.removeMessages(MSG_HIDE_CONTROLLER);
        handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, HIDE_CONTROLLER_DELAYED);
    }
    // endregion

    private static final int RECORD_LIVE_REQUEST = 127;

    /** Opens the live page's in-app links (and tells this player to play or pause through PlayerCallBack). */
    public OverrideUrlHelper overrideUrlHelper;

    @Override
    public String getUserAgent() {
        // Builds the page's user agent from the WebView's default string through UserAgentUtil.
        return UserAgentUtil.getUserAgent(getContext(), webView.getSettings().getUserAgentString());
    }

    @Override
    public WebJsInterface createJsBridge() {
        // Bridge object for the page's JavaScript, bound to the host activity and this webView.
        return new WebJsInterface(requireActivity(), webView);
    }

    /** The page's in-app links are opened by overrideUrlHelper; any other URL loads in the page. */
    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        // Before onViewCreated creates the helper, this returns false, so the WebView loads the
        // URL itself.
        return overrideUrlHelper != null && overrideUrlHelper.handleUrl(url);
    }
}
