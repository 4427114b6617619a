package com.evnotra.bury;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's page and event tracking points ("埋点"): each page visit and each tap on a tracked
 * control is handed to the analytics SDK, the event named after its page and carrying the control
 * as its attribute.
 */
public class BuryTracker {
    private static final String KEY_EVENT = "event";

    /** Tracking is off until init turns it on; uid and channel are kept with the events. */
    private static boolean enabled = false;
    private static int uid;
    private static String channel = "";

    public static void init(Context context, boolean enable, String accessToken, int userId, String channelCode) {
        enabled = enable;
        uid = userId;
        channel = channelCode == null ? "" : channelCode;
    }

    public static void onAppExit(Context context) {
        if (enabled) MobclickAgent.onKillProcess(context);
    }

    public static void onEvent(Context context, String page, String event) {
        if (!enabled) return;
        Map<String, String> data = new HashMap<>();
        data.put(KEY_EVENT, event);
        data.put("uid", String.valueOf(uid));
        data.put("channel", channel);
        MobclickAgent.onEvent(context, page, data);
    }

    public static void trackEvent(Context context, String event) {
        if (enabled) MobclickAgent.onEvent(context, event);
    }

    public static void onPageStart(Context context, String page) {
        if (enabled) MobclickAgent.onPageStart(page);
    }

    public static void onPageEnd(Context context, String page) {
        if (enabled) MobclickAgent.onPageEnd(page);
    }

    public static void onPageResume(Context context, String page) {
        onPageStart(context, page);
    }

    public static void onPagePause(Context context, String page) {
        onPageEnd(context, page);
    }

    public static void trackPage(Context context, String page) {
        onPageStart(context, page);
    }

    public static void trackPageStart(Context context, String page) {
        onPageStart(context, page);
    }
}
