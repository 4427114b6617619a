package ble.thermometer.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The bound thermometer's settings: auto sync (on by default) and the time of the last sync in
 * milliseconds (0 when none was recorded).
 */
public class DeviceStorage {

    private static final String PREFS = "ble_thermometer_device";
    private static final String KEY_AUTO_SYNC = "auto_sync";
    private static final String KEY_LAST_SYNC = "last_sync_time";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    public static long lastSyncTime(Context context) {
        return prefs(context).getLong(KEY_LAST_SYNC, 0L);
    }

    public static void setLastSyncTime(Context context, long millis) {
        prefs(context).edit().putLong(KEY_LAST_SYNC, millis).apply();
    }

    public static boolean isAutoSync(Context context) {
        return prefs(context).getBoolean(KEY_AUTO_SYNC, true);
    }

    public static void setAutoSync(Context context, boolean autoSync) {
        prefs(context).edit().putBoolean(KEY_AUTO_SYNC, autoSync).apply();
    }
}
