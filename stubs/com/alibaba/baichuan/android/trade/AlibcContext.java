// Stand-in for the Alibaba Baichuan trade SDK's AlibcContext: the context and server environment
// the SDK was initialised with.
package com.alibaba.baichuan.android.trade;

import android.content.Context;

public class AlibcContext {
    public enum Environment {
        ONLINE,
        PRE,
        TEST
    }

    public static Context context;
    public static Environment environment = Environment.ONLINE;
}
