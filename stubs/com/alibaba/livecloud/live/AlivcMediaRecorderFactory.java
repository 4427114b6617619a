// Stand-in for the Alivc live push SDK's AlivcMediaRecorderFactory. There is no camera or
// encoder engine here, so the recorder it makes can't capture: preparing reports that the camera
// failed to attach and starting a push reports an error (both on the main looper); flags and the
// beauty level are kept.
package com.alibaba.livecloud.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AlivcMediaRecorderFactory {
    /** Error code of a push that has no capture engine. */
    public static final int ERROR_NO_ENGINE = -1;

    public static AlivcMediaRecorder createMediaRecorder() {
        return new StandInRecorder();
    }

    private static final class StandInRecorder implements AlivcMediaRecorder {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Set<Integer> flags = new HashSet<>();
        private int beautyLevel;
        private OnLiveRecordErrorListener errorListener;
        private OnRecordStatusListener statusListener;
        private OnNetworkStatusListener networkListener;

        @Override
        public void init(Context context) {
        }

        @Override
        public void prepare(Map<String, Object> params, Surface previewSurface) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (statusListener != null) {
                        statusListener.onDeviceAttachFailed(ERROR_NO_ENGINE);
                    }
                }
            });
        }

        @Override
        public void startRecord(String outputPath) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onError(ERROR_NO_ENGINE);
                    }
                }
            });
        }

        @Override
        public void stopRecord() {
        }

        @Override
        public void setBeautyLevel(int level) {
            beautyLevel = level;
        }

        @Override
        public void addFlag(int flag) {
            flags.add(flag);
        }

        @Override
        public void removeFlag(int flag) {
            flags.remove(flag);
        }

        @Override
        public void release() {
            errorListener = null;
            statusListener = null;
            networkListener = null;
        }

        @Override
        public void setOnRecordErrorListener(OnLiveRecordErrorListener listener) {
            errorListener = listener;
        }

        @Override
        public void setOnRecordStatusListener(OnRecordStatusListener listener) {
            statusListener = listener;
        }

        @Override
        public void setOnNetworkStatusListener(OnNetworkStatusListener listener) {
            networkListener = listener;
        }
    }
}
