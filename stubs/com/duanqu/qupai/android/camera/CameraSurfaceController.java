// Stand-in for the Qupai recorder SDK: the settings of one output surface the camera picture is drawn
// onto (size, how the picture is fitted, visibility, flags, a tag, frame stabilization), and the
// callback told after each frame drawn onto it. The drawing itself is the engine's and is not here.
package com.duanqu.qupai.android.camera;

import android.graphics.Rect;

public class CameraSurfaceController {

    public interface Callback {
        void onSurfaceRendered();
    }

    /** Stretch the picture over the whole surface. */
    public static final int DISPLAY_METHOD_STRETCH = 0;
    /** Fit the whole picture inside the surface, keeping its aspect. */
    public static final int DISPLAY_METHOD_FIT = 0x20;
    /** Fill the surface, keeping the aspect and cutting off what sticks out. */
    public static final int DISPLAY_METHOD_CROP = 0x40;

    private int _Width;
    private int _Height;
    private int _DisplayMethod;
    private int _Flags;

    public void setCallback(Callback callback) {
    }

    public void setResolution(int width, int height) {
        _Width = width;
        _Height = height;
    }

    public int getWidth() {
        return _Width;
    }

    public int getHeight() {
        return _Height;
    }

    public void setDisplayMethod(int method) {
        _DisplayMethod = method;
    }

    public int getDisplayMethod() {
        return _DisplayMethod;
    }

    public void addFlag(int flag) {
        _Flags |= flag;
    }

    public void setVisible(boolean visible) {
    }

    /** A caller's label for the surface (e.g. "Preview"). */
    public void setTag(Object tag) {
    }

    public void setOpenFrameStabilization(boolean open) {
    }

    /** The part of the surface a contentWidth x contentHeight picture is drawn into. */
    public void calculateViewPort(int contentWidth, int contentHeight, Rect out) {
        if ((_DisplayMethod & (DISPLAY_METHOD_FIT | DISPLAY_METHOD_CROP)) == 0
                || contentWidth <= 0 || contentHeight <= 0) {
            out.set(0, 0, _Width, _Height);
            return;
        }
        final float sx = (float) _Width / contentWidth;
        final float sy = (float) _Height / contentHeight;
        final float scale = (_DisplayMethod & DISPLAY_METHOD_CROP) != 0 ? Math.max(sx, sy) : Math.min(sx, sy);
        final int w = Math.round(contentWidth * scale);
        final int h = Math.round(contentHeight * scale);
        final int left = (_Width - w) / 2;
        final int top = (_Height - h) / 2;
        out.set(left, top, left + w, top + h);
    }
}
