/*
 * Sets up the Bytedance (Pangle) ad SDK once with the configured app ID and hands out ad loaders.
 * Built on the local Pangle stand-in, whose loaders report that no ad is available.
 */
package com.evnotra.crazy.utils.rewardedad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class TouTiaoSdkManager {
    private static final TouTiaoSdkManager INSTANCE = new TouTiaoSdkManager();
    private static boolean initialized;

    private TouTiaoSdkManager() {
    }

    /** Initializes the SDK once; later calls are ignored after a successful init. */
    public static synchronized void init(Context context, String appId) {
        if (initialized) {
            return;
        }
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .supportMultiProcess(false)
                .build();
        initialized = TTAdSdk.init(context.getApplicationContext(), config);
    }

    public static TouTiaoSdkManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** The stand-in SDK needs no runtime permissions, so there is nothing to ask for. */
    public void requestPermissionIfNecessary(Context context) {
    }

    /** Returns a loader; when the SDK is not set up, a plain stand-in loader that reports no ad. */
    public TTAdNative createAdNative(Context context) {
        TTAdManager manager = initialized ? TTAdSdk.getAdManager() : null;
        return manager != null ? manager.createAdNative(context) : new TTAdManager().createAdNative(context);
    }
}
