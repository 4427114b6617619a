// Stand-in for the Qupai recorder SDK: a reference-counted ARGB bitmap that goes back to its recycler
// when the last reference is released.
package com.duanqu.qupai.media;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.duanqu.qupai.buffer.Recycler;
import com.duanqu.qupai.ref.AtomicRefCounted;

public class ShareableBitmap extends AtomicRefCounted {
    private final Recycler<ShareableBitmap> _Recycler;
    private final Bitmap _Data;

    public ShareableBitmap(Recycler<ShareableBitmap> recycler, int width, int height) {
        _Recycler = recycler;
        _Data = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public Bitmap getData() {
        return _Data;
    }

    @Override
    public void reset() {
        super.reset();
        _Data.eraseColor(Color.TRANSPARENT);
    }

    @Override
    protected void onLastRef() {
        if (_Recycler != null) {
            _Recycler.recycle(this);
        }
    }
}
