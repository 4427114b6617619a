// Stand-in for the Qupai recorder SDK: stops a handler's looper after the messages already queued.
package com.duanqu.qupai.utils;

import android.os.Handler;

public class HandlerUtil {
    public static void quitSafely(Handler handler) {
        handler.getLooper().quitSafely();
    }
}
