// Stand-in for the Qupai SDK's ApplicationGlue (hands the app context to the native recorder
// libraries): no native libraries here, so it only keeps the context.
package com.duanqu.qupai.jni;

import android.content.Context;

public class ApplicationGlue {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
