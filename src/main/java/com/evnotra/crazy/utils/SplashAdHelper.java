/*
 * Shows a GDT splash ad at app start. initSdk registers the app id from the config without
 * starting the SDK. runAfterSdkStart starts the SDK, remembers a successful start in the static
 * sdkStarted flag, and then runs the given action. showSplashAdByChannel picks one available
 * channel at random, and the GDT path fetches an ad through fetchSplashAd; its listener,
 * SplashAdEventForwarder, displays the ad on load and reports events to the caller's
 * SplashAdCallback.
 */
package com.evnotra.crazy.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.ConfigEntry;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class SplashAdHelper {

    public static final String TAG = "SDKSplashADHelper";

    public static final int PLATFORM_BAIDU = 1;
    public static final int PLATFORM_GDT = 2;

    /**
     * Set only on a successful start; while it is false, each run request calls GDTAdSdk.start
     * again.
     */
    public static boolean sdkStarted;

    public static void setSdkStarted(boolean sdkStarted) {
        SplashAdHelper.sdkStarted = sdkStarted;
    }

    public static void initSdk(Context context) {
        ConfigEntry configEntry = CrazyApplication.getInstance().getConfigEntry();
        String gdtAppId = configEntry != null ? configEntry.getGDTSplashAdAppId() : "";
        // An empty or missing app id, or no config at all, skips initWithoutStart.
        if (!TextUtils.isEmpty(gdtAppId)) {
            //不收集应用安装状态
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            GDTAdSdk.initWithoutStart(context, gdtAppId);
        }
    }

    /**
     * 开屏广告回调接口
     */
    public interface SplashAdCallback {
        void onAdDismissed(int platform); //广告被关闭

        void onAdClicked(int platform); //广告被点击

        void onAdPresent(int platform); //广告被显示

        void onAdTick(int platform, long millisUntilFinished); //广告倒计时

        void onAdFailed(int platform, String message, AdError error); //广告加载失败
    }


    /**
     * Overwritten by each fetchSplashAd call and read by SplashAdEventForwarder.onADLoaded to show
     * the ad.
     */
    public static SplashAD splashAd;

    public static SplashAD getSplashAd() {
        return splashAd;
    }

    /**
     * 显示开屏广告
     */
    public static void showSplashAd(@NonNull Activity context, @NonNull ViewGroup container, @NonNull ConfigEntry configEntry,
                                    @NonNull SplashAdCallback callback) {
        runAfterSdkStart(() -> {
            return fetchSplashAd(configEntry, context, container, callback);
        }, e -> {
            // A start failure is reported as PLATFORM_GDT with the exception message and a null
            // AdError.
            callback.onAdFailed(PLATFORM_GDT, e != null ? e.getMessage() : "sdk start failed", null);
            return null;
        });
    }

    /**
     * Runs the action once the SDK has started. If start fails, the failure is printed and passed
     * to onFailed when one is given; the action never runs.
     */
    public static void runAfterSdkStart(final Function0<Object> action) {
        runAfterSdkStart(action, null);
    }

    private static void runAfterSdkStart(final Function0<Object> action, final Function1<Exception, Object> onFailed) {
        // Once the SDK has started, the action runs at once on the caller's thread; before that,
        // it runs from the start listener.
        if (!sdkStarted) {
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {

                @Override
                public void onStartFailed(Exception e) {
                    e.printStackTrace();
                    if (onFailed != null) {
                        onFailed.invoke(e);
                    }
                }

                @Override
                public void onStartSuccess() {
                    setSdkStarted(true);
                    action.invoke();
                }
            });
        } else {
            action.invoke();
        }
    }

    public static Object fetchSplashAd(ConfigEntry configEntry, Activity context, ViewGroup container, SplashAdCallback callback) {
        String splashAdId = configEntry.getGDTSplashAdId();
        splashAd = new SplashAD(context, splashAdId, new SplashAdEventForwarder(container, callback));
        // Only fetches the ad; display happens when the forwarder's onADLoaded is called. The null
        // return only satisfies the Function0<Object> type.
        splashAd.fetchAdOnly();
        return null;
    }

    public static void showSplashAdByChannel(@NonNull Activity activity, @NonNull ViewGroup container, @NonNull ConfigEntry configEntry,
                                             @NonNull SplashAdCallback callback, boolean showNotifyOnAdEmpty) {
        List<Integer> channels = new ArrayList<>();
        if (configEntry.isBaiduAvailable()) {
            channels.add(PLATFORM_BAIDU);
        }
        if (configEntry.isGDTAvailable()) {
            channels.add(PLATFORM_GDT);
        }
        if (!channels.isEmpty()) {
            // Example: with both channels available, nextInt(2) returns 0 or 1, choosing
            // PLATFORM_BAIDU or PLATFORM_GDT; only the PLATFORM_GDT case calls showSplashAd.
            int random = new Random(System.currentTimeMillis()).nextInt(channels.size());
            int channel = channels.get(random);
            switch (channel) {
                case PLATFORM_BAIDU:
                    break;
                case PLATFORM_GDT:
                    showSplashAd(activity, container, configEntry, callback);
                    break;
                default:
                    break;
            }
        } else {
            if (showNotifyOnAdEmpty) {
                // With no channel, platform 0 is reported, and only when showNotifyOnAdEmpty is
                // true.
                callback.onAdFailed(0, "channel is Empty",null);
            }
        }
    }
}
