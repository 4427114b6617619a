/*
 * Extracts a bit field: shifts val right by shift, then keeps its low bits bits.
 */
package com.jalnolor.bluetoothsdk.util;

public class BaseUtils {
    public static int divideBytes(int val, int bits, int shift) {
        val = val >> shift;
        int divisor = (int) (Math.pow(2, bits) - 1);
        return val & divisor;
    }
}
