package com.evnotra.bury.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a payload for upload to the tracking API: UTF-8 text as one-line Base64.
 */
public class BuryEncoder {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
