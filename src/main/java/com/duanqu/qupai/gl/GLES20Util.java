/*
 * Static helpers around GLES20 for creating GL object names, uploading bitmaps and byte buffers,
 * reading pixels into a Bitmap and checking errors; each call needs a GL context current on the
 * calling thread.
 */
package com.duanqu.qupai.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.ByteBuffer;

public class GLES20Util {

    public static int genBuffer(){
        int[] buffers = new int[1];
        GLES20.glGenBuffers(1, buffers, 0);
        return buffers[0];
    }

    public static int genFramebuffer(){
        int[] fbs = new int[1];
        GLES20.glGenFramebuffers(1, fbs, 0);
        return fbs[0];
    }

    public static int genTexture(){

        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        return ids[0];
    }

    public static int getTextureUnitID(int i) {

        // For example, i = 3 gives GL_TEXTURE0 + 3, the fourth unit; 32 and above are refused.
        if (i >= 32) throw new UnsupportedOperationException();

        return GLES20.GL_TEXTURE0 + i;
    }

    public static int genRenderBuffer(){
        int[] rbs = new int[1];
        GLES20.glGenRenderbuffers(1, rbs, 0);
        return rbs[0];
    }

    public static void readPixels(int x, int y, Bitmap out) {

        // Format and type are taken from the bitmap so the native read fills it in its own layout.
        nativeReadPixels(x, y,
                GLUtils.getInternalFormat(out),
                GLUtils.getType(out), out);
    }

    public static int getInteger(int pname) {

        int[] out = new int[1];

        GLES20.glGetIntegerv(pname, out, 0);

        return out[0];
    }

    public static void checkGLError(){

        // glGetError returns one pending flag per call, so only the first recorded error is
        // reported here.
        int i = GLES20.glGetError();
        if(i == GLES20.GL_NO_ERROR) return;

        String s = "glError 0x" + Integer.toHexString(i);
        Log.e("GL", s);
        throw new RuntimeException(s);
    }

    public static int createTexture(Bitmap bitmap) {

        int id = GLES20Util.genTexture();

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
        // Leaves the new texture bound to GL_TEXTURE_2D on the active unit.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

        return id;
    }

    public static int createArrayBuffer(ByteBuffer data) {

        int id = GLES20Util.genBuffer();

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, id);
        // Uploads capacity bytes and leaves the new buffer bound to GL_ARRAY_BUFFER.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, data.capacity(), data, GLES20.GL_STATIC_DRAW);

        return id;
    }


    private static native void nativeReadPixels(int x, int y, int format, int type, Bitmap out);

}
