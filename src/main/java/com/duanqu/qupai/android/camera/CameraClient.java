/*
 * Drives one camera from opening through preview to capture, and keeps the geometry that maps
 * screen coordinates onto preview data. startPreview goes through setCameraID, which has the
 * manager open the camera asynchronously into a CameraLoader. onDeviceOpened then builds a
 * SessionRequest, picks a preview size, optionally starts a GLSurfaceCapture and requests a
 * capture session through a SessionLoader. Once onSessionConfigured runs, the zoom, flash, focus
 * and picture calls edit the shared CaptureRequest.Builder and push a request to the live session.
 * Any change to the outputs tears the session down and rebuilds it, and cancel flags on both
 * loaders keep callbacks from a replaced open or session from touching the client.
 */
package com.duanqu.qupai.android.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.duanqu.qupai.android.camera.impl.DefaultManager;
import com.duanqu.qupai.android.camera.impl.GLSurfaceCapture;
import com.duanqu.qupai.android.camera.mediacodec.opengl.QpEgl11Surface;
import com.duanqu.qupai.android.permission.PermissionChecker;
import com.duanqu.qupai.quirks.Quirk;
import com.duanqu.qupai.quirks.QuirksStorage;
import com.duanqu.qupai.render.Renderer;
import com.duanqu.qupai.utils.Assert;

import java.util.ArrayList;
import java.util.List;

public class CameraClient {
    private static final boolean isDebug = false;
    private static final String TAG = "CameraClient";
    private final DefaultManager _CameraManager;

    private OnErrorListener _OnErrorListener;
    private Callback _Callback;
    /**
     * The camera index the client wants to use; it can differ from the open device until
     * setCameraID runs, whereas getCameraID reports the open device or the pending loader.
     */
    private int _CameraID;
    /**
     * The device and _RequestBuilder are set in onDeviceOpened and both cleared in
     * destroyDeviceChecked; the session is non-null only between onSessionConfigured and
     * destroyCaptureSessionChecked.
     */
    private CameraDevice _CameraDevice;
    private CameraCaptureSession _CameraCaptureSession;
    private CaptureRequest.Builder _RequestBuilder;

    private AutoFocusCallback _AutoFocusCallback;
    private final int Status_None = 0;
    private final int Status_OnPreview = 1;
    /**
     * Becomes Status_OnPreview as soon as an open is requested, not when frames arrive;
     * setCameraID uses it to skip reopening the camera that is already selected.
     */
    private int mStatus = Status_None;
    private CameraCharacteristics _Chara;
    /**
     * Surfaces are kept here even while no GL capture exists, so onDeviceOpened can attach all of
     * them to the capture it creates.
     */
    private ArrayList<QpEgl11Surface> mOutputSurfaces = new ArrayList<QpEgl11Surface>();
    private final ArrayList<CameraOutputLink> _OutputList = new ArrayList<CameraOutputLink>();
    private Renderer mRendererCallback = null;
    private GLSurfaceCapture _GLCapture;
    private SessionRequest _Config;
    private int _DisplayRotation;
    /**
     * The content size is the crop centred in the rotated preview data, and it is the coordinate
     * space autoFocus works in.
     */
    private int _ContentWidth = 480;
    private int _ContentHeight = 480;

    /**
     * _Loader is non-null while an open is pending and _SessionLoader while a session is pending;
     * nextCamera treats either one as busy.
     */
    private CameraLoader _Loader;
    private SessionLoader _SessionLoader;
    public static final int ZOOM_SCALE = 100;

    /**
     * These objects are recomputed in place by fillConfiguration, and the getters hand them out by
     * reference.
     */
    private final CameraTransform _Transform = new CameraTransform();
    private final Rect _PreviewDisplayCrop = new Rect();
    private final RectF _PreviewDataCrop = new RectF();
    private final Matrix _PreviewDataDisplayMatrix = new Matrix();
    private final Matrix _PictureDataDisplayMatrix = new Matrix();
    private final RectF _FocusAreaF = new RectF();
    private final Rect _FocusRect = new Rect();


