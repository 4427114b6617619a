package ble.thermometer.core.util;

import android.app.Activity;

import com.jalnolor.bluetoothsdk.util.LogUtils;

/**
 * Records that a device screen was opened, in the thermometer SDK's log.
 */
public class PageTracker {

    public static void track(Activity activity) {
        LogUtils.d("page: " + activity.getClass().getSimpleName());
    }
}
