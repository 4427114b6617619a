// Stand-in for the OpenIM SDK's IMChannel: the application that the IM code works in (set by
// YWAPI.init).
package com.alibaba.mobileim.channel;

import android.app.Application;

public class IMChannel {
    /** A debug build of the IM code: an inconsistency throws instead of being logged. */
    public static boolean DEBUG;

    private static volatile Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