    public CameraClient(PermissionChecker checker) {
        _CameraManager = new DefaultManager(checker);
    }

    public CameraClient() {
        this(null);
    }

    /**
     * invalidateCaptureSession returns early when no device is open, so an output added early is
     * picked up by the session that onDeviceOpened creates.
     */
    public void addOutput(CameraOutputLink sink) {
        _OutputList.add(sink);
        invalidateCaptureSession();
    }

    public void removeOutput(CameraOutputLink sink) {
        // The session is rebuilt only when the sink was actually in the list.
        if(_OutputList.remove(sink)) {
            invalidateCaptureSession();
        }
    }

    public void notifyOutputListChange(CameraOutputLink sink) {
        invalidateCaptureSession();
    }

    /**
     * GPU mode is checked only in onDeviceOpened, so setting a renderer after the device is open
     * changes the renderer of an existing capture but creates no capture until the next open.
     */
    public void setRendererCallback(Renderer callback) {
        mRendererCallback = callback;
        if (_GLCapture != null)
            _GLCapture.setRenderer(callback);
    }

    private boolean isGPUMode() {
        return mRendererCallback != null;
    }

    public CameraSurfaceController addSurface(SurfaceHolder holder) {
        // Duplicates are detected by reference identity of the holder.
        for (QpEgl11Surface surface : mOutputSurfaces) {
            if (surface.getSurfaceHolder() == holder)
                throw new RuntimeException("The surface has been added!");
        }

        QpEgl11Surface surface = new QpEgl11Surface(holder);
        mOutputSurfaces.add(surface);
        if (_GLCapture != null) {
            _GLCapture.addGlSurface(surface);
        }
        return surface.getSurfaceController();
    }

    public void removeSurface(SurfaceHolder holder) {
        boolean has = false;
        // The loop breaks right after removing, so iteration never continues over the modified
        // list; because isDebug is false, removing an unknown holder does nothing.
        for (QpEgl11Surface surface : mOutputSurfaces) {
            if (surface.getSurfaceHolder() == holder) {
                has = true;
                mOutputSurfaces.remove(surface);
                if (_GLCapture != null)
                    _GLCapture.removeSurface(surface);
                break;
            }
        }
        if (!has && isDebug)
            throw new RuntimeException("The surface has not been added!");
    }

    /**
     * Same as the holder variant, but surfaces are matched by the Surface reference.
     */
    public CameraSurfaceController addSurface(Surface surface) {
        Log.d("MediaCodecRecorder", " ====== call CameraClient.addSurface() ======");
        for (QpEgl11Surface surface1 : mOutputSurfaces) {
            if (surface1.getSurface() == surface)
                throw new RuntimeException("The surface has been added!");
        }

        QpEgl11Surface glsurface = new QpEgl11Surface(surface);
        mOutputSurfaces.add(glsurface);
        if (_GLCapture != null) {
            _GLCapture.addGlSurface(glsurface);
        }
        return glsurface.getSurfaceController();
    }

    public GLSurfaceCapture getGLSurfaceCapture(){
        return this._GLCapture;
    }

    public void removeSurface(Surface surface) {
        boolean has = false;
        for (QpEgl11Surface _surface : mOutputSurfaces) {
            if (_surface.getSurface() == surface) {
                has = true;
                mOutputSurfaces.remove(_surface);
                if (_GLCapture != null)
                    _GLCapture.removeSurface(_surface);
                break;
            }
        }
        if (!has && isDebug)
            throw new RuntimeException("The surface has not been added!");
    }

    @Deprecated
    public SessionRequest getSessionRequest() {
        return _Config;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        _OnErrorListener = listener;
    }

    public void setCallback(Callback listener) {
        _Callback = listener;
    }

    public boolean hasSession(){
        // True only after onSessionConfigured and until the session is destroyed.
        return _CameraCaptureSession != null;
    }

    private void dispatchCaptureUpdate() {
        if(_Callback != null) {
            _Callback.onCaptureUpdate(this);
        }
    }

    private void dispatchDeviceAttach() {
        if(_Callback != null) {
            _Callback.onDeviceAttach(this);
        }
    }

