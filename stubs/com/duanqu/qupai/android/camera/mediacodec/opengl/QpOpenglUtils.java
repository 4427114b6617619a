// Stand-in for the Qupai recorder SDK: GL helpers. No GL engine here, so no texture is made: the name
// returned is 0 (GL's "no texture").
package com.duanqu.qupai.android.camera.mediacodec.opengl;

public class QpOpenglUtils {
    public static int createTextureObject(int textureTarget) {
        return 0;
    }
}
