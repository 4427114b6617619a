// Stand-in for the OpenIM SDK's YWContactManager: the switch that turns the contact black list on.
package com.alibaba.mobileim.contact;

public class YWContactManager {
    private static volatile boolean blackListEnabled;

    public static boolean isBlackListEnable() {
        return blackListEnabled;
    }

    public static void enableBlackList() {
        blackListEnabled = true;
    }
}