    private void dispatchSessionAttach() {
        if(_Callback != null) {
            _Callback.onSessionAttach(this);
        }
    }

    private void dispatchSessionDetach() {
        if(_Callback != null) {
            _Callback.onSessionDetach(this);
        }
    }

    private void dispatchDeviceDetach() {
        if(_Callback != null) {
            _Callback.onDeviceDetach(this);
        }
    }

    /**
     * Fired right after a session is requested, before that session is configured.
     */
    private void dispathcFrameCallback() {
        if(_Callback != null) {
            _Callback.onFrameBack(this);
        }
    }

    /**
     * Assumes zoomList is ascending, so the last entry is the maximum; the request is clamped to
     * it, and the first entry with the strictly smallest distance wins. For [100,150,200,300] and
     * 250 the distances are 150, 100, 50, 50, so index 2 is chosen; a request of 500 clamps to 300
     * and gives index 3.
     */
    private int getSuitableZoomIndex(int[] zoomList, int wantValue) {
        int maxValue = zoomList[zoomList.length - 1];
        int value = Math.min(wantValue, maxValue);
        int index = 0;
        int dist = maxValue;
        for(int i = 0, n = zoomList.length; i < n; ++i) {
            int d = Math.abs(zoomList[i] - value);
            if(d < dist) {
                dist = d;
                index = i;
            }
        }
        return index;
    }
    public boolean setZoom(float wantRatio) {
      // The ratio is truncated to int before matching; the result is false when there is no
      // session or zoom is unsupported, and nothing is changed in that case.
      if(_CameraCaptureSession != null && _Chara.isZoomSupported()) {
          int index = getSuitableZoomIndex(_Chara.zoomRatioList, (int) wantRatio);
          _RequestBuilder.setZoomLevel(index);
          commitCaptureRequest();

          return true;
      }
      return false;
    }

    public int getZoomRatio() {
      // Reads the level back from the builder and maps it through zoomRatioList; returns 1 when no
      // device is open or zoom is unsupported.
      if(_RequestBuilder != null && _Chara.isZoomSupported()) {
          int level = _RequestBuilder.getZoomLevel();
          return _Chara.zoomRatioList[level];
      }
      return 1;
    }

    public void setContentSize(int width, int height) {
        // The size is only stored here; it takes effect the next time fillConfiguration runs, on a
        // device open or invalidateCaptureSession.
        if(_ContentWidth == width && _ContentHeight == height) return;
        _ContentWidth = width;
        _ContentHeight = height;
    }

    public void setPreviewSize(Size size) {
        // Writes into the current SessionRequest, which exists only after a device has opened;
        // every open replaces it with a fresh request.
        SessionRequest cfg = getSessionRequest();
        if (cfg.previewWidth == size.width && cfg.previewHeight == size.height) return;
        cfg.previewWidth = size.width;
        cfg.previewHeight = size.height;
    }

    public CameraCharacteristics getCharacteristics() {
        return _Chara;
    }

    private void onDeviceOpened(CameraDevice device) {
        // The order matters: the request and builder must exist before fillConfiguration, and the
        // device must be stored before configurePreviewSize so that its failure path can close it.
        CameraCharacteristics chara = device._Info;
        _Chara = chara;

        _Config = new SessionRequest();
        _Config.recording = QuirksStorage.getBoolean(Quirk.CAMERA_RECORDING_HINT);
        _Config.displayOrientation = getDisplayOrientation(_DisplayRotation, chara);


        _RequestBuilder = new CaptureRequest.Builder();

        dispatchDeviceAttach();

        // The open has finished, so the pending loader is dropped; this also clears the busy state
        // nextCamera checks.
        _Loader = null;
        _CameraDevice = device;
        // A preview size is chosen only when the request has none; on failure the method stops,
        // and no GL capture or session is created.
        if((_Config.previewWidth == 0 || _Config.previewHeight == 0) && !configurePreviewSize(chara)) {
            return;
        }

        // Must run before createCaptureSessionIfPossible, which passes _PreviewDisplayCrop to the
        // GL capture.
        fillConfiguration(_Config);
        if(isGPUMode()){
            _GLCapture = new GLSurfaceCapture();
            _GLCapture.start();
            for (QpEgl11Surface surface : mOutputSurfaces) {
                _GLCapture.addGlSurface(surface);
            }
        }

        createCaptureSessionIfPossible();
    }

