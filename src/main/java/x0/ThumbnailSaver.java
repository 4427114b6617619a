package x0;

import android.graphics.Bitmap;

import java.io.File;

import app.util.FileUtils;

/**
 * Saves a video frame as a JPEG thumbnail.
 */
public class ThumbnailSaver {

    /**
     * Writes bitmap to dir/name.jpg and returns that path, or null when it can't be written.
     */
    public static String save(Bitmap bitmap, String name, String dir) {
        File file = new File(dir, name + ".jpg");
        if (!FileUtils.saveBitmap(bitmap, file)) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
