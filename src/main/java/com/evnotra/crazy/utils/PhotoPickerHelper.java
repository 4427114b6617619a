/*
 * Picks images for a BaseFragmentActivity through PictureSelector, optionally cropping them with
 * UCrop and compressing them with Luban. Options are set through chained setters before start(),
 * which either shows a dialog offering camera (left) or gallery (right), or opens the gallery at
 * once. Each path first obtains permissions through PermissionFlowHelper. Both pickers launch with
 * request code 188, and the constructor registers onActivityResult with the activity, so the
 * picked LocalMedia list comes back there and goes to selectCallback. toPathList and
 * createLocalMedias convert between that list and file paths.
 */
package com.evnotra.crazy.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.yalantis.ucrop.UCrop;

import top.zibin.luban.Luban;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择帮助类
 */

public class PhotoPickerHelper {
    public static final String TAG_PHOTO_DIALOG = "setTakePhotoDialog";
    public BaseFragmentActivity activity;
    /**
     * Built once in the constructor; the dialog setters below change this same instance.
     */
    public CommonDialogFragment dialog;

    public boolean cropEnabled = false;
    public boolean singleSelect = false;
    public OnMediaSelectedListener selectCallback;
    public boolean compressEnabled = true;
    /**
     * The default allows 9 images; a value of 1 also forces single-selection mode in openGallery.
     */
    public int maxSelectNum = 9;
    /**
     * The crop output size is limited only when both sizes are above 0; the -1 defaults leave it
     * unset.
     */
    public int cropMaxWidth = -1;
    public int cropMaxHeight = -1;
    /**
     * Set by setPreviewEnabled and applied to the dialog each time showTakePhotoDialog runs.
     */
    public boolean dialogCancelable = true;

    /**
     * Without the camera, start() opens the gallery at once instead of asking for the source.
     */
    public boolean cameraEnabled = true;

    /**
     * Bound to this instance, so compression always goes through compressImages and
     * CompressCallbackAdapter.
     */
    public final CompressFileEngine compressEngine = PhotoPickerHelper.this::compressImages;

    /**
     * Needs a live activity: initDialog runs here and registers the result listener on it, so the
     * helper must be built before a pick starts.
     */
    public PhotoPickerHelper(@NonNull BaseFragmentActivity activity) {
        this.activity = activity;
        initDialog();
    }


    public static PhotoPickerHelper create(@NonNull BaseFragmentActivity activity) {
        return new PhotoPickerHelper(activity);
    }

    public static PhotoPickerHelper with(@NonNull BaseFragmentActivity activity) {
        return create(activity);
    }

    public PhotoPickerHelper maxCount(int maxCount) {
        return setMaxSelectNum2(maxCount);
    }

    public PhotoPickerHelper setCameraEnabled(boolean enabled) {
        cameraEnabled = enabled;
        return this;
    }

    /**
     * The picked images reach the callback as file paths (compressed, cropped or original, as
     * toPathList chooses).
     */
    public PhotoPickerHelper onPicked(@NonNull Function1<List<String>, Unit> callback) {
        // Replaces any callback given earlier through setSelectCallback.
        return setSelectCallback(medias -> callback.invoke(toPathList(medias)));
    }

    public void start() {
        if (cameraEnabled) {
            showTakePhotoDialog();
        } else {
            requestGalleryPermission(null);
        }
    }

    /**
     * The paths that name an existing file, as absolute paths; the others are left out.
     */
    @NonNull
    public static ArrayList<String> getFilesByPath(@NonNull List<String> paths) {
        // Example: a blank path, a directory path and a missing file are all left out; only
        // regular files remain.
        ArrayList<String> files = new ArrayList<>();
        for (String path : paths) {
            File file = TextUtils.isEmpty(path) ? null : new File(path);
            if (file != null && file.isFile()) {
                files.add(file.getAbsolutePath());
            }
        }
        return files;
    }

    /**
     * 设置对话框标题样式
     */
    public PhotoPickerHelper setDialogTitleStyle(int titleStyle) {
        dialog.setMessageStyle(titleStyle);
        return this;
    }

    /**
     * 设置对话框提示文字
     */
    public PhotoPickerHelper setDialogTitle(String title) {
        dialog.setMessage(title);
        return this;
    }

    /**
     * 是否开启裁剪功能
     */
    public PhotoPickerHelper setCropEnabled(boolean enabled) {
        this.cropEnabled = enabled;
        return this;
    }

    /**
     * 设置是否开启压缩
     */
    public PhotoPickerHelper setCompressEnabled(boolean enabled) {
        compressEnabled = enabled;
        return this;
    }

