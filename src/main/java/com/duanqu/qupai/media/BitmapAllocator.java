/*
 * Supplies same-sized ShareableBitmap buffers to a recycler-based pool: recycled buffers are reset
 * and reused, new ones are created at the fixed width and height.
 */
package com.duanqu.qupai.media;

import com.duanqu.qupai.buffer.Allocator;
import com.duanqu.qupai.buffer.Recycler;

public class BitmapAllocator implements Allocator<ShareableBitmap> {
    private final int _Width;
    private final int _Height;

    public BitmapAllocator(int width,int height) {
        _Width = width;
        _Height = height;
    }
    @Override
    public ShareableBitmap allocate(Recycler<ShareableBitmap> recycler, ShareableBitmap buffer) {
        // A non-null buffer is a returned one; it is reset rather than reallocated.
        if (buffer!=null) {
            buffer.reset();
        } else {
            buffer = new ShareableBitmap(recycler,_Width,_Height);
        }
        return buffer;
    }

    @Override
    public void release(ShareableBitmap buffer) {
        // Recycles the underlying Bitmap.
        buffer.getData().recycle();
    }
}
