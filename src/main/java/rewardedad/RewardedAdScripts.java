package rewardedad;

import com.evnotra.crazy.utils.JsCallbackBuilder;

/**
 * The scripts that answer a page's "goToRewardedAd" request once the rewarded video is over:
 * success when the reward was earned, or code 1 with the failure message.
 */
public final class RewardedAdScripts {

    public static final String TYPE = "goToRewardedAd";

    private RewardedAdScripts() {
    }

    public static String buildRewardScript() {
        return JsCallbackBuilder.create(TYPE).build();
    }

    public static String buildFailedScript(String message) {
        return JsCallbackBuilder.create(TYPE).setError(1, message).build();
    }
}
