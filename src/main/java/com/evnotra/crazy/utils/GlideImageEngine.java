/*
 * Adapts Glide to the picture selector's ImageEngine, so its previews, album covers and grid
 * thumbnails are all loaded through Glide. Each load first passes the context to
 * ActivityCompatHelper.assertValidRequest and does nothing when that returns false. pauseRequests
 * and resumeRequests call Glide without that check.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class GlideImageEngine implements ImageEngine {

    public static GlideImageEngine instance;

    /**
     * Double-checked creation: the outer null check skips the lock once the instance exists. The
     * inner check, made while holding the class lock, keeps two first callers from each creating
     * an instance.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载单张图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Glide sizes this request from the ImageView itself, unlike the loads below that set
            // an explicit size.
            Glide.with(context).load(url).into(imageView);
        }
    }


    /**
     * 加载指定大小的图片
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Decodes to a Bitmap no larger than maxWidth x maxHeight. The image goes through a
            // CustomTarget rather than into(imageView), so the view changes only through the
            // callbacks below.
            Glide.with(context)
                    .asBitmap()
                    .override(maxWidth, maxHeight)
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Only a successful load reaches the view; the failure callback
                            // below leaves the previous image in place, and clear drops it.
                            imageView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // The placeholder, which may be null, replaces the bitmap on clear, so
                            // the view stops holding a resource Glide may reuse.
                            imageView.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        }
                    });
        }
    }

    /**
     * 加载相册目录封面
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 相册封面
     */
    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Requests 180x180, then sizeMultiplier 0.5 halves that, so the cover is decoded at
            // about 90x90. It is then center-cropped and given 8 px rounded corners, and the
            // placeholder shows until it arrives.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .override(180, 180)
                    .sizeMultiplier(0.5f)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),  new RoundedCorners(8))
                    .placeholder(R.drawable.ps_image_placeholder)
                    .into(imageView);
        }
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 图片承载控件
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Grid thumbnails are center-cropped to 200x200 with the same placeholder but without
            // rounded corners.
            Glide.with(context)
                    .load(url)
                    .override(200, 200)
                    .centerCrop()
                    .placeholder(R.drawable.ps_image_placeholder)
                    .into(imageView);
        }
    }

    /**
     * 停止请求
     *
     * @param context context
     */
    @Override
    public void pauseRequests(Context context) {
        // Pause and resume act on the request manager Glide returns for the given context, so a
        // resume only undoes a pause made with the same context.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复请求
     *
     * @param context context
     */
    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
