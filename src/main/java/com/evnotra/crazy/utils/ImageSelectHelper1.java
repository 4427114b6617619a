/*
 * Configures and launches a picture selector for images, reached through a chooser dialog built in
 * the constructor. A dialog choice first asks for storage permission, plus camera permission for
 * the camera. Only then does it open the gallery or the camera, with the crop and compress engines
 * the flags switch on. The pick returns to the activity under PictureConfig.CHOOSE_REQUEST and
 * reaches the callback through the result listener registered in initDialog. The chained setters
 * must run before the gallery or camera opens, since the flags are read at that point. Static
 * helpers turn picked media into file paths and turn paths back into media carrying their
 * media-store id.
 */
package com.evnotra.crazy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import top.zibin.luban.Luban;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片帮助类
 */

public class ImageSelectHelper1 {
    /**
     * Built in initDialog during construction, so setTitle can be called right after create.
     */
    public CommonDialogFragment takePhotoDialog;
    public BaseFragmentActivity activity;

    /**
     * Crops through uCrop; cropWidth and cropHeight only apply when both are greater than
     * 0.
     */
    public boolean cropEnabled = false;//是否需要裁剪
    public boolean singleChoice = false; //是否单张选取
    public boolean compressEnabled = true;//是否需要压缩
    /**
     * A value of 1 also forces single selection in openGallery.
     */
    public int maxSelectNum = 9;//最多选择数
    public int cropWidth = -1;
    public int cropHeight = -1;

    /**
     * May be null, in which case a successful pick goes unreported.
     */
    public OnImageSelectCallBack callBack;

    public ImageSelectHelper1(@NonNull BaseFragmentActivity activity) {
        this.activity = activity;
        initDialog();
    }

    public static ImageSelectHelper1 create(@NonNull BaseFragmentActivity activity) {
        return new ImageSelectHelper1(activity);
    }

