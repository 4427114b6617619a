/*
 * Combines a camera client, a beauty renderer, video and audio encoders and a streaming recorder
 * task into one live-push recorder, driven through init(), prepare(), startRecord()/stopRecord(),
 * reset() and release(). mStatus moves from RELEASED to INITIALIZED in init(). It becomes PREPARED
 * when the camera session attaches after prepare() starts the preview, and goes back to
 * INITIALIZED when the device detaches. Feature switches are integer flags that the flag manager
 * routes to the AlivcFlagAction objects registered in init(). Status reports from the recorder
 * task drive a reconnect state machine. It restarts the push at the same URL, is limited by a
 * timeout posted on a Handler, and is resumed by a connectivity receiver when the network returns.
 */
package com.alibaba.livecloud.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.alibaba.livecloud.beauty.AlivcBeautyRender;
import com.alibaba.livecloud.event.AlivcEventDispatcher;
import com.alibaba.livecloud.event.AlivcEventSubscriber;
import com.alibaba.livecloud.model.AlivcWatermark;
import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.android.camera.CameraSurfaceController;
import com.duanqu.qupai.android.camera.CaptureRequest;
import com.duanqu.qupai.android.camera.SessionRequest;
import com.duanqu.qupai.live.LiveAudioStream;
import com.duanqu.qupai.live.LiveVideoStream;
import com.duanqu.qupai.logger.DataStatistics;
import com.duanqu.qupai.logger.DataStatisticsModel;
import com.duanqu.qupai.logger.IOUtil;
import com.duanqu.qupai.logger.data.collect.DataCollectTrunk;
import com.duanqu.qupai.logger.data.collect.DataTrunkStatistics;
import com.duanqu.qupai.logger.data.collect.LoggerConstant;
import com.duanqu.qupai.logger.event.LiveEventBus;
import com.duanqu.qupai.quirks.Quirk;
import com.duanqu.qupai.quirks.QuirksStorage;
import com.duanqu.qupai.recorder.AudioPacketWriter;
import com.duanqu.qupai.recorder.RecorderTask;

import java.util.Map;

class AlivcMediaRecorderExt implements AlivcMediaRecorder {
    /**
     * Lifecycle values for mStatus: RELEASED before init() and after release(), INITIALIZED after
     * init() or a device detach, PREPARED once the camera session attaches. The numbers carry no
     * order; they are only compared for equality.
     */
    private static final byte STATUS_INITIALIZED = 3;
    private static final byte STATUS_PREPARED = 1;
    private static final byte STATUS_RELEASED = 4;

    /**
     * States of mConnectionStatus. RECONNECTING means a restart is in progress and NO_NEED means
     * the push is healthy. RECONNECT_FAILED follows a failed restart, and NOT_PERMIT means the
     * network listener refused further attempts, after which checkReconnect does nothing.
     */
    private static final byte NETWORK_RECONNECTING = 1;
    private static final byte NETWORK_NOT_PERMIT_RECONNECT = 2;// 不允许重新连接
    private static final byte NETWORK_NO_NEED_TO_RECONNECT = 3;//不需要重新链接
    private static final byte NETWORK_RECONNECT_FAILED = 4;

    private Context mContext;

    private AlivcBeautyRender mBeautyRenderer;

    private AudioPacketWriter mAudioWriter;

    //record start-stop states
    private boolean mPendingReconnect = false;

    /**
     * Created anew by every internalStart() and stopped, disposed and nulled by internalStop(), so
     * each reconnect pushes through a fresh task.
     */
    private RecorderTask mRecorderTask;

    //device config
    private CameraClient mCameraClient;
    /**
     * Kept across prepare() calls: setPreviewSize() stores the size here, and prepare() reapplies
     * it to the new preview controller when size() is positive.
     */
    private final Resolution mPreviewResolution = new Resolution();
    private AlivcRecordConfig mConfig;
    //aliyun video encoder
    private LiveVideoStream mVideoStream;
    //aliyun audio encoder
    private LiveAudioStream mAudioStream;


    /**
     * Volatile because camera callbacks write it while public methods read it, several of them
     * outside the instance lock.
     */
    private volatile int mStatus = STATUS_RELEASED;
    /**
     * True between a completed internalStart() and internalStop(); while it is false, the feedback
     * listener ignores every status report.
     */
    private boolean isRecording = false;


    long videoFrameCount;
    long lastVideoFrameCount;
    DataStatistics mLogDataStatistics;
    DataStatisticsModel mLogStatisticsModel;
    private DataStatistics mBitrateDataStatistics;
    private DataTrunkStatistics mDataTrunkStatistics;

    /**
     * True from the moment mReconnectRun is posted until it is cancelled or expires with a failed
     * reconnect; it prevents a second timeout from being posted.
     */
    private boolean mRecTimeoutCalculating = false;
    /**
     * Set by mReconnectRun when the timeout expires while a reconnect is still running, so that
     * the next failure report in checkReconnect handles the expiry at once.
     */
    private boolean mPendingTimeout = false;

    /**
     * Starts as NO_NEED. internalStart() resets it only on a fresh start, so a reconnect keeps the
     * state that triggered it.
     */
    private byte mConnectionStatus = NETWORK_NO_NEED_TO_RECONNECT;
    /**
     * Held when the feedback listener handles the reconnected status and when the connectivity
     * receiver restarts the push.
     */
    private Object mConnectionStatusLock = new Object();

