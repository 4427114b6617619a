/*
 * Stand-in for com.router.PageRouter: opens an app page by its route name. Routes are declared in
 * the app's manifest: an <activity> carries <meta-data android:name="page_router"
 * android:value="ROUTE"/>. open(route) starts that activity from the application context;
 * openWithArg also passes an int under the extra "arg". An unknown route is logged and ignored.
 */
package com.router;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public final class PageRouter {
    public static final String META_DATA_ROUTE = "page_router";
    public static final String EXTRA_ARG = "arg";
    private static final String TAG = "PageRouter";

    private PageRouter() {
    }

    public static void open(String route) {
        start(route, null);
    }

    public static void openWithArg(String route, int arg) {
        start(route, arg);
    }

    private static void start(String route, Integer arg) {
        Context context = currentApplication();
        if (context == null) {
            Log.w(TAG, "no application to open " + route);
            return;
        }
        String target = findActivity(context, route);
        if (target == null) {
            Log.w(TAG, "no page for route " + route);
            return;
        }
        Intent intent = new Intent().setClassName(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (arg != null) intent.putExtra(EXTRA_ARG, arg.intValue());
        context.startActivity(intent);
    }

    private static String findActivity(Context context, String route) {
        try {
            ActivityInfo[] activities = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA).activities;
            if (activities == null) return null;
            for (ActivityInfo info : activities) {
                if (info.metaData != null && route.equals(info.metaData.getString(META_DATA_ROUTE))) {
                    return info.name;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
        }
        return null;
    }

    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
