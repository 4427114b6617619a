/*
 * Static image helpers that compress, load, show and save bitmaps, copy images into the public
 * Pictures folder, and build avatar and image URLs. The avatar flow starts in uploadAvatar.
 * saveAvatarToCache scales the chosen picture and emits a cache path, and uploadAvatarFile sends
 * that file to the server. On success, updateAvatarUrl and sendAvatarUrl report the new URL, and
 * the last step posts an EventBus event and a broadcast. Every helper that writes to Pictures
 * sends a media-scan broadcast for the target file, whether or not the write worked.
 */
package com.evnotra.crazy.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.utils.DebugLog;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.UploadFile;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.google.gson.JsonElement;

import app.util.BitmapUtil;
import app.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import org.greenrobot.eventbus.EventBus;

import events.AvatarChangeEvent;

import io.reactivex.schedulers.Schedulers;

/**
 * 图片选择/加载相关工具类
 */
public class ImagePicUtils {

    public static final String TAG = "ImagePicUtils";
    /**
     * Extra key under which sendAvatarUrl puts the new avatar URL on its success broadcast;
     * receivers must read it with this same key.
     */
    public static final String UPLOAD_IMG_URL_KEY = "key_upload_img_url";

    /**
     * Passes its arguments unchanged to sendAvatarUrl; uploadAvatar calls it once the file upload
     * has returned a URL.
     */
    public static void updateAvatarUrl(Context context, String url, boolean needToast) {
        sendAvatarUrl(context, url, needToast);
    }

