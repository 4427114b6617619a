// Stand-in for the OpenIM SDK's YWAPI: the entry of the IM stand-in. init() takes the application;
// getIMKitInstance() gives the kit of an IM account (the app's own IM user id), one per account.
package com.alibaba.mobileim;

import android.app.Application;
import android.util.Log;

import com.alibaba.mobileim.channel.IMChannel;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {
    private static final Map<String, YWIMKit> KITS = new HashMap<>();
    private static volatile boolean logOutput;
    private static volatile String appKey;

    public static void init(Application application, String key) {
        YWChannel.setApplication(application);
        IMChannel.setApplication(application);
        appKey = key;
    }

    public static void enableSDKLogOutput(boolean enable) {
        logOutput = enable;
    }

    static void log(String text) {
        if (logOutput) {
            Log.d("YWAPI", text);
        }
    }

    public static synchronized YWIMKit getIMKitInstance(String userId, String key) {
        YWIMKit kit = KITS.get(userId);
        if (kit == null) {
            kit = new YWIMKit(YWIMCore.getInstance(userId), key != null && !key.isEmpty() ? key : appKey);
            KITS.put(userId, kit);
            log("kit for " + userId);
        }
        return kit;
    }
}