    private CameraSurfaceController mPreviewSurfaceController;
    private Surface mPreviewSurface;


    private boolean mCameraOpen = false;
    private boolean isPreviewOpen = false;

    /**
     * True after onNetworkBusy() has been reported with no onNetworkFree() since, so neither
     * notification repeats.
     */
    private boolean mCurrNetworkBusy = false;

    private OnLiveRecordErrorListener mRecordErrorListener;
    private OnRecordStatusListener mRecordStatusListener;
    private OnNetworkStatusListener mNetworkStatusListener;

    private AlivcEventDispatcher mEventDispatcher = new AlivcEventDispatcher();
    private AlivcFlagController mFlagController;
    private AlivcFlagManager mFlagManager;
    private IntentFilter mConnectIntentFilter;

    private AlivcRecordReporter mReporter;

    /**
     * Counts bandwidth reports of level 3 or higher since the last free report or busy
     * notification.
     */
    private int mNetWorkBusyCount = 0;
    /**
     * Receives status and bandwidth reports from the current recorder task; internalStart()
     * attaches it to each new task.
     */
    RecorderTask.OnFeedbackListener mRecorderTaskFeedback = new RecorderTask.OnFeedbackListener() {
        @Override
        public void OnStatusChange(RecorderTask recorderTask, int status) {

            Log.d("LiveRecord", " ===== status = " + status + "======");
            if(!isRecording){
                return;
            }

            // Positive statuses are connection events. The reconnect state is updated first, then
            // the event is forwarded to the network listener.
            if (status > 0) {
                switch (status) {
                    // reconnect failed
                    case 4:
                        checkReconnect();
                        break;
                    // reconnected
                    case 2: {
                        // A successful reconnect returns the state to NO_NEED and cancels the
                        // timeout, but only if a reconnect was actually in progress.
                        synchronized (mConnectionStatusLock) {
                            if (mConnectionStatus == NETWORK_RECONNECTING) {
                                mConnectionStatus = NETWORK_NO_NEED_TO_RECONNECT;
                                stopReconnectTimeoutCal();
                            }
                        }
                    }
                    break;
                }

                if (mNetworkStatusListener != null) {
                    mNetworkStatusListener.onConnectionStatusChange(status);
                }

            } else {
                // Negative statuses are errors. The error listener always hears them, and every
                // one except this value then runs the reconnect logic.
                if (mRecordErrorListener != null) {
                    mRecordErrorListener.onError(status);
                }
                if (status != -1313558101) {
                    checkReconnect();
                }
            }
        }

        // Level 1 means the link is free; any other level goes to the video encoder, and the
        // listener hears busy only after three reports of level 3 or more. For example, reports 3,
        // 2, 4, 5 move the counter to 1, 1, 2, 3, so the busy callback fires on the 5 and the
        // counter restarts at 0.
        @Override
        public void OnNetworkBandwidth(RecorderTask task, int band_width_status) {
            Log.d("LiveRecord", "====bufferTest,network band width status = " + band_width_status + "=======");
            if (band_width_status == 1 && mVideoStream != null) {
                mVideoStream.onNetworkFree();
                // onNetworkFree() is reported only after a busy notification, while the counter is
                // cleared on every free report.
                if (mNetworkStatusListener != null && mCurrNetworkBusy) {
                    mNetworkStatusListener.onNetworkFree();
                    mCurrNetworkBusy = false;
                }
                mNetWorkBusyCount = 0;
            } else {
                if (mVideoStream != null) {
                    mVideoStream.onNetworkBusy(band_width_status);
                }
                if (band_width_status >= 3) {
                    mNetWorkBusyCount++;
                }
                // The counter is cleared even when no listener is set; mCurrNetworkBusy then stays
                // false, so a listener added later can still receive the first busy notification.
                if (mNetWorkBusyCount >= 3 && !mCurrNetworkBusy) {
                    if (mNetworkStatusListener != null) {
                        mNetworkStatusListener.onNetworkBusy();
                        mCurrNetworkBusy = true;
                    }
                    mNetWorkBusyCount = 0;
                }
            }
        }

        // Reacts to a failed push. From NO_NEED it starts the timeout and restarts the push. From
        // RECONNECTING it marks the attempt failed and retries, first letting an already expired
        // timeout ask the listener whether to go on. Without a network it sets mPendingReconnect
        // for mConnectionReceiver. In RECONNECT_FAILED or NOT_PERMIT it does nothing.
        private void checkReconnect() {
            if (mConnectionStatus == NETWORK_RECONNECTING) {
                mConnectionStatus = NETWORK_RECONNECT_FAILED;
                if (mPendingTimeout) {
                    // Runs the timeout handler synchronously. Because the state is now
                    // RECONNECT_FAILED, the handler clears mRecTimeoutCalculating and sets
                    // NOT_PERMIT if the listener declines, which ends the retries below.
                    mReconnectRun.run();
                    if (mConnectionStatus == NETWORK_NOT_PERMIT_RECONNECT) {
                        return;
                    }
                    // The handler just cleared mRecTimeoutCalculating, so this posts a fresh
                    // timeout for the next attempt.
                    if (hasNetwork()) {
                        if (!mRecTimeoutCalculating) {
                            startReconnectTimeoutCal();
                        }
                        mConnectionStatus = NETWORK_RECONNECTING;
                        reconnect();
                    } else {
                        // The state stays RECONNECT_FAILED here; only the connectivity receiver
                        // will retry.
                        mPendingReconnect = true;
                    }
                } else {
                    if (hasNetwork()) {
                        mConnectionStatus = NETWORK_RECONNECTING;
                        reconnect();
                    } else {
                        mPendingReconnect = true;
                    }
                }
            } else if (mConnectionStatus == NETWORK_NO_NEED_TO_RECONNECT) {
                // First failure of a healthy push: the timeout starts before the restart so the
                // listener is consulted if reconnecting takes too long.
                if (hasNetwork()) {
                    startReconnectTimeoutCal();
                    mConnectionStatus = NETWORK_RECONNECTING;
                    reconnect();
                } else {
                    mPendingReconnect = true;
                }
            }
        }
    };

