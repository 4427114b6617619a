/*
 * Downloads a URL to a file with OkHttp and reports progress, success or failure through an
 * optional listener. download enqueues an asynchronous GET and returns the Call so the caller can
 * cancel it; the callback either reports a non-2xx status or hands the response to
 * writeResponseToFile, which streams the body to disk. Listener methods therefore run on OkHttp's
 * background threads, not the UI thread.
 */
package com.evnotra.crazy.https;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpDownloader {

    public static Call download(@NonNull String url, final String savePath, final String fileName, @Nullable final DownloadListener listener) {
        // A new client per download, so no connection pool or settings are shared between
        // downloads.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

                // Errors whose text contains "closed" are dropped without any listener callback,
                // so in that case the caller hears neither success nor failure.
                if (e.toString().contains("closed"))
                    return;

                if (listener != null)
                    listener.onDownloadFail(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    if (listener != null)
                        listener.onDownloadFail("HTTP " + response.code() + " " + response.message());
                    return;
                }
                saveResponse(response, savePath, fileName, listener);
            }
        });

        return call;
    }

    public static void saveResponse(Response response, String savePath, String fileName, DownloadListener listener) {
        writeResponseToFile(response, savePath, fileName, listener);
    }

    public static void writeResponseToFile(Response response, String savePath, String fileName, @Nullable DownloadListener listener) {

        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // contentLength is -1 when the server sends no length, so listeners must not assume
            // total is positive.
            long total = response.body().contentLength();
            long sum = 0;

            File fileDir = new File(savePath);
            if (!fileDir.exists())
                fileDir.mkdirs();

            File file = new File(savePath, fileName);
            fos = new FileOutputStream(file);

            // Reports after each chunk of up to 2048 bytes; a 5000-byte body read in full chunks
            // gives progress (5000, 2048), (5000, 4096), (5000, 5000).
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                if (listener != null)
                    listener.onDownloadProgress(total, sum);
            }

            fos.flush();

            // Reported only after every byte is written and flushed; an exception thrown by the
            // listener here is caught below and reported as a failure.
            if (listener != null)
                listener.onDownloadSuccess(file);

        } catch (Exception e) {
            e.printStackTrace();

            if (e.toString().contains("closed"))
                return;

            if (listener != null)
                listener.onDownloadFail(e.getMessage());
        } finally {

            try {
                if (fos != null)
                    fos.close();
                if (is != null)
                    is.close();
                response.body().close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public interface DownloadListener {
        void onDownloadProgress(long total, long current);

        void onDownloadSuccess(File file);

        void onDownloadFail(String errorMsg);
    }

    /**
     * Lets callers implement only onDownloadSuccess, which stays abstract.
     */
    public static abstract class DownloadListenerAdapter implements DownloadListener {

        @Override
        public void onDownloadProgress(long total, long current) {

        }

        @Override
        public void onDownloadFail(String errorMsg) {

        }
    }
}
