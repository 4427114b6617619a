/*
 * Stand-in for AndroidVideoCache (com.danikula.videocache): caches media URLs in a directory.
 * getProxyUrl returns the cached file's URI once the whole file is cached (when allowed); until
 * then it returns the original URL, which the player streams, while the file is downloaded beside
 * it and CacheListeners are told the cached percentage.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";

    private final File mCacheRoot;
    private final FileNameGenerator mNameGenerator;
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Set<CacheListener>> mListeners = new ConcurrentHashMap<>();
    private final Set<String> mDownloading = ConcurrentHashMap.newKeySet();

    private HttpProxyCacheServer(File cacheRoot, FileNameGenerator nameGenerator) {
        mCacheRoot = cacheRoot;
        mNameGenerator = nameGenerator;
    }

    private File cacheFile(String url) {
        return new File(mCacheRoot, mNameGenerator.generate(url));
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        File file = cacheFile(url);
        if (file.exists()) {
            return allowCachedFileUri ? Uri.fromFile(file).toString() : url;
        }
        if (mDownloading.add(url)) mExecutor.execute(() -> download(url, file));
        return url;
    }

    public void registerCacheListener(CacheListener listener, String url) {
        Set<CacheListener> set = mListeners.get(url);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            mListeners.put(url, set);
        }
        set.add(listener);
    }

    public void unregisterCacheListener(CacheListener listener, String url) {
        Set<CacheListener> set = mListeners.get(url);
        if (set != null) set.remove(listener);
    }

    public void unregisterCacheListener(CacheListener listener) {
        for (Set<CacheListener> set : mListeners.values()) set.remove(listener);
    }

    public void shutdown() {
        mExecutor.shutdownNow();
        mListeners.clear();
    }

    private void download(String url, File file) {
        File partial = new File(file.getPath() + ".download");
        HttpURLConnection connection = null;
        try {
            if (!mCacheRoot.exists() && !mCacheRoot.mkdirs()) throw new IOException("cannot create " + mCacheRoot);
            connection = (HttpURLConnection) new URL(url).openConnection();
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        notifyListeners(partial, url, percent);
                    }
                }
            }
            if (!partial.renameTo(file)) throw new IOException("cannot rename " + partial);
            notifyListeners(file, url, 100);
        } catch (IOException e) {
            Log.w(TAG, "caching " + url + " failed", e);
            partial.delete();
        } finally {
            if (connection != null) connection.disconnect();
            mDownloading.remove(url);
        }
    }

    private void notifyListeners(File file, String url, int percent) {
        Set<CacheListener> set = mListeners.get(url);
        if (set == null) return;
        mMainHandler.post(() -> {
            for (CacheListener listener : set) listener.onCacheAvailable(file, url, percent);
        });
    }

    public static final class Builder {
        private File mCacheRoot;
        private FileNameGenerator mNameGenerator = url -> Integer.toHexString(url.hashCode());

        public Builder(Context context) {
            mCacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            mCacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            mNameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(mCacheRoot, mNameGenerator);
        }
    }
}
