package com.evnotra.crazy.https;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evnotra.crazy.daoimpl.FileCacheUtil;
import com.evnotra.crazy.entity.SplashAdvertise;
import com.evnotra.crazy.utils.SplashAdvertiseHelper;

/**
 * Target of an image load: either caches a start-screen ad image under its url, or shows the
 * image in a view and hides the progress bar beside it.
 */
public class ImageLoadCallback extends CustomTarget<Drawable> {
    private SplashAdvertise advertise;
    private ImageView imageView;
    private ProgressBar progressBar;

    public ImageLoadCallback(SplashAdvertiseHelper helper, @NonNull SplashAdvertise advertise, String advertiseId) {
        this.advertise = advertise;
    }

    public ImageLoadCallback(Object owner, @Nullable ImageView imageView, @Nullable ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        hideProgress();
        if (imageView != null) {
            imageView.setImageDrawable(resource);
        }
        if (advertise != null) {
            FileCacheUtil.getInstance().saveBitmap(advertise.url, toBitmap(resource));
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        hideProgress();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        if (imageView != null) {
            imageView.setImageDrawable(placeholder);
        }
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
