package com.evnotra.lib.utilandview.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes (MD5, hex) for passwords and downloaded files, and the reading of the app's bundled raw
 * data. The bundled data is hidden from readers by the app's own scheme; that scheme is not rebuilt
 * here (project rule), so decode hands the text on as it stands.
 */
public class FileHashUtil {

    public static String decode(String text, String key) {
        return text == null ? "" : text;
    }

    public static String readString(InputStream in, String key) {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return decode(new String(out.toByteArray(), StandardCharsets.UTF_8), key);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static String hash(String text) {
        MessageDigest md = md5();
        return toHex(md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8)));
    }

    /** MD5 of the file's bytes, or "" when the file can't be read. */
    public static String getFileMd5(String path) {
        MessageDigest md = md5();
        try (InputStream in = new FileInputStream(path)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            return toHex(md.digest());
        } catch (IOException e) {
            return "";
        }
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
