/*
 * Drives the legacy Camera API for strip scanning. It opens the back camera, picks a preview size,
 * and applies parameters, falling back to safe mode if they are rejected. It then runs the preview
 * with a once-a-second autofocus loop, and each focus result requests a single preview frame.
 * Frames are decoded off the main thread into portrait bitmaps. camera, previewSize and the
 * preview flags are shared state guarded by this object's monitor. openPreview must run before
 * startPreviewWithCallback, and closeCamera resets everything so the next open starts fresh.
 */
package com.evnotra.crazy.ui.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import android.util.Log;
import android.view.SurfaceHolder;

import app.common.main.module.camera.CameraParamsHelper;

import app.util.BitmapUtil;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OvulationCameraManager {
    public static final String TAG = "OvulationCameraManager";
    public Context context;
    /**
     * Null until openPreview opens a camera, and null again after closeCamera releases it.
     */
    public Camera camera;
    /**
     * Written by configurePreviewSize and read by configureCamera outside safe mode, so it must be
     * computed first.
     */
    public Point previewSize;
    /**
     * Makes openPreview compute the preview size only once per opened camera. closeCamera clears
     * it.
     */
    public boolean previewStarted = false;
    /**
     * True between startPreview and stopPreview. cancelAutoFocus and autoFocusAndCallback do
     * nothing while it is false.
     */
    public boolean previewing = false;
    /**
     * The periodic autofocus subscription, replaced on each start and disposed on stop or on a
     * manual focus request.
     */
    public Disposable focusTask;

    public OvulationCameraManager(Context context) {
        this.context = context;
    }

    @Nullable
    public static Camera openCamera() {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w(TAG, "No cameras!");
            return null;
        }

        // Scans for the first back-facing camera. If none is found, index ends equal to the camera
        // count. For example, with a front camera at 0 and a back camera at 1, camera #1 is
        // opened.
        int index = 0;
        while (index < numberOfCameras) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
            index++;
        }

        Camera camera;
        if (index < numberOfCameras) {
            Log.i(TAG, "Opening camera #" + index);
            camera = Camera.open(index);
        } else {
            Log.i(TAG, "No camera facing back; returning camera #0");
            camera = Camera.open(0);
        }
        return camera;
    }

    /**
     * Writes parameters only when the current flash state differs from the request, which avoids a
     * needless setParameters call.
     */
    public synchronized void setFlash(boolean open) {
        if (camera != null) {
            boolean flashOn = isFlashOn(camera);
            if (!Boolean.valueOf(flashOn).equals(open)) {
                applyParameters(this.camera, open);
            }
        }
    }

    /**
     * Lazily opens a camera and throws IOException when none can be opened. The preview size is
     * configured only on the first call after opening.
     */
    public synchronized void openPreview(SurfaceHolder holder, int previewWidth, int previewHeight) throws IOException {
        Camera localCamera = camera;
        if (localCamera == null) {
            localCamera = openCamera();
            if (localCamera == null) {
                throw new IOException();
            }
            this.camera = localCamera;
        }
        localCamera.setPreviewDisplay(holder);

        if (!previewStarted) {
            previewStarted = true;
            configurePreviewSize(localCamera, previewWidth, previewHeight);
        }

        // Snapshots the current parameters so they can be restored if the full configuration is
        // rejected.
        Camera.Parameters parameters = localCamera.getParameters();
        String savedParametersString;
        if (parameters == null) {
            savedParametersString = null;
        } else {
            savedParametersString = parameters.flatten();
        }

        // On rejection, the snapshot is restored and configuration is retried in safe mode, which
        // skips the preview size. A second failure is only logged, and the preview keeps whatever
        // parameters the camera already holds.
        try {
            configureCamera(localCamera, false);
        } catch (RuntimeException re) {
            // Reset:
            Log.w(TAG, "Camera rejected parameters. " + "Setting only minimal safe-mode parameters");
            Log.i(TAG, "Resetting to saved camera params: " + savedParametersString);
            if (savedParametersString != null) {
                Camera.Parameters parametersFromString = localCamera.getParameters();
                parametersFromString.unflatten(savedParametersString);
                try {
                    localCamera.setParameters(parametersFromString);
                    configureCamera(localCamera, true);
                } catch (RuntimeException re2) {
                    // Well, darn. Give up
                    Log.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
                }

            }
        }
    }

    /**
     * Any earlier focus loop is cancelled before a new one is created. Without a callback, the
     * preview runs with no focus loop at all.
     */
    public synchronized void startPreviewWithCallback(@Nullable Camera.PreviewCallback previewCallback) {
        if (camera != null) {
            camera.startPreview();
            previewing = true;
            cancelFocusTask();
            if (previewCallback != null) {
                // Every second, an autofocus runs. Its completion, successful or not, schedules a
                // one-shot frame 50 ms later.
                focusTask = Observable.interval(1, TimeUnit.SECONDS).subscribe(task -> {
                    // The timer fires on an RxJava scheduler thread, so camera is re-read under
                    // the lock because closeCamera may have cleared it.
                    synchronized (OvulationCameraManager.this) {
                        Camera localCamera = camera;
                        if (localCamera != null) {
                            localCamera.autoFocus((success, camera) -> requestOneShotPreview(previewCallback));
                        }
                    }
                });
            }
        }
    }

    /**
     * Not synchronized itself. The callers shown here call it from synchronized methods.
     */
    public final void cancelFocusTask() {
        Disposable task = this.focusTask;
        if (task != null && !task.isDisposed()) {
            this.focusTask.dispose();
        }
    }

    public synchronized void stopPreview() {
        if (camera != null) {
            cancelFocusTask();
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void cancelAutoFocus() {
        if (camera != null && previewing) {
            cancelFocusTask();
            camera.cancelAutoFocus();
        }
    }

    /**
     * A one-off focus. The periodic loop is cancelled first so two focus requests do not overlap.
     */
    public synchronized void autoFocusAndCallback(@NonNull Camera.PreviewCallback previewCallback) {
        if (camera != null && previewing) {
            cancelFocusTask();
            camera.autoFocus((success, camera) -> requestOneShotPreview(previewCallback));
        }
    }

    /**
     * Autofocus is cancelled and the preview stopped, which also disposes the focus loop, before
     * release. Clearing previewStarted makes the next openPreview recompute the preview size.
     */
    public synchronized void closeCamera() {
        if (camera != null) {
            camera.cancelAutoFocus();
            stopPreview();
            camera.release();
            camera = null;
            previewStarted = false;
        }
    }

    public synchronized void toggleFlash() {
        if (camera != null) {
            boolean flashOn = isFlashOn(camera);
            // Inverts the state reported by isFlashOn, so torch mode also counts as on and is
            // turned off.
            applyParameters(camera, !flashOn);
        }
    }

    /**
     * The requested width and height are compared against candidates normalised to width at least
     * height. They should therefore be passed landscape-oriented, or the ratio filter may reject
     * every size.
     */
    public final void configurePreviewSize(Camera theCamera, int previewWidth, int previewHeight) {
        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size previewLastSize = parameters.getPreviewSize();
        List<Camera.Size> supportedPreviews = parameters.getSupportedPreviewSizes();
        Point requestPreviewSize = new Point(previewWidth, previewHeight);
        previewSize = findBestPreviewSize(supportedPreviews, previewLastSize, requestPreviewSize, "preview");
        Log.i(TAG, "Camera resolution: " + previewSize);
    }

    public static Point findBestPreviewSize(@NonNull List<Camera.Size> supportSizes, @NonNull Camera.Size lastSize,
            @NonNull Point requestSize, @NonNull String tag) {
        //1.getSupportedPreviewSizes()和getSupportedPictureSizes()返回的支持的分辨率size集合并不一定是sorted,所以我们做一个sort
        List<Camera.Size> descendSupportedSizes = new ArrayList<>(supportSizes);
        // Sorts largest pixel count first. Sizes with equal pixel counts keep their original
        // relative order.
        Collections.sort(descendSupportedSizes, (a, b) -> {
            int aPixels = a.height * a.width;
            int bPixels = b.height * b.width;
            if (bPixels < aPixels) {
                return -1;
            }
            if (bPixels > aPixels) {
                return 1;
            }
            return 0;
        });

        if (Log.isLoggable(TAG, Log.INFO)) {
            StringBuilder previewSizesString = new StringBuilder();
            for (Camera.Size supportedPreviewSize : descendSupportedSizes) {
                previewSizesString.append(supportedPreviewSize.width).append('x').append(supportedPreviewSize.height).append(' ');
            }
            Log.i(TAG, "Supported " + tag + " sizes: " + previewSizesString);
        }

        // For example, a 1920x1080 request gives a ratio of about 1.778.
        double screenAspectRatio = requestSize.x / (double) requestSize.y;
        //2.筛一遍descendSupportedSizes里长宽不合适的size，并且同时记录下面1.2步骤里需要用的数据
        Iterator<Camera.Size> it = descendSupportedSizes.iterator();
        while (it.hasNext()) {
            Camera.Size supportedPreviewSize = it.next();
            int realWidth = supportedPreviewSize.width;
            int realHeight = supportedPreviewSize.height;
            // Candidates below 153,600 pixels are dropped. For example, 320x240 gives 76,800
            // pixels and is removed.
            if (realWidth * realHeight < 153600) {//至少15w像素
                it.remove();
                continue;
            }

            // Portrait sizes are flipped so their ratio is compared in the same orientation as the
            // request.
            boolean isCandidatePortrait = realWidth < realHeight;
            int maybeFlippedWidth = isCandidatePortrait ? realHeight : realWidth;
            int maybeFlippedHeight = isCandidatePortrait ? realWidth : realHeight;

            double aspectRatio = maybeFlippedWidth / (double) maybeFlippedHeight;
            double distortion = Math.abs(aspectRatio - screenAspectRatio);
            // With a 1.778 request, 1280x960 (ratio 1.333, distortion 0.444) is removed and
            // 1280x720 is kept.
            if (distortion > 0.15) {//当前size分辨率比例与设备分辨率比例 差距太大，舍弃
                it.remove();
                continue;
            }

            //1 完全一样的分辨率，立刻使用
            if (maybeFlippedWidth == requestSize.x && maybeFlippedHeight == requestSize.y) {
                // Returns the candidate's own orientation, not the flipped one. The candidates not
                // yet visited are left unfiltered because the method returns here.
                Point exactPoint = new Point(realWidth, realHeight);
                Log.i(TAG, "Found " + tag + " size exactly matching request size: " + exactPoint);
                return exactPoint;
            }
        }

        //找到TAG尺寸失败 尽量接近
        //2. 如果没有找到合适的，并且还有候选的像素对应的分辨率 (descendSupportedSizes 是从大到小排列的)
        if (!descendSupportedSizes.isEmpty()) {
            //取长边大于请求尺寸长边的候选中排在最后的那一项，没有则取第一项
            Camera.Size largestPreview = descendSupportedSizes.get(0);
            // The list is in descending order and each qualifying size overwrites the choice, so
            // the smallest survivor whose long side exceeds the request's wins. For a 1200x675
            // request with survivors 1920x1080, 1280x720 and 960x540, 1280x720 is chosen. If none
            // exceeds the request, the largest survivor is kept.
            for (Camera.Size supportedPreviewSize : descendSupportedSizes) {
                //该分辨率的长边大于requestSize的长边
                if (Math.max(supportedPreviewSize.width,supportedPreviewSize.height)>Math.max(requestSize.x,requestSize.y)){
                    largestPreview=supportedPreviewSize;
                }
            }
            Point largestSize = new Point(largestPreview.width, largestPreview.height);
            Log.i(TAG, "Using last great suitable " + tag + " size: " + largestSize);
            return largestSize;
        }
        //3. 没有可用的size分辨率，使用系统默认尺寸
        if (lastSize == null) {
            throw new IllegalStateException("Parameters contained no " + tag + " size!");
        }
        Point defaultSize = new Point(lastSize.width, lastSize.height);
        Log.i(TAG, "No suitable " + tag + " sizes, using default: " + defaultSize);
        return defaultSize;
    }

    /**
     * Display orientation is set even when no parameters are available. Outside safe mode,
     * previewSize must already be non-null.
     */
    public final void configureCamera(Camera theCamera, boolean safeMode) {
        Camera.Parameters parameters = theCamera.getParameters();
        theCamera.setDisplayOrientation(90);
        if (parameters == null) {
            Log.w(TAG, "Device error: no camera parameters are available. Proceeding without configuration.");
            return;
        }
        Log.i(TAG, "Initial camera parameters: " + parameters.flatten());

        if (safeMode) {
            Log.w(TAG, "In camera config safe mode -- most settings will not be honored");
        }

        // Flash is requested on in the same parameters object that is written below.
        applyCommonParameters(parameters, true, false);

        CameraParamsHelper.configureParameters(parameters, true, true, safeMode);

        if (!safeMode) {
            parameters.setPreviewSize(previewSize.x, previewSize.y);
        }

        Log.i(TAG, "Final camera parameters: " + parameters.flatten());

        // A RuntimeException thrown here propagates to openPreview, which triggers its safe-mode
        // retry.
        theCamera.setParameters(parameters);
    }

    /**
     * Reads the camera's parameters, changes flash (and possibly exposure), then writes them back
     * as a whole.
     */
    public final void applyParameters(Camera theCamera, boolean open) {
        Camera.Parameters parameters = theCamera.getParameters();
        applyCommonParameters(parameters, open, false);
        theCamera.setParameters(parameters);
    }

    public final boolean isFlashOn(Camera camera) {
        boolean flashOn = false;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                String flashMode = parameters.getFlashMode();
                // Both ON and TORCH modes count as on. A null camera or null parameters count as
                // off.
                flashOn = Camera.Parameters.FLASH_MODE_ON.equals(flashMode) || Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode);
            }
        }
        return flashOn;
    }

    public final void applyCommonParameters(Camera.Parameters parameters, boolean open, boolean safeMode) {
        CameraParamsHelper.setFlash(parameters, open);
        SharedPreferences autoAWBSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference defaults to true, so exposure is adjusted only when it is explicitly
        // stored as false and safeMode is off.
        boolean noBarcodeSceneMode = autoAWBSharedPreferences.getBoolean("preferences_disable_exposure", true);
        if (!safeMode && !noBarcodeSceneMode) {
            CameraParamsHelper.setExposure(parameters, open);
        }
    }

    @SuppressLint("CheckResult")
    public final void requestOneShotPreview(@NonNull Camera.PreviewCallback previewCallback) {
        // Waits 50 ms, then registers a callback that receives only the next frame. camera is
        // re-read under the lock since it may have been closed meanwhile.
        Observable.timer(50, TimeUnit.MILLISECONDS).subscribe(task -> {
            synchronized (OvulationCameraManager.this) {
                Camera localCamera = camera;
                if (localCamera != null) {
                    localCamera.setOneShotPreviewCallback(previewCallback);
                }
            }
        });
    }

    /**
     * Subclasses override onFrameDecoded to receive each frame as a portrait bitmap, or null on
     * failure.
     */
    public static class PreviewFrameDecoder implements Camera.PreviewCallback {
        @SuppressLint("CheckResult")
        @Override
        public void onPreviewFrame(byte[] data, final Camera camera) {
            // Decoding runs on the computation scheduler. The frame size is read from the camera's
            // current preview size at decode time.
            io.reactivex.Completable.fromAction(() -> {
                Camera.Size size = camera.getParameters().getPreviewSize();
                final int width = size.width;
                final int height = size.height;
                YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);

                // The NV21 length serves only as an initial capacity hint. The stream grows as
                // needed.
                ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length);
                // Compresses at quality 100, decodes the JPEG back to a bitmap, and rotates it to
                // portrait. If compression fails, null is delivered.
                if (yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, baos)) {
                    byte[] byteArray = baos.toByteArray();
                    Bitmap originBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    Bitmap finalBitmap = BitmapUtil.rotateToPortrait(originBitmap);
                    onFrameDecoded(finalBitmap);
                } else {
                    onFrameDecoded(null);
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(() -> {
            }, e -> {
                // Any exception during decoding also delivers null, so a subscriber sees exactly
                // one callback per frame.
                onFrameDecoded(null);
                Log.e(TAG, "onPreViewFrame error: " + e.getMessage());
            });
        }

        /**
         * Called on a background thread, so overrides must switch threads before touching views.
         * The default does nothing.
         */
        @WorkerThread
        public void onFrameDecoded(@Nullable Bitmap bitmap) {
        }
    }
}
