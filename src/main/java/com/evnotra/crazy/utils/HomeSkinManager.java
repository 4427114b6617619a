/*
 * Downloads a home-screen skin as a zip of images, keeps it in the app's external files folder and
 * applies its images to views. loadSkin fetches the skin data, and downloadSkinIfChanged compares
 * it with the copy cached in SPUtil. It then either downloads the zip or reuses the unpacked
 * images. downloadZip hands off to unzipSkin, which replaces the image folder, records its file
 * count and calls applySkinIfValid. That method fires the callback only while the cached skin's
 * start and end times include now. The apply methods read files from the image folder and post the
 * view changes to the view's UI thread.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.HomeSkin;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.FileDownloader;
import com.evnotra.crazy.https.TServerImpl;

import app.util.JsonUtils;
import app.util.ZipUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页皮肤管理类
 */
public class HomeSkinManager {
    public static final String SKIN_DIR_NAME = "CrazySkin";
    public static final String IMAGE_DIR_NAME = "Image";
    public static final String SKIN_ZIP_NAME = "skin.zip";

    /**
     * All three paths hang off the app's external files folder named by SKIN_DIR_NAME.
     */
    public final File skinDir; // 目录 CrazySkin
    public final File imageDir; // 目录 CrazySkin/Image
    public final File skinZipFile; // 文件 CrazySkin/skin.zip

    /**
     * Starts as a no-op so applySkinIfValid can run before any callback is set.
     */
    public SkinCallback callback = () -> {
    };

    public HomeSkinManager() {
        CrazyApplication app = CrazyApplication.getInstance();
        skinDir = app.getExternalFilesDir(SKIN_DIR_NAME);
        imageDir = new File(skinDir, IMAGE_DIR_NAME);
        skinZipFile = new File(skinDir, SKIN_ZIP_NAME);
    }

    // 获取皮肤数据
    public void loadSkin(@NonNull Context context, @NonNull SkinCallback callback) {
        // The callback is stored before the request starts, so a later applySkinIfValid from the
        // download path reaches it.
        setCallback(callback);
        loadSkin(context);
    }

