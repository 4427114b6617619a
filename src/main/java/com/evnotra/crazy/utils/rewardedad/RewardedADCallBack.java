/*
 * Callbacks for a rewarded ad: reward earned, failure with a message, or closed.
 */
package com.evnotra.crazy.utils.rewardedad;

public interface RewardedADCallBack {
  void onGetRewarded();

  void onADFailed(String s);

  void onADClosed();
}
