package com.evnotra.crazy.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The app's image loader: loads network, file and resource images into views through Glide.
 * One instance ({@link #getInstance()}); the static {@code with} methods hand out Glide's request
 * manager for callers that build their own request.
 */
public final class ImageLoader {

    private static volatile ImageLoader instance;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    // ---- Glide request managers ----

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }

    public static RequestManager withView(View view) {
        return Glide.with(view);
    }

    public static RequestManager withContext(Context context) {
        return Glide.with(context);
    }

    public static RequestManager withActivity(Activity activity) {
        return Glide.with(activity);
    }

    private static RequestManager requests(Context context, View view) {
        if (context == null) {
            return Glide.with(view);
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return Glide.with(activity.getApplicationContext());
            }
        }
        return Glide.with(context);
    }

    private static RequestManager requests(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return Glide.with(activity.getApplicationContext());
            }
        }
        return Glide.with(context);
    }

    // ---- builder for getInstance().load(url)...into(view) ----

    /** Starts a request whose options are set by chained calls and that is run by into/display. */
    public Request load(String url) {
        return new Request(url);
    }

    public static final class Request {
        private final String url;
        private int placeholder;
        private int error;
        private int fallback;
        private boolean memoryCache = true;
        private boolean diskCache = true;

        Request(String url) {
            this.url = url;
        }

        public Request placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public Request loadingImage(int resId) {
            return placeholder(resId);
        }

        public Request error(int resId) {
            error = resId;
            return this;
        }

        public Request errorImage(int resId) {
            return error(resId);
        }

        public Request fallback(int resId) {
            fallback = resId;
            return this;
        }

        public Request emptyImage(int resId) {
            return fallback(resId);
        }

        public Request cacheInMemory(boolean cache) {
            memoryCache = cache;
            return this;
        }

        public Request cacheOnDisk(boolean cache) {
            diskCache = cache;
            return this;
        }

        private RequestOptions options() {
            RequestOptions options = new RequestOptions()
                    .skipMemoryCache(!memoryCache)
                    .diskCacheStrategy(diskCache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
            if (placeholder != 0) {
                options = options.placeholder(placeholder);
            }
            if (error != 0) {
                options = options.error(error);
            }
            if (fallback != 0) {
                options = options.fallback(fallback);
            }
            return options;
        }

        public void into(ImageView view) {
            display(view, null);
        }

        public void display(ImageView view, @Nullable RequestListener<Drawable> listener) {
            requests(view.getContext(), view).load(url).apply(options()).listener(listener).into(view);
        }
    }

    // ---- plain loads ----

    private static RequestOptions placeholderOptions(int placeholder) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder).fallback(placeholder);
        }
        return options;
    }

    private static RequestOptions sizeOptions(int placeholder, int width, int height) {
        RequestOptions options = placeholderOptions(placeholder);
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        return options;
    }

    private static RequestOptions noCacheOptions() {
        return new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public void loadImage(Context context, String url, ImageView view) {
        requests(context, view).load(url).into(view);
    }

    public void load(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public void display(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public void displayImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public void displayIcon(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public void loadPicture(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    /** Loads into a view, center-cropped when {@code centerCrop} is set. */
    public void load(Context context, String url, ImageView view, boolean centerCrop) {
        RequestBuilder<Drawable> request = requests(context, view).load(url);
        if (centerCrop) {
            request = request.centerCrop();
        }
        request.into(view);
    }

    /** Loads into any Glide target, e.g. a callback that shows the image and hides a progress bar. */
    public void loadImage(Context context, String url, Target<Drawable> target) {
        requests(context).load(url).into(target);
    }

    public void load(Context context, String url, Target<Drawable> target) {
        loadImage(context, url, target);
    }

    public void loadImagePlaceholder(Context context, String url, ImageView view, int placeholder) {
        requests(context, view).load(url).apply(placeholderOptions(placeholder)).into(view);
    }

    public void loadImageWithPlaceholder(Context context, String url, ImageView view, int placeholder) {
        loadImagePlaceholder(context, url, view, placeholder);
    }

    public void loadImageWithDefault(Context context, String url, ImageView view, int placeholder) {
        loadImagePlaceholder(context, url, view, placeholder);
    }

    public void load(Context context, String url, ImageView view, int placeholder) {
        loadImagePlaceholder(context, url, view, placeholder);
    }

    public void display(Context context, String url, ImageView view, int placeholder) {
        loadImagePlaceholder(context, url, view, placeholder);
    }

    public void displayImage(Context context, String url, ImageView view, int placeholder) {
        loadImagePlaceholder(context, url, view, placeholder);
    }

    public void displayWithPlaceholder(Context context, String url, ImageView view, int placeholder) {
        loadImagePlaceholder(context, url, view, placeholder);
    }

    public void displayImageWithPlaceholder(Context context, String url, ImageView view, int placeholder) {
        loadImagePlaceholder(context, url, view, placeholder);
    }

    /** Loads into a view with a placeholder (0 for none), using the view's context. */
    public void display(String url, int placeholder, ImageView view) {
        loadImagePlaceholder(view.getContext(), url, view, placeholder);
    }

    public void displayImage(String url, int placeholder, ImageView view) {
        display(url, placeholder, view);
    }

    /** Loads into a view with the loading/empty/fail images that the display options name. */
    public void displayImage(String url, ImageView view, DisplayImageOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        if (options != null) {
            android.content.res.Resources res = view.getResources();
            Drawable loading = options.getImageOnLoading(res);
            Drawable empty = options.getImageForEmptyUri(res);
            Drawable fail = options.getImageOnFail(res);
            if (loading != null) {
                requestOptions = requestOptions.placeholder(loading);
            }
            if (empty != null) {
                requestOptions = requestOptions.fallback(empty);
            }
            if (fail != null) {
                requestOptions = requestOptions.error(fail);
            }
            requestOptions = requestOptions.skipMemoryCache(!options.isCacheInMemory())
                    .diskCacheStrategy(options.isCacheOnDisk() ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
        }
        requests(view.getContext(), view).load(TextUtils.isEmpty(url) ? null : url).apply(requestOptions).into(view);
    }

    /** Loads at the given size (the view's own size when width or height is 0). */
    public void loadImageResized(Context context, String url, ImageView view, int placeholder, int width, int height) {
        requests(context, view).load(url).apply(sizeOptions(placeholder, width, height)).into(view);
    }

    public void loadImageWithSize(Context context, String url, ImageView view, int placeholder, int width, int height) {
        loadImageResized(context, url, view, placeholder, width, height);
    }

    public void loadWithPlaceholder(Context context, String url, ImageView view, int placeholder, int width, int height) {
        loadImageResized(context, url, view, placeholder, width, height);
    }

    public void loadImageFade(Context context, String url, ImageView view, boolean fade) {
        RequestBuilder<Drawable> request = requests(context, view).load(url);
        if (fade) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        } else {
            request = request.dontAnimate();
        }
        request.into(view);
    }

    /** Loads bypassing both caches, e.g. a captcha image that changes under the same address. */
    public void loadImageNoCache(Context context, String url, ImageView view) {
        requests(context, view).load(url).apply(noCacheOptions()).into(view);
    }

    public void loadImageNoCacheSized(Context context, String url, ImageView view, int placeholder) {
        RequestOptions options = noCacheOptions().apply(placeholderOptions(placeholder));
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            options = options.override(view.getWidth(), view.getHeight());
        }
        requests(context, view).load(url).apply(options).into(view);
    }

    // ---- resources ----

    public void loadResourceImage(Context context, int resId, ImageView view) {
        requests(context, view).load(resId).into(view);
    }

    public void loadDrawable(Context context, int resId, ImageView view) {
        loadResourceImage(context, resId, view);
    }

    // ---- bitmaps ----

    public void loadBitmap(Context context, String url, Target<Bitmap> target) {
        requests(context).asBitmap().load(url).into(target);
    }

    public void loadBitmapNoCacheSized(Context context, String url, int placeholder, Target<Bitmap> target) {
        requests(context).asBitmap().load(url).apply(noCacheOptions().apply(placeholderOptions(placeholder)))
                .into(target);
    }

    // ---- round and circle images ----

    public void loadCircleImage(Context context, String url, ImageView view) {
        requests(context, view).load(url).circleCrop().into(view);
    }

    public void loadHeadImage(Context context, String url, ImageView view) {
        loadCircleImage(context, url, view);
    }

    public void displayAvatar(Context context, String url, ImageView view) {
        loadCircleImage(context, url, view);
    }

    public void loadAvatar(Context context, String url, ImageView view) {
        loadCircleImage(context, url, view);
    }

    /**
     * Loads with rounded corners of {@code radiusDp}, or as a circle when {@code circle} is set.
     */
    public void loadRounded(Context context, String url, ImageView view, int radiusDp, boolean circle) {
        RequestBuilder<Drawable> request = requests(context, view).load(url);
        if (circle) {
            request = request.circleCrop();
        } else {
            int radius = Math.max(1, DensityUtil.dip2px(context, radiusDp));
            request = request.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new RoundedCorners(radius));
        }
        request.into(view);
    }

    /** Shows the placeholder until the image arrives; with rounded set, the corners are rounded by radiusDp. */
    public void displayImage(Context context, String url, ImageView view, int placeholder, int radiusDp, boolean rounded) {
        RequestBuilder<Drawable> request = requests(context, view).load(url).placeholder(placeholder);
        if (rounded) {
            request = request.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                    new RoundedCorners(Math.max(1, DensityUtil.dip2px(context, radiusDp))));
        }
        request.into(view);
    }

    public void loadRoundedImage(Context context, String url, ImageView view, int radiusDp, boolean circle) {
        loadRounded(context, url, view, radiusDp, circle);
    }

    public void loadStyledImage(Context context, String url, ImageView view, int radiusDp, boolean circle) {
        loadRounded(context, url, view, radiusDp, circle);
    }

    /**
     * Loads a round avatar; when the user wears a hat ({@code putHat}) the hat image is drawn over
     * it as the view's foreground, else any earlier hat is cleared.
     */
    public void loadAvatar(Context context, String url, String hatUrl, ImageView view, boolean putHat) {
        loadCircleImage(context, url, view);
        if (putHat && !TextUtils.isEmpty(hatUrl)) {
            requests(context, view).load(hatUrl).into(new CustomViewTarget<ImageView, Drawable>(view) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    getView().setForeground(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    getView().setForeground(null);
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    getView().setForeground(null);
                }
            });
        } else {
            view.setForeground(null);
        }
    }

    public void displayAvatarWithHat(Context context, String url, String hatUrl, ImageView view, boolean putHat) {
        loadAvatar(context, url, hatUrl, view, putHat);
    }

    // ---- request lifecycle and caches ----

    public void pauseRequests(Context context) {
        requests(context).pauseRequests();
    }

    public void stopRequests(Context context) {
        pauseRequests(context);
    }

    public void resumeRequests(Context context) {
        requests(context).resumeRequests();
    }

    /** Frees the in-memory image cache. */
    public void release(Context context) {
        Glide.get(context).clearMemory();
    }

    /** Clears the disk cache on a background thread (Glide forbids it on the main thread). */
    public void clearDiskCacheAsync(Context context) {
        final Context app = context.getApplicationContext();
        new Thread(() -> Glide.get(app).clearDiskCache(), "glide-clear-disk-cache").start();
    }

    /** Loads any model Glide takes (a URL string, a drawable resource id, a Uri or a File) into the view. */
    public void load(Context context, Object model, ImageView view) {
        requests(context, view).load(model).into(view);
    }

    /**
     * Loads with a placeholder, center-cropped when {@code centerCrop} is set, decoding in the given
     * format (e.g. RGB_565, which halves the memory of an image without transparency).
     */
    public void loadImage(Context context, String url, ImageView view, int placeholder, boolean centerCrop,
                          com.bumptech.glide.load.DecodeFormat format) {
        RequestBuilder<Drawable> request = requests(context, view).load(url)
                .apply(placeholderOptions(placeholder).format(format));
        if (centerCrop) {
            request = request.centerCrop();
        }
        request.into(view);
    }

    /** Loads into a view, showing placeholderRes while loading and when the load fails. */
    public void loadImage(Context context, String url, ImageView view, int placeholderRes) {
        requests(context, view).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }
}
