/*
 * Image downloader for Universal Image Loader that opens http and https image URLs with
 * HttpURLConnection. The overridden a builds a URL from the URI, opens the connection and applies
 * the downloader's connectTimeout and readTimeout. It returns the response stream wrapped in a
 * BufferedInputStream and a FlushedInputStream.
 */
package com.evnotra.crazy.https;

import android.content.Context;
import android.util.Log;

import com.nostra13.universalimageloader.core.assist.FlushedInputStream;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class SslImageDownloader extends BaseImageDownloader {

    public static final String TAG = "com.evnotra.crazy.https.a";

    public SslImageDownloader(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }


    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        HttpURLConnection conn = null;
        URL url = null;
        InputStream imageStream = null;
        try {
            url = new URL(imageUri);
        } catch (MalformedURLException e) {
            Log.e(TAG, e.getMessage(), e);
            throw e;
        }
        // Scheme.ofUri picks the branch. Only the https branch calls connect explicitly; the plain
        // http connection connects when getInputStream is called.
        if (Scheme.ofUri(imageUri) == Scheme.HTTPS) {
            HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
            httpsConn.setConnectTimeout(connectTimeout);
            httpsConn.setReadTimeout(readTimeout);
            httpsConn.connect();
            conn = httpsConn;
        } else {
            conn = (HttpURLConnection) url.openConnection();
        }
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        imageStream = conn.getInputStream();

        return new FlushedInputStream(new BufferedInputStream(imageStream));
    }
}