    /**
     * A camera error marks the camera closed, stops the preview through reset(), and reports the
     * error code to the status listener.
     */
    CameraClient.OnErrorListener mCameraErrorListener = new CameraClient.OnErrorListener() {

        @Override
        public void onError(CameraClient in, int error) {
            synchronized (this) {
                mCameraOpen = false;
            }

            reset();

            if (mRecordStatusListener != null) {
                mRecordStatusListener.onDeviceAttachFailed(error);
            }
        }

        @Override
        public void onIllegalOutputResolution(int width, int height) {
            if (mRecordStatusListener != null) {
                mRecordStatusListener.onIllegalOutputResolution();
            }
        }
    };

    /**
     * Applies configured camera settings as the device and session attach, and keeps mStatus and
     * mCameraOpen in step with the camera.
     */
    CameraClient.Callback mCameraCallback = new CameraClient.Callback() {
        @Override
        public void onDeviceAttach(CameraClient in) {
            SessionRequest sr = in.getSessionRequest();

            // A value of -1 leaves exposure at the camera default. Any other value is clamped into
            // 0..100 and scaled to the device maximum, so a maximum of 12 with a setting of 50
            // gives 6.
            if (mConfig.getExposureCompensation() != -1) {
                //预览状态下对焦及曝光补偿等会立即生效

                if (mConfig.getExposureCompensation() < 0) {
                    mConfig.mExposureCompensation = 0;
                } else if (mConfig.getExposureCompensation() > 100) {
                    mConfig.mExposureCompensation = 100;
                }

                sr.mExposureCompensation = in.getCharacteristics().maxExposureCompensation
                        * mConfig.getExposureCompensation() / 100;
            }


            // The preview frame rate follows the configured encoder frame rate.
            sr.previewFrameRate = mConfig.mFrameRate;

            synchronized (this) {
                mCameraOpen = true;
            }

            if (mRecordStatusListener != null) {
                mRecordStatusListener.onDeviceAttach();
            }
        }

        @Override
        public void onSessionAttach(CameraClient in) {
            // PREPARED is set only here, so every method gated on it waits until the camera
            // session is running.
            mStatus = STATUS_PREPARED;

            if (mRecordStatusListener != null) {
                mRecordStatusListener.onSessionAttach();
            }

            //必须是预览打开才可以设置的属性放在这里来设置
            mCameraClient.setFlashMode(mConfig.getFlashMode());
            mCameraClient.setFocusMode(mConfig.getFocusMode(), null);
        }

        @Override
        public void onSessionDetach(CameraClient in) {
            if (mRecordStatusListener != null) {
                mRecordStatusListener.onSessionDetach();
            }
        }

        @Override
        public void onFrameBack(CameraClient in) {
        }

        @Override
        public void onDeviceDetach(CameraClient in) {

            // Detaching returns to INITIALIZED, which lets prepare() start a new preview and lets
            // release() tear down the camera.
            mStatus = STATUS_INITIALIZED;

            synchronized (this) {
                mCameraOpen = false;
            }

            if (mRecordStatusListener != null) {
                mRecordStatusListener.onDeviceDetach();
            }
        }

        @Override
        public void onCaptureUpdate(CameraClient in) {

        }
    };

    /**
     * Flag 1. Beauty can be toggled in INITIALIZED or PREPARED; before init() or after release()
     * the request is ignored.
     */
    AlivcFlagAction beautyAction = new AlivcFlagAction() {
        @Override
        public Object doAction(boolean isOpen) {

            if (mStatus == STATUS_INITIALIZED || mStatus == STATUS_PREPARED) {
                mBeautyRenderer.switchBeauty(isOpen);
            }

            return null;
        }
    };

    /**
     * Flag 8. Switches torch mode only while prepared with the back camera open, and records the
     * mode in the config so onSessionAttach restores it for the next session.
     */
    AlivcFlagAction flashModeAction = new AlivcFlagAction() {
        @Override
        public Object doAction(boolean isOpen) {
            if (mStatus == STATUS_PREPARED) {
                if (mCameraClient.isFrontCamera() || !mCameraOpen) { // 前置摄像头不支持闪光灯
                    return null;
                }
                if (isOpen) {
                    mCameraClient.setFlashMode("torch");
                    mConfig.setFlashMode("torch");
                } else {
                    mCameraClient.setFlashMode("off");
                    mConfig.setFlashMode("off");
                }
            }
            return null;
        }
    };

