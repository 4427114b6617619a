/*
 * Events that a rewarded-ad display reports back to its caller.
 */
package rewardedad;

public interface RewardedAdCallback {
    void onADClosed();

    void onRewardEarned();

    void onAdFailed(String error);
}
