// Stand-in for the LeanCloud push SDK's PushService (not served at 8.x): no push server reaches this
// device, so it keeps the settings the app gives (default channel, callback activity, wake-up) and
// creates the default notification channel.
package cn.leancloud.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class PushService {
    private static String defaultChannelId;
    private static Class<?> defaultCallback;
    private static boolean autoWakeUp;

    public static void setDefaultChannelId(Context context, String channelId) {
        defaultChannelId = channelId;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId,
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    public static void setDefaultPushCallback(Context context, Class<?> callbackActivity) {
        defaultCallback = callbackActivity;
    }

    public static void setAutoWakeUp(boolean enable) {
        autoWakeUp = enable;
    }
}
