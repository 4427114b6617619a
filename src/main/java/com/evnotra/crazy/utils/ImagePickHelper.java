package com.evnotra.crazy.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Picks one image for an activity, from the gallery (request 3022) or the camera (request 3023),
 * with the same request codes and file locations as ImageSelectDialogFragment. The activity hands
 * the result of these two requests to handlePickResult, which returns the local path of the image.
 */
public class ImagePickHelper {
    public static final int REQUEST_GALLERY = 3022;
    public static final int REQUEST_CAMERA = 3023;

    private final Activity activity;
    /** Where the camera writes the photo, fixed before the capture starts. */
    private String cameraPath;

    public ImagePickHelper(Activity activity) {
        this.activity = activity;
    }

    public void pickFromGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            DebugLog.logDebug("no album app");
        }
    }

    public void takePhoto() {
        cameraPath = Tools.getAppDir(activity, Constant.APPNAME).getAbsolutePath()
                + File.separator + System.currentTimeMillis() + ".jpg";
        File file = new File(cameraPath);
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(activity, "com.evnotra.crazy.fileprovider", file)
                    : Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            DebugLog.logDebug("no capture app");
        }
    }

    /** The local path of the picked or taken image, or null when none came back. */
    public String handlePickResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == REQUEST_GALLERY) {
            return data != null && data.getData() != null ? app.util.FileUtils.getPathFromUri(activity, data.getData()) : null;
        }
        if (requestCode == REQUEST_CAMERA && cameraPath != null && new File(cameraPath).exists()) {
            return cameraPath;
        }
        return null;
    }
}
