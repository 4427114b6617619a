package com.evnotra.crazy.utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picked image (a content or file Uri) into the app's own directory, so later steps work
 * on a plain file path whatever provider the image came from.
 */
public final class BitmapSaveUtil {

    private BitmapSaveUtil() {
    }

    /** The path of the copy, named by the current time; null when the image can't be read or written. */
    @Nullable
    public static String save(@NonNull Context context, @NonNull Uri uri) {
        File file = new File(Tools.getAppDir(context, Constant.APPNAME), System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }
}
