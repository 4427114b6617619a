/*
 * Fetches a home-screen skin description from the server and decides whether the skin already on
 * disk can be reused or a new zip must be downloaded into the app's external "CrazySkin" folder
 * and unpacked into its Image subfolder. Reuse needs a cached entity with the same update_time, an
 * existing zip, and a stored image count equal to the files now in Image. After a reuse or a
 * successful unzip, notifySkinChanged calls the shared skinChangeListener unless the cached skin's
 * start/end window excludes the current time. Separate helpers then load named images from Image
 * into view backgrounds, radio buttons and image views, leaving a view unchanged when its file is
 * missing.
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
import com.evnotra.crazy.https.OkhttpDownloader;

import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.utils.SPUtil;
import app.util.JsonUtil;
import app.util.ZipUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 换肤处理器
 */
public class SkinUtil {
    public final File skinDir = CrazyApplication.getInstance().getExternalFilesDir("CrazySkin");//保存换肤图片的文件夹路径
    public final File imageDir = new File(skinDir, "Image");//保存图片的文件夹路径
    public final File zipFile = new File(skinDir, "skin.zip");//保存的文件路径
    /**
     * Starts as a no-op so notifySkinChanged can call it unconditionally when fetchSkin is used
     * without a listener; fetchSkinWithListener replaces it for every later notification on this
     * instance.
     */
    public OnChangeSkinListener skinChangeListener = () -> {
        //空实现
    };

