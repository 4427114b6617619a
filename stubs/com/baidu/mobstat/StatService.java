// Stand-in for the Baidu Mobile Statistics SDK's StatService: no statistics server is reached;
// the settings are kept and page and list events are dropped.
package com.baidu.mobstat;

import android.content.Context;
import android.view.View;

public class StatService {
    private static String appKey;
    private static String channel;
    private static String oaid;
    private static boolean debugOn;
    private static boolean authorized;
    private static boolean startType;
    private static MtjConfig.FeedTrackStrategy feedTrack;

    public static void init(Context context, String key, String appChannel) {
        appKey = key;
        channel = appChannel;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setStartType(boolean start) {
        startType = start;
    }

    public static void setAuthorizedState(Context context, boolean state) {
        authorized = state;
    }

    public static void setOaid(Context context, String id) {
        oaid = id;
    }

    public static void setFeedTrack(MtjConfig.FeedTrackStrategy strategy) {
        feedTrack = strategy;
    }

    public static void autoTrace(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void enableListTrack(View list) {
    }

    public static void setListName(View list, String name) {
    }
}
