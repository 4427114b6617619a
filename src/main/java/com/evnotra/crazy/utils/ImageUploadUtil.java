package com.evnotra.crazy.utils;

import android.text.TextUtils;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.UploadFile;
import com.evnotra.crazy.https.TServerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Blocking image upload for code that already runs off the main thread (e.g. inside
 * Completable.fromAction on the io scheduler): a local file is uploaded through
 * TServerImpl.uploadImage and its remote URL returned; a value that is already a web address is
 * returned as it is.
 */
public final class ImageUploadUtil {

    private ImageUploadUtil() {
    }

    /** The remote URL of the image, or "" when there is none or the upload failed. */
    public static String uploadImage(String pathOrUrl) {
        if (TextUtils.isEmpty(pathOrUrl)) {
            return "";
        }
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) {
            return pathOrUrl;
        }
        String path = pathOrUrl.startsWith("file://") ? pathOrUrl.substring("file://".length()) : pathOrUrl;
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        try {
            UploadFile uploaded = TServerImpl.uploadImage(CrazyApplication.mApplication, file,
                    ImageUploadParams.getAskInfoImageUploadParams()).blockingFirst();
            return uploaded == null || uploaded.getUrl() == null ? "" : uploaded.getUrl();
        } catch (RuntimeException e) {
            DebugLog.logDebug("image upload failed: " + e);
            return "";
        }
    }

    /** The remote URLs of the images that could be had, in the given order. */
    public static List<String> uploadImages(List<String> pathsOrUrls) {
        List<String> urls = new ArrayList<>();
        if (pathsOrUrls == null) {
            return urls;
        }
        for (String item : pathsOrUrls) {
            String url = uploadImage(item);
            if (!TextUtils.isEmpty(url)) {
                urls.add(url);
            }
        }
        return urls;
    }
}
