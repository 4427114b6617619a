package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static helpers. Methods taking recycleSource recycle the source when set and a new bitmap came back,
 * so the caller must not reuse that source afterwards.
 */
public final class BitmapUtil {


    /**
     * Декодирование bitmap с изменением размера & центрирование размера итого bitmap размеру
     *
     * @param width  - конечная ширина
     * @param height - конечная высота
     */
    @Nullable
    public static Bitmap decodeCroppedCenter(@NonNull final String pathName, int width, int height) {
        // Sampling is chosen by height because the crop below scales to dstHeight before cutting
        // the width.
        Bitmap bm = decodeSampled(pathName, height, true);
        return bm != null ? cropCenterWidth(bm, width, height, true) : null;
    }


    /**
     * Декодирование bitmap с центрированием размера итого bitmap размеру
     *
     * @param width  - конечная ширина
     * @param height - конечная высота
     */
    @Nullable
    public static Bitmap decodeCroppedAligned(@NonNull final String pathName, int width, int height, boolean alignBottom) {
        Bitmap bm = decodeSampled(pathName, width, false);
        return bm != null ? cropToSizeAligned(bm, width, height, true, alignBottom) : null;
    }


    /**
     * Декодирование bitmap с центрированием размера итого bitmap размеру
     *
     * @param width  - конечная ширина
     * @param height - конечная высота
     * @deprecated use {@link BitmapUtil#decodeCroppedAligned(String, int, int, boolean)} instead
     * explicitly set argument alignBottom
     */
    @Deprecated
    @Nullable
    public static Bitmap decodeCropped(@NonNull String pathName, int width, int height) {
        return decodeCroppedAligned(pathName, width, height, false);
    }

    /**
     * Декодирование bitmap с масштабированием по ширине
     *
     * @param width  - конечная ширина
     */
    @Nullable
    public static Bitmap decodeScaledToWidth(@NonNull String pathName, int width) {
        Bitmap bm = decodeSampled(pathName, width, false);
        return bm != null ? scaleToWidth(bm, width, true) : null;
    }

    /**
     * Декодирование bitmap с масштабированием по высоте
     */
    @Nullable
    public static Bitmap decodeScaledToHeight(@NonNull String pathName, int height) {
        Bitmap bm = decodeSampled(pathName, height, true);
        return bm != null ? scaleToHeight(bm, height, true) : null;
    }

