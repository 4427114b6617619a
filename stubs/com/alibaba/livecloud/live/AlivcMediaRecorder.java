// Stand-in for the Alivc live push SDK's AlivcMediaRecorder: the live push recorder API the app calls.
package com.alibaba.livecloud.live;

import android.content.Context;
import android.view.Surface;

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

    void setOnRecordErrorListener(OnLiveRecordErrorListener listener);

    void setOnRecordStatusListener(OnRecordStatusListener listener);

    void setOnNetworkStatusListener(OnNetworkStatusListener listener);
}
