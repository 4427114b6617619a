/*
 * Shows rewarded videos through the TTAdSdk, mapping its interaction events onto
 * RewardedAdCallback. Availability and the placement id are read from the app config once, at
 * construction. showRewardVideo either shows an ad that has already been loaded, or shows a
 * loading dialog, loads one and then calls itself to show it. After each show it preloads the next
 * ad. The loaded ad is shared in rewardVideoAd, and load errors pass through errorMessage to the
 * listener.
 */
package rewardedad;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.LoadingDialog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class ToutiaoRewardedAd implements RewardedAdProvider{
    public TTAdNative adNative;

    /**
     * Fixed at construction; if false, showRewardVideo returns without calling any listener.
     */
    public final boolean available;
    /**
     * At most one preloaded ad; it is cleared as soon as it is shown, so no ad is displayed twice.
     */
    public TTRewardVideoAd rewardVideoAd;
    public String placementId;
    /**
     * Carries the load error text to onVideoError, which receives no arguments; it is reset to an
     * empty string after it is reported.
     */
    public String errorMessage;

    public ToutiaoRewardedAd() {
        // 如果激励广告不可用则所有功能都不可用
        ConfigEntry configEntry = CrazyApplication.getInstance().getConfigEntry();
        available = configEntry != null && configEntry.isToutiaoAdVideoAvailable();
        if (available) {
            placementId = configEntry.getToutiaoAdVideoPlacementID();
        }
    }

    @Override
    public void show(@NonNull FragmentActivity activity, @Nullable RewardedAdCallback callback) {
        showRewardVideo(activity, new DefaultRewardListener() {
            @Override
            public void onAdClose() {
                if (callback != null) {
                    callback.onADClosed();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // The superclass method only logs, so this call keeps the log entry.
                super.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
                // The reward is granted only when the SDK verifies it; an unverified completion
                // reports nothing.
                if (rewardVerify && callback != null) {
                    callback.onRewardEarned();
                }
            }

            @Override
            public void onVideoError() {
                if (callback != null) {
                    callback.onAdFailed(errorMessage);
                    errorMessage = "";
                }
            }
        });
    }

    public final void loadRewardVideo(@NonNull Context context, @Nullable TTAdNative.RewardVideoAdListener callback) {
        // check init
        if (!ToutiaoSdkHelper.isInitialized()) {
            if (callback != null) {
                callback.onError(100, "广告初始化中...");
            }
            return;
        }
        // Requests a square image as wide as the screen.
        int imgWidth = DensityUtil.getScreenWidth();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imgWidth, imgWidth)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(1)
                .build();
        // A new TTAdNative is created for every load; getAdManager would throw if init had not
        // succeeded, which the check above prevents.
        adNative = ToutiaoSdkHelper.getAdManager().createAdNative(context);
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                DebugLog.logDebugWithTag("RewardedAD", "TouTiaoRewardedADHelper onError: "+message);
                if (callback != null) {
                    callback.onError(code, message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                DebugLog.logVerboseWithTag("RewardedAD", "TouTiaoRewardedADHelper onRewardVideoAdLoad");
                // Stored before the callback runs, so a callback that calls showRewardVideo finds
                // the ad ready.
                rewardVideoAd = ad;
                if (callback != null) {
                    callback.onRewardVideoAdLoad(ad);
                }
            }

            // The no-argument cache event is ignored; only the variant that receives the ad is
            // forwarded.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                DebugLog.logDebugWithTag("RewardedAD", "TouTiaoRewardedADHelper onRewardVideoCached");
                if(callback != null) {
                    callback.onRewardVideoCached(ad);
                }
            }
        });
    }

    public final void showRewardVideo(@NonNull FragmentActivity activity, @Nullable TTRewardVideoAd.RewardAdInteractionListener interactionListener) {
        if (!available) {
            DebugLog.logDebugWithTag("RewardedAD", "TouTiaoRewardedADHelper no available");
            return;
        }
        // Cached path: attach the listener, show the ad, then drop the reference.
        if (rewardVideoAd != null) {
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            rewardVideoAd.showRewardVideoAd(activity);
            rewardVideoAd = null;
        } else {
            // Nothing is cached, so a blocking dialog covers the fetch.
            LoadingDialog loadingDialog = DialogUtils.createLoadingDialog(activity, "");
            loadingDialog.show();
            loadRewardVideo(activity, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (interactionListener != null) {
                        // Set before onVideoError because the listener built in show reads this
                        // field.
                        errorMessage = message;
                        interactionListener.onVideoError();
                    }
                    // The dialog is dismissed on error whether or not a listener exists.
                    loadingDialog.dismiss();
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    loadingDialog.dismiss();
                    // The load step has already stored the ad in rewardVideoAd, so this call takes
                    // the cached branch and shows it.
                    showRewardVideo(activity, interactionListener);
                    // Preloads the next ad with no callback, so the following show can skip the
                    // dialog.
                    loadRewardVideo(activity, null);
                }

                @Override
                public void onRewardVideoCached() {

                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ad) {

                }
            });
        }
    }

    @Override
    public void initialize(Context context) {
        ConfigEntry configEntry = CrazyApplication.getInstance().getConfigEntry();
        // The SDK is initialized only when the config enables rewarded video, using the app id
        // from that config.
        if (configEntry != null && configEntry.isToutiaoAdVideoAvailable()) {
            ToutiaoSdkHelper.init(context, configEntry.getToutiaoAdVideoAppID());
        }
    }

    /**
     * Logging-only implementation of every interaction event; show overrides close, reward
     * verification and video error.
     */
    public static class DefaultRewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
        @Override
        public void onAdShow() {
            DebugLog.logVerboseWithTag("RewardedAD", "TouTiaoRewardedADHelper onAdShow");
        }

        @Override
        public void onAdVideoBarClick() {
            DebugLog.logVerboseWithTag("RewardedAD", "TouTiaoRewardedADHelper onAdVideoBarClick");
        }

        @Override
        public void onAdClose() {
            DebugLog.logVerboseWithTag("RewardedAD", "TouTiaoRewardedADHelper onAdClose");
        }

        @Override
        public void onVideoError() {
            DebugLog.logDebugWithTag("RewardedAD", "TouTiaoRewardedADHelper onVideoError");
        }

        @Override
        public void onVideoComplete() {
            DebugLog.logVerboseWithTag("RewardedAD", "TouTiaoRewardedADHelper onVideoComplete");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            DebugLog.logVerboseWithTag("RewardedAD", "TouTiaoRewardedADHelper onRewardVerify");
        }

        @Override
        public void onSkippedVideo() {
            DebugLog.logVerboseWithTag("RewardedAD", "TouTiaoRewardedADHelper onSkippedVideo");
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            DebugLog.logVerboseWithTag("RewardedAD", "TouTiaoRewardedADHelper onRewardArrived");
        }
    }
}