    /**
     * Flag 16. Affects only a running audio stream; a mute flag set before recording takes effect
     * through isContainFlag(16) in internalStart().
     */
    AlivcFlagAction muteAction = new AlivcFlagAction() {
        @Override
        public Object doAction(boolean isOpen) {
            if (mAudioStream != null) {
                mAudioStream.setMute(isOpen);
            }

            return null;
        }
    };

    // 帧格相机防抖
    AlivcFlagAction mFrameStabilizationAction = new AlivcFlagAction() {
        // Flag 64. Reaches the encoder's surface controller, so it has effect only while a video
        // stream exists, between internalStart() and internalStop().
        @Override
        public Object doAction(boolean isOpen) {
            if (mVideoStream != null) {
                CameraSurfaceController surfaceController = mVideoStream.getSurfaceController();
                if (surfaceController != null) {
                    surfaceController.setOpenFrameStabilization(isOpen);
                }
            }
            return null;
        }
    };

    /**
     * Flag 32. When opened, bit 0x80 of the preview display method is set for a front camera with
     * the FRONT_CAMERA_PREVIEW_DATA_MIRRORED quirk and cleared otherwise, and the encoder mirrors
     * to match. When closed, the bit is cleared if it is set, or set for a front camera whose data
     * is not mirrored, and encoder mirroring is turned off.
     */
    AlivcFlagAction frontCameraMirrored = new AlivcFlagAction() {
        @Override
        public Object doAction(boolean isOpen) {
            if (isOpen) {
                if (mPreviewSurfaceController != null && mCameraClient != null) {
                    int displayMethod = mPreviewSurfaceController.getDisplayMethod();
                    if (mCameraClient.isFrontCamera() &&
                            QuirksStorage.getBoolean(Quirk.FRONT_CAMERA_PREVIEW_DATA_MIRRORED)) {

                        //将绘制源镜像，也会影响变换矩阵，预览会有问题。此时仅修改变换矩阵，达到预览同水平翻转的效果
                        displayMethod |= 0x80;
                        mPreviewSurfaceController.setDisplayMethod(displayMethod);

                    } else {
                        // The bit is flipped with XOR only after checking that it is set, because
                        // XOR alone would set a clear bit.
                        if ((displayMethod & 0x80) != 0) {
                            displayMethod ^= 0x80;
                            mPreviewSurfaceController.setDisplayMethod(displayMethod);
                        }
                    }
                }

                if (mVideoStream != null && mCameraClient != null) {
                    // The encoder mirrors exactly when the preview bit was set above.
                    mVideoStream.setMirrored(mCameraClient.isFrontCamera() &&
                            QuirksStorage.getBoolean(Quirk.FRONT_CAMERA_PREVIEW_DATA_MIRRORED));
                }
            } else {
                if (mPreviewSurfaceController != null && mCameraClient != null) {
                    int displayMethod = mPreviewSurfaceController.getDisplayMethod();

                    //恢复非镜像的预览效果
                    if ((displayMethod & 0x80) != 0) {

                        displayMethod ^= 0x80;
                        mPreviewSurfaceController.setDisplayMethod(displayMethod);
                    } else if (mCameraClient.isFrontCamera() && !QuirksStorage.
                            getBoolean(Quirk.FRONT_CAMERA_PREVIEW_DATA_MIRRORED)) {

                        displayMethod |= 0x80;
                        mPreviewSurfaceController.setDisplayMethod(displayMethod);
                    }
                }

                if (mVideoStream != null) {
                    mVideoStream.setMirrored(false);
                }
            }
            return null;
        }
    };

    /**
     * Flag 4. Opening switches to one-shot "auto" focus and closing switches to
     * "continuous-video". The mode is written to the camera, the session request and the config,
     * so it survives a new session.
     */
    AlivcFlagAction autoFocusAction = new AlivcFlagAction() {
        @Override
        public Object doAction(boolean isOpen) {
            if (mCameraClient != null) {
                SessionRequest sessionRequest = mCameraClient.getSessionRequest();
                if (!isOpen) {

                    mCameraClient.setFocusMode("continuous-video", null);
                    if (sessionRequest != null) {
                        sessionRequest.mFocusMode = "continuous-video";
                    }
                    if (mConfig != null) {
                        mConfig.setFocusMode("continuous-video");
                    }

                } else {
                    if (sessionRequest != null) {
                        sessionRequest.mFocusMode = "auto";
                    }

                    mCameraClient.setFocusMode("auto", null);

                    if (mConfig != null) {
                        mConfig.setFocusMode("auto");
                    }
                }
            }
            return null;
        }
    };


