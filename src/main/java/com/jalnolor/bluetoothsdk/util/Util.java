/*
 * Converts shorts to bytes, two per value, low byte first; 0x1234 yields 0x34 then 0x12.
 */
package com.jalnolor.bluetoothsdk.util;

public class Util {
    public static byte[] toByteArray(short[] src) {
        int count = src.length;
        byte[] dest = new byte[count << 1];
        for (int i = 0; i < count; i++) {
            dest[i * 2] = (byte) (src[i]);
            dest[i * 2 + 1] = (byte) (src[i] >> 8);
        }
        return dest;
    }
}
