/*
 * Reacts to the system's download-complete broadcast by looking up the finished download's status
 * in DownloadManager. On success it clears the stored APK-downloading flag and hands the APK file,
 * named from the stored APK name, to the install helper; on failure it only clears the flag and
 * logs.
 */
package com.evnotra.crazy.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;

import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;

import java.io.File;

public class DownloadManagerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null) return;
        String action = intent.getAction();

        // 下载完成的广播
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            handleDownloadStatus(context, downId);
        }
    }

    /**
     * Only the first row of the query is examined; if the id matches no row, the cursor is closed
     * without any action. Paused and pending states are ignored, and running is only logged.
     */
    public final void handleDownloadStatus(Context context, long downloadId) {
        //通过downLoadId查询下载的apk
        DownloadManager downManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        if (downManager != null) {
            Cursor c = downManager.query(query);
            if(c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                        break;
                    case DownloadManager.STATUS_PENDING:
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        DebugLog.d("正在下载.....");
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        SPUtil.getInstance().setApkDownloading(false);
                        //下载完成安装APK
                        String path = SPUtil.getInstance().getApkName() + ".apk";
                        File targetApkFile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/" + path);
                        Tools.installApk(context, targetApkFile);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        DebugLog.d("下载失败.....");
                        SPUtil.getInstance().setApkDownloading(false);
                        break;
                }
            }
            c.close();
        }
    }
}
