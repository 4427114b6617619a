// Stand-in for the OpenIM SDK's Tracker (its usage tracking, sent to its maker): the steps of a screen's
// opening are timed and written to the log instead.
package com.alibaba.wxlib.track;

import com.alibaba.mobileim.channel.util.WxLog;

public class Tracker {
    private static final String TAG = "Tracker";

    public static void startSession(String session) {
        WxLog.d(TAG, "session " + session);
    }

    /** Begins a timed step; hand the answer to endStep. */
    public static Object beginStep(String step, String name) {
        return new Object[]{step + "/" + name, System.currentTimeMillis()};
    }

    public static void endStep(Object begun, int result, String step) {
        Object[] begin = (Object[]) begun;
        WxLog.d(TAG, begin[0] + " -> " + step + ": " + result + " in " + (System.currentTimeMillis() - (Long) begin[1]) + " ms");
    }
}
