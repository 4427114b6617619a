// Stand-in for the Qupai recorder SDK: a width x height RenderTarget. No GL engine here, so it makes no
// GL texture or framebuffer: its texture is a 2D texture named 0 (GL's "no texture").
package com.duanqu.qupai.render;

import android.opengl.GLES20;

import com.duanqu.qupai.gl.Texture;

public class RenderTargetImpl extends RenderTarget {
    private final Texture _Texture = new Texture();

    public RenderTargetImpl(int width, int height) {
        _Texture.target = GLES20.GL_TEXTURE_2D;
        _Texture.id = 0;
    }

    @Override
    public Texture getTexture() {
        return _Texture;
    }

    @Override
    public void release() {
        _Texture.currentSampler = null;
    }
}
