/*
 * Camera output link that hands the camera whatever SurfaceHolder was last set, or null before any
 * set. Setting a holder tells the client its outputs changed so it can ask again.
 */
package com.duanqu.qupai.camera;

import android.view.SurfaceHolder;

import com.duanqu.qupai.android.camera.CameraCharacteristics;
import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.android.camera.CameraOutputLink;
import com.duanqu.qupai.android.camera.SessionRequest;

public class SurfaceHolderCameraLink implements CameraOutputLink {

    private final CameraClient _Client;
    private SurfaceHolder _Holder;

    public SurfaceHolderCameraLink(final CameraClient client) {
        _Client = client;
    }

    public void set(final SurfaceHolder holder) {
        _Holder = holder;
        // Notifies after storing, so getOutput already returns the new holder.
        _Client.notifyOutputListChange(this);
    }

    @Override
    public Object getOutput(final CameraCharacteristics info, final SessionRequest request) {
        return _Holder;
    }
}
