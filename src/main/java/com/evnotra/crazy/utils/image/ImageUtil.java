package com.evnotra.crazy.utils.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Picked and photographed images kept in the app's image directory. */
public class ImageUtil {

    /** The app's image directory, ending with "/". */
    public static final String imageDir = Constant.APP_PATH + "image/";

    /** The file path behind a picked image's uri (the media store's data column, else the uri's own path). */
    public static String getPath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
                    return cursor.getString(column);
                }
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /** A new file name from the current time. */
    public static String createFileName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /** Copies the file into the directory under the name; a failed copy is logged and leaves no file. */
    public static void copyFile(String fromPath, String toDir, String name) {
        new File(toDir).mkdirs();
        try {
            app.util.FileUtils.copyFile(fromPath, toDir + name);
        } catch (IOException e) {
            e.printStackTrace();
            new File(toDir + name).delete();
        }
    }

    /** The image scaled down for a preview. */
    public static Bitmap decodeFile(File file) throws IOException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        return FileUtils.decodeFile(file);
    }
}
