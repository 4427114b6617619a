/*
 * Decodes a Base64 string once into text.
 */
package com.aliyun.vodplayer.codec;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * base64解码器
 */
public class Base64Decoder {

    /**
     * 字符串经过一次base64解码
     */
    public static String decodeBase64(String strBase64) {
        // Null or empty input returns null without decoding.
        if (TextUtils.isEmpty(strBase64)) {
            return null;
        }

        byte[] bytArray = null;
        try {
            bytArray = strBase64.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        if(bytArray != null) {
            // Flag 0 is Base64.DEFAULT. Malformed input makes Base64.decode throw
            // IllegalArgumentException, and the bytes become text in the platform default charset.
            final byte[] decode = Base64.decode(bytArray, 0);
            return new String(decode);
        }

        return null;



    }
}
