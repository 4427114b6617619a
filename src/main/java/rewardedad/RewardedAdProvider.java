/*
 * Contract for a rewarded-ad source: initialize once with a context, then show in an activity.
 */
package rewardedad;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public interface RewardedAdProvider {
    void show(@NonNull FragmentActivity context, @Nullable RewardedAdCallback callback);
    void initialize(Context context);
}