    public ImageSelectHelper1 setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        return this;
    }

    public ImageSelectHelper1 setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
        return this;
    }

    /**
     * 是否压缩，默认压缩
     *
     * @param compressEnabled 是否需要压缩
     * @return helper
     */
    public ImageSelectHelper1 setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
        return this;
    }

    public ImageSelectHelper1 setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * 设置裁剪框大小
     *
     * @param width  width
     * @param height height
     * @return helper
     */
    public ImageSelectHelper1 setCropSize(int width, int height) {
        this.cropHeight = height;
        this.cropWidth = width;
        return this;
    }

    public ImageSelectHelper1 setTitle(String title) {
        takePhotoDialog.setTitle(title);
        return this;
    }

    public ImageSelectHelper1 setCallBack(@Nullable OnImageSelectCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public final void initDialog() {
        takePhotoDialog = new CommonDialogFragment();
        // Routes the activity's results to this helper; onActivityResultHandled is the only place
        // the callback is invoked.
        activity.setOnActivityResultListener((requestCode, resultCode, data) -> onActivityResultHandled(requestCode, resultCode, data));
        takePhotoDialog.setCancelable(true);
        takePhotoDialog.setTitle("请选择照片");
        takePhotoDialog.setLeftButtonText("拍照");
        takePhotoDialog.setButtonStyle(0);
        takePhotoDialog.setRightButtonText("从相册中选取");
        takePhotoDialog.setOnButtonClickListener((dialog, isCamera) -> onTakePhotoChoice(dialog, isCamera));
    }

    private void onActivityResultHandled(int requestCode, int resultCode, Intent data) {
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // A cancelled pick and a missing callback are both ignored.
            if (callBack != null && resultCode == Activity.RESULT_OK) {
                callBack.onImageSelectCallBack(PictureSelector.obtainSelectorList(data));
            }
        }
    }

    private void onTakePhotoChoice(CommonDialogFragment fragment, boolean isCamera) {
        // false opens the gallery with nothing preselected, and true opens the camera.
        if (!isCamera) {
            requestGallery(null);
        } else {
            requestCamera();
        }
    }

    public void requestGallery(@Nullable List<LocalMedia> selectionData) {
        // The gallery needs only storage write permission, while the camera path also asks for
        // camera permission.
        PermissionFlowHelper.startAfterPermissionGranted(
                activity
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , PermissionFlowHelper.PermissionOptions.forStorage()
                , () -> openGalleryAfterPermission(selectionData));
    }

    private Unit openGalleryAfterPermission(List selectionData) {
        openGallery(selectionData);
        return null;
    }

    private Unit openCameraAfterPermission() {
        openCamera();
        return null;
    }

    public final void openGallery(@Nullable List<LocalMedia> selectionData) {
        // Single selection applies when singleChoice is set or maxSelectNum is 1, so
        // setMaxSelectNum(1) alone still gives single mode. selectionData is passed on as the
        // preselected images.
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setImageSpanCount(4)
                .setSelectionMode(singleChoice || maxSelectNum == 1 ?
                        SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)// 单选
                .setMaxSelectNum(maxSelectNum)
                .setSelectedData(selectionData)
                .isPreviewImage(true)
                .isDisplayCamera(true);
        // Each engine is added only when its flag is on, so with both flags off the pick returns
        // the original files.
        if (cropEnabled) {
            model.setCropEngine(cropEngine);
        }
        if (compressEnabled) {
            model.setCompressEngine(compressEngine);
        }
        // The pick returns to the activity under CHOOSE_REQUEST, the code that
        // onActivityResultHandled checks for.
        model.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void requestCamera() {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };

        PermissionFlowHelper.startAfterPermissionAllGranted(
                activity
                , permissions
                , PermissionFlowHelper.PermissionOptions.forCamera()
                , () -> openCameraAfterPermission());
    }

    /**
     * 打开相机
     */
    public final PictureSelectionCameraModel openCamera() {
        // Uses the same crop and compress choices as the gallery. maxSelectNum and singleChoice
        // are not applied to a camera shot.
        PictureSelectionCameraModel model = PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage());
        if (cropEnabled) {
            model.setCropEngine(cropEngine);
        }
        if (compressEnabled) {
            model.setCompressEngine(compressEngine);
        }
        model.forResultActivity(PictureConfig.CHOOSE_REQUEST);
        return model;
    }

    public void showTakePhotoDialog() {
        Tools.showDialogFragment(activity, takePhotoDialog, "setTakePhotoDialog");
    }

    @NonNull
    public static ArrayList<String> getMediaPaths(@NonNull List<LocalMedia> medias) {
        ArrayList<String> results = new ArrayList<>();
        for (LocalMedia media : medias) {
            String path;
            // Picks the compressed path, then the cropped one, then the real path, then the plain
            // path when the real one is empty. The result holds one path per media, in input
            // order.
            if (media.isCompressed()) {
                path = media.getCompressPath();
            } else if (media.isCut()) {
                path = media.getCutPath();
            } else {
                String realPath = media.getRealPath();
                if (TextUtils.isEmpty(realPath)) {
                    realPath = media.getPath();
                }
                path = realPath;
            }
            results.add(path);
        }
        return results;
    }

    /**
     * 查询图片在媒体库中的id
     *
     * @param context context
     * @param path    图片路径
     * @return id，查不到时为-1
     */
    public static int queryImageId(@NonNull Context context, @NonNull String path) {
        try {
            ContentResolver resolver = context.getContentResolver();
            // Looks up the row whose DATA column equals the path. Audio's _ID constant names the
            // same _id column as the Images one.
            Cursor imageCursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                    new String[]{path}, null);
            // The cursor is closed whether or not a row is found.
            try {
                if (imageCursor != null && imageCursor.moveToFirst()) {
                    return imageCursor.getInt(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
                }
            } finally {
                if (imageCursor != null) {
                    imageCursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 covers no matching row, a null cursor and any exception.
        return -1;
    }

    /**
     * 封装图片对象
     *
     * @param path 图片路径
     * @return 图片对象
     */
    @NonNull
    public static LocalMedia createLocalMedia(@NonNull Context context, @NonNull String path) {
        // The mime type is always set to image/jpeg, whatever the file is. The id is -1 when the
        // media store has no row for the path.
        LocalMedia localMedia = LocalMedia.generateLocalMedia(path, "image/jpeg");
        localMedia.setRealPath(path);
        localMedia.setId(queryImageId(context, path));
        return localMedia;
    }

    @NonNull
    public static ArrayList<LocalMedia> createLocalMedias(@NonNull Context context, @NonNull List<String> paths) {
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        for (String path : paths) {
            localMedia.add(createLocalMedia(context, path));
        }
        return localMedia;
    }

    /**
     * 选好图片后的回调
     */
    public interface OnImageSelectCallBack {
        void onImageSelectCallBack(@NonNull List<LocalMedia> medias);
    }

    /**
     * For a caller that reads the pick in its own onActivityResult: the path of the first picked
     * image (compressed, cropped or real, as getMediaPaths gives it), or null for any other result.
     */
    @Nullable
    public String handlePickResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        List<LocalMedia> medias = PictureSelector.obtainSelectorList(data);
        if (medias == null || medias.isEmpty()) {
            return null;
        }
        // Only the first pick is returned, even in multiple-selection mode.
        return getMediaPaths(medias).get(0);
    }

    /**
     * Crops with uCrop; cropWidth and cropHeight bound the result only when both are greater
     * than 0 (the -1 default leaves the size to the cropper).
     */
    public final CropFileEngine cropEngine = (fragment, srcUri, destinationUri, dataSource, requestCode) -> {
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        if (cropWidth > 0 && cropHeight > 0) {
            uCrop.withMaxResultSize(cropWidth, cropHeight);
        }
        // The crop is started from the picker's fragment with the picker's request code, so its
        // result returns to the picker.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    };

    /** Compresses the picked images with Luban, leaving files under 100 KB as they are. */
    public final CompressFileEngine compressEngine = (context, source, call) -> Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .setCompressListener(new CompressCallbackAdapter(null, call))
            .launch();
}
