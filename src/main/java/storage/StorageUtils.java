package storage;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Free space of the device's storages, in KB.
 */
public class StorageUtils {
    /** Below this much free space (100 MB) the storage counts as low. */
    public static final long LOW_SPACE_LIMIT = 100 * 1024;
    /** A download must leave at least this much (50 MB) free. */
    public static final long MIN_SPACE_LIMIT = 50 * 1024;

    public static boolean isExternalPath(String path) {
        File external = Environment.getExternalStorageDirectory();
        return path != null && external != null && path.startsWith(external.getAbsolutePath());
    }

    public static long getExternalAvailableSize() {
        return availableKb(Environment.getExternalStorageDirectory());
    }

    public static long getInternalAvailableSize() {
        return availableKb(Environment.getDataDirectory());
    }

    /**
     * 0 when the directory is missing or can't be read.
     */
    private static long availableKb(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        try {
            StatFs statFs = new StatFs(dir.getPath());
            return statFs.getAvailableBytes() / 1024;
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
