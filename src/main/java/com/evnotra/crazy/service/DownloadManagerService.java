/*
 * Queues an APK download with the system DownloadManager from a background IntentService, unless a
 * valid copy already exists at the target path, in which case that copy is installed instead.
 * Callers use startDownloadManagerService, which puts the title and URL into an Intent.
 * onHandleIntent reads them back, records the title and a downloading flag through SPUtil, then
 * calls startDownloadApk. IntentService handles queued intents one at a time on its worker thread.
 */
package com.evnotra.crazy.service;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evnotra.crazy.utils.Tools;

import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import app.util.ToastUtils;

import java.io.File;

public class DownloadManagerService extends IntentService {

    /**
     * 下载文件的标题（不包括后缀名）
     */
    public static final String EXTRA_TITLE = "extra_title";
    /**
     * 下载文件的URL
     */
    public static final String EXTRA_DOWNLOAD_URL = "extra_download_url";
    /**
     * 标题为空时使用的默认APK文件名
     */
    public static final String APK_NAME = "孕迹暖暖";

    public DownloadManagerService() {
        // The name passed to super names the worker thread that onHandleIntent runs on.
        super(DownloadManagerService.class.getSimpleName());
    }

    /**
     * 下载APK
     *
     * @param title       下载文件的标题
     * @param downloadUrl 下载文件的URL
     */
    private void startDownloadApk(final String title, final String downloadUrl) {
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        String apkName;
        // An empty or null title falls back to APK_NAME, which is used without adding a suffix;
        // otherwise ".apk" is appended, so "Foo" becomes "Foo.apk".
        if (TextUtils.isEmpty(title)) {
            apkName = APK_NAME;
        } else {
            apkName = title + ".apk";
        }
        String apkPath = Environment.DIRECTORY_DOWNLOADS + "/" + apkName;
        File apkFile = getExternalFilesDir(apkPath);
        if (apkFile != null && apkFile.exists()) {
            // 已下载过的有效APK直接安装，否则删除后重新下载
            if (Tools.isApkFileValid(this, apkFile.getAbsolutePath())) {
                Tools.installApk(this, apkFile);
                return;
            } else {
                // A failed delete is only logged, and the download is still queued.
                boolean isDeleted = apkFile.delete();
                DebugLog.log(DownloadManagerService.class.getSimpleName(),"isDeleted: " + isDeleted);
            }
        }

        // 设置存储下载的APK路径
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, apkName);

        // 下载中和下载完成后都显示在通知栏中
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.setVisibleInDownloadsUi(true);
        // 通知栏标题
        request.setTitle(title);

        // 取得DownloadManager对象
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // If the download service is unavailable, nothing is queued and no toast appears, although
        // SPUtil has already been marked as downloading.
        if (dm != null) {
            // 把该对象放入到下载队列
            dm.enqueue(request);
            ToastUtils.showShort("开始下载" + title);
        }

    }

    public static void startDownloadManagerService(Context context, String title, String downloadUrl) {
        Intent intent = new Intent(context, DownloadManagerService.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DOWNLOAD_URL, downloadUrl);
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        String title = intent.getStringExtra(EXTRA_TITLE);
        String downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        // Without a URL the intent is dropped before any preference is written.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        SPUtil.getInstance().setDownloadApkTitle(title);
        SPUtil.getInstance().setApkDownloading(true);
        startDownloadApk(title, downloadUrl);
    }
}
