/*
 * Camera output link that gives the camera the last SurfaceTexture passed to set, or null before
 * any. Each set tells the client its output list changed, after storing the texture, so getOutput
 * sees it.
 */
package com.duanqu.qupai.camera;

import android.graphics.SurfaceTexture;

import com.duanqu.qupai.android.camera.CameraCharacteristics;
import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.android.camera.CameraOutputLink;
import com.duanqu.qupai.android.camera.SessionRequest;

public class SurfaceTextureCameraLink implements CameraOutputLink {

    private final CameraClient _Client;
    private SurfaceTexture _SurfaceTexture;

    public SurfaceTextureCameraLink(final CameraClient client) {
        _Client = client;
    }

    @Override
    public Object getOutput(final CameraCharacteristics info, final SessionRequest request) {
        return _SurfaceTexture;
    }

    public void set(final SurfaceTexture st) {
        _SurfaceTexture = st;
        _Client.notifyOutputListChange(this);
    }
}
