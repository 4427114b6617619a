/*
 * Saves an image the user long-presses in a CustomWebView. showSaveImageDialog checks the hit-test
 * type and shows a confirm dialog. Its confirm button runs saveHitImage, which asks for
 * write-storage permission through PermissionFlowHelper and passes a MediaScanCallback carrying
 * the image source. saveToPictureDir picks a webViewPic folder under external storage and hands
 * off to saveImageFromSource. That method decodes data-URI images with saveBase64Image and passes
 * any other URL to a chained call whose target receives a File to copy. Each path ends in a toast,
 * and the listener gets the saved path only on success.
 */
package com.evnotra.crazy.views.webview;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Base64;
import android.webkit.WebView.HitTestResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.utils.DebugLog;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.utils.PermissionFlowHelper;
import com.evnotra.crazy.utils.PermissionFlowHelper.PermissionOptions;
import com.bumptech.glide.Glide;

import app.util.FileUtils;
import app.util.ToastUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WebViewImageSaver {

    /**
     * 保存图片
     *
     * @param url                   图片地址
     * @param onImageSavedListener  图片已经保存，并返回文件的路径
     */

    public static void saveToPictureDir(@NonNull String url, @NonNull OnImageSavedListener onImageSavedListener) {
        File pictureFolder = Environment.getExternalStorageDirectory();
        String path = pictureFolder.getPath();
        String fileName = "webViewPic";
        // The folder is the external storage root plus webViewPic; if the root path were /sdcard,
        // appDir would be /sdcard/webViewPic.
        File appDir = new File(path + File.separator + fileName);
        // Created only when absent, so an existing folder is reused across saves.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        saveImageFromSource(appDir.getPath(), url, onImageSavedListener);
    }

    public static void saveHitImage(HitTestResult hr, CustomWebView view, DialogInterface dialog, int which) {
        String extra = hr.getExtra();
        // For image hit types, getExtra holds the image source; without one there is nothing to
        // save and the tap does nothing.
        if (extra == null) {
            return;
        }
        // 点击确认按钮之后，要做的操作
        if (view.getContext() instanceof FragmentActivity) {
            PermissionFlowHelper.requestPermission((FragmentActivity) view.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    PermissionOptions.defaultOptions(),
                    new MediaScanCallback(extra, view)::invoke);
        }
    }

    public static void onCancelClick(DialogInterface dialog, int which) {
        // 点击取消按钮之后的操作,这里不设置的话默认是关闭对话框
    }

    /**
     * url类型可以是图片的url或base64
     */
    public static void saveImageFromSource(@NonNull final String destinationPath,
                                           @NonNull String url,
                                           @NonNull OnImageSavedListener onImageSavedListener) {
        // Data URIs are decoded locally rather than fetched. The matched MIME subtype is both the
        // header to strip and the file extension; e.g. data:image/png;base64,<payload> gives png
        // and a .png file.
        if (url.startsWith("data:image")) {
            DebugLog.logError("图片是Data scheme");
            String prefix = "";
            if (url.startsWith("data:image/gif;base64,")) {
                prefix = "gif";
            } else if (url.startsWith("data:image/png;base64,")) {
                prefix = "png";
            } else if (url.startsWith("data:image/jpeg;base64,")) {
                prefix = "jpeg";
            } else if (url.startsWith("data:image/jpg;base64,")) {
                prefix = "jpg";
            } else if (url.indexOf(";base64,") > "data:image/".length()) {
                prefix = url.substring("data:image/".length(), url.indexOf(";base64,"));
            }
            saveBase64Image(url, prefix, destinationPath, onImageSavedListener);
        } else {
            DebugLog.logErrorWithTag("下载图片的url", url);
            // Any other URL is passed to the chained calls below; their target receives a File,
            // which is copied into the destination folder, leaving the received file in place.
            Glide.with(CrazyApplication.getInstance())
                    .downloadOnly()
                    .load(url)
                    .into(new SimpleTarget<File>() {

                        @Override
                        public void onResourceReady(@NonNull File resource, Transition<? super File> transition) {
                            try {
                                // The name is the current time in milliseconds and always ends in
                                // .jpg; e.g. at 123456 ms the result is
                                // <destinationPath>/123456.jpg.
                                String savePath = destinationPath
                                        + File.separator + System.currentTimeMillis() + ".jpg";
                                FileUtils.copyFile(resource.getAbsolutePath(), savePath);
                                ToastUtils.postShowShort("图片保存成功!图片位置:" + savePath);
                                onImageSavedListener.onImageSaved(savePath);
                            } catch (IOException e) {
                                ToastUtils.postShowShort("图片保存失败!");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ToastUtils.postShowShort("图片保存失败!");
                        }
                    });
        }
    }

    public static void saveBase64Image(@NonNull String url,
                                       @NonNull String imageScheme,
                                       @NonNull String destinationPath,
                                       @NonNull OnImageSavedListener onImageSavedListener) {
        // Strips the header so only the base64 text remains; e.g. with imageScheme jpeg,
        // data:image/jpeg;base64,<payload> becomes <payload>.
        url = url.replace("data:image/" + imageScheme + ";base64,", "");
        byte[] decodedString = Base64.decode(url, Base64.DEFAULT);

        String savePath = destinationPath
                + File.separator + System.currentTimeMillis() + "." + imageScheme;

        // Try-with-resources closes the stream on success and on failure; the success toast and
        // listener run only after the write and flush complete.
        try (FileOutputStream fos = new FileOutputStream(new File(savePath))) {
            fos.write(decodedString);
            fos.flush();
            ToastUtils.postShowShort("图片保存成功!图片位置:" + savePath);
            onImageSavedListener.onImageSaved(savePath);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.postShowShort("图片保存失败!");
        }
    }

    public static void showSaveImageDialog(@NonNull final CustomWebView view) {
        final HitTestResult hitTestResult = view.getHitTestResult();
        // Only plain images and images inside links qualify; any other long-press target shows no
        // dialog.
        if (hitTestResult.getType() == HitTestResult.IMAGE_TYPE ||
                hitTestResult.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // 在这里进行保存图片到相册的操作
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle("提示");
            builder.setMessage("保存图片到相册");
            // The hitTestResult captured when the dialog opened is the one used when confirm is
            // tapped.
            builder.setPositiveButton("确认", (dialog, which)
                    -> saveHitImage(hitTestResult, view, dialog, which));
            builder.setNegativeButton("取消", WebViewImageSaver::onCancelClick);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Called only after the bytes are fully written or copied, with the absolute path built from
     * the destination folder.
     */
    public interface OnImageSavedListener {

        /**
         * 图片已经保存，并返回文件的路径
         */
        void onImageSaved(String path);
    }


}