    public void loadSkin(@NonNull Context context) {
        TServerImpl.getHomeSkin(context)
                .subscribe(new DialogErrorObserver<HomeSkin.DataEntity>() {
                    @Override
                    public void onNext(@NonNull HomeSkin.DataEntity dataEntity) {
                        // The skin check runs before super.onNext, and errors go straight to
                        // DialogErrorObserver's own handling.
                        downloadSkinIfChanged(dataEntity);
                        super.onNext(dataEntity);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }


    // 下载皮肤
    public final void downloadSkinIfChanged(@Nullable HomeSkin.DataEntity dataEntity) {
        // No data or an empty skin URL leaves both the cache and the images untouched.
        if (dataEntity == null || TextUtils.isEmpty(dataEntity.getSkin_url())) return;

        try {
            SPUtil spUtil = SPUtil.getInstance();
            String cachedSkinJson = spUtil.getHomeSkin("");

            HomeSkin.DataEntity oldSkinData = null;
            // The cached string may hold either a wrapper with a data field or the bare entity,
            // which is the shape this method saves below. optString returns an empty string when
            // data is absent, which selects the bare parse.
            if (!TextUtils.isEmpty(cachedSkinJson)) {
                JSONObject json = new JSONObject(cachedSkinJson);
                String data = json.optString("data");
                if (!TextUtils.isEmpty(data)) {
                    HomeSkin skin = JsonUtils.fromJson(cachedSkinJson, HomeSkin.class);
                    if (skin != null) {
                        oldSkinData = skin.getData();
                    }
                } else {
                    oldSkinData = JsonUtils.fromJson(cachedSkinJson, HomeSkin.DataEntity.class);
                }
            }

            // 检查是否需要下载：1. 当前没有缓存 2. 更新时间不同或者压缩包不存在 3. 图片数量与记录不同
            boolean needDownload = !canUseCachedSkin(dataEntity, cachedSkinJson, oldSkinData);
            if (!needDownload) {
                // Reached only when hasCachedImages held, so the folder exists and has files. The
                // count saved after the last unzip must match the files now present. Example: 12
                // recorded but 11 on disk forces a download.
                boolean numSame = spUtil.getHomeSkinNum("").equals("" + imageDir.list().length);
                if (!numSame) {
                    needDownload = true;
                }
            }
            if (needDownload) {
                // The new skin data is cached before the download finishes, so a failed download
                // still leaves the new update_time saved. The old zip and the image count are
                // cleared first, so the zip-exists check in isSkinChanged or the count check above
                // then makes the next run download again.
                skinZipFile.delete();
                spUtil.setHomeSkin(JsonUtils.toJsonString(dataEntity));
                spUtil.setHomeSkinNum("");
                downloadZip(dataEntity.getSkin_url());
            } else {
                // Nothing new to fetch, so the images already unpacked are applied as they are.
                applySkinIfValid();
            }
        } catch (JSONException e) {
            // A malformed cached string ends the check here, with no download and no apply.
            e.printStackTrace();
            if (e.getMessage() != null) {
                e.getMessage();
            }
        }
    }

    // 判断皮肤是否更新了
    public final boolean isSkinChanged(@NonNull HomeSkin.DataEntity newData, @Nullable HomeSkin.DataEntity oldData) {
        // With no old data the old time is -1, so any new time differs. A missing zip also counts
        // as changed, which is how a failed or deleted download gets retried.
        int oldUpdateTime = oldData != null ? oldData.getUpdate_time() : -1;
        int newUpdateTime = newData.getUpdate_time();
        return oldUpdateTime != newUpdateTime || !skinZipFile.exists();
    }

    // 判断是否能使用缓存
    public final boolean canUseCachedSkin(@NonNull HomeSkin.DataEntity newData,
                                          @Nullable String cachedSkinJson,
                                          @Nullable HomeSkin.DataEntity oldSkinData) {
        // The cache is usable only when a cached string exists, the image folder has files, and
        // neither the update time nor the zip has changed.
        return !TextUtils.isEmpty(cachedSkinJson)
                && hasCachedImages()
                && !isSkinChanged(newData, oldSkinData);
    }

    // 检查是否有缓存
    public final boolean hasCachedImages() {
        return imageDir.exists() && imageDir.list().length > 0;
    }

    // 下载压缩包
    public final void downloadZip(@NonNull String url) {
        // The zip lands at the same path as skinZipFile, so unzipSkin reads the file that was just
        // downloaded.
        FileDownloader.download(url, skinDir.getAbsolutePath(), SKIN_ZIP_NAME, new FileDownloader.SimpleDownloadListener() {
            @Override
            public void onComplete(File file) {
                unzipSkin();
            }
        });
    }

    // 解压缩包
    public final void unzipSkin() {
        try {
            // Old images are removed first, so files the new skin no longer has don't linger and
            // skew the saved count.
            File[] imageFiles = imageDir.listFiles();
            if (imageFiles != null && imageFiles.length > 0) {
                for (File file : imageFiles) {
                    file.delete();
                }
            }
            ZipUtils.unzip(skinZipFile, imageDir);
            // 保存 Image 文件夹文件数量
            SPUtil.getInstance().setHomeSkinNum("" + imageDir.list().length);
            applySkinIfValid();
        } catch (Exception e) {
            // Deleting the zip on any failure makes isSkinChanged report a change next time, so
            // the skin is fetched again.
            skinZipFile.delete();
            e.printStackTrace();
        }
    }

    // 判断皮肤是否过期
    public final boolean isSkinExpired() {
        SPUtil spUtil = SPUtil.getInstance();
        String skinJson = spUtil.getHomeSkin("");
        boolean expired = false;
        try {
            HomeSkin.DataEntity dataEntity = null;
            // An empty or malformed cached string throws JSONException, which is caught below, so
            // the skin counts as not expired.
            JSONObject json = new JSONObject(skinJson);
            String data = json.optString("data");
            if (!TextUtils.isEmpty(data)) {
                HomeSkin skin = JsonUtils.fromJson(skinJson, HomeSkin.class);
                if (skin != null) {
                    dataEntity = skin.getData();
                }
            } else {
                dataEntity = JsonUtils.fromJson(skinJson, HomeSkin.DataEntity.class);
            }

            if (dataEntity != null) {
                int startTime = dataEntity.getStart_time();
                int endTime = dataEntity.getEnd_time();
                long now = System.currentTimeMillis() / 1000;
                // The times are in seconds, so now is milliseconds divided by 1000. Example: start
                // 1000 and end 2000 with now 2500 is past the end and expired, while now 1500 is
                // inside and not expired.
                if (now > endTime || now < startTime) {
                    expired = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return expired;
    }

    // 应用皮肤（如果有效）
    public final void applySkinIfValid() {
        try {
            // Exceptions from the expiry check or from the callback are swallowed here, so a
            // failing callback doesn't escape into the download path.
            if (isSkinExpired()) return;
            callback.onSuccess();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                e.getMessage();
            }
        }
    }

    // 加载图片并返回 BitmapDrawable
    public final BitmapDrawable loadImageDrawable(@NonNull Resources resources, @NonNull String imgName) {
        // Returns null when the named file isn't in the image folder, and callers then leave the
        // view's current image in place.
        File file = new File(imageDir, imgName);
        if (file.exists()) {
            return new BitmapDrawable(resources, file.getAbsolutePath());
        }
        return null;
    }

    // 应用图片到指定 ImageView
    public void applyImage(@NonNull ImageView iv, @NonNull String imgName) {
        BitmapDrawable drawable = loadImageDrawable(iv.getResources(), imgName);
        if (drawable != null) {
            // The decoding happens on the calling thread; only the view change is posted to the
            // view's UI thread.
            iv.post(() -> setImageSkin(iv, drawable));
        }
    }

    // 应用默认图片到 ImageView
    public void applyDefaultPicture(@NonNull ImageView iv) {
        BitmapDrawable drawable = loadImageDrawable(iv.getResources(), "hudu_pic_android.jpg");
        if (drawable != null) {
            // Same as applyImage, but uses a fixed file name and goes through applyImageDrawable.
            iv.post(() -> applyImageDrawable(iv, drawable));
        }
    }

    // 应用可按下背景到 View（如按钮）
    public void applyViewBackgrounds(@NonNull View view, @NonNull String imgName1, @NonNull String imgName2) throws Exception {
        File file1 = new File(imageDir, imgName1);
        File file2 = new File(imageDir, imgName2);

        // Both images must exist or the view is left as it is.
        if (!file1.exists() || !file2.exists()) return;

        BitmapDrawable drawable1 = new BitmapDrawable(view.getResources(), file1.getAbsolutePath());
        BitmapDrawable drawable2 = new BitmapDrawable(view.getResources(), file2.getAbsolutePath());

        view.post(() -> setStateBackground(drawable1, drawable2, view));
    }

    // 应用RadioButton行的皮肤
    public void applyRadioButtonSkin(@NonNull RadioButton rb, @NonNull String checkedImgName, @NonNull String uncheckedImgName) throws Exception {
        File checkedFile = new File(imageDir, checkedImgName);
        File uncheckedFile = new File(imageDir, uncheckedImgName);

        // Same rule: both state images must exist before the button is changed.
        if (!checkedFile.exists() || !uncheckedFile.exists()) return;

        BitmapDrawable checkedDrawable = new BitmapDrawable(rb.getResources(), checkedFile.getAbsolutePath());
        BitmapDrawable uncheckedDrawable = new BitmapDrawable(rb.getResources(), uncheckedFile.getAbsolutePath());

        rb.post(() -> setRadioButtonState(checkedDrawable, uncheckedDrawable, rb));
    }

    /* 以下为 UI 操作 */

    // 设置 ImageView 图片
    public static void setImageSkin(ImageView iv, BitmapDrawable drawable) {
        iv.setImageDrawable(drawable);
    }

    // 设置 ImageView 图片
    public static void applyImageDrawable(ImageView iv, BitmapDrawable drawable) {
        // The current height becomes the minimum height, so a shorter image doesn't shrink the
        // view. The background is made transparent behind the image.
        iv.setMinimumHeight(iv.getHeight());
        iv.setImageDrawable(drawable);
        iv.setBackgroundColor(Color.TRANSPARENT);
    }

    // 设置 View 的状态背景
    public static void setStateBackground(BitmapDrawable drawable1, BitmapDrawable drawable2, View view) {
        StateListDrawable stateDrawable = new StateListDrawable();
        // StateListDrawable picks the first entry that matches, so the pressed entry must come
        // before the empty catch-all. Reversed, the default image would always win.
        stateDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, drawable1);
        stateDrawable.addState(new int[]{}, drawable2);
        view.setBackground(stateDrawable);
    }

    // 设置 RadioButton 的状态
    public static void setRadioButtonState(BitmapDrawable checkedDrawable, BitmapDrawable uncheckedDrawable, RadioButton rb) {
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        stateDrawable.addState(new int[]{}, uncheckedDrawable);
        // The state list replaces the radio button's own button image, and clearing the compound
        // drawables removes any icons set around the text.
        rb.setButtonDrawable(stateDrawable);
        rb.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /* 以下为设置回调 */
    public void setCallback(@NonNull SkinCallback callback) {
        this.callback = callback;

    }

    // 外部回调接口
    public interface SkinCallback {
        void onSuccess();
    }
}
