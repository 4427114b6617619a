// Stand-in for the Qupai recorder SDK: makes (or resets a returned) buffer for a pool, and frees it.
package com.duanqu.qupai.buffer;

public interface Allocator<T> {
    /** buffer is a returned one to reuse, or null to make a new one that goes back to recycler. */
    T allocate(Recycler<T> recycler, T buffer);

    void release(T buffer);
}
