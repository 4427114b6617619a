package com.evnotra.crazy.ui.scan;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.evnotra.crazy.R;

/**
 * Runs the capture requests of OvulationTakePicActivityNew on the main thread. A manual capture
 * (R.id.get_pic_manual) takes the next preview frame and hands it to handleManualDecode. This is a
 * plain stand-in for the automatic frame decoder: no frames are scanned on their own.
 */
public final class CaptureActivityHandler extends Handler {

    private final OvulationTakePicActivityNew activity;
    private final CameraManager cameraManager;
    private volatile boolean quit = false;

    public CaptureActivityHandler(OvulationTakePicActivityNew activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
    }

    @Override
    public void handleMessage(Message message) {
        if (quit) {
            return;
        }
        if (message.what == R.id.get_pic_manual) {
            if (!cameraManager.isOpen()) {
                activity.handleManualDecode(null);
                return;
            }
            cameraManager.requestOneShotPreview(new OvulationCameraManager.PreviewFrameDecoder() {
                @Override
                public void onFrameDecoded(@Nullable Bitmap bitmap) {
                    post(() -> {
                        if (!quit) {
                            activity.handleManualDecode(bitmap);
                        }
                    });
                }
            });
        }
    }

    /** Stops handling: pending requests are dropped and late frames are not delivered. */
    public void quitSynchronously() {
        quit = true;
        removeCallbacksAndMessages(null);
    }
}
