// Stand-in for the Qupai recorder SDK: a GL framebuffer drawing into a texture. No GL engine here, so no
// framebuffer is made: its name is 0 (the default framebuffer).
package com.duanqu.qupai.gl;

public class GlFrameBuffer {
    public GlFrameBuffer(int textureID) {
    }

    public int getID() {
        return 0;
    }

    public void release() {
    }
}
