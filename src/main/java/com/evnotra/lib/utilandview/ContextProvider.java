package com.evnotra.lib.utilandview;

import android.content.Context;

/**
 * The application's context for helpers that are called without one (toasts, dialogs). It is taken
 * from the running application when this class is first used.
 */
public final class ContextProvider {

    public static Context context = currentApplication();
    public static Context appContext = context;

    private ContextProvider() {
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