    /**
     * Декодирование bitmap с шагом, подобранным по ширине или, при byHeight, по высоте
     *
     * @param size     - требуемая ширина или высота
     * @param byHeight - size задаёт высоту
     */
    @Nullable
    public static Bitmap decodeSampled(@NonNull String pathName, int size, boolean byHeight) {
        // The first pass reads only outWidth and outHeight, with no pixel memory allocated. The
        // real decode follows with the computed inSampleSize.
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, op);
        int reqWidth = size;
        int reqHeight;
        // The other dimension is set to the image's own size, so only size can raise the sample.
        // Example: 4000x3000, byHeight, size 750 gives a request of 4000x750.
        if (byHeight) {
            reqWidth = op.outWidth;
            reqHeight = size;
        } else {
            reqHeight = op.outHeight;
        }
        op.inSampleSize = calculateInSampleSize(op, reqWidth, reqHeight);
        new StringBuilder().append("op.inSampleSize: ").append(op.inSampleSize);
        op.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, op);
    }

    /**
     * Декодирование bitmap без изменения размеров и уменьшения нагрузки по памяти на декодирование
     */
    @Nullable
    public static Bitmap decodeFileSafe(@NonNull String pathName) {
        // Returns null both on OutOfMemoryError and when BitmapFactory cannot decode the file.
        try {
            return BitmapFactory.decodeFile(pathName);
        } catch (OutOfMemoryError ofm) {
            ofm.printStackTrace();
            return null;
        }
    }

    /**
     * Декодирование bitmap с уменьшением и поворотом в портретное состояние
     */
    @NonNull
    public static Bitmap decodeFileRotatedPortrait(@NonNull String pathName, int destWidth, int destHeight) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, op);
        op.inSampleSize = calculateInSampleSize(op, destWidth, destHeight);
        op.inJustDecodeBounds = false;
        return rotateToPortrait(BitmapFactory.decodeFile(pathName, op));
    }

    /**
     * Повернуть в портретное состояние
     */
    @NonNull
    public static Bitmap rotateToPortrait(@NonNull final Bitmap src) {
        // Only landscape images turn, by 90 degrees. Square and portrait images keep their
        // orientation.
        int degree = 0;
        if (src.getHeight() < src.getWidth()) {
            degree = 90;
        }
        Bitmap out;
        if (degree == 0) {
            out = Bitmap.createScaledBitmap(src, src.getWidth(), src.getHeight(), true);
        } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            out = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        }
        // Bitmap creation can hand back src itself, so src is recycled only when a new bitmap was
        // produced.
        if (src != out) {
            src.recycle();
        }
        return out;
    }

    /**
     * Масштабировать по высоте
     */
    @Nullable
    public static Bitmap scaleToHeight(@NonNull Bitmap src, int height, boolean recycleSource) {
        // The result keeps the aspect ratio. Example: 400x300 scaled to height 150 becomes
        // 200x150.
        final int newHeight = (int) (src.getWidth() * ((double) height / src.getHeight()));
        Bitmap out = Bitmap.createScaledBitmap(src, newHeight, height, true);
        if (recycleSource && out != src) {
            src.recycle();
        }
        return out;
    }

    /**
     * масштабировать в ширину
     */
    @Nullable
    public static Bitmap scaleToWidth(@NonNull Bitmap src, int width, boolean recycleSource) {
        // Example: 400x300 scaled to width 200 becomes 200x150. The truncation to int can drop a
        // pixel.
        int newHeight = (int) (src.getHeight() * ((double) width / src.getWidth()));
        Bitmap out = Bitmap.createScaledBitmap(src, width, newHeight, true);
        if (recycleSource && out != src) {
            src.recycle();
        }
        return out;
    }

    /**
     * Точное масштабирование
     */
    @NonNull
    public static Bitmap scaleExact(@NonNull Bitmap sourceBitmap, int targetWidth, int targetHeight, boolean recycleSource) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        float scaleWidth = targetWidth / (float) width;
        float scaleHeight = targetHeight / (float) height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, true);
        if (recycleSource && resizedBitmap != sourceBitmap) {
            sourceBitmap.recycle();
        }
        return resizedBitmap;
    }

    /**
     * Вырезает круг из центра изображения
     *
     * @param sourceBitmap - исходное bm
     * @return - обрезанное
     */
    @NonNull
    public static Bitmap cropCircle(@NonNull Bitmap sourceBitmap, boolean recycleSource) {
        final int width = sourceBitmap.getWidth();
        final int height = sourceBitmap.getHeight();
        // The output is a square of the shorter side. The circle is drawn first, and the bitmap
        // then fills it.
        final int minSize = Math.min(width, height);
        Bitmap output = Bitmap.createBitmap(minSize, minSize, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, minSize, minSize);
        final RectF rectF = new RectF(rect);
        final float roundPx = minSize * 0.5f;

        canvas.drawARGB(0, 0, 0, 0);
        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the circle was painted, so the corners stay
        // transparent. The paint color matters only for its opaque alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The source window is centred. Example: 300x200 gives minSize 200, with mX 50 and mY 0.
        int mX = (width - minSize) / 2;
        int mY = (height - minSize) / 2;
        final Rect rectSrc = new Rect(mX, mY, minSize + mX, minSize + mY);

        canvas.drawBitmap(sourceBitmap, rectSrc, rect, paint);
        // The output is always a new bitmap, so src can be recycled unconditionally when asked.
        if (recycleSource) {
            sourceBitmap.recycle();
        }

        return output;
    }

    /**
     * Инверсия цветов изображения
     */
    @NonNull
    public static Bitmap invertBitmap(@NonNull Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];

        // src is left untouched, and the result is a new ARGB_8888 bitmap.
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        return Bitmap.createBitmap(invertColors(pixels, width, height), width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Инверсия цветов изображения без переводов в bitmap
     */
    @NonNull
    public static int[] invertColors(@NonNull final int[] pixels, final int width, final int height) {
        // Pixels are row-major, and the index ix * width + iy addresses column iy of row ix.
        int[] out = new int[width * height];
        for (int iy = 0; iy < width; iy++) {
            for (int ix = 0; ix < height; ix++) {
                int pixel = pixels[ix * width + iy];
                // ~ also flips alpha, so alpha is forced back to opaque. Example: 0xFF102030
                // becomes 0xFFEFDFCF.
                out[ix * width + iy] = 0xff000000 | ~pixel; //16777215-pixel
            }
        }
        return out;
    }

    /**
     * Значения повертть, относительно значений из EXIFа
     */
    @NonNull
    public static Bitmap rotateByExif(@NonNull String path, @NonNull final Bitmap bmp) {
        final int rotation = readExifRotation(path);
        return rotate(rotation, bmp);
    }

    /**
     * Разобрать rotation из EXIFа
     */
    public static int readExifRotation(@NonNull String path) {
        // Returns 0 for normal, flipped or unknown orientations, and also when EXIF cannot be
        // read.
        ExifInterface exif;
        int rotate = 0;
        try {
            exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;

            }

        } catch (IOException exept) {
            exept.printStackTrace();
        }
        return rotate;
    }


    /**
     * Scales to dstHeight, then cuts the central dstWidth columns. A narrower image keeps its full
     * width. Example: 800x600 to 300x200 scales to 266x200, and x is 0.
     */
    @Nullable
    public static Bitmap cropCenterWidth(@NonNull Bitmap src, final int dstWidth, final int dstHeight, boolean recycleSource) {
        Bitmap out = null;
        src = scaleToHeight(src, dstHeight, recycleSource);
        if (src != null) {
            // The intermediate scaled bitmap is recycled once the crop is taken.
            out = Bitmap.createBitmap(src, Math.max(0, (src.getWidth() - dstWidth) / 2), 0, Math.min(dstWidth, src.getWidth()), dstHeight, null, true);
            if (out != src) {
                src.recycle();
            }
        }

        return out;
    }

    /**
     * Вырезание части изображения до заданного размера.
     *
     * @deprecated the same as  {@link BitmapUtil#cropToSizeAligned(Bitmap, int, int, boolean, boolean)} with alignBottom=false
     * Этот метод оставлен для совместимости с устаревшими методами декодинга
     * {@link BitmapUtil#decodeCropped(String, int, int)}
     * Использовать {@link BitmapUtil#cropToSizeAligned(Bitmap, int, int, boolean, boolean)} явно указывая
     * что результат нужно обрезать сиизу или сверху
     */
    @Deprecated
    @Nullable
    public static Bitmap cropToSize(@NonNull Bitmap src, final int dstWidth, final int dstHeight, boolean recycleSource) {
        return cropToSizeAligned(src, dstWidth, dstHeight, recycleSource, false);
    }

    /**
     * Вырезание части изображения до заданного размера.
     */
    @Nullable
    public static Bitmap cropToSizeAligned(@NonNull Bitmap src, final int dstWidth, final int dstHeight, boolean recycleSource, boolean alignBottom) {
        Bitmap out = null;
        // Scales to dstWidth, then cuts at most dstHeight rows, starting at y.
        src = scaleToWidth(src, dstWidth, recycleSource);
        if (src != null) {
            final int y;
            if (alignBottom) {
                y = Math.max(0, src.getHeight() - dstHeight);
            } else {
                y = 0;
            }
            out = Bitmap.createBitmap(src, 0, y, dstWidth, Math.min(src.getHeight(), dstHeight), null, true);
            if (out != src) {
                src.recycle();
            }
        }

        return out;
    }

    /**
     * Returns lossless PNG bytes. The quality value 100 is ignored for PNG.
     */
    @NonNull
    public static byte[] toPngBytes(@NonNull Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Просто хитро вычисленный шаг декодирования изображения в bitmap
     *
     * @param options - параметры
     * @param reqW    - реквестная ширина
     * @param reqH    - реквестная высота
     */
    public static int calculateInSampleSize(@NonNull BitmapFactory.Options options, int reqW, int reqH) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // A sample of 1 is kept when the image already fits. Otherwise the ratio of the shorter
        // side to its request is rounded.
        if (height > reqH || width > reqW) {
            // Calculate ratios of height and width to requested height and width
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqH);
            } else {
                inSampleSize = Math.round((float) width / (float) reqW);
            }

            // Increase the sample size while the total pixel count
            // still exceeds twice the requested pixel count.
            float totalPixels = width * height;
            float totalReqPixelsCap = reqW * reqH * 2;

            // Example: 4000x3000 with a request of 1000x750 starts at round(3000/750) = 4.
            // 12,000,000/16 = 750,000 is below the cap of 1,500,000, so the result stays 4.
            while ((totalPixels / (inSampleSize * inSampleSize)) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Центрирование bitmap по x & y
     */
    @NonNull
    public static Bitmap centerCrop(@NonNull Bitmap src, int dstWidth, int dstHeight, boolean recycleSource) {
        // Returns src itself when it already fits, so the caller then still owns it and must not
        // recycle it twice.
        if (src.getHeight() <= dstHeight && src.getWidth() <= dstWidth) {
            return src;
        }
        // Example: 500x300 cropped to 200x200 gives x 150, y 50 and a 200x200 window.
        final int x = Math.max((src.getWidth() - dstWidth) / 2, 0); //координаты верхнего левого угла
        final int y = Math.max((src.getHeight() - dstHeight) / 2, 0);
        final int width = Math.min(dstWidth, src.getWidth()); //размеры конечной выборки
        final int height = Math.min(dstHeight, src.getHeight());
        Bitmap out = Bitmap.createBitmap(src, x, y, width, height);
        if (recycleSource && out != src) src.recycle();
        return out;
    }

    /**
     * Декодирование bitmap с изменением размера
     *
     * @param destWidth  - конечная ширина
     * @param destHeight - конечная высота
     */
    @Nullable
    public static Bitmap decodeFileScaled(@NonNull final String path, final int destWidth, final int destHeight) {
        return decodeFileWithQuality(path, destWidth, destHeight, 100);
    }

    /**
     * Декодирование bitmap с изменением размера
     *
     * @param destWidth  - конечная ширина
     * @param destHeight - конечная высота
     * @param quality    - качество сжатия bitmap после обработки
     */
    @Nullable
    public static Bitmap decodeFileWithQuality(@NonNull final String path, final int destWidth, final int destHeight, int quality) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op);
        op.inSampleSize = calculateInSampleSize(op, destWidth, destHeight);
        new StringBuilder().append("op.inSampleSize: ").append(op.inSampleSize);
        op.inJustDecodeBounds = false;
        Bitmap cachedBitmap = BitmapFactory.decodeFile(path, op);
        // Quality 100 skips the JPEG round trip. Lower values re-encode, which loses detail and
        // alpha. Returns null on OutOfMemoryError during the re-encode.
        if (cachedBitmap == null || quality == 100) {
            return cachedBitmap;
        } else {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                cachedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                return BitmapFactory.decodeStream(new ByteArrayInputStream(bos.toByteArray()));
            } catch (OutOfMemoryError o) {
                o.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Декодирование bitmap с изменением размера
     *
     * @param resId - ресурс изображения
     */
    @Nullable
    public static Bitmap decodeResourceScaled(@NonNull Context context, final int resId, final int destWidth, final int destHeight) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        op.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeResource(context.getResources(), resId, op);
        // Integer ratios, so a result below 1 leaves the image unsampled. Example: 1000x800 into
        // 300x300 gives max(3, 2) = 3. A zero dest size throws ArithmeticException.
        op.inSampleSize = Math.max(op.outWidth / destWidth, op.outHeight / destHeight);
        op.inJustDecodeBounds = false;
        Bitmap cachedBitmap = BitmapFactory.decodeResource(context.getResources(), resId, op);
        if (cachedBitmap == null) {
            return null;
        } else {
            return cachedBitmap;

        }

    }

    /**
     * src is not recycled and stays owned by the caller.
     */
    @NonNull
    public static Bitmap rotate(final int rotate, @NonNull final Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        System.out.println("angle2=" + rotate);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Расчитывает значение для компрессии изображения.
     * Из полученного значения, как степень двойки затем пересчитывает размер изображения
     */
    public static int calculatePowerOfTwoSample(@NonNull final BitmapFactory.Options options, final int reqWidth,
                                                final int reqHeight) {

        // The requested size is the pixel budget (reqWidth * reqHeight), with no side limit.
        final int work = computeSampleSize(options, -1, reqWidth * reqHeight);

        int sample = 1;
        // Up to 8 rounds up to a power of two, and above 8 up to a multiple of 8. Examples: 3
        // gives 4, 5 gives 8, and 10 gives 16.
        if (work <= 8) {

            while (sample < work) {
                sample <<= 1;
            }

        } else {

            sample = ((work + 7) / 8) * 8;

        }

        return sample;
    }

    public static int computeSampleSize(@NonNull BitmapFactory.Options options,
                                        int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        // -1 means no limit for either argument. Example: 4000x3000 with 500 and 1,000,000 gives a
        // lower bound of ceil(sqrt(12)) = 4 and an upper bound of min(8, 6) = 6, and 6 is
        // returned.
        int lowerBound = (maxNumOfPixels == -1) ? 1 :
                (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 :
                (int) Math.min(Math.floor(w / minSideLength),
                        Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) &&
                (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    // Names the callers use for the members above.

    public static Bitmap scaleByWidth(@NonNull Bitmap src, int width, boolean recycleSource) {
        return scaleToWidth(src, width, recycleSource);
    }

    public static Bitmap scaleByHeight(@NonNull Bitmap src, int height, boolean recycleSource) {
        return scaleToHeight(src, height, recycleSource);
    }

    public static Bitmap scaleBitmap(@NonNull Bitmap src, int width, int height, boolean recycleSource) {
        return scaleExact(src, width, height, recycleSource);
    }

    @Nullable
    public static Bitmap decodeBitmap(@NonNull String pathName) {
        return decodeFileSafe(pathName);
    }

    @Nullable
    public static Bitmap decodeFile(@NonNull String pathName) {
        return decodeFileSafe(pathName);
    }

    public static Bitmap decodeByWidth(@NonNull String pathName, int width) {
        return decodeScaledToWidth(pathName, width);
    }

    public static Bitmap decodeToWidth(@NonNull String pathName, int width) {
        return decodeScaledToWidth(pathName, width);
    }

    public static Bitmap decodeByHeight(@NonNull String pathName, int height) {
        return decodeScaledToHeight(pathName, height);
    }

    public static Bitmap decodeToHeight(@NonNull String pathName, int height) {
        return decodeScaledToHeight(pathName, height);
    }

    public static Bitmap adjustBitmap(@NonNull String path, @NonNull Bitmap bmp) {
        return rotateByExif(path, bmp);
    }

    public static Bitmap loadScaledBitmap(@NonNull String path, int destWidth, int destHeight, int quality) {
        return decodeFileWithQuality(path, destWidth, destHeight, quality);
    }

    /**
     * A grey copy of {@code src}, drawn through a zero-saturation colour matrix.
     */
    @NonNull
    public static Bitmap toGrayscale(@NonNull Bitmap src) {
        Bitmap gray = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(gray).drawBitmap(src, 0, 0, paint);
        return gray;
    }

    /**
     * Writes {@code bitmap} to {@code file} as PNG; false when writing fails.
     */
    public static boolean saveToFile(@NonNull Bitmap bitmap, @NonNull File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(toPngBytes(bitmap));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** A copy of src with rounded corners (radius a tenth of its shorter side); src stays owned by the caller. */
    @NonNull
    public static Bitmap toRounded(@NonNull Bitmap src) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = Math.min(src.getWidth(), src.getHeight()) / 10f;
        canvas.drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, 0, 0, paint);
        return out;
    }
}
