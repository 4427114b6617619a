// Stand-in for the Qupai recorder SDK: a GL program built from vertex and fragment shader sources, and
// the quad geometry the beauty passes draw. No GL engine here, so the program is not compiled;
// the geometry values are plain.
package com.duanqu.qupai.gl;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlProgram {
    /** Full-screen quad as a triangle strip, in clip space. */
    public static final FloatBuffer mVertexLocation = floats(new float[]{
            -1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
    /** Texture coordinates matching mVertexLocation. */
    public static final FloatBuffer mTextureCoord = floats(new float[]{
            0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f});

    public GlProgram(String vertexSource, String fragmentSource) {
    }

    public void release() {
    }

    /** The full-screen quad for a width x height picture (the quad does not depend on the size). */
    public static FloatBuffer getVertexArray(int width, int height) {
        return mVertexLocation;
    }

    /** Scale (x, y) then translation (x, y) in texture space that pick the crop out of its picture. */
    public static float[] getScaleTranslation(Rect crop) {
        return new float[]{1f, 1f, 0f, 0f};
    }

    private static FloatBuffer floats(float[] v) {
        FloatBuffer fb = ByteBuffer.allocateDirect(v.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(v).position(0);
        return fb;
    }
}
