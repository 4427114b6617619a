// Stand-in for the OpenIM SDK's YWChannel: the application that YWAPI.init was given, and its
// resources.
package com.alibaba.mobileim;

import android.app.Application;
import android.content.res.Resources;

public class YWChannel {
    private static volatile Application application;

    static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Resources getResources() {
        return application.getResources();
    }
}
