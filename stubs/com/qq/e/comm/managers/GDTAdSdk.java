// Stand-in for the Tencent GDT ad SDK's GDTAdSdk: init keeps the app id, start reports success
// on the main looper (no ad service is reached; the ad loads that follow report no ad).
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(final OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appId == null) {
                    listener.onStartFailed(new IllegalStateException("GDTAdSdk not initialised"));
                } else {
                    listener.onStartSuccess();
                }
            }
        });
    }
}
