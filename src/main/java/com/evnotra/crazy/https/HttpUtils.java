package com.evnotra.crazy.https;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

/** Helpers for the app's HTTP requests. */
public final class HttpUtils {

    /** Name of the app in the user agent. */
    private static final String APP_TOKEN = "CrazyApp";

    private HttpUtils() {
    }

    /**
     * The user agent of the app's requests and web pages: the given base agent (e.g. the web
     * view's own; may be empty) followed by the app's name and version, the Android version and
     * the device model.
     */
    public static String buildUserAgent(Context context, String baseAgent) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
            // no package information: the version stays empty
        }
        String app = APP_TOKEN + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        return TextUtils.isEmpty(baseAgent) ? app : baseAgent + " " + app;
    }
}
