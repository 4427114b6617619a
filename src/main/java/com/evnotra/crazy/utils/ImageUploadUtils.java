/*
 * Uploads local images synchronously using upload settings taken from the app's config, and
 * returns an empty result instead of an error when nothing is uploaded.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.ImageUploadParams;

import java.util.Collections;
import java.util.List;

// 图片上传工具
public class ImageUploadUtils {

    // 上传图片
    @NonNull
    public static String uploadImage(@NonNull String imagePath) {
        List<String> uploadedImages = uploadImages(Collections.singletonList(imagePath));
        // An empty result, from missing settings or a failed upload, becomes an empty string.
        return uploadedImages.isEmpty() ? "" : uploadedImages.get(0);
    }

    // 上传图片
    @NonNull
    public static List<String> uploadImages(@NonNull List<String> imagePaths) {
        ConfigEntry configEntry = CrazyApplication.getInstance().getConfigEntry();
        // A missing config or missing askDoctor settings skip the upload entirely.
        ImageUploadParams imageUploadParams = configEntry == null ? null : configEntry.askDoctor;
        if (imageUploadParams != null) {
            // blockingLast waits on the calling thread for the upload to finish and returns its
            // last list. An error, or an upload that emits nothing, both give an empty list.
            return CommonImageUploadHelper.uploadImages(imagePaths, imageUploadParams)
                    .onErrorReturnItem(Collections.emptyList())
                    .blockingLast(Collections.emptyList());
        }
        return Collections.emptyList();
    }

    public static final class ConsultCategory {
        public static final String TEMPERATURE = "temperature";
        public static final String B_ULTRASOUND = "bultrasound";
        public static final String AMH = "amh";
        public static final String PREGNANCY = "pregnancy";
        public static final String HORMONE = "hormone";
        public static final String THYROID = "thyroid";
        public static final String SPERM = "sperm";
        public static final String OTHER = "other";
    }
}