    // 获取皮肤（首次拉取，仅执行没有监听回调）
    public void fetchSkin(@NonNull Context context) {
        TServerImpl.getHomeSkin(context)
                .subscribe(new BlessAppEntityObserver<HomeSkin.DataEntity>() {
                    @Override
                    public void onNext(@NonNull HomeSkin.DataEntity entity) {
                        // Runs the cache check and any download before the base observer's own
                        // onNext handling.
                        checkAndUpdateSkin(entity);
                        super.onNext(entity);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    // 获取皮肤（有监听回调，一般在换肤页面获取）
    public void fetchSkinWithListener(@NonNull Context context, @NonNull OnChangeSkinListener listener) {
        setSkinChangeListener(listener);
        fetchSkin(context);
    }

    public void setSkinChangeListener(@NonNull OnChangeSkinListener listener) {
        this.skinChangeListener = listener;
    }

    /**
     * The cached JSON may be a wrapped object whose "data" field holds the entity, or the bare
     * entity that this method itself stores below; both shapes are parsed into oldEntity.
     */
    public final void checkAndUpdateSkin(@Nullable HomeSkin.DataEntity dataEntity) {
        if (dataEntity == null || TextUtils.isEmpty(dataEntity.getSkin_url())) {
            return;
        }
        try {
            String cacheJson = SPUtil.getInstance().getHomeSkinJson("");
            HomeSkin.DataEntity oldEntity = null;
            if (!TextUtils.isEmpty(cacheJson)) {
                // optString returns "" when "data" is absent, which selects the bare-entity
                // branch.
                if (!TextUtils.isEmpty(new JSONObject(cacheJson).optString("data"))) {
                    HomeSkin homeSkin = JsonUtil.fromJson(cacheJson, HomeSkin.class);
                    oldEntity = homeSkin == null ? null : homeSkin.getData();
                } else {
                    oldEntity = JsonUtil.fromJson(cacheJson, HomeSkin.DataEntity.class);
                }
            }
            // Reuse the cached skin only when the stored image count still matches the files on
            // disk; a deleted or partly extracted image forces a fresh download. Otherwise the new
            // entity is stored and the image count cleared before the download, so a failed
            // download forces a fresh download on the next fetch.
            if (isSkinCached(dataEntity, cacheJson, oldEntity) &&
                    SPUtil.getInstance().getSkinImageCount("").equals(String.valueOf(imageDir.list().length))) {
                notifySkinChanged();
            } else {
                SPUtil.getInstance().setHomeSkin(app.util.JsonUtils.toJsonString(dataEntity));
                SPUtil.getInstance().setSkinImageCount("");
                downloadSkin(dataEntity.getSkin_url());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (e.getMessage() != null) {
                e.getMessage();
            }
        }
    }

    /**
     * True only when the Image folder exists and holds at least one entry.
     */
    public final boolean hasSkinFiles() {
        return imageDir.exists() && imageDir.list().length > 0;
    }

    public final boolean isSkinCached(@NonNull HomeSkin.DataEntity dataEntity, @Nullable String cacheJson, @Nullable HomeSkin.DataEntity oldEntity) {
        return !TextUtils.isEmpty(cacheJson) && hasSkinFiles() && !isSkinOutdated(dataEntity, oldEntity);
    }

    /**
     * A missing cached entity yields -1, so any server update_time other than -1 counts as
     * outdated; for example, cached 1700 against server 1800 is outdated, and equal times still
     * are when skin.zip has been deleted.
     */
    public final boolean isSkinOutdated(@NonNull HomeSkin.DataEntity dataEntity, @Nullable HomeSkin.DataEntity oldEntity) {
        int oldTime = oldEntity == null ? -1 : oldEntity.getUpdate_time();
        return oldTime != dataEntity.getUpdate_time() ||
                !zipFile.exists();
    }

    /**
     * Reads the cached entity in either JSON shape and compares its window in seconds: with start
     * 100 and end 200, a current time of 250 or 50 is expired and 150 is not. An empty or
     * unparsable cache raises JSONException and counts as not expired.
     */
    public final boolean isSkinExpired() {
        String json = SPUtil.getInstance().getHomeSkinJson("");
        try {
            HomeSkin.DataEntity entity = null;
            String data = new JSONObject(json).optString("data");
            if (!TextUtils.isEmpty(data)) {
                HomeSkin homeSkin = JsonUtil.fromJson(json, HomeSkin.class);
                entity = homeSkin == null ? null : homeSkin.getData();
            } else {
                entity = JsonUtil.fromJson(json, HomeSkin.DataEntity.class);
            }
            if (entity == null) {
                return false;
            }
            int startTime = entity.getStart_time();
            int endTime = entity.getEnd_time();
            long now = System.currentTimeMillis() / 1000;
            return now > endTime || now < startTime;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Any exception from the expiry check or the listener is caught, so a failing callback never
     * reaches the download or network code that called it.
     */
    public final void notifySkinChanged() {
        try {
            if (isSkinExpired()) {
                return;
            }
            skinChangeListener.onSuccess();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                e.getMessage();
            }
        }
    }

    public final void downloadSkin(@NonNull String url) {
        // Saves to skinDir/skin.zip, the same path as zipFile, so unzipSkin reads exactly this
        // download; only the success callback is handled.
        OkhttpDownloader.download(url, skinDir.getAbsolutePath(), "skin.zip", new OkhttpDownloader.DownloadListenerAdapter() {
            @Override
            public void onDownloadSuccess(File savePath) {
                unzipSkin();
            }
        });
    }

    public final void unzipSkin() {
        try {
            // Old top-level entries are deleted first so the recorded count reflects only this
            // archive's files.
            File[] files = imageDir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
            ZipUtils.unzip(zipFile, imageDir);
            // The count is stored only after unzip returns; if unzip throws, the count stays ""
            // and the next fetch downloads again.
            SPUtil.getInstance().setSkinImageCount(String.valueOf(imageDir.list().length));
            //释放完成后设置SharedPreference
            notifySkinChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置TextView的背景
    public void setBackgroundStates(@NonNull View view, @NonNull String fileNormal, @NonNull String filePress) throws Exception {
        File NorfileN = new File(imageDir, fileNormal);
        File fileP = new File(imageDir, filePress);
        if (NorfileN.exists() && fileP.exists()) {
            BitmapDrawable draN = new BitmapDrawable(view.getResources(), NorfileN.getAbsolutePath());
            BitmapDrawable draP = new BitmapDrawable(view.getResources(), fileP.getAbsolutePath());
            view.post(() -> {
                StateListDrawable drawable = new StateListDrawable();
                // The first file is shown while enabled and pressed; the empty state set matches
                // every state, so it has to be added last to act as the fallback.
                drawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, draN);
                drawable.addState(new int[]{}, draP);
                view.setBackground(drawable);
            });
        }
    }

    //设置默认图片
    public void setDefaultImage(@NonNull ImageView imageView) {
        // Uses the skin's fixed "hudu_pic_android.jpg"; the view is left as it is when that file
        // is absent.
        BitmapDrawable bitmapDrawable = loadBitmapDrawable(imageView.getResources(), "hudu_pic_android.jpg");
        if (bitmapDrawable != null) {
            imageView.post(() -> {
                // Pins the minimum height to the height the view has when the post runs.
                imageView.setMinimumHeight(imageView.getHeight());
                imageView.setImageDrawable(bitmapDrawable);
                imageView.setBackgroundColor(Color.TRANSPARENT);
            });
        }
    }

    //设置RadioButton的背景
    public void setRadioButtonStates(@NonNull RadioButton view, @NonNull String fileNormal, @NonNull String filePress) throws Exception {
        File NorfileN = new File(imageDir, fileNormal);
        File fileP = new File(imageDir, filePress);
        if (NorfileN.exists() && fileP.exists()) {
            BitmapDrawable draN = new BitmapDrawable(view.getResources(), NorfileN.getAbsolutePath());
            BitmapDrawable draP = new BitmapDrawable(view.getResources(), fileP.getAbsolutePath());
            view.post(() -> {
                StateListDrawable drawable = new StateListDrawable();
                // The first file shows while checked and the second otherwise; the compound
                // drawables are then cleared.
                drawable.addState(new int[]{android.R.attr.state_checked,}, draN);
                drawable.addState(new int[]{}, draP);
                view.setButtonDrawable(drawable);
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            });
        }
    }

    /**
     * Returns null when the named file is not in the Image folder, which callers use to keep their
     * own image.
     */
    public final BitmapDrawable loadBitmapDrawable(@NonNull Resources res, @NonNull String assetName) {
        File file = new File(imageDir, assetName);
        return file.exists() ? new BitmapDrawable(res, file.getAbsolutePath()) : null;
    }

    public interface OnChangeSkinListener {
        void onSuccess();
    }

    /**
     * Gives each to-do icon the skin's picture of the same name as the view's id ("ctv_diet.png");
     * an icon the skin has no picture for keeps its own.
     */
    public static void setTodoIconSkins(@NonNull android.content.Context context, com.evnotra.crazy.views.CustomTodoView... views) {
        // A fresh instance sees the same folders, since the paths come from the application
        // instance.
        SkinUtil skin = new SkinUtil();
        if (!skin.hasSkinFiles()) return;
        for (com.evnotra.crazy.views.CustomTodoView view : views) {
            // Views without an id are skipped because getResourceEntryName needs a real resource
            // id.
            if (view == null || view.getId() == View.NO_ID) continue;
            BitmapDrawable drawable = skin.loadBitmapDrawable(context.getResources(),
                    context.getResources().getResourceEntryName(view.getId()) + ".png");
            if (drawable != null) {
                view.ivMain.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Shows the skin's image of this name in the view; without such a file the view keeps its
     * own image.
     */
    public void setSkinImage(@NonNull ImageView imageView, @NonNull String fileName) {
        // Unlike setDefaultImage this applies the drawable directly, so callers must already be on
        // the UI thread.
        BitmapDrawable drawable = loadBitmapDrawable(imageView.getResources(), fileName);
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }
}
