/*
 * Image engine handed to UCrop by PhotoPickerHelper.cropForGallery; it loads a string URL into an
 * ImageView through Glide.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCropImageEngine;

public class GlideCropImageEngine implements UCropImageEngine {
    private final PhotoPickerHelper photoPickerHelper;

    public GlideCropImageEngine(PhotoPickerHelper photoPickerHelper) {
        this.photoPickerHelper = photoPickerHelper;
    }

    @Override
    public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {

    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }
}
