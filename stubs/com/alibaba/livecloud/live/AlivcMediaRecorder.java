// Stand-in for the Alivc live push SDK's AlivcMediaRecorder: the live push recorder API, as the app
// calls it and the tree's AlivcMediaRecorderExt implements it.
package com.alibaba.livecloud.live;

import android.content.Context;
import android.view.Surface;

import com.alibaba.livecloud.event.AlivcEventSubscriber;
import com.duanqu.qupai.android.camera.CaptureRequest;

import java.util.Map;

public interface AlivcMediaRecorder {
    void init(Context context);

    void prepare(Map<String, Object> params, Surface previewSurface);

    void startRecord(String outputPath);

    void stopRecord();

    void setBeautyLevel(int level);

    void addFlag(int flag);

    void removeFlag(int flag);

    void release();

    /** Stops the preview; prepare() starts it again. */
    void reset();

    /** Returns the id of the camera in use after the switch. */
    int switchCamera();

    void focusing(float x, float y);

    void autoFocus(float x, float y);

    void setZoom(float zoom);

    void setZoom(float zoom, CaptureRequest.OnCaptureRequestResultListener listener);

    void setPreviewSize(int previewWidth, int previewHeight);

    boolean isFlagSupported(int flag);

    AlivcRecordReporter getRecordReporter();

    void subscribeEvent(AlivcEventSubscriber subscriber);

    void unSubscribeEvent(int eventId);

    void setOnRecordErrorListener(OnLiveRecordErrorListener listener);

    void setOnRecordStatusListener(OnRecordStatusListener listener);

    void setOnNetworkStatusListener(OnNetworkStatusListener listener);
}
