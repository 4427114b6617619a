// Stand-in for the Qupai recorder SDK: turns a URI into a bitmap, or null if the URI is not its kind.
package com.duanqu.qupai.stage.android;

import android.graphics.Bitmap;
import android.net.Uri;

public interface BitmapResolver {
    Bitmap resolveBitmap(Uri uri);
}
