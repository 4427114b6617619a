// Stand-in for the Qupai recorder SDK: a running capture session. No camera engine here: a session
// is never configured (CameraDevice reports failure), and requests set on one are only kept.
package com.duanqu.qupai.android.camera;

public class CameraCaptureSession {

    public static abstract class StateCallback {
        public abstract void onConfigured(CameraCaptureSession session);

        public abstract void onConfigureFailed(CameraCaptureSession session);

        public void onCaptureUpdate(CameraCaptureSession session) {
        }
    }

    private CaptureRequest _Request;
    private AutoFocusCallback _AutoFocusCallback;
    private boolean _Closed;

    public void setCaptureRequest(CaptureRequest request) {
        if (!_Closed) {
            _Request = request;
        }
    }

    public void setAutoFocusCallback(AutoFocusCallback callback) {
        _AutoFocusCallback = callback;
    }

    public void close() {
        _Closed = true;
        _Request = null;
    }
}
