// Stand-in for the Qupai recorder SDK: a reference-counted byte buffer that goes back to its recycler
// when the last reference is released.
package com.duanqu.qupai.buffer;

import com.duanqu.qupai.ref.AtomicRefCounted;

import java.nio.ByteBuffer;

public class ShareableByteBuffer extends AtomicRefCounted implements ByteArrayHolder {
    private final Recycler<ShareableByteBuffer> _Recycler;
    private final ByteBuffer _Data;

    public ShareableByteBuffer(Recycler<ShareableByteBuffer> recycler, int size, boolean direct) {
        _Recycler = recycler;
        // A direct buffer has no accessible array, so getByteArray always reads a heap buffer.
        _Data = direct ? ByteBuffer.allocateDirect(size) : ByteBuffer.allocate(size);
    }

    @Override
    public byte[] getByteArray() {
        return _Data.hasArray() ? _Data.array() : null;
    }

    @Override
    public void reset() {
        super.reset();
        _Data.clear();
    }

    @Override
    protected void onLastRef() {
        if (_Recycler != null) {
            _Recycler.recycle(this);
        }
    }
}
