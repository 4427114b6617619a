// Stand-in for the Qupai recorder SDK: a GL texture (empty of a size, or holding a bitmap). No GL engine
// here, so no GL texture is made: its name is 0 (GL's "no texture").
package com.duanqu.qupai.gl;

import android.graphics.Bitmap;

public class GlTexture {
    public GlTexture(int target, int width, int height) {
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
