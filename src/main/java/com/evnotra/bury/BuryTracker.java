package com.evnotra.bury;

import android.content.Context;

import com.evnotra.bury.record.BuryRecorder;

/**
 * The app's own event tracking ("bury points"): pages shown and events on them. The tracking
 * server is not part of this build, so each entry is kept in the BuryRecorder log on the device.
 */
public class BuryTracker {

    private static boolean enabled;
    private static String accessToken;
    private static int uid;
    private static String platform;

    public static void init(Context context, boolean enable, String token, int userId, String platformName) {
        enabled = enable;
        accessToken = token;
        uid = userId;
        platform = platformName;
        BuryRecorder.getInstance(context).setStatus(0);
    }

    public static void onEvent(Context context, String page, String event) {
        record(context, "event", page, event);
    }

    public static void trackEvent(Context context, String event) {
        record(context, "event", "", event);
    }

    public static void trackPage(Context context, String page) {
        record(context, "page", page, "");
    }

    public static void trackPageStart(Context context, String page) {
        record(context, "page_start", page, "");
    }

    public static void onPageStart(Context context, String page) {
        record(context, "page_start", page, "");
    }

    public static void onPageEnd(Context context, String page) {
        record(context, "page_end", page, "");
    }

    public static void onPageResume(Context context, String page) {
        record(context, "page_resume", page, "");
    }

    public static void onPagePause(Context context, String page) {
        record(context, "page_pause", page, "");
    }

    public static void onAppExit(Context context) {
        record(context, "app_exit", "", "");
    }

    private static void record(Context context, String action, String page, String event) {
        if (!enabled || context == null) {
            return;
        }
        BuryRecorder.getInstance(context).add(platform + "|" + uid + "|" + action + "|" + page + "|" + event);
    }
}
