// Stand-in for MobTech's MobSDK: keeps the context and app key it is initialised with.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static String appKey;

    public static void init(Context ctx, String key) {
        context = ctx.getApplicationContext();
        appKey = key;
    }

    public static Context getContext() {
        return context;
    }
}
