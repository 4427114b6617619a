/*
 * Issues one draw call for a DrawingPass. draw activates the pass's program, uploads its float
 * uniforms, binds each texture to the unit matching its sampler index, points each attribute at
 * its vertex buffer, draws, then disables those attribute arrays. Entry i of each pass list goes
 * with entry i of the program's matching list, so the pass arrays must not be longer than the
 * program's.
 */
package com.duanqu.qupai.gl;

import android.opengl.GLES20;
import android.util.Log;

import com.google.common.base.Charsets;

@SuppressWarnings("ForLoopReplaceableByForEach")
public final class RendererImpl {

    private static final String TAG = "RendererImpl";

    public void draw(DrawingPass pass) {

        Pipeline pp  = pass.pipeline;

        GLES20.glUseProgram(pp.program.id); GLES20Util.checkGLError();

        {
            // Counts come from the pass, not the program. offset is the start index in data and
            // size is the array length, so a vec3 of size 2 reads 6 floats from offset.
            int count = pass.uniformDataList.length;

            for (int i = 0; i < count; ++i) {
                float[] data        = pass.uniformDataList[i];
                int     offset      = pass.uniformOffsetList[i];
                ActiveUniform u     = pp.program.uniformList[i];

                switch (u.type) {
                    case GLES20.GL_FLOAT:           GLES20.glUniform1fv(u.location, u.size, data, offset); GLES20Util.checkGLError(); break;
                    case GLES20.GL_FLOAT_VEC2:      GLES20.glUniform2fv(u.location, u.size, data, offset); GLES20Util.checkGLError(); break;
                    case GLES20.GL_FLOAT_VEC3:      GLES20.glUniform3fv(u.location, u.size, data, offset); GLES20Util.checkGLError(); break;
                    case GLES20.GL_FLOAT_VEC4:      GLES20.glUniform4fv(u.location, u.size, data, offset); GLES20Util.checkGLError(); break;
                    // OpenGL ES 2.0 requires transpose to be false here.
                    case GLES20.GL_FLOAT_MAT4:      GLES20.glUniformMatrix4fv(u.location, u.size, false, data, offset); GLES20Util.checkGLError(); break;
                    // Any type besides these five float types throws
                    // UnsupportedOperationException.
                    default: throw new UnsupportedOperationException();
                }
            }
        }

        {
            // samplers...
            int count       = pass.samplerList.length;

            for (int i = 0; i < count; ++i ) {
                Sampler         sd     = pass.samplerList[i];
                Texture         td      = pass.textureList[i];

                // Sampler i always uses texture unit i.
                GLES20.glUniform1i(pp.program.samplerList[i].location, i); GLES20Util.checkGLError();

                GLES20.glActiveTexture(GLES20Util.getTextureUnitID(i)); GLES20Util.checkGLError();
                // Binding must precede the parameter calls below, since glTexParameteri acts on
                // the texture bound to the active unit.
                GLES20.glBindTexture(td.target, td.id);                 GLES20Util.checkGLError();

                // Skips the four parameter calls only when this same Sampler object, compared by
                // reference, was the last one applied to the texture.
                if (td.currentSampler == sd) continue;

                GLES20.glTexParameteri(td.target, GLES20.GL_TEXTURE_MAG_FILTER, sd.magFilter); GLES20Util.checkGLError();
                GLES20.glTexParameteri(td.target, GLES20.GL_TEXTURE_MIN_FILTER, sd.minFilter); GLES20Util.checkGLError();
                GLES20.glTexParameteri(td.target, GLES20.GL_TEXTURE_WRAP_S, sd.wrapS);         GLES20Util.checkGLError();
                GLES20.glTexParameteri(td.target, GLES20.GL_TEXTURE_WRAP_T, sd.wrapT);         GLES20Util.checkGLError();

                td.currentSampler = sd;
            }
        }

        {
            int count               = pass.vertexBufferList.length;
            ActiveAttrib[] attribs  = pass.pipeline.program.attribList;

            for (int i = 0; i < count; ++i) {
                ActiveAttrib a  = attribs[i];
                VertexAccessor va = pass.vertexAccessorList[i];

                GLES20.glEnableVertexAttribArray(a.location); GLES20Util.checkGLError();
                // The buffer is bound first because glVertexAttribPointer records the current
                // GL_ARRAY_BUFFER binding; va.offset is a byte offset into that buffer.
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pass.vertexBufferList[i]); GLES20Util.checkGLError();
                GLES20.glVertexAttribPointer(a.location, va.size, va.type, false,  va.stride, va.offset); GLES20Util.checkGLError();
            }
        }

        // An element buffer id of 0 selects non-indexed drawing of elementCount vertices starting
        // at vertexOffset.
        if (pass.elementArrayBuffer == 0) {
            GLES20.glDrawArrays(pp.primitiveType, pass.vertexOffset, pass.elementCount);
            GLES20Util.checkGLError();
        }
        else {

            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, pass.elementArrayBuffer);
            GLES20Util.checkGLError();
            // Indices are read as unsigned shorts, starting elementArrayBufferOffset bytes into
            // the bound element buffer.
            GLES20.glDrawElements(pp.primitiveType, pass.elementCount, GLES20.GL_UNSIGNED_SHORT,
                    pass.elementArrayBufferOffset);
            GLES20Util.checkGLError();
        }

        // Disabling the arrays enabled above keeps them from affecting later draws.
        for (int i = pass.vertexBufferList.length - 1; i >= 0; --i) {
            GLES20.glDisableVertexAttribArray(pp.program.attribList[i].location); GLES20Util.checkGLError();
        }
    }

    private void checkProgram(int programID) {

        GLES20.glValidateProgram(programID);
        GLES20Util.checkGLError();
        {
            int[] ret = new int[1];
            GLES20.glGetProgramiv(programID, GLES20.GL_VALIDATE_STATUS, ret, 0);
        }

        {
			/* get the number of uniforms */
            int[] ret        = new int[1];
            int[] len        = new int [1];
            int[] size        = new int [1];
            int[] type        = new int [1];

            GLES20.glGetProgramiv(programID, GLES20.GL_ACTIVE_UNIFORMS, ret, 0);
            GLES20.glGetProgramiv(programID, GLES20.GL_ACTIVE_UNIFORM_MAX_LENGTH, len, 0);

            byte[] name=  new byte[len[0]];

            for (int i = 0; i < ret[0]; i++) {
                GLES20.glGetActiveUniform(programID, i, name.length, len, 0, size, 0, type, 0, name, 0);

                final String n = new String(name, 0, len[0], Charsets.US_ASCII);
                final int location = GLES20.glGetUniformLocation(programID, n);

                Log.d(TAG, "Program info name " + n + " location " + location + " size " + size[0] + " type " + type[0]
                        + " length " + len[0]);
            }
        }

    }

}