    /**
     * Sets up the camera client, beauty renderer, flag routing and connectivity receiver. Any call
     * made before release() returns without effect.
     */
    @Override
    public void init(Context context) {
        if (mStatus != STATUS_RELEASED) {
            return;
        }

        LiveEventBus.getInstance().specifyDispatcher(mEventDispatcher);
        // The ALIVC_DEBUG meta-data decides whether the reporter and trunk statistics are created;
        // with it on, getRecordReporter() returns null.
        LoggerConstant.DEBUG = IOUtil.readBooleanMetaData(context, "ALIVC_DEBUG", false);
        if (!LoggerConstant.DEBUG) {
            mReporter = new AlivcLiveRecordReporter();
            mDataTrunkStatistics = new DataTrunkStatistics(1000);
            mDataTrunkStatistics.start();
        }

        // Keeping the application context ties the receiver registration and system-service
        // lookups to the application rather than the caller's component.
        mContext = context.getApplicationContext();
        mCameraClient = new CameraClient();
        mCameraClient.setCallback(mCameraCallback);
        mCameraClient.setOnErrorListener(mCameraErrorListener);
        mBeautyRenderer = new AlivcBeautyRender();
        mBeautyRenderer.initRenderer(context.getAssets(), mCameraClient);
        mBeautyRenderer.switchBeauty(false);

        // Flag bits map to actions: 1 beauty, 4 focus, 8 flash, 16 mute, 32 front mirror, 64 frame
        // stabilization. The manager receives this controller, so addFlag() and removeFlag() reach
        // these actions.
        mFlagController = new AlivcFlagController();
        mFlagManager = new AlivcFlagManager();

        //注册功能开关
        mFlagController.put(1, beautyAction);
        mFlagController.put(8, flashModeAction);// 是否开启闪光灯
        mFlagController.put(4, autoFocusAction);
        mFlagController.put(16, muteAction);
        mFlagController.put(32, frontCameraMirrored);
        mFlagController.put(64, mFrameStabilizationAction);


        mFlagManager.setFlagController(mFlagController);

        //初始化网络状态监听
        mConnectIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered only by release() when the status is INITIALIZED.
        mContext.registerReceiver(mConnectionReceiver, mConnectIntentFilter);

        mStatus = STATUS_INITIALIZED;

        LiveEventBus.getInstance().dispatchEvent(4, null);

    }

    /**
     * Binds the preview surface, builds the config from params plus the screen size and rotation,
     * configures the camera and starts the preview. mStatus becomes PREPARED later, in
     * onSessionAttach. Calling this before init() throws IllegalStateException.
     */
    @Override
    public void prepare(Map<String, Object> params, Surface previewSurface) {

        synchronized (this) {
            // A prepared recorder is reset first. The INITIALIZED branch below runs only if the
            // camera has already detached by then; otherwise the call falls into the
            // already-prepared branch and does nothing.
            if (mStatus == STATUS_PREPARED) {
                reset();
            }

            if (mStatus == STATUS_INITIALIZED) {

                mPreviewSurface = previewSurface;

                try {

                    mPreviewSurfaceController = mCameraClient.addSurface(previewSurface);
                    mPreviewSurfaceController.setTag("Preview");
                } catch (Exception e) {

                }

                //preview resolution recalculation
                if (mPreviewResolution.size() > 0) {
                    // Reapplies a size stored by an earlier setPreviewSize().
                    mPreviewSurfaceController.setResolution(mPreviewResolution.getWidth(),
                            mPreviewResolution.getHeight());
                }

                mPreviewSurfaceController.setDisplayMethod(32);

                int displayMethod = mPreviewSurfaceController.getDisplayMethod();
                // Sets bit 0x80 for a front camera with mirrored data and clears it otherwise, the
                // same rule that switchCamera() and the flag-32 action use.
                if (mCameraClient.isFrontCamera() &&
                        QuirksStorage.getBoolean(Quirk.FRONT_CAMERA_PREVIEW_DATA_MIRRORED)) {
                    displayMethod |= 0x80;
                    mPreviewSurfaceController.setDisplayMethod(displayMethod);
                } else {
                    if ((displayMethod & 0x80) != 0) {
                        displayMethod ^= 0x80;
                        mPreviewSurfaceController.setDisplayMethod(displayMethod);
                    }
                }


                mPreviewSurfaceController.setVisible(true);
                //desire resolution recalculation
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                Point point = new Point();
                wm.getDefaultDisplay().getSize(point);


                // The config depends on the display size in pixels and the current display
                // rotation.
                mConfig = AlivcRecordConfig.newInstance(params, new Resolution(point.x, point.y),
                        wm.getDefaultDisplay().getRotation()
                );
                AlivcWatermark watermark = mConfig.getWatermark();
                if (watermark != null) {
                    mBeautyRenderer.setWatermark(watermark.getWatermarkUrl(), watermark.getPaddingX(),
                            watermark.getPaddingY(), watermark.getSite());
                }
                //configure camera
                mCameraClient.setDisplayRotation(mConfig.getDisplayRotation());
                // These settings are applied before startPreview() so the session starts with
                // them.
                mCameraClient.setContentSize(mConfig.getOutputSize().getWidth(), mConfig.getOutputSize().getHeight());
                mCameraClient.setCameraFacing(mConfig.getCameraInitialFacing());

                mCameraClient.startPreview();
                if (mVideoStream != null) {
                    mVideoStream.setMirrored(mCameraClient.isFrontCamera() &&
                            QuirksStorage.getBoolean(Quirk.FRONT_CAMERA_PREVIEW_DATA_MIRRORED));
                }
            } else if (mStatus == STATUS_PREPARED) {
                //already prepared
            } else {
                throw new IllegalStateException("This method could be called after init()");
            }
        }
    }


