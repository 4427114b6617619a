// Stand-in for the OpenIM support library's CallJNI, which loads the maker's native library; that
// library is not on this device and nothing here needs it, so init() loads nothing.
package com.alibaba.wxlib.jnilib;

public class CallJNI {
    public static void init() {
    }
}
