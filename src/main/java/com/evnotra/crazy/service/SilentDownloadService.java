package com.evnotra.crazy.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.utils.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file (the companion app's APK) in the background to appSavePath, where the
 * screens that offer the app look for it before they download again. The file is written under
 * a temporary name and renamed when complete, so a broken download never stands at appSavePath.
 */
public class SilentDownloadService extends IntentService {

    /** The URL to download. */
    public static final String EXTRA_URL = "extra_url";

    /** Where the downloaded file is kept: the app's download folder. */
    public static final String appSavePath = saveDir().getPath() + File.separator + "silent_download.apk";

    public SilentDownloadService() {
        super(SilentDownloadService.class.getSimpleName());
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SilentDownloadService.class);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }

    private static File saveDir() {
        Context context = CrazyApplication.getInstance();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : context.getFilesDir();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File target = new File(appSavePath);
        File temp = new File(appSavePath + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                DebugLog.logDebug("silent download failed: HTTP " + connection.getResponseCode());
                return;
            }
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                DebugLog.logDebug("silent download: could not move the file to " + appSavePath);
            }
        } catch (IOException e) {
            DebugLog.logDebug("silent download failed: " + e.getMessage());
            temp.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
