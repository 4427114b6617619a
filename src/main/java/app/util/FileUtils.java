/*
 * Static helpers for Android image files, text files, media registration, directory sizes and
 * content Uris. Many methods catch I/O errors themselves and report failure through a false, null
 * or empty-string return, while copyFile and its alias copy let IOException reach the caller. The
 * image path runs saveImageToDirectory into saveScaledPng, which takes a downscaled ARGB_8888
 * bitmap from decodeSampledBitmap, compresses it to PNG in memory and hands the bytes to
 * writeBytesToFile. The trailing alias methods forward to the methods above, except openRaw, which
 * returns the raw stream for the caller to close.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Locale;

public class FileUtils {
    /**
     * Public and not final, so other code can reassign it.
     */
    public static String TAG = "f3.f";

    /**
     * Quality 100 gives the highest-quality JPEG and is ignored for PNG, which is lossless.
     */
    public static boolean saveBitmap(@Nullable Bitmap bitmap, @Nullable File file){
        return saveBitmapWithQuality(bitmap,file,100);
    }


    /**
     * 保存Bitmap到本地文件
     *
     * @param bitmap  Bitmap对象
     * @param file    File对象
     * @param quality 压缩质量
     * @return  保存成功-返回true， 保存失败-返回false
     */
    public static boolean saveBitmapWithQuality(@Nullable Bitmap bitmap, @Nullable File file, int quality){
        // Null inputs fail before anything is touched; mkdirs creates missing parent directories
        // so the output stream can open.
        if (file == null || bitmap == null) return false;
        file.getParentFile().mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Locale.US keeps lowercasing independent of the device locale, so photo.JPG picks
            // JPEG and icon.png picks PNG; any other extension, or none, writes nothing into the
            // opened file yet still returns true, leaving an empty file.
            String name = file.getName().toLowerCase(Locale.US);
            if (name.endsWith(".jpeg") || name.endsWith(".jpg")){
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            } else if (name.endsWith(".png")){
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, fos);
            }
            // The stream is closed in finally whether or not compression succeeded; a close error
            // is only printed and does not change the true result.
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 写文件
     */
    public static boolean writeString(@NonNull String string, @Nullable File file) {
        // FileWriter truncates an existing file and encodes with the platform default charset.
        if (file == null) return false;
        file.getParentFile().mkdirs();
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(string);
            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 保存本地媒体数据库
     */
    public static void addToMediaStore(@NonNull Context context, @NonNull File file) {
        // The MIME type is fixed to image/jpeg whatever the file's real format, and the insert
        // runs on the calling thread.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 删除文件夹下所有文件
     */
    public static void deleteChildFiles(@Nullable File file) {
        // Deletes only direct children and keeps the directory itself; File.delete fails on a
        // non-empty subdirectory, so nested folders with contents survive, and every failure is
        // ignored.
        if (file == null || !file.isDirectory()) return;
        File[] files = file.listFiles();
        if (files != null) {
            for (File sonFile : files) {
                deleteFile(sonFile.getAbsolutePath());
            }
        }
    }

    public static void deleteChildFilesByPath(@Nullable String filePath) {
        // Null or empty paths are skipped; a path that is not a directory is left alone by
        // deleteChildFiles.
        if (!TextUtils.isEmpty(filePath)) {
            deleteChildFiles(new File(filePath));
        }
    }

    @Nullable
    public static File saveScaledPng(@NonNull String imagePath, @NonNull String saveTo) {
        File destinationFile = null;
        Bitmap source;
        // If decoding yields null, nothing is compressed, and writeBytesToFile still writes the
        // empty byte array to saveTo.
        Bitmap bitmap = decodeSampledBitmap(imagePath);
        if (bitmap == null) {
            source = null;
        } else {
            source = BitmapUtil.adjustBitmap(imagePath,bitmap);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        if (source != null) {
            source.compress(Bitmap.CompressFormat.PNG, 100, bos);
        }
        byte[] bArray = bos.toByteArray();

        try {
            // writeBytesToFile returns null when writing fails.
            destinationFile = FileUtils.writeBytesToFile(bArray, saveTo);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (source != null && !source.isRecycled()){
                source.recycle();
            }
            // The isRecycled check skips bitmap when it is the same object as source and was
            // already recycled just above.
            if (bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
        return destinationFile;
    }

    /**
     * 存图到路径下
     */
    @Nullable
    public static File saveImageToDirectory(@Nullable Context context, @NonNull String imagePath, @NonNull String saveToDir) {
        // The source file, not the written copy, goes into the media store, and only when a
        // context is given.
        File sourceFile = new File(imagePath);
        if (context != null){
            addToMediaStore(context, sourceFile);
        }

        File dir = new File(saveToDir);
        dir.mkdirs();
        // The copy keeps the source's name and extension, so photo.jpg in saveToDir holds PNG
        // bytes.
        String saveTo = saveToDir + File.separator + sourceFile.getName();
        return saveScaledPng(sourceFile.getPath(), saveTo);
    }

    @Nullable
    public static Uri saveImageToDirectoryUri(@Nullable Context context, @NonNull String imagePath, @NonNull String saveToDir) {
        File destinationFile = saveImageToDirectory(context, imagePath, saveToDir);
        // A null file, meaning the write failed, maps to a null Uri; otherwise the result is a
        // file-scheme Uri.
        return destinationFile != null ? Uri.fromFile(destinationFile) : null;
    }

    public static void copyFile(@NonNull String fromFile, @NonNull String toFile) throws IOException {
        // Comparing paths skips a self-copy, which would otherwise truncate the
        // source when the output stream opens.
        if (fromFile.equals(toFile)) return;
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(new File(fromFile)).getChannel();
            // FileOutputStream creates or truncates toFile, and a missing parent directory throws
            // FileNotFoundException to the caller; transferTo then copies from offset 0 for the
            // source's size in one call.
            outputChannel = new FileOutputStream(new File(toFile)).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
        } finally {
            // Whichever channels opened are closed here, even when transferTo throws.
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    @Nullable
    public static Bitmap decodeSampledBitmap(@NonNull String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // 第一次只解析图片尺寸
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // 宽或高大于500的照片按比例缩小
        int sampleSize = 1;
        // Sample size is the smaller of the two rounded ratios, so the short side stays near 500.
        // For example, 4000x3000 gives ratios 8 and 6, so sampleSize is 6 and the decode is about
        // 666x500.
        if ( options.outHeight > 500 || options.outWidth > 500) {
            final int heightRatio = Math.round((float) options.outHeight / (float) 500);
            final int widthRatio = Math.round((float) options.outWidth / (float) 500);
            // A short side can round to 0, as in a 3000x200 image giving min(0, 6) = 0;
            // BitmapFactory treats any inSampleSize at or below 1 as 1, so that image decodes at
            // full size.
            sampleSize = Math.min(heightRatio, widthRatio);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);
        // An unreadable or non-image file decodes to null; otherwise the result is an immutable
        // ARGB_8888 copy of bmp.
        if (bmp == null) {
            return null;
        }

        // 复制为ARGB_8888格式
        return bmp.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * 删除指定文件， 并返回文件大小
     */
    public static long deleteFileReturningSize(@Nullable File file) {
        // Length is read before deleting because File.length returns 0 once the file is gone; a
        // failed delete, or a missing file, yields 0.
        long fileSize = 0;
        if (file == null) return fileSize;
        fileSize = file.length();
        if (file.delete()) return fileSize;
        return 0;
    }

    public static boolean deleteFile(@NonNull String filePath) {
        // Returns false when the path does not exist or names a non-empty directory.
        File file = new File(filePath);
        return file.delete();
    }

    /**
     * 文件大小格式化
     */
    @NonNull
    public static String formatFileSize(long fileSize) {
        // Thresholds use binary units: 500 gives "500 B", 1536 gives "1.50 KB", 1048576 gives
        // "1.00 MB"; the GB threshold is computed in float as 1073741824.
        if (fileSize >= 1048576 * 1024f) {
            return String.format(Locale.CHINESE, "%.2f GB", fileSize / (1048576 * 1024f));
        }
        if (fileSize >= 1048576) {
            return String.format(Locale.CHINESE, "%.2f MB", fileSize / 1048576f);
        }
        if (fileSize >= 1024) {
            return String.format(Locale.CHINESE, "%.2f KB", fileSize / 1024f);
        }
        return String.format(Locale.CHINESE, "%d B", fileSize);
    }

    public static double getFileSizeMb(@NonNull File file){
        double fileSizeMb = 0;
        // Recurses through directories, adding each file's length in MB, so a 1572864-byte file
        // counts as 1.5; missing paths and directories that cannot be listed add 0.
        if (file.exists()) {
            //如果是目录则累加子文件大小
            if (file.isDirectory()){
                File[] files = file.listFiles();
                if (files != null){
                    for (File subFile : files) {
                        fileSizeMb += getFileSizeMb(subFile);
                    }
                }
            }else {//如果是文件直接取大小
                fileSizeMb += file.length()/1024.0/1024.0;
            }
        } else {
            return 0;
        }

        return fileSizeMb;
    }
    @NonNull
    public static String getAbsolutePathOrEmpty(@Nullable File file){
        // Null, directories and missing paths all give the empty string.
        if (file != null && file.isFile()) return file.getAbsolutePath();
        return "";
    }

    @NonNull
    public static String getFileExtension(@Nullable String path){
        String ext = "";
        if (!TextUtils.isEmpty(path)) {
            // Only a dot after the last separator counts. With none, the extension is empty.
            int dot = path.lastIndexOf(".");
            // For /data/a.b/file the dot lies before the last separator, so the result is empty;
            // photo.JPG gives JPG with its case kept.
            if (dot > path.lastIndexOf(File.separator)) {
                ext = path.substring(dot+1);
            }
        }
        return ext;
    }

    @Nullable
    public static File writeBytesToFile(@NonNull byte[] contents, @NonNull String destination) {
        File targetFile = null;
        OutputStream targetOutputStream = null;

        // No parent directories are created; an exception while opening or writing returns null
        // and may leave a partial file.
        try {
            targetFile = new File(destination);
            targetOutputStream = new BufferedOutputStream(
                    new FileOutputStream(targetFile));
            targetOutputStream.write(contents);

        } catch (Exception e) {
            // 写入失败时返回null
            targetFile = null;
        } finally {
            // Buffered bytes reach the file when close flushes them, so a close failure also
            // counts as failure and returns null.
            if (targetOutputStream != null) {
                try {
                    targetOutputStream.close();
                } catch (IOException e) {
                    // 关闭失败时返回null
                    targetFile = null;
                }
            }
        }

        return targetFile;
    }

    public static double getTotalSizeMb(@NonNull List<File> files){
        // An empty list gives 0; a directory listed together with one of its own files counts that
        // file twice.
        double sizeMb = 0;
        for (File file : files){
            sizeMb += getFileSizeMb(file);
        }
        return sizeMb;
    }

    @Nullable
    public static String getPathFromUri(@NonNull Context context, @Nullable Uri uri) {
        // Null and file schemes return the Uri path; content Uris are resolved from the DATA
        // column of the first row, and any other scheme, a null or empty cursor or a missing
        // column returns null.
        if (uri == null) return null;
        String ret = null;
        String scheme = uri.getScheme();
        if (scheme == null)
            ret = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            ret = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        ret = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return ret;
    }

    @NonNull
    public static String readRawResource(@NonNull Context context, int rawResourceId) {
        // readStream leaves its argument open, so this method closes the stream it opened in
        // finally.
        InputStream is = context.getResources().openRawResource(rawResourceId);
        try {
            return readStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isExternalStorageMounted() {
        // True only for the read-write mounted state; a read-only mount gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    public static void scanFile(@NonNull Context context, @NonNull File file) {
        scanFilePath(context, file.toString());
    }

    public static void scanFilePath(@NonNull Context context, @NonNull String filePath) {
        // A null MIME type lets the scanner infer the type from the extension; the scan runs
        // asynchronously and the empty callbacks report nothing back.
        MediaScannerConnection.scanFile(context, new String[] { filePath },
                null, new MediaScannerConnection.MediaScannerConnectionClient() {
                    public void onMediaScannerConnected() {
                    }

                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }

    @NonNull
    public static String readFileText(@NonNull File file){
        StringBuilder contents = new StringBuilder();
        BufferedReader reader = null;

        try {
            // readLine strips line terminators, so lines are joined with no separator: a file with
            // lines a and b reads as ab; a missing file or read error gives the empty string.
            if (file.exists()){
                reader = new BufferedReader(new FileReader(file));
                String text = null;

                while ((text = reader.readLine()) != null) {
                    contents.append(text);
                }
                return contents.toString();
            }
        } catch (FileNotFoundException e) {
            // 读取失败时返回空字符串
        } catch (IOException e) {
            // 读取失败时返回空字符串
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // 关闭失败时忽略
                }
            }
        }

        return "";
    }


    @NonNull
    public static String readStream(@NonNull InputStream inputStream) {
        // Reads 4096-byte chunks until read returns -1 and decodes with the platform default
        // charset; a read error discards what was read and returns the empty string.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        inputStream = new BufferedInputStream(inputStream);
        int i = 0;
        byte[] bbuf = new byte[4096];

        try {
            while ((i = inputStream.read(bbuf)) > 0)
                bo.write(bbuf, 0, i);
        } catch (IOException e) {
            return "";
        }

        return bo.toString();
    }

    /**
     * 拷贝一个文件到指定目录
     */
    public static void copyAssetToFile(@NonNull Context context, @NonNull String fileName, @NonNull String destination) {
        // Both streams are closed when the copy ends, even if the write fails.
        try (InputStream inputStream = context.getAssets().open(fileName);
             FileOutputStream fos = new FileOutputStream(new File(destination))) {
            // The destination is created or truncated; a missing asset or write error is swallowed
            // and may leave a partial file.
            byte[] buffer = new byte[1024];
            int i = 0;
            while ((i = inputStream.read(buffer)) > 0)
                fos.write(buffer, 0, i);

            fos.flush();
        } catch (IOException e) {
            // 拷贝失败时忽略
        }
    }

    /**
     * 保存结果
     *
     * @param crashData 要写入的内容
     * @param logName   文件名
     * @return 路径
     */
    @Nullable
    public static File saveCrashLog(@NonNull Context context, @NonNull String crashData, @NonNull String logName) {
        String fileName = null;
        File file = null;
        File dirFile = null;

        try {
            // getExternalFilesDir can return null when shared storage is unavailable, which the
            // null check covers; mkdir creates only the last directory level.
            dirFile = context.getExternalFilesDir("Crash");
            //如果该路径不存在则创建该目录
            if (dirFile != null && !dirFile.exists()) {
                dirFile.mkdir();
            }
            fileName = logName;
            file = new File(dirFile, fileName);
            FileOutputStream trace = new FileOutputStream(file);
            try {
                // getBytes uses the platform default charset, and a log with the same name is
                // overwritten.
                trace.write(crashData.getBytes());
            } finally {
                trace.close();
            }
        } catch (Exception e) {
            return null;
        }

        // On success the returned File is the Crash directory, not the log file; any exception
        // returns null.
        return dirFile;
    }

    // Names the callers use for the members above.

    public static String readRawText(@NonNull Context context, int rawResourceId) {
        // Same result as readRawResource, including closing the stream.
        return readRawResource(context, rawResourceId);
    }

    public static String readRaw(@NonNull Context context, int rawResourceId) {
        return readRawResource(context, rawResourceId);
    }

    @NonNull
    public static InputStream openRaw(@NonNull Context context, int rawResourceId) {
        // Unlike readRawResource, the stream stays open and the caller must close it.
        return context.getResources().openRawResource(rawResourceId);
    }

    public static boolean deleteFile(@NonNull File file) {
        // Goes through the path overload, deleting the file at its absolute path.
        return deleteFile(file.getAbsolutePath());
    }

    public static void copy(@NonNull String fromFile, @NonNull String toFile) throws IOException {
        copyFile(fromFile, toFile);
    }
}
