// Stand-in for the Qupai recorder SDK: the typeface a font family resolves to, and whether it is to be
// drawn fake-bold.
package com.duanqu.qupai.stage;

import android.graphics.Typeface;

public class TypefaceConfig {
    public Typeface typeface;
    public boolean fakeBold;

    public TypefaceConfig(Typeface typeface, boolean fakeBold) {
        this.typeface = typeface;
        this.fakeBold = fakeBold;
    }
}