    /**
     * Builds a new recorder task and new encoders and starts them; it does nothing while already
     * recording. With reconnect true, the connection state and pending flags are kept so the
     * reconnect logic can continue; a fresh start resets them to NO_NEED.
     */
    private void internalStart(String outputPath, boolean reconnect) {

        synchronized (this) {
            try {
                // Every start, reconnects included, waits 500 ms while holding the instance lock.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Log.d("FFMPEG_NULL", "=== enter startRecord, isRecording = " + isRecording + "====");
            if (!isRecording) {
                Log.d("AlivcMediaRecorder", "====== start record =======");
                // The raw path is saved in the config so that reconnect() restarts the same
                // stream.
                mConfig.setOutputUrl(outputPath);

                mRecorderTask = new RecorderTask(true);
                // The pushed URL gets a from=QP query parameter; an empty path becomes null.
                String outUrl = concatQpUrl(outputPath);
                mRecorderTask.setOutPut(outUrl, "flv");
                mRecorderTask.setMetaData("qpl-version-android", "qpl-version-160519");
                mRecorderTask.setThreshhold(15, 5, 90);
                mRecorderTask.setFeedbackListener(mRecorderTaskFeedback);

                //configure video encoder
                mVideoStream = new LiveVideoStream(mRecorderTask);

                mVideoStream.init(mConfig.getOutputSize().getWidth(),
                        mConfig.getOutputSize().getHeight(),
                        mConfig.getInitVideoBitRate(),
                        mConfig.getFrameRate(),
                        mConfig.getIFrameInternal(), mCameraClient,
                        1);


                mVideoStream.setMirrored(mCameraClient.isFrontCamera() &&
                        QuirksStorage.getBoolean(Quirk.FRONT_CAMERA_PREVIEW_DATA_MIRRORED));
                mVideoStream.setInput(mCameraClient);
                mVideoStream.setBitRateRange(mConfig.getBestVideoBitrate(), mConfig.getMinVideoBitrate(), mConfig.getMaxVideoBitRate());

                mAudioStream = new LiveAudioStream(null);
                // The mute flag held at start time sets the initial mute state of the new audio
                // stream.
                mAudioStream.init(mConfig.getAudioSampleRate(),
                        mConfig.getAudioBitrate(),
                        mFlagManager.isContainFlag(16));

                // The encoders start before the recorder task, and the audio writer is built on
                // the same task as the video stream.
                mVideoStream.start();

                mAudioWriter = new AudioPacketWriter(mRecorderTask);
                mAudioStream.start(mAudioWriter);

                mRecorderTask.start(null);
                isRecording = true;

                startPushLogStores(outUrl);

                if (!reconnect) {
                    mConnectionStatus = NETWORK_NO_NEED_TO_RECONNECT;
                    mPendingReconnect = false;
                    mPendingTimeout = false;
                }
            }
        }


    }

    /**
     * A fresh start, so the reconnect state is reset to NO_NEED.
     */
    @Override
    public void startRecord(String outputPath) {
        internalStart(outputPath, false);
    }

    private void startPushLogStores(String url) {
    }

    private void stopPushLogStores() {
        mLogStatisticsModel = null;
        mLogDataStatistics.stop();
    }

    /**
     * Switches only while prepared. During recording, the video encoder is stopped before the
     * camera changes and restarted on the new camera with mirroring recomputed. The current camera
     * id is returned even when nothing was switched.
     */
    @Override
    public int switchCamera() {
        synchronized (this) {
            if (mStatus == STATUS_PREPARED) {
                if (isRecording) {
                    mVideoStream.stopMediaCodec();
                }
                mCameraClient.nextCamera();
                if (isRecording) {
                    mVideoStream.setMirrored(mCameraClient.isFrontCamera() &&
                            QuirksStorage.getBoolean(Quirk.FRONT_CAMERA_PREVIEW_DATA_MIRRORED));
                    mVideoStream.startMediaCodec(mCameraClient);
                }

                int displayMethod = mPreviewSurfaceController.getDisplayMethod();
                if (mCameraClient.isFrontCamera() &&
                        QuirksStorage.getBoolean(Quirk.FRONT_CAMERA_PREVIEW_DATA_MIRRORED)) {
                    displayMethod |= 0x80;
                    mPreviewSurfaceController.setDisplayMethod(displayMethod);
                } else {
                    if ((displayMethod & 0x80) != 0) {
                        displayMethod ^= 0x80;
                        mPreviewSurfaceController.setDisplayMethod(displayMethod);
                    }
                }
            }
            return mCameraClient.getCameraID();
        }
    }

    @Override
    public void stopRecord() {
        internalStop(false);
    }

    /**
     * Stops the encoders, ends the audio with an end-of-stream write, then stops and disposes the
     * task, nulling each. With realease true, as reconnect() passes, the collected statistics and
     * the reconnect timeout keep running; a normal stop clears both.
     */
    private void internalStop(boolean realease) {
        synchronized (this) {
            //recall stop act
            if (isRecording) {
                Log.d("FFMPEG_NULL", " ===== stop record ======");
                if (mVideoStream != null) {
                    mVideoStream.stop();
                    mVideoStream = null;
                }
                if (mAudioStream != null) {
                    mAudioStream.stop();
                    mAudioStream = null;
                }
                if (mAudioWriter != null) {
                    mAudioWriter.writeEOS();
                    mAudioWriter = null;
                }

                if (mRecorderTask != null) {
                    mRecorderTask.stop();
                    mRecorderTask.dispose();
                    mRecorderTask = null;
                }
                isRecording = false;
                if (!realease) {
                    DataCollectTrunk.getInstance().reset();
                    if (mDataTrunkStatistics != null) {
                        mDataTrunkStatistics.reset();
                    }
                    stopReconnectTimeoutCal();
                }
            }
        }
    }

    /**
     * Ignored unless prepared; focuses on the given point through the preview surface controller.
     */
    @Override
    public void focusing(float x, float y) {
        if (mStatus != STATUS_PREPARED) {
            return;
        }
        mCameraClient.autoFocus(x, y, mPreviewSurfaceController);
    }

    /**
     * Behaves exactly like focusing().
     */
    @Override
    public void autoFocus(float x, float y) {
        if (mStatus != STATUS_PREPARED) {
            return;
        }
        mCameraClient.autoFocus(x, y, mPreviewSurfaceController);
    }

    @Override
    public void setBeautyLevel(int level) {

        // Levels are clamped to 1..7, so 0 becomes 1 and 9 becomes 7.
        if (level < 1) {
            level = 1;
        }

        if (level > 7) {
            level = 7;
        }

        mBeautyRenderer.setBeautyLevel(level);

    }

    @Override
    public void setZoom(float zoom, CaptureRequest.OnCaptureRequestResultListener listener) {
        if (mStatus != STATUS_PREPARED) {
            return;
        }

        // The caller's factor is multiplied by the camera client's zoom ratio before it is
        // applied.
        zoom = zoom * mCameraClient.getZoomRatio();
        mCameraClient.setZoom(zoom);
    }

    @Override
    public void setZoom(float zoom) {
        if (mStatus != STATUS_PREPARED) {
            return;
        }

        zoom = zoom * mCameraClient.getZoomRatio();
        mCameraClient.setZoom(zoom);
    }


    /**
     * Stores and applies a preview size, swapping width and height when the configured display
     * rotation is 90 or 270 while the window is at ROTATION_0 or ROTATION_180. For example,
     * 720x1280 with display rotation 90 and the window at ROTATION_0 is stored as 1280x720. Needs
     * prepare() to have created the controller and config.
     */
    @Override
    public void setPreviewSize(int previewWidth, int previewHeight) {
        if (mPreviewSurfaceController == null || mContext == null) {
            return;
        }

        int degree = mConfig.getDisplayRotation();

        if (degree == 90 || degree == 270) {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int rotate = wm.getDefaultDisplay().getRotation();
            // getRotation() returns Surface.ROTATION_0 through ROTATION_270 as 0..3.
            switch (rotate) {
                case 1:
                case 3:
                    mPreviewResolution.setWidth(previewWidth);
                    mPreviewResolution.setHeight(previewHeight);
                    mPreviewSurfaceController.setResolution(previewWidth, previewHeight);
                    break;
                case 0:
                case 2:
                    mPreviewResolution.setWidth(previewHeight);
                    mPreviewResolution.setHeight(previewWidth);
                    mPreviewSurfaceController.setResolution(previewHeight, previewWidth);
                    break;
            }
        } else {
            mPreviewResolution.setWidth(previewWidth);
            mPreviewResolution.setHeight(previewHeight);
            mPreviewSurfaceController.setResolution(previewWidth, previewHeight);
        }
    }


    @Override
    public void addFlag(int flag) {
        if (mFlagManager != null) {
            mFlagManager.addFlag(flag);
        }
    }

    /**
     * Throws IllegalStateException until the camera reports attach. Beauty is always supported,
     * flash needs torch mode, focus needs "auto" mode, and every other flag reports false.
     */
    @Override
    public boolean isFlagSupported(int flag) {


        if (!mCameraOpen) {
            throw new IllegalStateException("This method could be called after device attached");
        }

        boolean result = false;

        switch (flag) {
            case 1:
                result = true;
                break;
            case 8:
                result = mCameraClient.isFlashSupported("torch");
                break;

            case 4:
                result = mCameraClient.isFocusModeSupported("auto");
                break;
        }
        return result;
    }

    /**
     * Unlike addFlag(), removal is ignored unless prepared.
     */
    @Override
    public void removeFlag(int flag) {
        if (mStatus == STATUS_PREPARED) {
            mFlagManager.removeFlag(flag);
        }
    }

    /**
     * While prepared, hides the preview and stops the camera preview. mStatus is not changed here;
     * onDeviceDetach changes it.
     */
    @Override
    public void reset() {
        synchronized (this) {
            if (mStatus == STATUS_PREPARED) {
                //stop preview
                Log.d("AlivcMediaRecorder", "====== reset =======");

                if (mPreviewSurfaceController != null) {
                    mPreviewSurfaceController.setVisible(false);
                }
                if (mCameraClient != null) {
                    mCameraClient.removeSurface(mPreviewSurface);
                    mCameraClient.stopPreview();
                }
            }

        }

    }

    /**
     * Stops any recording and the preview. Only when the camera is back in INITIALIZED does it
     * unregister the receiver, destroy the camera client and return to RELEASED.
     */
    @Override
    public void release() {
        synchronized (this) {

            LiveEventBus.getInstance().unSpecifyDispatcher();
            mFlagManager.removeAllFlag();
            if (mDataTrunkStatistics != null) {
                mDataTrunkStatistics.cancel();
            }
            if (isRecording) {
                stopRecord();
            }
            if (mStatus == STATUS_PREPARED) {
                reset();
            }
            if (mStatus == STATUS_INITIALIZED) {
                mContext.unregisterReceiver(mConnectionReceiver);
                mCameraClient.setCallback(null);
                mCameraClient.setOnErrorListener(null);
                mCameraClient.onDestroy();
                mCameraClient = null;
                mStatus = STATUS_RELEASED;
            }

            // The reporter and the flag controller are dropped on every call.
            mReporter = null;
            if (mFlagController != null) {
                mFlagController.clear();
            }
            mFlagController = null;
        }
    }

    @Override
    public void setOnRecordErrorListener(OnLiveRecordErrorListener mRecordErrorListener) {
        this.mRecordErrorListener = mRecordErrorListener;
    }

    @Override
    public void setOnRecordStatusListener(OnRecordStatusListener mRecordStatusListener) {
        this.mRecordStatusListener = mRecordStatusListener;
    }

    @Override
    public void setOnNetworkStatusListener(OnNetworkStatusListener mNetworkStatusListener) {
        this.mNetworkStatusListener = mNetworkStatusListener;
    }

    /**
     * Null when debug mode was on at init(), and after release().
     */
    @Override
    public AlivcRecordReporter getRecordReporter() {
        return mReporter;
    }

    @Override
    public void subscribeEvent(AlivcEventSubscriber subscriber) {
        mEventDispatcher.subscribe(subscriber);
    }

    @Override
    public void unSubscribeEvent(int eventId) {
        mEventDispatcher.unSubscribe(eventId);
    }

    //重新连接当前推流 QP内部调用
    private void reconnect() {
        Log.d("LiveRecord", "======do reconnect =====");
        // Restarts only while the preview session is up. The stop keeps the timeout and
        // statistics, and the start keeps mConnectionStatus. The saved URL is the one without
        // from=QP, so restarts never append it twice.
        if (!(mStatus == STATUS_PREPARED)) {
            return;
        }

        internalStop(true);
        internalStart(mConfig.getOutputUrl(), true);
    }

    /**
     * "a/b" becomes "a/b?from=QP" and "a/b?k=v" becomes "a/b?k=v&from=QP"; null or empty input
     * gives null.
     */
    private String concatQpUrl(String url) {

        if (!TextUtils.isEmpty(url)) {
            int has = url.indexOf("?");
            if (has != -1) {
                url += "&from=QP";
            } else {
                url += "?from=QP";
            }
            return url;
        } else {
            return null;
        }
    }

    /**
     * Created with the constructing thread's Looper, so the timeout runs on that thread; the
     * instance must be built on a thread that has a Looper.
     */
    private Handler mHandler = new Handler();
    /**
     * Timeout callback, posted for mConfig.getReconnectTimeout() milliseconds. If the state is
     * still RECONNECTING, it only sets mPendingTimeout and leaves the decision to the next failure
     * report. If it is RECONNECT_FAILED, it ends the timing and asks the listener; a false answer
     * sets NOT_PERMIT and clears the pending flags, which stops further attempts.
     */
    private Runnable mReconnectRun = new Runnable() {
        @Override
        public void run() {
            mPendingTimeout = false;
            if (mConnectionStatus == NETWORK_RECONNECTING) {
                mPendingTimeout = true;
            } else if (mConnectionStatus == NETWORK_RECONNECT_FAILED) {
                //reconnect failed
                mRecTimeoutCalculating = false;
                if (mNetworkStatusListener != null) {
                    if (!mNetworkStatusListener.onNetworkReconnectFailed()) {
                        mConnectionStatus = NETWORK_NOT_PERMIT_RECONNECT;
                        mPendingTimeout = false;
                        mPendingReconnect = false;
                    }
                }
            }
        }
    };

    //开始重连超时计时
    private void startReconnectTimeoutCal() {
        // Posts at most one timeout at a time, and none before prepare() has built the config.
        if (!mRecTimeoutCalculating && mConfig != null) {
            mRecTimeoutCalculating = true;
            mHandler.postDelayed(mReconnectRun, mConfig.getReconnectTimeout());
        }
    }

    /**
     * Cancels any posted timeout and clears both timing flags; runs on a successful reconnect and
     * on a normal stop.
     */
    private void stopReconnectTimeoutCal() {
        mHandler.removeCallbacks(mReconnectRun);
        mRecTimeoutCalculating = false;
        mPendingTimeout = false;
    }

    //判断当前是否有网络连接
    private boolean hasNetwork() {
        // No active network counts as disconnected.
        ConnectivityManager manager = (ConnectivityManager) mContext.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null ? false : info.isConnected();
    }


    //监听网络状态变化
    BroadcastReceiver mConnectionReceiver = new BroadcastReceiver() {
        // Fires on every connectivity change but restarts only a push that failed while offline,
        // as flagged by mPendingReconnect. It starts the timeout first and clears the flag after
        // the restart.
        @Override
        public void onReceive(Context context, Intent intent) {

            if (hasNetwork() && isRecording && mPendingReconnect) {
                synchronized (mConnectionStatusLock) {
                    startReconnectTimeoutCal();
                    mConnectionStatus = NETWORK_RECONNECTING;
                    reconnect();
                    mPendingReconnect = false;
                }
            }

        }
    };
}
