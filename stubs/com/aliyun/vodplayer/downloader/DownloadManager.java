// Stand-in for the Aliyun VOD player SDK's DownloadManager: holds the executor that runs the
// download tasks and the folder they save to; no encryption file, play auth provider or vid
// source loader is ever installed here.
package com.aliyun.vodplayer.downloader;

import android.content.Context;

import java.io.File;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import provider.PlayAuthProvider;
import provider.VidSourceLoader;

public class DownloadManager {
    private static DownloadManager instance;
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private String saveDir;
    private VidSourceLoader vidSourceLoader;
    private PlayAuthProvider playAuthProvider;

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        if (instance.saveDir == null && context != null) {
            File base = context.getExternalFilesDir(null);
            instance.saveDir = new File(base != null ? base : context.getFilesDir(), "download").getAbsolutePath();
        }
        return instance;
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    /** The folder downloads are saved in (download/ under the app's own files). */
    public String getSaveDir() {
        return saveDir;
    }

    public VidSourceLoader getVidSourceLoader() {
        return vidSourceLoader;
    }

    public PlayAuthProvider getPlayAuthProvider() {
        return playAuthProvider;
    }

    public boolean hasEncryptFile() {
        return false;
    }
}
