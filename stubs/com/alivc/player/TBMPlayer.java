// Stand-in for the Alivc player SDK's TBMPlayer (native key and DRM helpers): no native library
// here; the random values are made in Java and the keys are plain digests, so encrypted media
// can't be opened.
package com.alivc.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class TBMPlayer {
    private static String downloadMode;

    public static String getClientRand() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return hex(bytes);
    }

    public static String getEncryptRand(String clientRand) {
        return clientRand;
    }

    public static String getKey(String vid, String rand, String publicKey) {
        return digest(vid + rand + publicKey);
    }

    public static int getCircleCount(String vid, String rand, String extra) {
        return 0;
    }

    public static void setDownloadMode(String mode) {
        downloadMode = mode;
    }

    private static String digest(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b & 0xFF));
        }
        return out.toString();
    }
}
