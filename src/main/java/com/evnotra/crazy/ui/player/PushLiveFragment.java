/*
 * Runs a live-push screen: a camera preview SurfaceView feeds an AlivcMediaRecorder that streams
 * to the URL given in the launching intent, under the intent's title. onViewCreated reads the
 * intent, then loads native libraries and creates and prepares the recorder from the configure
 * map; onDestroy releases it. onViewClicked handles push start/stop, the beauty toggle, the
 * clarity popup, the orientation switch and back. The shared isRecording flag blocks clarity and
 * orientation changes during a push and keeps the title's red dot blinking.
 */
package com.evnotra.crazy.ui.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.livecloud.live.AlivcMediaRecorder;
import com.alibaba.livecloud.live.AlivcMediaRecorderFactory;
import com.alibaba.livecloud.live.OnLiveRecordErrorListener;
import com.alibaba.livecloud.live.OnNetworkStatusListener;
import com.alibaba.livecloud.live.OnRecordStatusListener;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.duanqu.qupai.jni.ApplicationGlue;

import com.app.main.ui.player.PushLiveNetworkListener;
import com.app.main.ui.player.PushLiveRecordListener;
import com.app.main.ui.player.PushLiveSurfaceCallback;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushLiveFragment extends SimpleBaseFragment {

    public static final String TAG = "推流";

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_push_live;
    }

    /**
     * These views are assigned by PushLiveFragment_ViewBinding.
     */
    public SurfaceView cameraSurface;

    public ImageView ivPush;

    public ImageView ivOrientation;

    public ImageView ivBeauty;

    public TextView tvClarity;

    public TextView tvTitle;

    /**
     * openBeauty tracks whether the beauty flag is added. isVertical starts false, so configVideo
     * starts with display-rotation 90 and the first orientation tap switches to portrait.
     */
    public boolean openBeauty = false;
    public boolean isVertical = false;

    /**
     * Replaced in initIntent by the intent's pushUrl extra, which makes it null when that extra is
     * absent; this value is what startRecord receives.
     */
    public String pushUrl = "rtmp://video-center.alivecdn.com/xixi/xixi?vhost=push.example";

    /**
     * Prepare settings built in configVideo; the clarity popup later rewrites its
     * output-resolution entry in place.
     */
    public Map<String, Object> configure;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initIntent writes tvTitle, so the views must already be bound here. initSurface then
        // builds the recorder that the click handlers and onDestroy use.
        initIntent();
        initSurface();
    }

    private void initIntent() {
        pushUrl = getActivity().getIntent().getStringExtra("pushUrl");
        String title = getActivity().getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            // Titles longer than five characters are cut to their first five plus "...", so a
            // seven-character title loses its last two. A null or empty title leaves tvTitle as
            // the layout set it.
            if (title.length() > 5) {
                tvTitle.setText(title.substring(0, 5) + "...");
            } else {
                tvTitle.setText(title);
            }
        }
    }

    public Surface preSurface;

    private void initSurface() {

        try {
            System.loadLibrary("gnustl_shared");
            System.loadLibrary("qupai-media-thirdparty");
            System.loadLibrary("qupai-media-jni");
        } catch (UnsatisfiedLinkError e) {
            // The build ships no Qupai native libraries; the recorder's stand-ins run without them.
            Log.w(TAG, "no Qupai native libraries: " + e.getMessage());
        }

        ApplicationGlue.initialize(context);
        PushLiveSurfaceCallback surfaceCallback = new PushLiveSurfaceCallback(this);
        // The holder's surface is captured before the callback is added; configVideo hands this
        // surface to prepare.
        preSurface = cameraSurface.getHolder().getSurface();
        cameraSurface.getHolder().addCallback(surfaceCallback);
        cameraSurface.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // The recorder is created, initialised and given its three listeners before configVideo
        // prepares it.
        mediaRecorder = AlivcMediaRecorderFactory.createMediaRecorder();
        mediaRecorder.init(context);
        mediaRecorder.setOnRecordStatusListener(recordStatusListener);
        mediaRecorder.setOnNetworkStatusListener(mOnNetworkStatusListener);
        mediaRecorder.setOnRecordErrorListener(mOnErrorListener);

        configVideo();
    }

    public AlivcMediaRecorder mediaRecorder;

    /**
     * 在准备编码时执行
     **/
    private void configVideo() {
        // Builds a new map on each call. The clarity popup edits output-resolution in this same
        // map afterwards.
        configure = new HashMap<>();
        configure.put("camera-facing",
                Camera.CameraInfo.CAMERA_FACING_BACK);//后置摄像头, 前置摄像头可用Camera.CameraInfo.CAMERA_FACING_FRONT 值为1
        configure.put("output-resolution", 4);//编码的分辨率: 1:流畅  2:标清  4:高清  5:超高清
        configure.put("frame-rate", 30);
        configure.put("display-rotation", isVertical ? 0 : 90);//视频的方向,采集的视频图像方向和编码显示的方向是配合关系,所以需要配置,后面可以设置改变,这里配置的多少要根据界面的方向来
        configure.put("exposure-compensation", -1);
        // The beauty level is set regardless of openBeauty; the beauty button only adds or removes
        // flag 1 later.
        mediaRecorder.setBeautyLevel(5);
        mediaRecorder.prepare(configure, preSurface);
    }

    /**
     * Only the listed codes reach the user as a toast; any other code is just logged.
     */
    public OnLiveRecordErrorListener mOnErrorListener = eventType -> {
        Log.d(TAG, "Live stream connection error-->" + eventType);
        if (eventType == -110 || eventType == -104 || eventType == -101 || eventType == -32
                || eventType == -22 || eventType == -12 || eventType == -5) {
            // -22 also shows a dialog before the toast
            if (eventType == -22) {
                showIllegalArgumentDialog("-22错误产生");
            }
            ToastUtils.showShort("Live stream connection error-->" + eventType);
        }
    };

    public OnNetworkStatusListener mOnNetworkStatusListener = new PushLiveNetworkListener(this);

    public OnRecordStatusListener recordStatusListener = new PushLiveRecordListener(this);

    /**
     * Each tick flips redVisible and swaps the red dot for a transparent one, so the dot is on for
     * one second and off for the next. Removing the pending tick first keeps just one queued, and
     * the tick re-posts itself through setRecording while isRecording holds.
     */
    private void setRecording() {
        tvTitle.removeCallbacks(blinkTick);
        tvTitle.postDelayed(blinkTick = () -> {
                // Copying tvTitle to a local and returning on null ends the loop once unbind has
                // cleared the view.
                TextView tvTitle = this.tvTitle;
                if (tvTitle == null) {
                    return;
                }
                redVisible = !redVisible;
                if (redVisible) {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape_circle_red, 0);
                } else {
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape_circle_trans, 0);
                }
                if (isRecording) {
                    setRecording();
                }
        }, 1000);
    }

    public boolean redVisible;

    /**
     * Holds the last posted tick so that both setRecording and the push toggle can cancel it.
     */
    private Runnable blinkTick;

    public boolean isRecording;

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_orientation:
                setOrientation();
                break;
