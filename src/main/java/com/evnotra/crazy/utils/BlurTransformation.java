/*
 * Glide bitmap transformation that blurs each decoded image by handing it to BlurUtil.blurScaled
 * with the scale and radius fixed at construction. The pool and the requested output size are not
 * used.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    public final Context context;
    public final float scale;
    public final float radius;

    /**
     * 模糊图片
     * @param scale 指定缩小比例，比例越小模糊效果越强烈
     * @param radius 指定模糊半径，最大为25
     */
    public BlurTransformation(Context context, float scale, float radius) {
        this.context = context;
        this.scale = scale;
        this.radius = radius;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the reduced size: a 1000x600 source with scale 0.5 comes back as
        // 500x300.
        return BlurUtil.blurScaled(context, toTransform, scale, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
