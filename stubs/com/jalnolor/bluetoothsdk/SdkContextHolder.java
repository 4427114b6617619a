// Stand-in for the thermometer SDK's SdkContextHolder (missing from the tree): holds the
// application context that ScPeripheralManager.init hands in.
package com.jalnolor.bluetoothsdk;

import android.content.Context;

public class SdkContextHolder {
    private static final SdkContextHolder INSTANCE = new SdkContextHolder();
    private Context context;

    public static SdkContextHolder getInstance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
