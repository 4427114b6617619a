// Stand-in for the Qupai recorder SDK: an opened camera. No camera engine here, so devices are only
// made to report that opening failed (see DefaultManager); _Camera stays null.
package com.duanqu.qupai.android.camera;

import java.util.List;

public class CameraDevice {

    public interface StateCallback {
        void onOpened(CameraDevice device);

        void onError(CameraDevice device, int errorCode);
    }

    /** What is known of the camera: only its id. */
    public final CameraCharacteristics _Info;
    public final android.hardware.Camera _Camera;

    public CameraDevice(int id) {
        CameraCharacteristics.Builder b = new CameraCharacteristics.Builder();
        b.id = id;
        _Info = b.get();
        _Camera = null;
    }

    public int getID() {
        return _Info.id;
    }

    /** Reports that no session can be configured: there is no camera behind this device. */
    public void createCaptureSession(List<Object> outputs, SessionRequest request,
                                     CameraCaptureSession.StateCallback callback) {
        callback.onConfigureFailed(null);
    }

    public void close() {
    }
}
