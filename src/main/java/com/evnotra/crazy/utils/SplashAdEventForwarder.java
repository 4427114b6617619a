/*
 * Adapts the SDK's SplashADListener to SplashAdHelper.SplashAdCallback, tagging every forwarded
 * event with 2, the value of SplashAdHelper.PLATFORM_GDT. Because fetchSplashAd only fetches, the
 * ad is shown here once loaded, into the container given at construction.
 */
package com.evnotra.crazy.utils;

import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashAdEventForwarder implements SplashADListener {
    private final ViewGroup container;
    private final SplashAdHelper.SplashAdCallback callback;

    public SplashAdEventForwarder(ViewGroup container, SplashAdHelper.SplashAdCallback callback) {
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onADClicked() {
        callback.onAdClicked(2);
    }

    @Override
    public void onADDismissed() {
        callback.onAdDismissed(2);
    }

    @Override
    public void onADPresent() {
        callback.onAdPresent(2);
    }

    @Override
    public void onADLoaded(long l) {
        // Reads the helper's static splashAd, so it shows whichever ad was fetched last.
        if (SplashAdHelper.getSplashAd() != null) {
            SplashAdHelper.getSplashAd().showAd(container);
        }
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        callback.onAdTick(2, millisUntilFinished);
    }

    @Override
    public void onNoAD(AdError adError) {
        final String msg = "onNoAD: " + adError.getErrorMsg() + "," + adError.getErrorCode();
        // The callback gets an empty message; the error details travel only in adError.
        callback.onAdFailed(2, "", adError);
    }
}
