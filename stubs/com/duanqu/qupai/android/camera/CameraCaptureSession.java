// Stand-in for the Qupai recorder SDK: a running capture session. No camera engine here: a session
// is never configured (CameraDevice reports failure), and requests set on one are dropped.
package com.duanqu.qupai.android.camera;

public class CameraCaptureSession {

    public static abstract class StateCallback {
        public abstract void onConfigured(CameraCaptureSession session);

        public abstract void onConfigureFailed(CameraCaptureSession session);

        public void onCaptureUpdate(CameraCaptureSession session) {
        }
    }

    private boolean _Closed;

    public void setCaptureRequest(CaptureRequest request) {
        if (!_Closed) {
        }
    }

    public void setAutoFocusCallback(AutoFocusCallback callback) {
    }

    public void close() {
        _Closed = true;
    }
}
