// Stand-in for the rewarded videos of the Google Mobile Ads SDK, an ad service that is not
// rebuilt here: no ad is ever loaded, so show tells the callback that the ad is not ready.
package lib.shared.app.util.rewardedad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public class GoogleRewardedADHelper {

    /** Shows the loaded rewarded ad; with none loaded the callback hears onRewardedAdFailedToShow. */
    public void show(@NonNull FragmentActivity activity, @Nullable RewardedAdCallback callback) {
        if (callback != null) {
            callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_NOT_READY);
        }
    }
}