    private boolean configurePreviewSize(CameraCharacteristics chara) {

        for(int i = 0; i < _Chara.previewSizeList.length; ++i){
            Log.d("preview_size","" + _Chara.previewSizeList[i]);
        }
        // Chooses a size fitting the content size at the current display orientation. When none
        // fits, the last listed size is recorded only to report it, the device is closed and false
        // is returned.
        Size size = (new PreviewSizeChooser(false))
                .choose(chara, _ContentWidth, _ContentHeight, _Config.displayOrientation);
        if(size == null) {
            Log.d(TAG, "no preview size for " + _ContentWidth + "x" + _ContentHeight + " " + _Config.displayOrientation);
            _Config.previewWidth = _Chara.previewSizeList[_Chara.previewSizeList.length - 1].width;
            _Config.previewHeight = _Chara.previewSizeList[_Chara.previewSizeList.length - 1].height;
            onIllegalOutputResolution(_CameraDevice, _Config.previewWidth, _Config.previewHeight);
            return false;
        }

        _Config.previewWidth = size.width;
        _Config.previewHeight = size.height;
        Log.d("preview_size","_Config.previewWidth" + _Config.previewWidth + "_Config.previewHeight" + _Config.previewHeight);
        return true;
    }

    private void onIllegalOutputResolution(CameraDevice device, int width, int height) {
        // Resetting the status lets the next startPreview open the camera again instead of
        // treating it as already previewing.
        destroyDeviceChecked();
        _SessionLoader = null;
        mStatus = Status_None;
        if(_OnErrorListener != null) {
            _OnErrorListener.onIllegalOutputResolution(width, height);
        }
    }

    private void onDeviceError(CameraDevice device) {
        // The value passed to onError comes from device.getID(); the device is closed and the
        // status reset before the listener runs, so the listener may restart preview.
        int errorCode = device.getID();

        device.close();
        _SessionLoader = null;
        mStatus = Status_None;
        if(_OnErrorListener != null) {
            _OnErrorListener.onError(this, errorCode);
        }
    }

    private void onConfigureFailure() {
        // Only reports; the device stays open and _SessionLoader has already been cleared by the
        // caller, so a later invalidation can retry.
        if(_OnErrorListener != null) {
            _OnErrorListener.onError(this, _CameraDevice.getID());
        }
    }

    public void onDestroy() {

    }

    public void invalidateCaptureSession() {
        // Without a device there is nothing to rebuild; otherwise the old session is dropped, the
        // geometry recomputed from _Config, and a new session requested.
        if(_CameraDevice == null) return;

        destroyCaptureSessionChecked();
        fillConfiguration(_Config);
        createCaptureSessionIfPossible();
    }

    private void createCaptureSessionIfPossible() {
        // Only one session or pending session at a time. The request is cloned so that outputs see
        // a snapshot, sinks returning null are skipped, and the GL surface texture is appended
        // last after its crop, size and renderer are set.
        if(_CameraCaptureSession == null && _SessionLoader == null && _CameraDevice != null) {
            SessionRequest cfg = _Config.clone();
            List<Object> request = new ArrayList<Object>();
            for (CameraOutputLink sink : _OutputList) {
                Object obj = sink.getOutput(_Chara, cfg);
                if (obj == null) continue;
                request.add(obj);
            }

            _SessionLoader = new SessionLoader();
            if( _GLCapture != null ){
                _GLCapture.setCrop(this._PreviewDisplayCrop);
                _GLCapture.setTextureSize(cfg.getPreviewDisplayWidth(), cfg.getPreviewDisplayHeight());
                _GLCapture.setRenderer(mRendererCallback);
                request.add(_GLCapture.getSurfaceTexture());
            }

            _CameraDevice.createCaptureSession(request, cfg, _SessionLoader);
            dispathcFrameCallback();
        }
    }

