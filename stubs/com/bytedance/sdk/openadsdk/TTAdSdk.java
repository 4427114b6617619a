// Stand-in for the Pangle (ByteDance) ad SDK's TTAdSdk: init succeeds locally when an app id is
// given; the manager it hands out loads no ads (see TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {
    private static TTAdManager manager;

    public static boolean init(Context context, TTAdConfig config) {
        if (config == null || TextUtils.isEmpty(config.appId)) {
            return false;
        }
        manager = new TTAdManager();
        return true;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
