/*
 * Set up once with a Context through initialize; showRewardedAD then shows an ad in an activity
 * and reports to a callback, which may be null.
 */
package com.evnotra.crazy.utils.rewardedad;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public interface RewardedADShower {
  void initialize(Context context);

  void showRewardedAD(@NonNull FragmentActivity activity, @Nullable RewardedADCallBack callBack);
}
