// Stand-in for the Google Mobile Ads SDK's RewardedAdCallback: the callbacks of a shown rewarded
// ad. Only the failure callback is reached, since the stand-in SDK has no ad to show.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    /** The ad could not be shown. */
    public static final int ERROR_CODE_AD_REUSED = 1;
    public static final int ERROR_CODE_NOT_READY = 2;

    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