    private void destroyCaptureSessionChecked() {
        // Cancelling the pending loader makes a late onConfigured close the session it delivers
        // rather than install it.
        if(_SessionLoader != null) {
            _SessionLoader.cancel();
            _SessionLoader = null;
        }

        if(_CameraCaptureSession != null) {
            _CameraCaptureSession.close();
            _CameraCaptureSession = null;
            dispatchSessionDetach();

        }
    }

    public void setDisplayRotation(int degrees) {
        // Read only in onDeviceOpened, so a new rotation applies from the next camera open.
        _DisplayRotation = degrees;
    }

    public static int getDisplayOrientation(int degrees, CameraCharacteristics chara) {
        // Front example: sensor 270 and rotation 0 give 270, then (360 - 270) % 360 = 90. Back
        // example: sensor 90 and rotation 90 give (90 - 90 + 360) % 360 = 0.
        final int info_orientation = chara.sensorOrientation;
        if (chara.lensFacing == 1) {  // front-facing
            degrees = (info_orientation + degrees) % 360;
            degrees = (360 - degrees) % 360;  // compensate the mirror
        } else {  // back-facing
            degrees = (info_orientation - degrees + 360) % 360;
        }
        return degrees;
    }

    public Rect getPreviewDisplayCrop() {
        return _PreviewDisplayCrop;
    }

    public RectF getPreviewDataCrop() {
        return _PreviewDataCrop;
    }

    public Matrix getPreviewDataDisplayMatrix() {
        return _PreviewDataDisplayMatrix;
    }

    public void getPictureDataDisplayMatrix(Matrix m) {
        // Copies into the caller's matrix, unlike the preview getters, which return the live
        // object.
        m.set(_PictureDataDisplayMatrix);
    }

    protected void fillConfiguration(SessionRequest config)
    {


        // Example: preview 640x480 at orientation 90 gives data 480x640; with content 480x480 the
        // offsets are 0 and 80, so the crop is (0, 80, 480, 560).
        int preview_data_width = 0, preview_data_height = 0;

        // Any orientation other than these four leaves both sizes at zero, which makes the offsets
        // negative half of the content size.
        switch(config.displayOrientation) {
            case 0:
                preview_data_width = _Config.previewWidth;
                preview_data_height = _Config.previewHeight;
                break;
            case 90:
                preview_data_width = _Config.previewHeight;
                preview_data_height = _Config.previewWidth;
                break;
            case 180:
                preview_data_width = _Config.previewWidth;
                preview_data_height = _Config.previewHeight;
                break;
            case 270:
                preview_data_width = _Config.previewHeight;
                preview_data_height = _Config.previewWidth;
                break;
        }

        final int offset_x = (preview_data_width - _ContentWidth) / 2;
        final int offset_y = (preview_data_height - _ContentHeight) / 2;

        _PreviewDisplayCrop.set(offset_x, offset_y,
                                offset_x + _ContentWidth,
                                offset_y + _ContentHeight);

        // The transform must be fed camera info, rotation and both sizes before update, since
        // every later mapping reads its result.
        _Transform.setCameraInfo(_Chara);
        _Transform.setPreviewDisplayRotation(config.displayOrientation);

        _Transform.setPreviewSize(config.previewWidth, config.previewHeight);
        _Transform.setPictureSize(config.picture_width, config.picture_height);

        _Transform.update();

        final Matrix m = _PreviewDataDisplayMatrix;
        _Transform.getPreviewDataDisplayMatrix(m);
        // The screen crop is mapped into preview-data coordinates, and the matrix is shifted so
        // that it maps from crop-relative data to crop-relative display space.
        _PreviewDataCrop.set(_PreviewDisplayCrop);
        _Transform.mapScreenToPreviewData(_PreviewDataCrop);

        m.preTranslate(_PreviewDataCrop.left, _PreviewDataCrop.top);
        m.postTranslate(-_PreviewDisplayCrop.left, -_PreviewDisplayCrop.top);
        m.postScale(1f, 1f);

        _RequestBuilder.setCrop(_PreviewDisplayCrop);
        // Every reconfiguration clears any focus area left from an earlier autoFocus.
        _RequestBuilder.setFocusArea(0,0,0,0);

        Matrix m2 = _PictureDataDisplayMatrix;
        _Transform.getPictureDataDisplayMatrix(m2);
        m2.postTranslate(-_PreviewDisplayCrop.left, -_PreviewDisplayCrop.top);
        m2.postScale(1f, 1f);
    }

