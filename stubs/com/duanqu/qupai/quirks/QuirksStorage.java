// Stand-in for the Qupai recorder SDK: the per-device quirk table. No device table here, so no quirk
// is set: every one reads false.
package com.duanqu.qupai.quirks;

public class QuirksStorage {
    public static boolean getBoolean(Quirk quirk) {
        return false;
    }
}
