// Stand-in for the Alibaba media (Wantu) upload SDK's WantuService: no media server is reached;
// the switches are kept and init does nothing.
package com.alibaba.sdk.android.media;

import android.content.Context;

public class WantuService {
    private static final WantuService INSTANCE = new WantuService();
    private static boolean httpDns;
    private static boolean mediaUt = true;
    private static boolean log;

    public static WantuService getInstance() {
        return INSTANCE;
    }

    public static void enableHttpDNS() {
        httpDns = true;
    }

    public static void turnOffMediaUTInitial() {
        mediaUt = false;
    }

    public static void enableLog() {
        log = true;
    }

    public void asyncInit(Context context) {
    }
}
