// Stand-in for the Qupai recorder SDK: the texture a render Node draws into, read by the nodes after it.
package com.duanqu.qupai.render;

import com.duanqu.qupai.gl.Texture;

public abstract class RenderTarget {
    public abstract Texture getTexture();

    public abstract void release();
}
