package com.evnotra.lib.utilandview.utils;

import android.os.Build;

/** Describes the device, for error reports. */
public class DeviceUtil {

    /** Maker, model and Android version, e.g. "Google Pixel 7 Android 14 (SDK 34)". */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                + " (SDK " + Build.VERSION.SDK_INT + ")";
    }

    /** Whether shared external storage is mounted and writable. */
    public static boolean hasSdCard() {
        return android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
    }
}
