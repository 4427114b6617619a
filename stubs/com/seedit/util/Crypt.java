/*
 * Stand-in for com.seedit.util.Crypt (a native library that is not available): the reversible
 * transport encoding the app applies to values it exchanges with its own server (phone numbers,
 * passwords, contact details, request signatures). The stand-in encodes the UTF-8 bytes as Base64
 * and decode reverses it; the stand-in server on 127.0.0.1 uses the same encoding.
 */
package com.seedit.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class Crypt {
    private Crypt() {
    }

    public static String encode(String plain) {
        if (plain == null) return null;
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Reverses encode; a value that is not in that form is returned as it is. */
    public static String decode(String encoded) {
        if (encoded == null) return null;
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }
}
