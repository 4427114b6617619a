package com.evnotra.crazy.cache.json;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A small disk cache of strings (JSON responses) under the app's cache directory. Each entry may
 * carry a lifetime; an expired entry reads as null and is removed.
 */
public class CacheManager {

    private static final String DIR_NAME = "json_cache";
    private static volatile CacheManager instance;

    private final File dir;

    private CacheManager(File dir) {
        this.dir = dir;
    }

    public static CacheManager get(@NonNull Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(new File(context.getApplicationContext().getCacheDir(), DIR_NAME));
                }
            }
        }
        return instance;
    }

    /** Stores the value with no end of life. */
    public void put(@NonNull String key, @NonNull String value) {
        write(key, 0, value);
    }

    /** Stores the value for saveTimeSeconds seconds. */
    public void put(@NonNull String key, @NonNull String value, int saveTimeSeconds) {
        write(key, System.currentTimeMillis() + saveTimeSeconds * 1000L, value);
    }

    /** The stored value, or null when there is none or it has expired. */
    @Nullable
    public String getAsString(@NonNull String key) {
        File file = fileOf(key);
        if (!file.exists()) return null;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int newline = text.indexOf('\n');
            if (newline < 0) return null;
            long expiresAt = Long.parseLong(text.substring(0, newline));
            if (expiresAt > 0 && System.currentTimeMillis() > expiresAt) {
                file.delete();
                return null;
            }
            return text.substring(newline + 1);
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    public boolean remove(@NonNull String key) {
        return fileOf(key).delete();
    }

    private void write(String key, long expiresAt, String value) {
        if (!dir.exists() && !dir.mkdirs()) return;
        try {
            Files.write(fileOf(key).toPath(), (expiresAt + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File fileOf(String key) {
        return new File(dir, String.valueOf(key.hashCode()) + "_" + key.length());
    }
}
