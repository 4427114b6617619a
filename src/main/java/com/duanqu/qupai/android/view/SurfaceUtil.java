/*
 * Sets the buffer size and pixel format of a drawing surface, either through a native call on a
 * Surface or through a SurfaceHolder.
 */
package com.duanqu.qupai.android.view;

import android.graphics.PixelFormat;
import android.view.Surface;
import android.view.SurfaceHolder;

public class SurfaceUtil {

    @SuppressWarnings("deprecation")
    @Deprecated
    public static void setBuffersGeometry(Surface surface, int width, int height, int format) {
        nativeSetBuffersGeometry(surface, width, height, format);
    }

    /**
     * Fixes the buffer at width by height regardless of the view's size and marks it opaque.
     */
    public static void setBuffersGeometry(SurfaceHolder surface, int width, int height) {
        surface.setFixedSize(width, height);
        surface.setFormat(PixelFormat.OPAQUE);
    }

    private static native void nativeSetBuffersGeometry(Surface surface, int width, int height, int format);
}
