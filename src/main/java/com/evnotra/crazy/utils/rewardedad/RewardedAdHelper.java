package com.evnotra.crazy.utils.rewardedad;

/**
 * Prepares the rewarded video ad. Ad SDKs are not part of this build (they get no stand-in that
 * serves ads), so prepare() has no ad to load and returns at once.
 */
public class RewardedAdHelper {

    private static final RewardedAdHelper INSTANCE = new RewardedAdHelper();

    public static RewardedAdHelper getInstance() {
        return INSTANCE;
    }

    public void prepare() {
    }
}
