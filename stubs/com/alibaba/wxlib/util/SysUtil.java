// Stand-in for the OpenIM SDK's wxlib SysUtil: tells the app's main process from its other
// processes (those are named "<package>:<name>").
package com.alibaba.wxlib.util;

import android.app.Application;

public final class SysUtil {
    private SysUtil() {
    }

    public static boolean isMainProcess() {
        String name = Application.getProcessName();
        return name == null || !name.contains(":");
    }
}
