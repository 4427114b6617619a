/*
 * Saves a web page image into a webViewPic folder on external storage. A base64 data URI is
 * decoded and written directly, while a normal URL is fetched through Glide and the resulting file
 * is copied. showSaveImageDialog asks for confirmation on a long-pressed image and calls savePic,
 * which prepares the folder and hands off to downloadPic to pick the branch. Every outcome shows a
 * toast. DownFinishListener fires only after a file is written, and the dialog uses it to request
 * a media scan.
 */
package com.evnotra.crazy.views.webview;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

import app.util.FileUtils;
import app.util.ToastUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evnotra.crazy.utils.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 网页内下载图片工具类
 */
public class DownPicUtil {

    /**
     * 保存图片
     *
     * @param url url
     */
    public static void savePic(@NonNull String url, @NonNull DownFinishListener listener) {
        // The target folder is the external storage root plus webViewPic, so every saved image
        // lands in one shared directory.
        String rootPath = Environment.getExternalStorageDirectory().getPath();
        rootPath += File.separator + "webViewPic";
        File dir = new File(rootPath);
        if (!dir.exists()) {
            // mkdir creates only this last level, so the storage root itself must already exist.
            dir.mkdir();
        }
        downloadPic(dir.getPath(), url, listener);
    }

    /**
     * 下载图片到path中
     *
     * @param path path
     * @param url  url
     */
    public static void downloadPic(@NonNull String path, @NonNull String url, @NonNull DownFinishListener listener) {
        if (url.startsWith("data:image")) {
            DebugLog.d("图片是Data scheme");
            // gif, png, jpeg and jpg are matched directly; any other data:image subtype is taken
            // from the text between the slash and the first semicolon.
            String imageType = "";
            if (url.startsWith("data:image/gif;base64,")) {
                imageType = "gif";
            } else if (url.startsWith("data:image/png;base64,")) {
                imageType = "png";
            } else if (url.startsWith("data:image/jpeg;base64,")) {
                imageType = "jpeg";
            } else if (url.startsWith("data:image/jpg;base64,")) {
                imageType = "jpg";
            } else if (url.startsWith("data:image/") && url.indexOf(';') > "data:image/".length()) {
                imageType = url.substring("data:image/".length(), url.indexOf(';'));
            }
            saveBase64Pic(url, imageType, path, listener);
        } else {
            DebugLog.d("下载图片的url", url);
            //传入的是普通的Url
            Glide.with(CrazyApplication.getInstance())
                    .downloadOnly()
                    .load(url)
                    .into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            try {
                                // The name is the current time in milliseconds with a fixed .jpg
                                // suffix, whatever the real format; at time 12345 the copy goes to
                                // <path>/12345.jpg.
                                String weixinPictureName = path + File.separator + System.currentTimeMillis() + ".jpg";
                                FileUtils.copy(resource.getAbsolutePath(), weixinPictureName);
                                ToastUtils.showShort("图片保存成功!图片位置:" + weixinPictureName);
                                // The listener is reached only after a successful copy; on an
                                // IOException or a failed load, only a toast is shown.
                                listener.onDownloadSuccess(weixinPictureName);
                            } catch (IOException e) {
                                ToastUtils.showShort("图片保存失败!");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ToastUtils.showShort("图片保存失败!");
                        }
                    });
        }
    }

    /**
     * 保存base64格式的图片为文件
     *
     * @param base64    base64
     * @param imageType imageType
     * @param path      path
     */
    public static void saveBase64Pic(@NonNull String base64, @NonNull String imageType, @NonNull String path, @NonNull DownFinishListener listener) {
        // Strips the data URI header built from imageType, so data:image/png;base64,AAAA becomes
        // AAAA, leaving only the base64 payload.
        base64 = base64.replace("data:image/" + imageType + ";base64,", "");
        byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);
        // Decoding happens before the file is opened, and the file is named by the current
        // milliseconds plus imageType, for example 12345.png.
        String filePath = path + File.separator + System.currentTimeMillis() + "." + imageType;
        // try-with-resources closes the stream on both paths; the success toast and the listener
        // run only after write and flush return.
        try (FileOutputStream fileOutputStream = new FileOutputStream(new File(filePath))) {
            fileOutputStream.write(decodedBytes);
            fileOutputStream.flush();
            ToastUtils.showShort("图片保存成功!图片位置:" + filePath);
            listener.onDownloadSuccess(filePath);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("图片保存失败!");
        }
    }

    /**
     * 显示保存图片的对话框
     *
     * @param customWebView customWebView
     */
    public static void showSaveImageDialog(@NonNull CustomWebView customWebView) {
        // The hit test describes the element last touched in the page; for any type other than a
        // plain image or an image inside a link, no dialog appears.
        final WebView.HitTestResult hitTestResult = customWebView.getHitTestResult();
        //如果是图片类型或者是带有图片链接的类型
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // 弹出保存图片的对话框
            final AlertDialog.Builder builder = new AlertDialog.Builder(customWebView.getContext());
            builder.setTitle("提示");
            builder.setMessage("保存图片到相册");
            builder.setPositiveButton("确认", (dialog, which) -> {
                //获取图片的路径
                String picUrl = hitTestResult.getExtra();
                // For these hit types getExtra holds the image URL or data URI; if it is null,
                // confirming does nothing.
                if (picUrl != null) {
                    // Once the file is written, a scan broadcast for it lets the media library
                    // pick up the new image.
                    DownPicUtil.savePic(picUrl, path -> {
                        //保存完成后更新媒体库
                        customWebView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(path))));
                    });
                }
            });

            builder.setNegativeButton("取消", (dialog, which) -> {

            });
            builder.create().show();
        }
    }

    /**
     * 下载成功回调
     */
    public interface DownFinishListener {
        /**
         * 下载成功
         *
         * @param successPath successPath
         */
        void onDownloadSuccess(String successPath);
    }
}
