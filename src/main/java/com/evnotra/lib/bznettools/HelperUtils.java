package com.evnotra.lib.bznettools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

/** Logging and small request helpers of the network tools. */
public final class HelperUtils {

    /** Request bodies longer than this are not written to the log. */
    private static final long MAX_LOGGED_BODY = 4096;

    private HelperUtils() {
    }

    public static void logE(String message) {
        if (NetToolsConfig.enabled) {
            Log.e(NetToolsConfig.logTag, String.valueOf(message));
        }
    }

    public static void logI(String message) {
        if (NetToolsConfig.enabled) {
            Log.i(NetToolsConfig.logTag, String.valueOf(message));
        }
    }

    /** The parameters of a request body as text: form fields as key=value pairs, other bodies as sent. */
    public static String getParams(@Nullable RequestBody body) {
        if (body == null) {
            return "";
        }
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < form.size(); i++) {
                if (i > 0) {
                    sb.append('&');
                }
                sb.append(form.name(i)).append('=').append(form.value(i));
            }
            return sb.toString();
        }
        if (body instanceof MultipartBody) {
            return "multipart(" + ((MultipartBody) body).size() + " parts)";
        }
        try {
            if (body.contentLength() > MAX_LOGGED_BODY) {
                return "(" + body.contentLength() + " bytes)";
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "(unreadable body)";
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
