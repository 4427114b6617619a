package com.evnotra.crazy.utils.cache;

import android.content.Context;

/** Small values the sign-in screens keep between starts (whether the user signed in). */
public class CachePreferences {
    private static final String FILE = "cache_preferences";

    public static void saveIsLogin(Context context, boolean isLogin) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean("isLogin", isLogin).apply();
    }
}
