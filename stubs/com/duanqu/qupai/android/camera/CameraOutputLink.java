// Stand-in for the Qupai recorder SDK: something that gives the camera session one output target
// (a SurfaceHolder, SurfaceTexture or preview queue) for the given request.
package com.duanqu.qupai.android.camera;

public interface CameraOutputLink {
    Object getOutput(CameraCharacteristics info, SessionRequest request);
}
