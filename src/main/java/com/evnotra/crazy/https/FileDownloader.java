/*
 * Downloads a URL into a file asynchronously and reports through a listener. download enqueues a
 * GET on a fresh OkHttp client, so none of ApiClient's signing or parameters apply, and returns
 * the Call so the caller can cancel it. The response is streamed to disk on OkHttp's callback
 * thread, and the listener is called from that thread.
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

public class FileDownloader {

    public interface DownloadListener {

        void onProgress(long total, long progress);

        void onComplete(File file);

        void onError(String errorMessage);
    }

    /**
     * A no-op listener to subclass when only some callbacks are needed.
     */
    public static class SimpleDownloadListener implements DownloadListener {

        @Override
        public void onProgress(long total, long progress) {

        }

        @Override
        public void onComplete(File file) {

        }

        @Override
        public void onError(String errorMessage) {

        }
    }

    public static Call download(@NonNull String url, final String dirPath, final String fileName, @Nullable final DownloadListener listener) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Handle the error
                if (e.toString().contains("closed")) {
                    // Failures whose text contains "closed" end here without reaching the
                    // listener.
                    return;
                }
                if (null != listener) {
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                saveResponse(response, dirPath, fileName, listener);
            }
        });
        return call;
    }

    public static void saveResponse(Response response, String dirPath, String fileName, DownloadListener listener) {
        writeResponseToFile(response, dirPath, fileName, listener);
    }

    public static void writeResponseToFile(
            Response response,
            String dirPath,
            String fileName,
            @Nullable DownloadListener listener) {

        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {
            if (!response.isSuccessful()) {
                if (null != listener) {
                    listener.onError("HTTP " + response.code() + " " + response.message());
                }
                return;
            }
            is = response.body().byteStream();
            // contentLength is -1 when the length is unknown, so total can be -1 in onProgress.
            long total = response.body().contentLength();

            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dirPath, fileName);
            // FileOutputStream truncates any existing file with this name; if the directory could
            // not be made, opening throws and the catch reports it.
            fos = new FileOutputStream(file);
            long sum = 0;
            // Each read returns at most 2048 bytes, so a 5000-byte body takes at least three
            // onProgress calls, the last with progress 5000.
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);

                if (listener != null) {
                    listener.onProgress(total, sum);
                }
            }
            fos.flush();
            if (listener != null) {
                // onComplete is called after the flush but before the stream is closed in finally.
                listener.onComplete(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // As in download, errors whose text contains "closed" are printed but not reported to
            // the listener.
            if (e.toString().contains("closed")) {
                return;
            }
            if (null != listener) {
                listener.onError(e.getMessage());
            }
        } finally {
            // The streams and the body are closed on every path, including the early return for a
            // failed status.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
                if (response.body() != null) {
                    response.body().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
