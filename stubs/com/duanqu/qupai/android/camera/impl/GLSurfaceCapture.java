// Stand-in for the Qupai recorder SDK: the engine's GL thread that takes camera frames through a
// SurfaceTexture, runs the Renderer and draws onto the added output surfaces. No GL engine here:
// it keeps its output surfaces and crop, has no SurfaceTexture (null) and draws nothing.
package com.duanqu.qupai.android.camera.impl;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;

import com.duanqu.qupai.android.camera.mediacodec.opengl.QpEgl11Surface;
import com.duanqu.qupai.render.Renderer;

import java.util.ArrayList;

public class GLSurfaceCapture {
    private final ArrayList<QpEgl11Surface> _Surfaces = new ArrayList<QpEgl11Surface>();
    private final Rect _Crop = new Rect();

    public void start() {
    }

    public void close() {
        _Surfaces.clear();
    }

    public void setRenderer(Renderer renderer) {
    }

    public void setCrop(Rect crop) {
        _Crop.set(crop);
    }

    public void setTextureSize(int width, int height) {
    }

    public void addGlSurface(QpEgl11Surface surface) {
        if (!_Surfaces.contains(surface)) {
            _Surfaces.add(surface);
        }
    }

    public void removeSurface(QpEgl11Surface surface) {
        _Surfaces.remove(surface);
    }

    public SurfaceTexture getSurfaceTexture() {
        return null;
    }
}
