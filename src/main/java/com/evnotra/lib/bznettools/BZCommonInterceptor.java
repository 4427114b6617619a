package com.evnotra.lib.bznettools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds what every API request carries: the common query parameters (platform "__p" from
 * {@link #getEncryptParam}, terminal "__t", app version "__v", user "__uid", network "__net"; GET
 * requests also "__time"), the access token, the user agent, and a "__sign" when
 * {@link #getSignKey} gives a key. The app says which host a request goes to in
 * {@link #handleBaseUrl}.
 */
public abstract class BZCommonInterceptor implements Interceptor {

    protected final Context context;
    private final String appVersion;

    public BZCommonInterceptor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appVersion = readVersion(this.context);
    }

    @Nullable
    protected abstract String getUserAgent(Context context);

    @Nullable
    protected abstract String getNetworkType(Context context);

    /** The token for a request; {@code source} is the request's address. */
    @Nullable
    protected abstract String getAccessToken(Context context, String source);

    protected abstract int getUid(Context context);

    /** Points the request at its host (e.g. by a header of the request). */
    protected abstract void handleBaseUrl(Request original, HttpUrl.Builder urlBuilder);

    @Nullable
    protected abstract String getEncryptParam(Context context);

    @Nullable
    protected abstract String getSignKey(Context context);

    /** Replaces scheme, host and port of a request by those of a base address such as "https://host/". */
    protected void replaceHost(String baseUrl, HttpUrl.Builder urlBuilder) {
        HttpUrl base = HttpUrl.parse(baseUrl == null ? "" : baseUrl.trim());
        if (base == null) {
            return;
        }
        urlBuilder.scheme(base.scheme()).host(base.host()).port(base.port());
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl.Builder urlBuilder = original.url().newBuilder();
        handleBaseUrl(original, urlBuilder);
        // The setting crazy.server (UrlConfig.SERVER_SETTING) points every request at that server.
        String server = System.getProperty("crazy.server");
        if (server != null && !server.isEmpty()) {
            replaceHost(server, urlBuilder);
        }

        String encrypt = getEncryptParam(context);
        if (!TextUtils.isEmpty(encrypt)) {
            urlBuilder.setQueryParameter("__p", encrypt);
        }
        urlBuilder.setQueryParameter("__t", "a");
        urlBuilder.setQueryParameter("__v", appVersion);
        int uid = getUid(context);
        if (uid > 0) {
            urlBuilder.setQueryParameter("__uid", String.valueOf(uid));
        }
        String network = getNetworkType(context);
        if (!TextUtils.isEmpty(network)) {
            urlBuilder.setQueryParameter("__net", network);
        }
        if ("GET".equalsIgnoreCase(original.method())) {
            urlBuilder.setQueryParameter("__time", String.valueOf(System.currentTimeMillis() / 1000));
        }
        String token = getAccessToken(context, original.url().toString());
        if (!TextUtils.isEmpty(token)) {
            urlBuilder.setQueryParameter("access_token", token);
        }
        String signKey = getSignKey(context);
        if (!TextUtils.isEmpty(signKey)) {
            urlBuilder.setQueryParameter("__sign", sign(urlBuilder.build(), signKey));
        }

        Request.Builder builder = original.newBuilder().url(urlBuilder.build()).removeHeader("base-url");
        String userAgent = getUserAgent(context);
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header("User-Agent", userAgent);
        }
        return chain.proceed(builder.build());
    }

    /** MD5 of the query parameters sorted by name ("k=v" joined by "&") followed by the key. */
    private static String sign(HttpUrl url, String key) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (String name : url.queryParameterNames()) {
            sorted.put(name, url.queryParameter(name));
        }
        StringBuilder sb = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        sb.append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
