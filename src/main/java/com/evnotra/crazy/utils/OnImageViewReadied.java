/*
 * Single-method callback that receives an ImageView.
 */
package com.evnotra.crazy.utils;

import android.widget.ImageView;

public interface OnImageViewReadied {

    void onImageViewReadied(ImageView view);
}
