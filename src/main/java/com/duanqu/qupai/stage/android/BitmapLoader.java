/*
 * Decodes bitmaps named by "assets" URIs or by "file" or scheme-less URIs, optionally cropped to a
 * rectangle and subsampled. resolveBitmap turns the integer query values left, top, right, bottom
 * and sample-size into a Rect and BitmapFactory.Options. It then decodes either the whole image
 * or, when a region is given, only that rectangle through BitmapRegionDecoder. Missing assets,
 * decode errors and out-of-range regions are logged and give null rather than an exception.
 */
package com.duanqu.qupai.stage.android;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.duanqu.qupai.utils.UriUtil;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader implements BitmapResolver {

    /**
     * Query keys read by parseBitmapRegion and parseBitmapOptions. Each value is an integer, and a
     * missing key falls back to the default passed to UriUtil.getQueryI.
     */
    public static final String KEY_LEFT = "left";
    public static final String KEY_TOP = "top";
    public static final String KEY_RIGHT = "right";
    public static final String KEY_BOTTOM = "bottom";
    public static final String KEY_SAMPLE_SIZE = "sample-size";

    /**
     * The URI scheme used for identifying files from the assets directory.
     */
    private static final String SCHEME_ASSETS = "assets";

    /**
     * The URI scheme used for identifying files from the local file system.
     */
    private static final String SCHEME_FILE = "file";

    public BitmapLoader(Context context) {
        super();

        _Assets = context.getAssets();
    }

    @Override
    public Bitmap resolveBitmap(Uri uri) {

        final String scheme = uri.getScheme();

        if(SCHEME_ASSETS.equals(scheme)) {
            final BitmapFactory.Options options = parseBitmapOptions(uri);
            final Rect region = parseBitmapRegion(uri);
            return readAssetBitmap(uri.getHost(), uri.getPath(), region, options);
        }
        // A URI without a scheme is treated as a plain file path.
        if(SCHEME_FILE.equals(scheme) || TextUtils.isEmpty(scheme)) {
            final BitmapFactory.Options options = parseBitmapOptions(uri);
            final Rect region = parseBitmapRegion(uri);
            return readFileBitmap(uri.getPath(), region, options);
        }

        Log.e(TAG, "no bitmap resolver for " + uri);
        return null;
    }

    private Bitmap readAssetBitmap(String path, String name, Rect region, BitmapFactory.Options options) {

        final InputStream in;

        try {
            in = _Assets.open(path + name);
        } catch (IOException e) {
            Log.e(TAG, "asset not found", e);
            return null;
        }

        // The stream is handed to exactly one decoder and then closed below whatever the result.
        // Errors on close are ignored.
        final Bitmap bitmap = region == null
                ? BitmapFactory.decodeStream(in, null, options)
                : readRegion(in, region, options)
                ;

        try {
            in.close();
        } catch (IOException e){}

        return bitmap;
    }

    private Bitmap readFileBitmap(String path, Rect region, BitmapFactory.Options options) {

        // Without a region the file is decoded whole, still using any sample size in the options.
        if(region == null) {
            return BitmapFactory.decodeFile(path, options);
        }

        final BitmapRegionDecoder decoder;

        try {
            decoder = BitmapRegionDecoder.newInstance(path, false);
        } catch (IOException e) {
            Log.e(TAG, "failed to decode image", e);
            return null;
        }

        final Bitmap bitmap = readRegion(decoder, region, options);

        // The decoder is recycled as soon as the region is decoded, releasing its memory before
        // returning.
        decoder.recycle();

        return bitmap;
    }

    private static Bitmap readRegion(InputStream in, Rect region, BitmapFactory.Options options) {

        final BitmapRegionDecoder decoder;

        try {
            decoder = BitmapRegionDecoder.newInstance(in, false);
        } catch (IOException e) {
            Log.e(TAG, "error decoding image", e);
            return null;
        }

        final Bitmap bitmap = readRegion(decoder, region, options);

        decoder.recycle();

        return bitmap;
    }

    private static Bitmap readRegion(BitmapRegionDecoder decoder, Rect region, BitmapFactory.Options options) {

        final int width = decoder.getWidth();
        final int height = decoder.getHeight();

        // Bounds rule: left < width, right <= width, top < height and bottom <= height. Any breach
        // logs and returns null. For a 100-pixel wide image, right = 100 passes and right = 101
        // fails.
        if(region.left >= width) {
            Log.e(TAG, "region left out of bound: " + region.left + " vs " + width);
            return null;
        }
        if(region.right-1 >= width) {
            Log.e(TAG, "region right out of bound: " + region.right + " vs " + width);
            return null;
        }

        if(region.top >= height) {
            Log.e(TAG, "region top out of bound: " + region.top + " vs " + height);
            return null;
        }
        if(region.bottom >= height+1) {
            Log.e(TAG, "region bottom out of bound: " + region.bottom + " vs " + height);
            return null;
        }

        // A zero or negative span means "up to the edge". With left = 10 and right = 0, width() is
        // -10, so right becomes the image width. This changes the caller's Rect in place.
        if(region.width() <= 0)  region.right = width;
        if(region.height() <= 0) region.bottom = height;

        return decoder.decodeRegion(region, options);
    }

    private static BitmapFactory.Options parseBitmapOptions(Uri uri){
        final int sampleSize = UriUtil.getQueryI(uri, KEY_SAMPLE_SIZE, 1);
        // A sample size of 1 needs no options, so null lets the decoder use its defaults. Other
        // values go straight into inSampleSize; for example, 2 halves each dimension.
        if(sampleSize == 1) {
            return null;
        } else {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            return options;
        }
    }

    private static Rect parseBitmapRegion(Uri uri) {
        final int left   = UriUtil.getQueryI(uri, KEY_LEFT, 0);
        final int top    = UriUtil.getQueryI(uri, KEY_TOP, 0);
        final int right  = UriUtil.getQueryI(uri, KEY_RIGHT, 0);
        final int bottom = UriUtil.getQueryI(uri, KEY_BOTTOM, 0);

        // All four values zero, which is also what absent keys give, means no crop.
        if(left == 0 && right == 0
                && top == 0 && bottom == 0) return null;

        return new Rect(left, top, right, bottom);
    }

    private final AssetManager _Assets;

    private static final String TAG = "BitmapLoader";
}
