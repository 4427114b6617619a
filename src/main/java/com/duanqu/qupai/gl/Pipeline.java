/*
 * Immutable pairing of a linked Program with the primitive type that RendererImpl passes to
 * glDrawArrays or glDrawElements, built through a fluent Builder.
 */
package com.duanqu.qupai.gl;

import android.opengl.GLES20;

public final class Pipeline {

    public final Program        program;
    public final int            primitiveType;

    Pipeline(Builder builder) {
        this.program     = builder._Program;
        this.primitiveType = builder._PrimitiveType
        ;
    }

    public static final class Builder {
        private Program _Program;
        /**
         * Defaults to triangle strips when setPrimitiveType is never called; the program has no
         * default and stays null if unset.
         */
        private int     _PrimitiveType = GLES20.GL_TRIANGLE_STRIP;

        public Builder setProgram(Program p) { _Program = p; return this; }
        public Builder setPrimitiveType(int t) { _PrimitiveType = t; return this; }

        public Pipeline get() { return new Pipeline(this); }
    }


}
