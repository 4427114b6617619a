// Stand-in for the Alibaba Baichuan trade SDK's AlibcLogger: logs to logcat.
package com.alibaba.baichuan.android.trade.utils.log;

import android.util.Log;

public class AlibcLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