    /**
     * The focus box arrives in content coordinates, is mapped back into unrotated preview pixels,
     * and is then normalised.
     */
    private final void setScreenFocusArea(float l, float t, float r, float b) {
        _FocusAreaF.set(l, t, r, b);
        _FocusAreaF.offset(_PreviewDisplayCrop.left, _PreviewDisplayCrop.top);
        _Transform.mapScreenToOriginalPreview(_FocusAreaF);
        setFocusArea(_FocusAreaF);
    }

    private void setFocusArea(RectF rect) {
        // Converts preview pixels to the -1000..1000 range around the centre, using float
        // arithmetic and truncating toward zero. For a 640x480 preview, w2 is 320, so a left of
        // 270 gives (270 - 320) / 320 * 1000 = -156.25, stored as -156.
        final int w2 = _Config.previewWidth / 2, h2 = _Config.previewHeight / 2;
        final Rect fr = _FocusRect;
        fr.left = (int) ((rect.left - w2) / w2 * 1000);
        fr.right = (int) ((rect.right - w2) / w2 * 1000);
        fr.top = (int) ((rect.top - h2) / h2 * 1000);
        fr.bottom = (int) ((rect.bottom - h2) / h2 * 1000);
    }

    /*
     *  x & y are in range [0,1]
     */
    public boolean autoFocus(float x, float y, CameraSurfaceController surface) {
        // Without a session nothing is sent; the quirk check also refuses the front camera on
        // devices flagged for missing focus callbacks.
        if(_CameraCaptureSession == null) return false;
        else if (QuirksStorage.getBoolean(Quirk.CAMERA_NO_AUTO_FOCUS_CALLBACK) && isFrontCamera()) return false;

        float screenFocusX, screenFocusY;
        // Without a measured surface, x and y scale straight onto the content. Otherwise the
        // viewport the surface uses for the crop is computed; when the display method has a bit of
        // the 0x60 mask set, the touch point is mapped into that viewport and rescaled to content
        // size, and otherwise it is placed inside the viewport.
        if(surface == null || surface.getWidth() == 0 || surface.getHeight() == 0) {
            screenFocusX = x * _ContentWidth;
            screenFocusY = y * _ContentHeight;
        }
        else {
            Rect rect = new Rect();
            surface.calculateViewPort(_PreviewDisplayCrop.width(), _PreviewDisplayCrop.height(), rect);
            if((surface.getDisplayMethod() & 0x60) != 0) {
                screenFocusX = (x * surface.getWidth() - rect.left) * _ContentWidth / rect.width();
                screenFocusY = (y * surface.getHeight() - rect.top) * _ContentHeight / rect.height();
            }
            else {
                screenFocusX = x * rect.width() + rect.left;
                screenFocusY = y * rect.height() + rect.top;
            }
        }

        // Builds a 100x100 box around the point, clamped to the content. For 480x480 content and a
        // point at (240, 9.6) this gives l 190, t 0, r 290, b 59.6.
        final float w = 50, h = 50;
        final float l = Math.max(0, screenFocusX - w), t = Math.max(0, screenFocusY - h),
                r = Math.min(_ContentWidth, screenFocusX + w), b = Math.min(_ContentHeight, screenFocusY + h);

        Log.v(TAG, String.format("screen focus-area: (%4.0f %4.0f, %4.0f %4.0f)", l, t, r, b));

        setScreenFocusArea(l, t, r, b);

        final CaptureRequest.Builder builder = _RequestBuilder;
        // trigger auto focus
        builder.setKey(4);
        builder.setFocusArea(_FocusRect);
        // The listener reports success to _AutoFocusCallback whenever the request's result
        // arrives, and the focus outcome is not examined.
        final CaptureRequest request = builder.get(new CaptureRequest.OnCaptureRequestResultListener() {
            @Override
            public void onCaptureResult(CaptureRequest request) {
                if(_AutoFocusCallback != null) {
                    _AutoFocusCallback.onAutoFocus(true, null);
                }
            }
        });
        _CameraCaptureSession.setCaptureRequest(request);

        return true;
    }

