package com.evnotra.crazy.utils;

import com.evnotra.crazy.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Shared Universal Image Loader display options: pictures are cached in memory and on disk; avatars
 * show the default head while loading and when the url is empty or fails.
 */
public final class ImageOptions {
    public static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static final DisplayImageOptions DEFAULT_OPTIONS = defaultOptions;

    public static final DisplayImageOptions thumbOptions = defaultOptions;

    public static final DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .showImageOnLoading(R.drawable.head_default_woman)
            .showImageForEmptyUri(R.drawable.head_default_woman)
            .showImageOnFail(R.drawable.head_default_woman)
            .build();

    private ImageOptions() {
    }
}
