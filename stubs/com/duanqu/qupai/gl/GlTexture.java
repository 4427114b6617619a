// Stand-in for the Qupai recorder SDK: a GL texture (empty of a size, or holding a bitmap). No GL engine
// here, so no GL texture is made: its name is 0 (GL's "no texture").
package com.duanqu.qupai.gl;

import android.graphics.Bitmap;

public class GlTexture {
    private final int _Target;
    private final int _Width;
    private final int _Height;

    public GlTexture(int target, int width, int height) {
        _Target = target;
        _Width = width;
        _Height = height;
    }

    public GlTexture(Bitmap bitmap) {
        this(android.opengl.GLES20.GL_TEXTURE_2D, bitmap.getWidth(), bitmap.getHeight());
    }

    public int getID() {
        return 0;
    }

    public void release() {
    }
}
