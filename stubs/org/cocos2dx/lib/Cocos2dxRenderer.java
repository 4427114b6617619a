/*
 * Plain stand-in for the cocos2d-x renderer (org.cocos2dx.lib): the native engine is not rebuilt,
 * so each frame is only cleared to transparent.
 */
package org.cocos2dx.lib;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxRenderer implements GLSurfaceView.Renderer {
    /** EGL context attributes: red, green, blue, alpha, depth and stencil sizes. */
    public static int[] getGLContextAttrs() {
        return new int[]{8, 8, 8, 8, 16, 0};
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
