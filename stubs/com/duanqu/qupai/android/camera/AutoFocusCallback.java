// Stand-in for the Qupai recorder SDK: hears the result of an auto-focus request.
package com.duanqu.qupai.android.camera;

public interface AutoFocusCallback {
    void onAutoFocus(boolean success, CameraClient client);
}