//        美颜开关
            case R.id.iv_beauty:
                if (openBeauty) {
                    mediaRecorder.removeFlag(1);
                    ivBeauty.setImageResource(R.drawable.btn_play_beauty_close);
                    ToastUtils.showShort("关闭美颜");
                    openBeauty = false;
                } else {
                    mediaRecorder.addFlag(1);
                    ivBeauty.setImageResource(R.drawable.btn_play_beauty_open);
                    ToastUtils.showShort("开启美颜");
                    openBeauty = true;
                }
                break;
            //清晰度切换
            case R.id.tv_clarity:

                if (isRecording) {
                    ToastUtils.showShort("切换清晰度必须先关闭推流");
                    return;
                }

                List<String> list = new ArrayList<>();
                list.add("流畅");
                list.add("标清");
                list.add("高清");
                list.add("超高清");
                // The popup is anchored on the beauty button; with four items, PopTools places it
                // flush right. Positions 0 to 3 map to output-resolution 1, 2, 4 and 5, so tapping
                // the third row (position 2) stores 4.
                PopTools.showSelectPopup(context, ivBeauty, list, position -> {
                    switch (position) {
                        case 3:
                            ToastUtils.showShort("超高清");
                            tvClarity.setText("超高清");
                            configure.put("output-resolution", 5);//编码的分辨率: 1:流畅  2:标清  4:高清  5:超高清
                            break;
                        case 2:
                            ToastUtils.showShort("高清");
                            tvClarity.setText("高清");
                            configure.put("output-resolution", 4);//编码的分辨率: 1:流畅  2:标清  4:高清  5:超高清
                            break;
                        case 1:
                            ToastUtils.showShort("标清");
                            tvClarity.setText("标清");
                            configure.put("output-resolution", 2);//编码的分辨率: 1:流畅  2:标清  4:高清  5:超高清
                            break;
                        case 0:
                            ToastUtils.showShort("流畅");
                            tvClarity.setText("流畅");
                            configure.put("output-resolution", 1);//编码的分辨率: 1:流畅  2:标清  4:高清  5:超高清
                            break;
                    }

                });
                break;
            case R.id.iv_push:
                // Once isRecording is false no tick re-posts itself; the pending tick is then
                // removed and the dot drawable cleared.
                if (isRecording) {
                    isRecording = false;
                    tvTitle.removeCallbacks(blinkTick);
                    mediaRecorder.stopRecord();
                    ivPush.setImageResource(R.drawable.video_btn80_live_torecord);
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    // isRecording is set before setRecording so that the first tick re-posts and
                    // the blink keeps going.
                    isRecording = true;
                    mediaRecorder.startRecord(pushUrl);
                    ivPush.setImageResource(R.drawable.video_btn80_live_recording);
                    setRecording();
                }
                break;
            case R.id.camera_surface:
                break;
        }
    }

    public void setOrientation() {

        if (isRecording) {
            ToastUtils.showShort("横竖屏切换必须先关闭推流");
            return;
        }

        LinearLayout.LayoutParams ivOrientationLP = (LinearLayout.LayoutParams) ivOrientation.getLayoutParams();
        LinearLayout.LayoutParams ivBeautyLP = (LinearLayout.LayoutParams) ivBeauty.getLayoutParams();
        LinearLayout.LayoutParams tvClarityLP = (LinearLayout.LayoutParams) tvClarity.getLayoutParams();

        // The margin follows the orientation being left: leaving portrait gives 24dp and leaving
        // landscape gives 12dp, applied to all three toolbar buttons.
        int margin = isVertical ? DensityUtil.dip2px(24) : DensityUtil.dip2px(12);
        tvClarityLP.rightMargin = margin;
        ivBeautyLP.rightMargin = margin;
        ivOrientationLP.rightMargin = margin;

        ivOrientation.setLayoutParams(ivOrientationLP);
        ivBeauty.setLayoutParams(ivBeautyLP);
        tvClarity.setLayoutParams(tvClarityLP);

        // Fresh params drop the previous orientation's rules, which would otherwise stack on the
        // push button.
        RelativeLayout.LayoutParams ivPushLP = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Portrait switches to landscape with the push button at the right, vertically centred and
        // 15dp in. Landscape switches to portrait with the button bottom-centred and 15dp up.
        if (isVertical) {
            isVertical = false;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ivOrientation.setImageResource(R.drawable.btn_play_horizontal);
            ivPushLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ivPushLP.addRule(RelativeLayout.CENTER_VERTICAL);
            ivPushLP.setMargins(0, 0, DensityUtil.dip2px(15), 0);
        } else {
            isVertical = true;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ivOrientation.setImageResource(R.drawable.btn_play_vertical);
            ivPushLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ivPushLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ivPushLP.setMargins(0, 0, 0, DensityUtil.dip2px(15));
        }
        ivPush.setLayoutParams(ivPushLP);
    }

    public AlertDialog illegalArgumentDialog = null;

    /**
     * One dialog is built lazily and reused. Dismissing it before setMessage and show lets a
     * repeated error replace the message instead of opening a second dialog.
     */
    public void showIllegalArgumentDialog(String msg) {
        if (illegalArgumentDialog == null) {
            illegalArgumentDialog = new AlertDialog.Builder(context)
                    .setPositiveButton("确定", (dialog, which) -> illegalArgumentDialog.dismiss())
                    .setTitle("提示").create();
        }
        illegalArgumentDialog.dismiss();
        illegalArgumentDialog.setMessage(msg);
        illegalArgumentDialog.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the recorder created in initSurface, after the superclass's onDestroy.
        mediaRecorder.release();
    }

    /**
     * Packs pushUrl and title under the keys initIntent reads, then has LandscapeCommonActivity
     * host this fragment class.
     */
    public static void launch(Context context, String pushUrl, String title) {
        Intent intent = new Intent();
        intent.putExtra("pushUrl", pushUrl);
        intent.putExtra("title", title);
        LandscapeCommonActivity.launch(context, PushLiveFragment.class, intent);
    }

}
