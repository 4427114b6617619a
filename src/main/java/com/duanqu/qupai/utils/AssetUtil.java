/*
 * Static helpers that open an asset from an AssetManager and return it as text, bytes or a decoded
 * Bitmap. The URI variants first turn a URI's host and path into an asset path. readString passes
 * IOException on to the caller, while loadData and loadBitmap log the failure and return null.
 */
package com.duanqu.qupai.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.google.common.io.ByteStreams;
import com.google.common.io.CharStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;

public class AssetUtil {

    private static final String TAG = "AssetLoader";

    /**
     * Decodes with the platform default charset, since the reader is built without one. The stream
     * is closed even if reading fails, and a failed close is only logged.
     */
    public static String readString(AssetManager asset, String assetPath) throws IOException {
        InputStream in = asset.open(assetPath);
        InputStreamReader reader = new InputStreamReader(in);

        String result;
        try { result = CharStreams.toString(reader); }
        finally {
            try {
                in.close();
            } catch (IOException e) {
                Log.e(TAG, "failed to close asset: " + assetPath, e);
            }
        }
        return result;
    }

    /**
     * Returns null when the asset cannot be opened or read; after a read failure the stream is
     * closed and control falls through to the final return.
     */
    public static byte[] loadData(AssetManager asset, String assetPath) {
        InputStream in;

        try { in = asset.open(assetPath); }
        catch (IOException e) {
            Log.e(TAG, "failed to open asset: " + assetPath, e);
            return null;
        }
        try {
            return ByteStreams.toByteArray(in);
        } catch (IOException e) {
            Log.e(TAG, "failed to read asset: " + assetPath, e);
        }finally {
            try {
                in.close();
            } catch (IOException e) {
                Log.e(TAG, "failed to close asset: " + assetPath, e);
            }
        }
        return null;
    }

    public static Bitmap loadBitmap(AssetManager assets, String assetPath) {
        InputStream in;

        try {
            in = assets.open(assetPath);
        } catch (IOException e) {
            Log.e(TAG, "failed to open asset: " + assetPath, e);
            return null;
        }
        // BitmapFactory returns null for undecodable data, so callers get null both for a missing
        // asset and for bad image bytes.
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Log.e(TAG, "failed to close asset: " + assetPath, e);
            }
        }
    }

    public static Bitmap loadBitmap(Context context, String assetPath) {
        AssetManager assets = context.getAssets();
        return loadBitmap(assets, assetPath);
    }

    public static Bitmap loadBitmap(AssetManager assets, URI uri) {
        String assetPath = getPath(uri);
        return loadBitmap(assets, assetPath);
    }

    public static String readString(AssetManager asset, Uri uri) throws IOException {
        String assetPath = getPath(uri);
        return readString(asset, assetPath);
    }

    /**
     * Joins host and path with no separator: a URI with host images and path /a.png gives
     * images/a.png.
     */
    public static String getPath(Uri uri) {
        return uri.getHost() + uri.getPath();
    }

    public static String getPath(URI uri) {
        return uri.getHost() +uri.getPath();
    }
}
