// Stand-in for the OpenIM SDK's IMChannel: the application that the IM code works in (set by
// YWAPI.init).
package com.alibaba.mobileim.channel;

import android.app.Application;

public class IMChannel {
    private static volatile Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
