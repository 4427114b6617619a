// Stand-in for the Aliyun player view's screen size helper (obfuscated c_2 as the app names it):
// g() is the screen width, a() the screen height, in pixels.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class c_2 {
    public static int g(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
