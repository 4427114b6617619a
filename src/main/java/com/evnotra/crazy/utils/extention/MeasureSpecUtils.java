/*
 * Forces a measure spec to EXACTLY: an EXACTLY spec passes through unchanged, while AT_MOST 500 or
 * UNSPECIFIED with defaultSize 300 both become EXACTLY 300.
 */
package com.evnotra.crazy.utils.extention;

import android.view.View;

public final class MeasureSpecUtils {

    /**
     * mode为EXACTLY时原样返回，
     * 否则返回大小为defaultSize的EXACTLY规格
     */
    public static final int ensureExactSpec(int measureSpec, int defaultSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        if (mode != View.MeasureSpec.EXACTLY) {
            return View.MeasureSpec.makeMeasureSpec(defaultSize, View.MeasureSpec.EXACTLY);
        }
        return measureSpec;
    }

}
