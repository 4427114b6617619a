/*
 * Initializes the TTAdSdk once per process and gives access to its ad manager. The static
 * initialized flag takes the result of TTAdSdk.init, so a failed init leaves it false and the next
 * init call tries again. ToutiaoRewardedAd checks isInitialized before loading an ad, because
 * getAdManager throws until init has succeeded.
 */
package rewardedad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.qq.e.R;

public class ToutiaoSdkHelper {

    public static boolean initialized = false;

    public static void initSdk(Context context, String appId) {
        if (!initialized) {
            // The configuration denies the SDK use of the Android ID and of external storage
            // writes, and disables multi-process support.
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(appId)
                    .appName(context.getString(R.string.app_name))
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(true)
                    .directDownloadNetworkType(4)
                    .customController(new TTCustomController() {
                        @Override
                        public boolean isCanUseAndroidId() {
                            return false;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return false;
                        }
                    })
                    .supportMultiProcess(false) //是否支持多进程，true支持
                    .build();
            // Initialized with the application context so the SDK holds no reference to the
            // caller's activity.
            initialized = TTAdSdk.init(context.getApplicationContext(), config);
        }
    }

    public static TTAdManager getAdManager() {
        if (!initialized) {
            // Fails fast rather than returning a manager from an SDK that never finished
            // initializing.
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String appId) {
        initSdk(context, appId);
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
