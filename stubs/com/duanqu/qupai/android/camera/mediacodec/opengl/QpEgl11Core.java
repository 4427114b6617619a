// Stand-in for the Qupai recorder SDK: the engine's EGL context holder (EGL 1.1 API). No GL engine
// here: it makes no context, its surfaces are EGL_NO_SURFACE and making one current, swapping or
// releasing does nothing.
package com.duanqu.qupai.android.camera.mediacodec.opengl;

import android.view.Surface;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLSurface;

public class QpEgl11Core {
    public QpEgl11Core(EGLContext sharedContext, int flags) {
    }

    public EGLSurface createPbufferSurface(int width, int height) {
        return EGL10.EGL_NO_SURFACE;
    }

    public EGLSurface createWindowSurface(Surface surface) {
        return EGL10.EGL_NO_SURFACE;
    }

    public boolean makeCurrent(EGLSurface surface) {
        return false;
    }

    public boolean swapBuffers(EGLSurface surface) {
        return false;
    }

    public void releaseSurface(EGLSurface surface) {
    }

    public void release() {
    }
}
