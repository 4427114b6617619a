/*
 * Copies a Matrix's nine values into a new float array in the row-major order noted below.
 */
package com.duanqu.qupai.utils;

import android.graphics.Matrix;

public class MatrixUtil {

    public static float[] getTransform(Matrix transform) {
        float[] mat = new float[9]; // |ScaleX SkewX TransX| |SkewY ScaleY TransY| |Persp0 Persp1 Persp2|
        transform.getValues(mat);
        return mat;
    }
}