    public int getCameraID() {
        if(_CameraDevice != null) {
            return _CameraDevice._Info.id;
        }
        if(_Loader != null){
            return _Loader.id;
        }
        return -1;
    }

    private void setCameraID(int id) {
        // Reselecting the camera that is already previewing is a no-op; otherwise the session, any
        // pending open and the device are torn down in that order before a new open starts.
        if(mStatus == Status_OnPreview && getCameraID() == id) {
            return;
        }

        destroyCaptureSessionChecked();

        if(_Loader != null) {
            _Loader.cancel();
            _Loader = null;
        }
        destroyDeviceChecked();

        // A negative id only stops; stopPreview uses this.
        if(id < 0) {
            mStatus = Status_None;
            return;
        }

        mStatus = Status_OnPreview;

        _Loader = new CameraLoader(id);
        _CameraManager.openCamera(id, _Loader);
    }

    private void destroyDeviceChecked() {
        // The builder is dropped with the device and the GL capture is closed, so the next open
        // creates fresh ones; listeners are told only if a device was actually open.
        if(_CameraDevice != null) {
            _CameraDevice.close();
            _CameraDevice = null;
            _RequestBuilder = null;

            if(_GLCapture != null) {
                _GLCapture.close();
                _GLCapture = null;
            }

            dispatchDeviceDetach();
        }
    }

    public int nextCamera() {
        // current open camera is busy;
        if(_Loader != null || _SessionLoader != null) return -1;

        int count = _CameraManager.getCameraCount();
        if(count == 0) {
            Log.e(TAG, "camera count is zero");
            return -1;
        }

        _CameraID += 1;
        _CameraID %= count;
        setCameraID(_CameraID);

        return _CameraID;
    }

    /*
     *  take picture:
     */
    public void takePicture(CaptureRequest.OnCaptureRequestResultListener listener) {
        // Without a session the listener is never called.
        if(_CameraCaptureSession != null) {
            // trigger capture
            _RequestBuilder.setKey(8);
            final CaptureRequest request = _RequestBuilder.get(listener);

            _CameraCaptureSession.setCaptureRequest(request);
        }

    }

    /*
     *   flash mode:
     */
    public int setFlashMode(String mode) {
        // A null mode skips the support check and is passed to the builder as is; the result is -1
        // when the mode is unsupported or no device is open, and 0 otherwise.
        if(_RequestBuilder == null) {
            return -1;
        }
        if(mode != null) {
            if (!_Chara.findFlashMode(mode)) {
                Log.e(TAG, "flash mode not supported: " + mode);
                return -1;
            }
        }

        _RequestBuilder.setFlashMode(mode);

        commitCaptureRequest();
        return 0;
    }
    public boolean isFlashSupported(String flashMode){
        // Queries the legacy camera parameters directly, so it throws when no device is open
        // rather than returning false.
        if(_CameraDevice == null || _CameraDevice._Camera == null) throw new IllegalStateException("Camera not opened");
        final List<String> flashModes = _CameraDevice._Camera.getParameters().getSupportedFlashModes();
        // no flash modes are reported when the camera has no flash
        return flashModes != null && flashModes.contains(flashMode);
    }


    public boolean isFocusModeSupported(String focusMode){
        if(_CameraDevice == null || _CameraDevice._Camera == null) throw new IllegalStateException("Camera not opened");
        // A failure while reading the parameters is logged and treated as unsupported.
        try {
            return _CameraDevice._Camera.getParameters().getSupportedFocusModes().contains(focusMode);
        }catch (RuntimeException e){

            Log.e(TAG,"Get Camera Parameters Error!",e);
            return false;
        }
    }

