/*
 * Shows rewarded videos from the Bytedance open ad SDK behind the RewardedADShower interface. The
 * constructor reads the app config once to decide whether the feature is on and which placement to
 * request, and initialize sets up the SDK with the configured app ID. showRewardedAD wraps the
 * caller's callback in a logging interaction listener and passes it to showAd. showAd plays a
 * cached ad if it holds one, or else loads one behind a progress dialog, plays it, and loads
 * another in the background. The rewardVideoAd field is the one-slot cache that loadAd fills and
 * showAd empties, so each loaded ad is shown at most once.
 */
package com.evnotra.crazy.utils.rewardedad;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class TouTiaoRewardedAdHelper implements RewardedADShower{
    /**
     * Most recently loaded ad, held until showAd consumes it; null means nothing is cached and the
     * next showAd must load first.
     */
    private TTRewardVideoAd rewardVideoAd;
    private TTAdNative adNative;
    /**
     * Fixed at construction; when false, showAd returns without loading or showing anything, even
     * if the config changes later.
     */
    private final boolean isAvailable;
    /**
     * Left null when the feature is off, but in that case showAd returns early and never reaches
     * loadAd.
     */
    private String placementId;
    public TouTiaoRewardedAdHelper() {
        ConfigEntry crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
        isAvailable = crazyConfig != null && crazyConfig.isToutiaoAdVideoAvailable();
        if (isAvailable){
            placementId = crazyConfig.getToutiaoAdVideoPlacementID();
        }
    }

    @Override
    public void initialize(Context context) {
        // Reads the config again instead of using isAvailable, so this step depends on the config
        // as it is when initialize runs, not when the object was built.
        ConfigEntry crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
        if (crazyConfig != null && crazyConfig.isToutiaoAdVideoAvailable()){
            TouTiaoSdkManager.init(context,crazyConfig.getToutiaoAdVideoAppID());
            TouTiaoSdkManager.getInstance().requestPermissionIfNecessary(context);
        }

    }

    /**
     * Builds the request for placementId and starts an asynchronous load; listener is null when
     * only pre-loading. A loaded ad is stored in rewardVideoAd before the listener is told, which
     * is what lets a listener call showAd and find the ad already cached.
     */
    private void loadAd(@NonNull Context context, @Nullable final TTAdNative.RewardVideoAdListener listener){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(DensityUtil.getScreenWidth(), DensityUtil.getScreenWidth())
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1) //期望视频的播放方向
                .build();
        // A new loader is created on every load and replaces the previous one in adNative.
        adNative = TouTiaoSdkManager.getInstance().createAdNative(context);
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                DebugLog.error("RewardedAD","TouTiaoRewardedADHelper onError: "+message);
                if (listener!=null){
                    listener.onError(code,message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                DebugLog.debug("RewardedAD","TouTiaoRewardedADHelper onRewardVideoAdLoad");
                rewardVideoAd = ttRewardVideoAd;
                if (listener!=null){
                    listener.onRewardVideoAdLoad(ttRewardVideoAd);
                }

            }

            //视频广告的素材加载完毕
            @Override
            public void onRewardVideoCached() {
                DebugLog.error("RewardedAD","TouTiaoRewardedADHelper onRewardVideoCached");
                if (listener!=null){
                    listener.onRewardVideoCached();
                }
            }

        });

    }


    /**
     * The cached ad is cleared right after it is shown, so a second call loads a fresh ad instead
     * of replaying the same one.
     */
    public void showAd(@NonNull final androidx.fragment.app.FragmentActivity activity, @Nullable TTRewardVideoAd.RewardAdInteractionListener listener){
        if(!this.isAvailable) {
            DebugLog.error("RewardedAD", "BaiduRewardedADHelper no available");
            return;
        }
        if (rewardVideoAd!=null){
            rewardVideoAd.setRewardAdInteractionListener(listener);
            rewardVideoAd.showRewardVideoAd(activity);
            rewardVideoAd = null;
        }else {
            // Example of the load path: with nothing cached, the dialog appears and loadAd stores
            // the new ad, then onRewardVideoAdLoad below dismisses the dialog and re-enters
            // showAd, which now plays and clears it; the following loadAd with no listener fills
            // the cache for the next call.
            final DefineProgressDialog dialog = DialogUtils.createProgressDialog(activity,"");
            dialog.show();
            loadAd(activity, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // On a failed load the dialog is dismissed and the caller's interaction
                    // listener is told through onVideoError.
                    dialog.dismiss();
                    if (listener!=null){
                        listener.onVideoError();
                    }
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    dialog.dismiss();
                    showAd(activity,listener);
                    loadAd(activity,null);
                }

                @Override
                public void onRewardVideoCached() {

                }
            });
        }

    }

    @Override
    public void showRewardedAD(@NonNull FragmentActivity activity, @Nullable final RewardedADCallBack callBack) {
        // Only close, reward verification and video error reach the callback; every other
        // interaction event just logs through the base class.
        showAd(activity, new TouTiaoRewardAdLogger() {
            @Override
            public void onAdClose() {
                if (callBack!=null){
                    callBack.onADClosed();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                if (callBack!=null && rewardVerify){
                    callBack.onGetRewarded();
                }
            }

            @Override
            public void onVideoError() {
                if (callBack!=null){
                    callBack.onADFailed("vidoeError");
                }
            }
        });
    }


    /**
     * Implements every interaction event as a log line so a caller can override just the events it
     * needs and keep logging for the rest.
     */
    public static class TouTiaoRewardAdLogger implements TTRewardVideoAd.RewardAdInteractionListener{
        @Override
        public void onAdShow() {
            DebugLog.debug("RewardedAD","TouTiaoRewardedADHelper onAdShow");
        }

        @Override
        public void onAdVideoBarClick() {
            DebugLog.debug("RewardedAD","TouTiaoRewardedADHelper onAdVideoBarClick");
        }

        @Override
        public void onAdClose() {
            DebugLog.debug("RewardedAD","TouTiaoRewardedADHelper onAdClose");
        }

        @Override
        public void onVideoComplete() {
            DebugLog.debug("RewardedAD","TouTiaoRewardedADHelper onVideoComplete");
        }

        @Override
        public void onVideoError() {
            DebugLog.error("RewardedAD","TouTiaoRewardedADHelper onVideoError");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
            DebugLog.debug("RewardedAD","TouTiaoRewardedADHelper onRewardVerify");
        }

        @Override
        public void onSkippedVideo() {
            DebugLog.debug("RewardedAD","TouTiaoRewardedADHelper onSkippedVideo");
        }
    }


}
