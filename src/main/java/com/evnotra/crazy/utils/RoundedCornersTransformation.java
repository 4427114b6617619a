/*
 * Glide transformation that center-crops a bitmap to the requested size, then paints it through a
 * bitmap shader inside a round rectangle, so nothing is drawn in the corners outside the radius.
 * The radius is given in dp and converted to px once, in the constructor.
 */
package com.evnotra.crazy.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * glide圆角
 * <pre>
 * Glide.with(mContext)
 *      .load(entity.getThumbnailUrl())
 *      .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation()))
 *      .into(imageView);
 * </pre>
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public float radius = 0f; // 图片圆角大小(单位px)

    public RoundedCornersTransformation() {
        this(4);
    }

    /**
     * @param radius 单位dp
     */
    public RoundedCornersTransformation(int radius) {
        // Uses the system display density: the default 4 dp at density 2.75 gives 11 px.
        this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    @Nullable
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop fills outWidth x outHeight first, so the radius applies at the final displayed
        // size.
        return applyRoundedCorners(pool, com.bumptech.glide.load.resource.bitmap.TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    public String getId() {
        // Joins the class name with the px radius rounded to a whole number, so an 11 px radius
        // ends in "RoundedCornersTransformation11".
        return getClass().getName() + Math.round(radius);
    }

    @Nullable
    public final Bitmap applyRoundedCorners(@NonNull BitmapPool pool, @Nullable Bitmap toTransform) {
        if (toTransform == null) return null;
        // The target matches the input size and comes from the pool, so Glide can reuse bitmap
        // memory. ARGB_8888 keeps an alpha channel, so the corners outside the round rectangle
        // stay transparent.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rect = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        return result;
    }
}
