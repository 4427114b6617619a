// Stand-in for the Qupai recorder SDK: a thread-safe pool of at most "limit" buffers made by an
// Allocator; released buffers come back to it and its listener hears that one is free again.
package com.duanqu.qupai.buffer;

import java.util.ArrayDeque;

public class SynchronizedPool<T> implements Recycler<T> {

    public interface OnBufferAvailableListener {
        void onBufferAvailable(SynchronizedPool<?> pool);
    }

    private final Allocator<T> _Allocator;
    private final OnBufferAvailableListener _Listener;
    private final int _Limit;
    private final ArrayDeque<T> _Free = new ArrayDeque<T>();
    private int _Count;

    public SynchronizedPool(Allocator<T> allocator, OnBufferAvailableListener listener, int limit) {
        _Allocator = allocator;
        _Listener = listener;
        _Limit = limit;
    }

    /** A free or new buffer, or null when all "limit" buffers are out. */
    public synchronized T allocate() {
        T buffer = _Free.poll();
        if (buffer != null) {
            return _Allocator.allocate(this, buffer);
        }
        if (_Count >= _Limit) {
            return null;
        }
        _Count++;
        return _Allocator.allocate(this, null);
    }

    @Override
    public void recycle(T buffer) {
        synchronized (this) {
            _Free.add(buffer);
        }
        if (_Listener != null) {
            _Listener.onBufferAvailable(this);
        }
    }
}
