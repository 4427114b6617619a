/*
 * Makes a square video thumbnail and can save it as a JPEG file.
 */
package com.duanqu.qupai.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ThumbnailUtil {

    public static Bitmap createVideoThumbnail(String videoPath, Matrix m) {

        if(TextUtils.isEmpty(videoPath))
            return null;

        // Kind 0 is passed straight through to ThumbnailUtils; a null result ends with null.
        Bitmap source = ThumbnailUtils.createVideoThumbnail(videoPath, 0);
        if (source == null) return null;

        // Crops a square from the top-left corner: a 640x360 frame gives the region (0,0) to
        // (360,360).
        int sq_dim = Math.min(source.getWidth(), source.getHeight());

        Bitmap ret;

        if (m == null) {
            ret = Bitmap.createBitmap(source, 0, 0, sq_dim, sq_dim);
        } else {
            // The matrix transforms the cropped square without filtering, so the output size can
            // differ from sq_dim.
            ret = Bitmap.createBitmap(source, 0, 0, sq_dim, sq_dim, m, false);
        }

        // The source is recycled once the copy is made. When createBitmap hands back the source
        // itself, it is kept and returned.
        if (ret != source) {
            source.recycle();
        }
        return ret;
    }

    public static boolean createVideoThumbnail(
            String inPath, Matrix m, String outPath) {

        // Returns false when no bitmap could be made, with no file created.
        Bitmap bmp = createVideoThumbnail(inPath, m);

        if (bmp == null) return false;

        FileOutputStream fio;

        try {
            fio = new FileOutputStream(outPath);
        } catch (FileNotFoundException e) {
            Log.e("DraftUtils", "error creating thumbnail file", e);
            bmp.recycle();
            return false;
        }

        // JPEG at quality 80. The return value is the compress result, and a close failure is only
        // logged.
        boolean success = bmp.compress(
                Bitmap.CompressFormat.JPEG, 80, fio);

        try {
            fio.close();
        } catch (IOException e) {
            Log.e("DraftUtils", "error closing thumbnail file", e);
        }

        // The bitmap is recycled on every path once it exists.
        bmp.recycle();
        return success;
    }

}
