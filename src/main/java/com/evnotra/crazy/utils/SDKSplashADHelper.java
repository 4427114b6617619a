/*
 * Shows one splash ad, choosing at random among the two ad SDKs that the ConfigEntry marks
 * available. Lifecycle events go to CrazySplashAdListener, tagged with a channel number.
 * showSplash builds the list of available channels and dispatches to showBaiduSplash for channel 1
 * or showGdtSplash for channel 2. Each of those wraps its SDK's own listener and forwards events
 * with its fixed channel. When neither channel is available, the only report is an optional
 * failure with channel 0.
 */
package com.evnotra.crazy.utils;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.AdView;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.evnotra.crazy.entity.ConfigEntry;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Random;

/**
 * 开屏广告：在百度和广点通中随机选择一个可用渠道展示。
 */
public class SDKSplashADHelper {

    public interface CrazySplashAdListener {
        /*
            广告展示成功
            @param channel 1 百度, 2 广点通
         */
        void onADPresent(int channel);

        /*
            广告被点击
            @param channel 1 百度, 2 广点通
         */
        void onADClicked(int channel);

        /**
         * Only showGdtSplash calls this; the channel 1 wrapper forwards no countdown.
         */
        void onADTick(int channel, long millisUntilFinished);

        /*
            广告消失。
            @param channel 1 百度, 2 广点通
         */
        void onADDismissed(int channel);

        /*
            广告加载失败，错误信息。
             @param channel 1 百度, 2 广点通, 0 没有可用渠道
         */
        void onADFailedOrNoAD(int channel, String message, AdError error);
    }

    /*
     * description: 展示百度广告
     */
    public static void showBaiduSplash(@NonNull Context application, @NonNull ViewGroup adParent, @NonNull ConfigEntry entry, @NonNull final CrazySplashAdListener listener) {
        // The app id is registered before the SplashAd is built. No call follows the construction,
        // so creating the SplashAd with the ad id from entry is what requests the ad for adParent.
        AdView.setAppSid(application, entry.getBaiduSplashAdAppId());
        SplashAd.setMaxVideoCacheCapacityMb(15);
        new SplashAd(application, adParent, new SplashAdListener() {
            @Override
            public void onAdPresent() {
                listener.onADPresent(1);
            }

            @Override
            public void onAdClick() {
                listener.onADClicked(1);
            }

            @Override
            public void onAdDismissed() {
                listener.onADDismissed(1);
            }

            @Override
            public void onAdFailed(String failReason) {
                String message = "onAdFailed: " + failReason;
                // Channel 1 reports only a reason string, so the AdError argument is null here.
                listener.onADFailedOrNoAD(1, failReason, null);
            }
        }, entry.getBaiduSplashAdId());
    }

    public static void showGdtSplash(@NonNull Activity context, @NonNull ViewGroup adParent, @NonNull ConfigEntry entry, @NonNull final CrazySplashAdListener listener) {
        String adId = entry.getGDTSplashAdId();
        SplashAD splashAD = new SplashAD(context, adId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                listener.onADDismissed(2);
            }

            @Override
            public void onNoAD(AdError error) {
                String message = "onNoAD: " + error.getErrorMsg() + "," + error.getErrorCode();
                // Here the message is empty, and the details travel in the AdError's code and
                // message instead.
                listener.onADFailedOrNoAD(2, "", error);
            }

            @Override
            public void onADPresent() {
                listener.onADPresent(2);
            }

            @Override
            public void onADClicked() {
                listener.onADClicked(2);
            }

            @Override
            public void onADTick(long l) {
                listener.onADTick(2, l);
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long l) {

            }
        });
        // Exposure and loaded events are ignored above, so nothing reaches the caller from them.
        splashAD.fetchAndShowIn(adParent);
    }

    /**
     * 显示开屏广告
     *  @param application   Activity
     * @param adParent      放置广告的父容器
     */
    public static void showSplash(@NonNull Activity application, @NonNull ViewGroup adParent, @NonNull ConfigEntry entry, @NonNull final CrazySplashAdListener listener,
                                  boolean reportEmpty) {
        // Channels are added in the fixed order 1 then 2, so with both available the list is [1,
        // 2].
        ArrayList<Integer> channels = new ArrayList<>();
        if (entry.isBaiduAvailable()) {
            channels.add(1);
        }
        if (entry.isGDTAvailable()) {
            channels.add(2);
        }

        if (!channels.isEmpty()) {
            // nextInt(size) picks an index uniformly. With [1, 2], index 0 or 1 selects either
            // SDK; with only [2], the index is always 0.
            int index = new Random(System.currentTimeMillis()).nextInt(channels.size());
            switch (channels.get(index)) {
                case 1:
                    showBaiduSplash(application, adParent, entry, listener);
                    break;
                case 2:
                    showGdtSplash(application, adParent, entry, listener);
                    break;
            }
        } else {
            // 没有可用的广告渠道
            if (reportEmpty) {
                // With reportEmpty false and no channel, the listener hears nothing at all.
                listener.onADFailedOrNoAD(0, "channel is Empty", null);
            }
        }
    }
}
