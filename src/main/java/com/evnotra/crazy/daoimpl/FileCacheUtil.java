package com.evnotra.crazy.daoimpl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.cache.dao.CacheDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's cache of server answers and images: one file per key under the app's cache folder
 * (json/ and bitmap/), named by the MD5 of the key.
 */
public class FileCacheUtil implements CacheDao {
    private static FileCacheUtil instance;

    public static synchronized FileCacheUtil getInstance() {
        if (instance == null) {
            instance = new FileCacheUtil();
        }
        return instance;
    }

    private File dir(String name) {
        File dir = new File(CrazyApplication.getInstance().getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String fileName(String cacheKey) {
        return com.evnotra.lib.utilandview.utils.FileHashUtil.hash(cacheKey);
    }

    @Override
    public boolean saveJson(String cacheKey, String json) {
        if (cacheKey == null || json == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(dir("json"), fileName(cacheKey)))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String getJson(String cacheKey) {
        if (cacheKey == null) {
            return null;
        }
        File file = new File(dir("json"), fileName(cacheKey));
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean saveBitmap(String cacheKey, Bitmap bitmap) {
        if (cacheKey == null || bitmap == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(dir("bitmap"), fileName(cacheKey)))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public Bitmap getBitmap(String cacheKey) {
        if (cacheKey == null) {
            return null;
        }
        File file = new File(dir("bitmap"), fileName(cacheKey));
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    @Override
    public boolean delJsonCache(String cacheKey) {
        return cacheKey != null && new File(dir("json"), fileName(cacheKey)).delete();
    }

    @Override
    public void cleanAllCache() {
        File[] files = dir("json").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** The file that holds the cached answer for a key, whether it exists yet or not. */
    public File getCacheFile(String cacheKey) {
        return new File(dir("json"), fileName(cacheKey));
    }

    /** The file that holds the cached image for a key, whether it exists yet or not. */
    public File getFile(String cacheKey) {
        return new File(dir("bitmap"), fileName(cacheKey));
    }
}
