// Stand-in for the Tencent GDT ad SDK's SplashAD: no ad service is reached, so fetching or
// showing ends in the listener's onNoAD, posted on the main looper as the SDK would.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    public static final int NO_AD = 5004;

    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        reportNoAd();
    }

    public void fetchAdOnly() {
        reportNoAd();
    }

    public void showAd(ViewGroup container) {
        reportNoAd();
    }

    private void reportNoAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(NO_AD, "no splash ad for placement " + posId));
                }
            }
        });
    }
}
