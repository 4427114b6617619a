// Stand-in for the LeanCloud mix-push SDK's LCMixPushManager (phone makers' push services, not
// served): none of those services is on this device, so registrations do nothing, isSupportVIVOPush
// answers false and turning vivo push on reports an error.
package cn.leancloud;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.leancloud.callback.LCCallback;

public class LCMixPushManager {
    public static void connectHMS(Activity activity) {
    }

    public static void registerHMSPush(Application application, String profile) {
    }

    public static void registerXiaomiPush(Context context, String appId, String appKey, String profile,
                                          Class<?> receiver) {
    }

    public static void registerFlymePush(Context context, String appId, String appKey, String profile,
                                         Class<?> receiver) {
    }

    public static boolean isSupportVIVOPush(Context context) {
        return false;
    }

    public static void registerVIVOPush(Application application, String profile, boolean isProductionMode) {
    }

    public static void turnOnVIVOPush(LCCallback<Boolean> callback) {
        callback.internalDone(false, new LCException(LCException.OTHER_CAUSE, "vivo push is not on this device"));
    }
}
