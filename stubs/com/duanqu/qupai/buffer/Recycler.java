// Stand-in for the Qupai recorder SDK: takes back a buffer whose last reference was released.
package com.duanqu.qupai.buffer;

public interface Recycler<T> {
    void recycle(T buffer);
}
