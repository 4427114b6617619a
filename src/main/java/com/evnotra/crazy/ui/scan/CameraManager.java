package com.evnotra.crazy.ui.scan;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The camera driver of OvulationTakePicActivityNew: opens the back camera on the given surface
 * and shows its preview, through OvulationCameraManager. The camera is a device; under a test
 * host it has none and openDriver throws IOException, which the activity reports.
 */
public class CameraManager extends OvulationCameraManager {

    public CameraManager(Context context) {
        super(context);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /** Opens the camera sized to the screen and starts the preview. */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        openPreview(holder, dm.widthPixels, dm.heightPixels);
        startPreviewWithCallback(null);
    }

    public synchronized void closeDriver() {
        stopPreview();
        closeCamera();
    }
}
