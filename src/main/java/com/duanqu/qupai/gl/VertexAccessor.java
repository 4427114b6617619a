/*
 * Immutable attribute layout that draw passes to glVertexAttribPointer: component count, type,
 * stride and byte offset.
 */
package com.duanqu.qupai.gl;

public final class VertexAccessor {
    public final int size;
    public final int type;
    public final int stride;
    public final int offset;

    public VertexAccessor(int size, int type, int stride, int offset) {
        this.size   = size;
        this.type   = type;
        this.stride = stride;
        this.offset = offset;
    }
}
