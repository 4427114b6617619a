// Stand-in for the Baidu Mobads SDK's SplashAd: construction starts the load, which ends in the
// listener's onAdFailed (no ad service is reached), posted on the main looper as the SDK would.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {
    private static int maxVideoCacheCapacityMb;

    public SplashAd(Context context, ViewGroup adParent, final SplashAdListener listener, final String adPlaceId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed("no splash ad for placement " + adPlaceId);
                }
            }
        });
    }

    public static void setMaxVideoCacheCapacityMb(int mb) {
        maxVideoCacheCapacityMb = mb;
    }
}
