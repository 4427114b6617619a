/*
 * Process-wide entry point for rewarded ads that forwards to one concrete provider. On the first
 * show it initializes lazily, creating a ToutiaoRewardedAd only when the app config enables it. If
 * no provider exists, the caller's callback gets an immediate failure instead of an ad. reset
 * drops the provider, so the next show repeats initialization.
 */
package rewardedad;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.utils.DebugLog;

public class RewardedADAdapter implements RewardedAdProvider{

    /**
     * Created eagerly on class load; getInstance always returns this same object.
     */
    public static RewardedADAdapter instance = new RewardedADAdapter();
    public boolean initialized = false;
    public RewardedAdProvider adapter;

    public static RewardedADAdapter getInstance() {
        return instance;
    }

    @Override
    public void show(@NonNull FragmentActivity activity, @Nullable RewardedAdCallback callback) {
        // initialized stays false while no provider exists, so every show retries loading the
        // config until one is created.
        if (!initialized) {
            initialize(activity);
        }
        if (adapter != null) {
            adapter.show(activity, callback);
        } else {
            // 没有广告时直接回调
            if (callback != null) {
                // Without a provider the ad is reported as failed at once, so callers still get a
                // terminal callback.
                callback.onAdFailed("广告不可用");
            }
        }
    }

    public final void loadToutiaoAd() {
        ConfigEntry configEntry = CrazyApplication.getInstance().getConfigEntry();
        // Each call replaces the provider with a fresh instance when the config allows it, and
        // leaves any existing one when it does not.
        if (configEntry != null && configEntry.isToutiaoAdVideoAvailable()) {
            adapter = new ToutiaoRewardedAd();
        }
    }

    public void reset() {
        initialized = false;
        adapter = null;
    }

    @Override
    public void initialize(Context context) {
        // 拉取配置后加载广告
        loadToutiaoAd();
        if (adapter != null) {
            // Set before the provider initializes, and not cleared if that SDK init later fails.
            initialized = true;
            adapter.initialize(context);
        } else {
            DebugLog.logDebugWithTag("RewardedADAdapter", "no ad avalible");
        }
    }
}
