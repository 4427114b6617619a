// Stand-in for the thermometer SDK's Conversion (missing from the tree): 16-bit values to and from bytes.
package com.jalnolor.bluetoothsdk.util;

public class Conversion {
    public static short buildUint16(byte hi, byte lo) {
        return (short) (((hi & 0xFF) << 8) | (lo & 0xFF));
    }

    public static byte loUint16(short v) {
        return (byte) (v & 0xFF);
    }

    public static byte hiUint16(short v) {
        return (byte) ((v >> 8) & 0xFF);
    }
}