    /**
     * Registers the file with MediaStore by its absolute path and always declares it image/jpeg,
     * whatever the file holds; the Uri returned by insert is not used.
     */
    public static void insertImageToGallery(@NonNull Context context, @NonNull File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 压缩图片
     *
     * @param fromPath 原始图片路径
     * @param toDir    压缩后文件保存路径
     */
    @Nullable
    public static File compressImage(@NonNull String fromPath, @NonNull String toDir) {
        // The output keeps the source file's name inside toDir, e.g. fromPath /a/photo.jpg with
        // toDir /c gives /c/photo.jpg.
        File originFile = new File(fromPath);
        File compressDir = new File(toDir);
        compressDir.mkdirs();
        String compressPath = toDir + File.separator + originFile.getName();
        DebugLog.logVerboseWithTag(TAG, "compressPath : " + compressPath);
        try {
            return FileUtils.saveScaledPng(originFile.getPath(), compressPath);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取用户的头像URL
     */
    @Deprecated
    @NonNull
    public static String getAvatarUrl(int userId) {
        // Left-pads the id with zeros to nine digits, then cuts it 3/2/2/2, e.g. 12345 becomes
        // 000012345 and then 000/01/23/45_avatar_middle.jpg. An id longer than nine digits gets no
        // padding, and only its first nine characters are used.
        String uid = String.valueOf(userId);
        StringBuilder sb = new StringBuilder();
        if (uid.length() != 9) {
            int lenDiff = 9 - uid.length();
            for (int i = 0; i < lenDiff; i++) {
                sb.append("0");
            }
        }
        sb.append(userId);
        // The millisecond timestamp makes each returned URL different, so a cache keyed on the URL
        // will not serve an earlier copy.
        return ApiUrls.AVATAR_BASE_URL
                + sb.substring(0, 3) + "/"
                + sb.substring(3, 5) + "/"
                + sb.substring(5, 7) + "/"
                + sb.substring(7, 9) + "_avatar_middle.jpg"
                + "?t=" + System.currentTimeMillis();
    }

    /**
     * 使用Glide加载图片，并压缩到指定质量JPEG
     */
    @Nullable
    public static Bitmap loadCompressedBitmap(@NonNull Context context, @Nullable String filePath, int quality) {
        Bitmap outBitmap = null;
        try {
            // get() waits for the load to finish and blocks the calling thread until then.
            outBitmap = ImageLoader.with(context)
                    .asBitmap()
                    .load("file://" + filePath)
                    .submit()
                    .get();
            // A quality of 100 returns the decoded bitmap as is. Any other value encodes it to
            // JPEG at that quality and decodes it back, so the result has the same size but
            // carries JPEG loss and no alpha.
            if (outBitmap != null && quality != 100) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                outBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
                outBitmap = BitmapFactory.decodeStream(isBm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outBitmap;
    }

    /**
     * @param imageView    图片控件
     * @param path         本地路径
     * @param defaultResId 默认图
     */
    public static void showImageFromFile(@NonNull ImageView imageView, @Nullable String path, int defaultResId) {
        // A null or empty path goes straight to the default image.
        if (!TextUtils.isEmpty(path)) {
            try (FileInputStream fis = new FileInputStream(path)) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(fis));
            } catch (IOException | OutOfMemoryError e) {
                e.printStackTrace();
                imageView.setImageResource(defaultResId);
            }
        } else {
            imageView.setImageResource(defaultResId);
        }
    }

    /**
     * Used as the body of Observable.create in uploadAvatar. It emits exactly one cache path and
     * completes, or signals an error when scaling gives no bitmap.
     */
    public static void saveAvatarToCache(String imagePath, Activity activity, ObservableEmitter<String> e)
            throws Exception {
        Bitmap bitmap = BitmapUtil.loadScaledBitmap(imagePath, Constant.MAX_AVATAR_SIZE, Constant.MAX_AVATAR_SIZE, 80);
        if (bitmap == null) {
            e.onError(new Throwable("bitmap is null"));
        } else {
            // A fixed name, so each call replaces the previous cached avatar, because
            // saveBitmapToFile deletes an existing file first. The content is JPEG despite the
            // .png name.
            String filename = "avarter.png";
            e.onNext(saveBitmapToDir(activity.getCacheDir().getAbsolutePath(), filename, bitmap));
        }
        e.onComplete();
    }

    /**
     * Fills the upload parameters from the values stored in SPUtil, under the app_avatar type. The
     * returned source emits the UploadFile that uploadAvatar reads the URL from.
     */
    public static ObservableSource<UploadFile> uploadAvatarFile(Activity activity, String imgPath) throws Exception {
        SPUtil spUtil = SPUtil.getInstance();
        ImageUploadParams params = new ImageUploadParams(
                "app_avatar",
                spUtil.getForcename(),
                spUtil.getAuthKey(),
                spUtil.getCallBack()
        );
        return TServerImpl.uploadImage(activity, new File(imgPath), params);
    }

    /////////////////////////////// 图片拷贝到系统相册 //////////////////////////////////
    /**
     * 拷贝文件到系统图片目录，并返回保存后的本地全路径
     */
    @NonNull
    public static String copyAssetToPictures(@NonNull Context context, @NonNull String fromPath, @NonNull String saveAsName) {
        // Reads from the app's bundled assets, not from the file system, and copies them in 1 KB
        // chunks.
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!picturesDir.exists()) {
            picturesDir.mkdirs();
        }
        File outFile = new File(picturesDir, saveAsName);
        boolean success = false;
        try (InputStream is = context.getAssets().open(fromPath);
             FileOutputStream os = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int length = is.read(buffer);
                if (length == -1) break;
                os.write(buffer, 0, length);
            }
            // An IOException mid-copy may leave a partial file behind.
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The scan broadcast is sent even after a failed copy; the empty string is what tells the
        // caller it failed.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outFile)));
        return success ? outFile.getAbsolutePath() : "";
    }

    /**
     * 保存图片到本地Bitmap，返回本地图片路径
     *
     * @param bitmap 图片对象
     */
    @NonNull
    public static String saveBitmapToFile(@NonNull String filePath, @NonNull Bitmap bitmap) {
        // Any existing file is removed first, then the bitmap is written as JPEG at quality 80
        // whatever the extension. The path is returned even if the write threw, so callers cannot
        // detect failure from the result.
        File bitmapFile = new File(filePath);
        if (bitmapFile.exists()) {
            bitmapFile.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(bitmapFile);) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmapFile.getAbsolutePath();
    }

    /**
     * 保存图片到本地Bitmap，返回本地图片路径
     *
     * @param dir      目录
     * @param filename 文件名
     * @param bitmap   图片对象
     */
    @NonNull
    public static String saveBitmapToDir(@NonNull String dir, @NonNull String filename, @NonNull Bitmap bitmap) {
        // Joins dir and filename with the platform separator, e.g. a cache dir and avarter.png.
        return saveBitmapToFile(dir + File.separator + filename, bitmap);
    }

    /**
     * 拷贝文件到系统图片目录
     *
     * @param context     上下文
     * @param toCopyFile  被拷贝文件
     * @param targetPhoto 目标文件名
     */
    @NonNull
    public static String copyFileToPictures(@NonNull Context context, @NonNull File toCopyFile, @NonNull String targetPhoto) {
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!picturesDir.exists()) {
            picturesDir.mkdirs();
        }
        File outFile = new File(picturesDir, targetPhoto);
        boolean success = false;
        try {
            // An IOException is only logged, and the method then returns the empty string.
            FileUtils.copyFile(toCopyFile.getAbsolutePath(), outFile.getAbsolutePath());
            success = true;
        } catch (IOException e) {
            DebugLog.error(e.getMessage());
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outFile)));
        return success ? outFile.getAbsolutePath() : "";
    }

    /**
     * 保存图片到系统图片目录，返回保存后的本地全路径
     *
     * @param bitmap      图片
     * @param targetPhoto 目标文件名
     * @return 图片保存的全路径
     */
    @NonNull
    public static String saveBitmapToPictures(@NonNull Context context, @Nullable Bitmap bitmap, @NonNull String targetPhoto) {
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!picturesDir.exists()) {
            picturesDir.mkdirs();
        }
        File outFile = new File(picturesDir, targetPhoto);
        // Whether the save worked comes only from FileUtils.saveBitmap's return value; the
        // nullable bitmap is passed through unchecked.
        boolean success = FileUtils.saveBitmap(bitmap, outFile);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outFile)));
        return success ? outFile.getAbsolutePath() : "";
    }

    /**
     * 发送头像地址
     *
     * @param context   上下文
     * @param url       头像地址
     * @param needToast 是否提示
     */
    public static void sendAvatarUrl(@NonNull Context context, @NonNull String url, boolean needToast) {
        // The request is built from context alone. url is used only after success, for the event
        // and the broadcast.
        TServerImpl.postAvatar(context).subscribe(new DialogErrorObserver<JsonElement>() {
            @Override
            public void onNext(@NonNull JsonElement data) {
                if (needToast) {
                    Toast.makeText(context, "头像上传成功!", Toast.LENGTH_SHORT).show();
                }
                // Order on success: optional toast, then the AvatarChangeEvent, then the broadcast
                // named by R.string.uploadheadsetsuced carrying the URL, then the base observer.
                EventBus.getDefault().post(new AvatarChangeEvent(url));
                Intent intent = new Intent(context.getResources().getString(R.string.uploadheadsetsuced));
                intent.putExtra(UPLOAD_IMG_URL_KEY, url);
                context.sendBroadcast(intent);
                super.onNext(data);
            }
        });
    }

    public static void uploadAvatar(@NonNull final Activity activity, @NonNull String path, boolean needToast) {
        // Chain: write the scaled avatar to cache, upload it, and then report the returned URL.
        // Errors from scaling or uploading reach the onError below. A failure in the later
        // sendAvatarUrl call does not, because that call makes a separate subscription.
        Observable
                .<String>create(
                        (e) -> saveAvatarToCache(
                                path,
                                activity,
                                e
                        )
                )
                .subscribeOn(Schedulers.io())
                .flatMap(imgPath -> uploadAvatarFile(activity, imgPath))
                .compose(new LoadingTransformer<>(activity, null))
                .subscribe(new DialogErrorObserver<UploadFile>() {
                    @Override
                    public void onNext(@NonNull UploadFile data) {
                        updateAvatarUrl(activity, data.getUrl(), needToast);
                        super.onNext(data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The failure broadcast, named by R.string.uploadheadsetfailed, carries no
                        // extras.
                        activity.sendBroadcast(new Intent(activity.getResources().getString(R.string.uploadheadsetfailed)));
                        super.onError(e);
                    }
                });
    }

    /**
     * The URL of an image that the server names (e.g. a dialog's picture): a full URL is kept, a
     * bare name or path is taken from the image host.
     */
    @NonNull
    public static String buildHashedImageUrl(@Nullable String imageName) {
        // A null or empty name gives the empty string. A name with an http or https scheme is
        // returned unchanged.
        if (TextUtils.isEmpty(imageName)) {
            return "";
        }
        if (imageName.startsWith("http://") || imageName.startsWith("https://")) {
            return imageName;
        }
        String host = com.evnotra.crazy.https.UrlConfig.imageHost.trim();
        // When the name starts with "/" and the trimmed host ends with "/", one slash is dropped,
        // e.g. host "h/" with "/p.jpg" gives "h/p.jpg". In every other case the two are joined as
        // they are.
        return host + (imageName.startsWith("/") && host.endsWith("/") ? imageName.substring(1) : imageName);
    }

    /**
     * A user's avatar file under the image host's app_avatar folder: the id padded to nine digits
     * and cut 3/2/2/2, as in getAvatarUrl, e.g. 12345 gives "000/01/23/45_avatar_middle.jpg".
     */
    @NonNull
    public static String getCrazyAuthorForcename(@Nullable String uid) {
        StringBuilder sb = new StringBuilder();
        // A null uid counts as empty and gives "000/00/00/00_avatar_middle.jpg". An id longer than
        // nine characters gets no padding, and only its first nine characters are kept.
        String id = uid == null ? "" : uid.trim();
        for (int i = id.length(); i < 9; i++) {
            sb.append("0");
        }
        sb.append(id);
        // Only the relative path is returned; no host and no timestamp query are added here.
        return sb.substring(0, 3) + "/" + sb.substring(3, 5) + "/" + sb.substring(5, 7) + "/"
                + sb.substring(7, 9) + "_avatar_middle.jpg";
    }
}
