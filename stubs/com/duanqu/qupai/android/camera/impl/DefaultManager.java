// Stand-in for the Qupai recorder SDK: lists and opens cameras for CameraClient. No camera engine
// here: it reports no cameras, and an open request is answered with an error on the caller's
// thread.
package com.duanqu.qupai.android.camera.impl;

import com.duanqu.qupai.android.camera.CameraDevice;
import com.duanqu.qupai.android.permission.PermissionChecker;

public class DefaultManager {
    /** Error code passed to StateCallback.onError when the camera cannot be opened. */
    public static final int ERROR_CAMERA_NOT_AVAILABLE = 1;

    public DefaultManager(PermissionChecker checker) {
    }

    public int getCameraCount() {
        return 0;
    }

    /** Index of the first camera with that facing, or -1: there are none. */
    public int findByFacing(int facing) {
        return -1;
    }

    public void openCamera(int id, CameraDevice.StateCallback callback) {
        callback.onError(new CameraDevice(id), ERROR_CAMERA_NOT_AVAILABLE);
    }
}
