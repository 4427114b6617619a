package com.evnotra.crazy.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import app.util.ToastUtils;

/**
 * Picks one image for a screen: from the album (request 3022) or a new camera photo (request
 * 3023). The screen passes its onActivityResult arguments to getImagePath, which gives the
 * image's file path.
 */
public class ImageSelectHelper {

    public static final int REQUEST_ALBUM = 3022;
    public static final int REQUEST_CAMERA = 3023;

    private final FragmentActivity activity;
    /** Where the camera writes the photo being taken. */
    @Nullable
    private String cameraPath;

    public ImageSelectHelper(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /** Asks whether to take a photo (left button) or pick one from the album (right button). */
    public void selectImage() {
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setMessage("请选择照片")
                .setLeftButtonText("拍照")
                .setRightButtonText("从相册中选取")
                .setOnButtonClickListener((fragment, isLeft) -> {
                    fragment.dismiss();
                    if (isLeft) {
                        takePhoto();
                    } else {
                        pickFromAlbum();
                    }
                });
        Tools.showDialogFragment(activity, dialog, "imageSelectDialog");
    }

    public void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可用的相册");
        }
    }

    /** Opens the camera once the camera permission is granted; the photo goes to a new file in the app directory. */
    @SuppressLint("CheckResult")
    public void takePhoto() {
        new RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (!granted) {
                ToastUtils.showShort("请允许使用相机");
                return;
            }
            File file = new File(Tools.getAppDir(activity, Constant.APPNAME), System.currentTimeMillis() + ".jpg");
            cameraPath = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = FileProvider.getUriForFile(activity, "com.evnotra.crazy.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                activity.startActivityForResult(intent, REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showShort("没有可用的相机");
            }
        });
    }

    /**
     * The file path of the picked or photographed image; null when the result is not OK, not one of
     * this helper's requests, or the image can't be read.
     */
    @Nullable
    public String getImagePath(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == REQUEST_CAMERA) {
            return !TextUtils.isEmpty(cameraPath) && new File(cameraPath).exists() ? cameraPath : null;
        }
        if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            return BitmapSaveUtil.save(activity, data.getData());
        }
        return null;
    }

    /** The request code PhotoPickerHelper starts its album and camera pages with. */
    public static final int REQUEST_PHOTO_PICKER = 188;

    /** Whether a result belongs to an image pick: this helper's album or camera, or PhotoPickerHelper's picker. */
    public static boolean isImageRequest(int requestCode) {
        return requestCode == REQUEST_ALBUM || requestCode == REQUEST_CAMERA || requestCode == REQUEST_PHOTO_PICKER;
    }

    /** isImageRequest under the name the web screens use. */
    public static boolean isImageSelectRequest(int requestCode) {
        return isImageRequest(requestCode);
    }
}
