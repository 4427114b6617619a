/*
 * Supplies ShareableByteBuffers of one fixed size and direct flag to a recycler, reusing a
 * returned buffer after a reset instead of allocating a new one.
 */
package com.duanqu.qupai.buffer;

public class ByteBufferAllocator implements Allocator<ShareableByteBuffer> {

    private final int _Size;
    private final boolean _Direct;

    public ByteBufferAllocator(int size, boolean direct) {
        _Size = size;
        _Direct = direct;
    }

    @Override
    public ShareableByteBuffer allocate(Recycler<ShareableByteBuffer> recycler, ShareableByteBuffer buffer) {
        // A recycled buffer is reset and handed back; only a null argument causes an allocation.
        if (null != buffer) {
            buffer.reset();
            return buffer;
        } else {
            return new ShareableByteBuffer(recycler, _Size, _Direct);
        }
    }

    public int getSize() {
        return _Size;
    }

    @Override
    public void release(ShareableByteBuffer buffer) {

    }
}
