/*
 * Bitmap-backed stage output: native code is set up with the stage and a size, and readImage fills
 * the given Bitmap and returns the native float.
 */
package com.duanqu.qupai.stage.android;

import android.graphics.Bitmap;

public class BitmapStageOutput extends StageOutput {

    BitmapStageOutput(Stage scene, int width, int height) {
        nativeInitialize(scene, width, height);
    }

    public float readImage(Bitmap bitmap) {

        return nativeReadImage(bitmap);
    }

    private native void nativeInitialize(Stage scene, int w, int h);

    private native float nativeReadImage(Bitmap bitmap);
}
