package com.evnotra.crazy.utils;

import android.content.Context;

import com.evnotra.crazy.https.HttpUtils;

/** The user agent of the app's requests and web pages; see HttpUtils.buildUserAgent. */
public final class UserAgentUtil {

    private UserAgentUtil() {
    }

    public static String build(Context context, String baseAgent) {
        return HttpUtils.buildUserAgent(context, baseAgent);
    }

    public static String buildUserAgent(Context context, String baseAgent) {
        return build(context, baseAgent);
    }

    public static String getUserAgent(Context context, String baseAgent) {
        return build(context, baseAgent);
    }
}