    /**
     * 设置裁剪图片大小
     */
    public PhotoPickerHelper setCropSize(int width, int height) {
        cropMaxHeight = height;
        cropMaxWidth = width;
        return this;
    }

    public PhotoPickerHelper setSelectCallback(@Nullable OnMediaSelectedListener callback) {
        selectCallback = callback;
        return this;
    }

    /**
     * 是否开启从相册选择图片时是否为单选
     *
     * @param singleSelect （拍照时无效）
     *                     true：单选
     *                     false：多选(默认多选)
     */
    public PhotoPickerHelper setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        return this;
    }

    /**
     * 设置最大可选数量
     */
    public PhotoPickerHelper setMaxSelectNum2(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * 设置对话框是否可取消
     */
    public PhotoPickerHelper setPreviewEnabled(boolean dialogCancelable) {
        this.dialogCancelable = dialogCancelable;
        return this;
    }

    /**
     * 显示对话框
     */
    public void showTakePhotoDialog() {

        // Read here rather than in initDialog, so setPreviewEnabled may be called at any time
        // before showing.
        dialog.setCancelabled(dialogCancelable);

        Tools.showDialogFragment(activity, dialog, TAG_PHOTO_DIALOG);
    }

    public final void initDialog() {
        dialog = new CommonDialogFragment();

        activity.setOnActivityResultListener(this::onActivityResult);

        dialog.setCancelable(true);
        dialog.setMessage("请选择照片")
                .setLeftButtonText("拍照")
                .setMessageStyle(0)
                .setRightButtonText("从相册中选取")
                .setOnButtonClickListener(this::onDialogOption);
    }


    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and a missing callback are ignored; any result code other than -1
        // also leaves the callback uncalled.
        if (requestCode == 188 && selectCallback != null) {
            if (resultCode == -1) {
                selectCallback.onSelected(PictureSelector.obtainSelectorList(data));
            }
        }
    }


    public final void onDialogOption(CommonDialogFragment dialog, boolean isLeft) {
        if (!isLeft) { //从相册中选取
            requestGalleryPermission(null);
        } else { //拍照
            requestCameraPermission();
        }
    }

    public final void compressImages(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) sets Luban's threshold, in KB, under which a file is passed through
        // uncompressed; each file's outcome reaches the selector through CompressCallbackAdapter.
        Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setCompressListener(new CompressCallbackAdapter(this, call))
                .launch();
    }

    public final Unit openCameraAfterPermission() {
        openCamera();
        return null;
    }

    public final PictureSelectionCameraModel openCamera() {
        PictureSelector pictureSelector = PictureSelector.create(activity);
        PictureSelectionCameraModel cameraModel = pictureSelector.openCamera(SelectMimeType.ofImage());
        // The camera uses cropForCamera, which differs from cropForGallery only in its image
        // engine class.
        if (cropEnabled) {
            cameraModel.setCropEngine(this::cropForCamera);
        }
        if (compressEnabled) {
            cameraModel.setCompressEngine(compressEngine);
        }
        // forResultActivity routes the result to the activity's onActivityResult, where request
        // code 188 is matched.
        cameraModel.forResultActivity(188);
        return cameraModel;
    }

    public void requestCameraPermission() {
        PermissionFlowHelper.startAfterPermissionGranted(activity, Manifest.permission.CAMERA, PermissionFlowHelper.PermissionOptions.forCamera(), this::openCameraAfterPermission);
    }

    /**
     * @param list 已选择的列表, 如果是多次打开，需要从外部保存上次选择的list
     */
    public void requestGalleryPermission(@Nullable List<LocalMedia> list) {
        // From API 33 (TIRAMISU) images need READ_MEDIA_IMAGES; below it they need
        // READ_EXTERNAL_STORAGE.
        boolean above33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

        String[] requiredRead = above33 ? new String[]{Manifest.permission.READ_MEDIA_IMAGES} : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

        // The gallery opens only once every listed permission is granted; list is passed through
        // unchanged for preselection.
        PermissionFlowHelper.startAfterPermissionAllGranted(activity, requiredRead, PermissionFlowHelper.PermissionOptions.forStorage(), () -> this.openGalleryAfterPermission(list));
    }

    public final Unit openGalleryAfterPermission(@Nullable List<LocalMedia> list) {
        this.openGallery(list);
        return null;
    }


    public final void openGallery(@Nullable List<LocalMedia> list) {
        PictureSelector pictureSelector = PictureSelector.create(activity);
        // Mode 1 is used when singleSelect is set or maxSelectNum is 1, otherwise mode 2; for
        // example, maxCount(1) gives mode 1 even with singleSelect false. The gallery shows 4
        // columns and no camera tile.
        PictureSelectionModel pictureSelectionModel = pictureSelector.openGallery(SelectMimeType.ofImage())
                .setImageSpanCount(4)
                .setImageEngine(GlideImageEngine.getInstance())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setSelectionMode(singleSelect || maxSelectNum == 1 ? 1 : 2)
                .setMaxSelectNum(maxSelectNum)
                .setSelectedData(list)
                .isPreviewImage(true)
                .isDisplayCamera(false);


        if (cropEnabled) {
            pictureSelectionModel.setCropEngine(this::cropForGallery);
        }

        if (compressEnabled) {
            pictureSelectionModel.setCompressEngine(compressEngine);
        }

        // Request code 188 must match the check in onActivityResult, or picks would never reach
        // selectCallback.
        pictureSelectionModel.forResult(188);
    }

    public final void cropForGallery(Fragment fragment, Uri srcUri, Uri outputUri, ArrayList<String> dataSource, int requestCode) {
        // 创建uCrop对象
        UCrop uCrop = UCrop.of(srcUri, outputUri, dataSource);

        // 设置裁剪图片的宽高
        if (cropMaxWidth > 0 && cropMaxHeight > 0) {
            // Example: setCropSize(800, 0) leaves the result size unset because the height is not
            // above 0.
            uCrop.withMaxResultSize(cropMaxWidth, cropMaxHeight);
        }

        // 设置uCrop配置
        uCrop.setImageEngine(new GlideCropImageEngine(this));
        // 开启裁剪
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

    public final void cropForCamera(Fragment fragment, Uri srcUri, Uri outputUri, ArrayList<String> dataSource, int requestCode) {
        // 创建uCrop对象
        UCrop uCrop = UCrop.of(srcUri, outputUri, dataSource);

        // 设置裁剪图片的宽高
        if (cropMaxWidth > 0 && cropMaxHeight > 0) {
            // Same size rule as cropForGallery; only the image engine class differs.
            uCrop.withMaxResultSize(cropMaxWidth, cropMaxHeight);
        }

        // 设置uCrop配置
        uCrop.setImageEngine(new GlideCropImageEngine2(this));
        // 开启裁剪
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

    /**
     * 通过文件路径创建图片Media
     *
     * @param context 上下文
     * @param path    图片文件的绝对路径
     * @return 图片Media对象
     */
    @NonNull
    public static LocalMedia createLocalMedia(@NonNull Context context, @NonNull String path) {
        // Starts from the selector's media built from the path, then sets the real path so
        // toPathList returns it, and sets the MediaStore id, which is -1 when none is found.
        LocalMedia media = LocalMedia.generateLocalMedia(context, path);
        media.setRealPath(path);
        media.setId(queryImageId(context, path));
        return media;
    }

    @NonNull
    public static ArrayList<LocalMedia> createLocalMedias(@NonNull Context context, @NonNull List<String> paths) {
        ArrayList<LocalMedia> medias = new ArrayList<>();
        for (String path : paths) {
            // Runs one MediaStore query per path, so a long list costs one query for each entry.
            medias.add(createLocalMedia(context, path));
        }
        return medias;
    }

    @NonNull
    public static ArrayList<String> toPathList(@NonNull List<LocalMedia> medias) {
        ArrayList<String> list = new ArrayList<>();
        for (LocalMedia media : medias) {
            final String itemPath;
            // Order matters: a cropped then compressed image yields the compressed path; an
            // uncropped, uncompressed one yields its real path, or getPath when the real path is
            // empty.
            if (media.isCompressed()) {
                itemPath = media.getCompressPath();
            } else if (media.isCut()) {
                itemPath = media.getCutPath();
            } else {
                String path = media.getRealPath();
                itemPath = TextUtils.isEmpty(path) ? media.getPath() : path;
            }
            list.add(itemPath);
        }
        return list;
    }

    /**
     * 通过图片文件路径查询ID
     *
     * @param context 上下文
     * @param path    文件绝对路径
     * @return 查询到的ID，如果不存在则返回 -1
     */
    public static int queryImageId(@NonNull Context context, @NonNull String path) {
        try {
            // Matches the _data column exactly against the given path; only _id is projected.
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id"}, "_data=? ",
                    new String[]{path}, null);

            if (cursor != null) {
                // The cursor is closed on every path, an exception included.
                try {
                    if (cursor.moveToFirst()) {
                        // With _id as the only projected column, a missing index (-1) is clamped
                        // to column 0, which is that same column.
                        return cursor.getInt(Math.max(cursor.getColumnIndex("_id"), 0));
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // Any exception is printed and falls through to -1, the same result as no match.
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Receives the raw LocalMedia list; onPicked wraps it to deliver paths instead.
     */
    public interface OnMediaSelectedListener {
        void onSelected(@NonNull List<LocalMedia> medias);
    }

}