    public void setFocusMode(String mode, CaptureRequest.OnCaptureRequestResultListener listener)  {
        // Ignored without a session; an unsupported mode is logged and leaves the builder
        // unchanged.
        if(_CameraCaptureSession != null) {
            if(mode != null) {
                if(!isFocusModeSupported(mode)){
                    Log.e(TAG,"Focus mode not supported: "+mode);
                    return;
                }
            }

            _RequestBuilder.setFocusMode(mode);

            commitCaptureRequest();
        }
    }
    private void commitCaptureRequest(){
        // set parameters
        _RequestBuilder.setKey(1);
        CaptureRequest request = _RequestBuilder.get();
        if (_CameraCaptureSession != null)
            _CameraCaptureSession.setCaptureRequest(request);
    }

    public boolean isFrontCamera() {
        // Compares the requested index, not the open device, with the camera found for that
        // facing.
        return _CameraID == _CameraManager.findByFacing(1);
    }

    public void onSinkChange(CameraSink sink) {
        // Rebuilds the session without recomputing the geometry, unlike invalidateCaptureSession.
        destroyCaptureSessionChecked();
        createCaptureSessionIfPossible();
    }

    public void setCameraFacing(int facing) {
        // Only records the index; the camera switches on the next startPreview, and a missing
        // facing keeps the previous choice.
        final int index = _CameraManager.findByFacing(facing);
        if(index < 0) {
            Log.e(TAG, "no camera with facing " + facing);
            return;
        }
        _CameraID = index;
    }

    public void startPreview() {
        setCameraID(_CameraID);
    }

    public void stopPreview() {
        setCameraID(-1);
    }

    public void setAutoFocusCallback(AutoFocusCallback callback) {
        _AutoFocusCallback = callback;
    }

    private void onSessionConfigured(CameraCaptureSession session) {
        // Reaching here with a session already installed would break the one-session rule. The
        // pending marker is cleared, and the autofocus callback and current settings are applied
        // before listeners hear of the session.
        Assert.assertNull(_CameraCaptureSession);

        _SessionLoader = null;

        _CameraCaptureSession = session;
        _CameraCaptureSession.setAutoFocusCallback(_AutoFocusCallback);

        commitCaptureRequest();
        dispatchSessionAttach();
    }

    private void onSessionCaptureUpdate(CameraCaptureSession session) {
        dispatchCaptureUpdate();
    }

    public static interface OnErrorListener {

        public void onError(CameraClient camera, int errorCode);

        public void onIllegalOutputResolution(int witdh, int height);
    }

    public static interface Callback {

        public void onDeviceAttach(CameraClient client);

        public void onDeviceDetach(CameraClient client);

        public void onSessionAttach(CameraClient client);

        void onFrameBack(CameraClient client);

        public void onCaptureUpdate(CameraClient client);

        public void onSessionDetach(CameraClient client);
    }

    private class CameraLoader implements CameraDevice.StateCallback
    {
        public final int id;
        private boolean _Canceled;

        public CameraLoader(int id) {
            this.id = id;
        }

        public void cancel() {
            _Canceled = true;
        }

        @Override
        public void onOpened(CameraDevice device) {
            if(_Canceled) {
                device.close();
                return;
            }

            onDeviceOpened(device);
        }

        @Override
        public void onError(CameraDevice device, int errorCode) {
            if(_Canceled) {
                device.close();
                return;
            }

            onDeviceError(device);
        }
    }

    private class SessionLoader extends CameraCaptureSession.StateCallback
    {
        private boolean _Cancelled;

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            if(_Cancelled) {
                return;
            }

            // Clearing the pending marker allows a later createCaptureSessionIfPossible to try
            // again.
            _SessionLoader = null;
            onConfigureFailure();
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            if(_Cancelled) {
                session.close();
                return;
            }

            onSessionConfigured(session);
        }

        @Override
        public void onCaptureUpdate(CameraCaptureSession session) {
            if(_Cancelled) {
                return;
            }

            onSessionCaptureUpdate(session);
        }

        public void cancel() {
            _Cancelled = true;
        }
    }

}
