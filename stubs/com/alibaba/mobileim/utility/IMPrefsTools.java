// Stand-in for the OpenIM SDK's IMPrefsTools: the IM code's settings, kept in SharedPreferences
// ("im_prefs" unless a name is given).
package com.alibaba.mobileim.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class IMPrefsTools {
    private static final String NAME = "im_prefs";

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        return getPreferences(context, NAME);
    }

    public static String getStringPrefs(Context context, String key) {
        return getStringPrefs(context, key, "");
    }

    public static String getStringPrefs(Context context, String key, String defValue) {
        return getDefaultPreferences(context).getString(key, defValue);
    }

    public static boolean setStringPrefs(Context context, String key, String value) {
        return getDefaultPreferences(context).edit().putString(key, value).commit();
    }

    public static boolean getBooleanPrefs(Context context, String key) {
        return getBooleanPrefs(context, key, false);
    }

    public static boolean getBooleanPrefs(Context context, String key, boolean defValue) {
        return getDefaultPreferences(context).getBoolean(key, defValue);
    }

    public static boolean setBooleanPrefs(Context context, String key, boolean value) {
        return getDefaultPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static int getIntPrefs(Context context, String key, int defValue) {
        return getDefaultPreferences(context).getInt(key, defValue);
    }

    public static boolean setIntPrefs(Context context, String key, int value) {
        return getDefaultPreferences(context).edit().putInt(key, value).commit();
    }

    public static long getLongPrefs(Context context, String key, long defValue) {
        return getDefaultPreferences(context).getLong(key, defValue);
    }

    public static boolean setLongPrefs(Context context, String key, long value) {
        return getDefaultPreferences(context).edit().putLong(key, value).commit();
    }

    public static boolean removePrefs(Context context, String key) {
        return getDefaultPreferences(context).edit().remove(key).commit();
    }
}
