// Stand-in for the rewarded videos of the Baidu ad SDK, an ad service that is not rebuilt here:
// it never has an ad, so showing one reports a failure to the callback.
package com.evnotra.crazy.utils.rewardedad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public class BaiduRewardedADHelper {

    public void showRewardedAD(@NonNull FragmentActivity activity, @Nullable RewardedADCallBack callBack) {
        if (callBack != null) {
            callBack.onADFailed("no rewarded ad (Baidu ad SDK stand-in)");
        }
    }
}
