// Stand-in for the OpenIM push channel's EnvManager: which server environment the IM SDK uses; the
// stand-in has only the one on this device.
package com.alibaba.tcms.env;

import android.content.Context;

public class EnvManager {
    public static final int ENV_ONLINE = 0;
    private static final EnvManager INSTANCE = new EnvManager();

    public static EnvManager getInstance() {
        return INSTANCE;
    }

    public int getCurrentEnvType(Context context) {
        return ENV_ONLINE;
    }
}
