// Stand-in for the OpenIM SDK's WxLog: the IM code's log, written to the Android log.
package com.alibaba.mobileim.channel.util;

import android.util.Log;

public class WxLog {
    public static void v(String tag, String text) {
        Log.v(tag, String.valueOf(text));
    }

    public static void d(String tag, String text) {
        Log.d(tag, String.valueOf(text));
    }

    public static void d(String tag, String text, Throwable e) {
        Log.d(tag, String.valueOf(text), e);
    }

    public static void i(String tag, String text) {
        Log.i(tag, String.valueOf(text));
    }

    public static void w(String tag, String text) {
        Log.w(tag, String.valueOf(text));
    }

    public static void w(String tag, String text, Throwable e) {
        Log.w(tag, String.valueOf(text), e);
    }

    public static void e(String tag, String text) {
        Log.e(tag, String.valueOf(text));
    }

    public static void e(String tag, String text, Throwable e) {
        Log.e(tag, String.valueOf(text), e);
    }
}
