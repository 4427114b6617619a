// Stand-in for the Qupai recorder SDK: finds the bitmaps and fonts that stage sprites name.
package com.duanqu.qupai.asset;

import android.graphics.Bitmap;

import com.duanqu.qupai.stage.TypefaceConfig;

public interface AssetResolver {
    /** The bitmap at src, or null if it cannot be had. */
    Bitmap resolveBitmap(String src);

    /** The typeface of a font family (null family: the default). */
    TypefaceConfig resolveTypeface(String fontFamily);
}
