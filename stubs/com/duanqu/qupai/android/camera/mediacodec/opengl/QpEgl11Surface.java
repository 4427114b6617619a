// Stand-in for the Qupai recorder SDK: an output surface (from a SurfaceHolder or a Surface) the GL
// capture draws the camera picture onto, with its CameraSurfaceController. The EGL surface
// itself belongs to the engine and is not made here.
package com.duanqu.qupai.android.camera.mediacodec.opengl;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.duanqu.qupai.android.camera.CameraSurfaceController;

public class QpEgl11Surface {
    private final SurfaceHolder _Holder;
    private final Surface _Surface;
    private final CameraSurfaceController _Controller = new CameraSurfaceController();

    public QpEgl11Surface(SurfaceHolder holder) {
        _Holder = holder;
        _Surface = null;
    }

    public QpEgl11Surface(Surface surface) {
        _Holder = null;
        _Surface = surface;
    }

    public SurfaceHolder getSurfaceHolder() {
        return _Holder;
    }

    /** The Surface given, or the holder's surface. */
    public Surface getSurface() {
        return _Surface != null ? _Surface : (_Holder != null ? _Holder.getSurface() : null);
    }

    public CameraSurfaceController getSurfaceController() {
        return _Controller;
    }
}
