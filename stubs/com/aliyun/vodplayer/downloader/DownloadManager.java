// Stand-in for the Aliyun VOD player SDK's DownloadManager: holds the executor that runs the
// download tasks; no encryption file is ever installed here.
package com.aliyun.vodplayer.downloader;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadManager {
    private static DownloadManager instance;
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    public boolean hasEncryptFile() {
        return false;
    }
}
