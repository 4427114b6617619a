/*
 * Pairs a GL array buffer name with the float array whose contents commit uploads into it.
 */
package com.duanqu.qupai.gl;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public final class ArrayGeometryData {

    public ArrayGeometryData(int id, float[] data, int hint) {
        this.id = id;
        // wrap shares the caller's array, so later edits to it, or to getArray's result, are sent
        // by the next commit.
        this.data = FloatBuffer.wrap(data);
        this.hint = hint;
        // size in bytes, 4 bytes per float
        this.size = data.length * 4;
    }

    public float[] getArray() {
        return data.array();
    }

    public void commit() {
        // Needs a current GL context; leaves this buffer bound to GL_ARRAY_BUFFER.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, id);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, size, data, hint);
    }

    public void release() {
        GLES20.glDeleteBuffers(1, new int[] { id }, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public static ArrayGeometryData wrap(float[] data) {

        return new ArrayGeometryData(GLES20Util.genBuffer(), data, GLES20.GL_STREAM_DRAW);
    }

    public final int id;
    public final FloatBuffer data;
    public final int hint;
    public final int size;
}
