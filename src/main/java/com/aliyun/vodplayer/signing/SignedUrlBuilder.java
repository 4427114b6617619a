/*
 * Builds a signed request URL. Each entry of two parameter maps is percent-encoded into a
 * "key=value" pair, and the pairs are sorted and joined with "&". The joined query is wrapped with
 * the HTTP method into a string to sign, and HmacSigner.sign's result, keyed with the secret plus
 * "&", is appended as the Signature parameter. buildSignedUrl runs these private steps in that
 * fixed order, so the signature covers exactly the query placed in the URL.
 */
package com.aliyun.vodplayer.signing;

import com.aliyun.vodplayer.crypto.HmacSigner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class SignedUrlBuilder {
    private String accessKeyId = null;
    private String accessKeySecret = null;

    public SignedUrlBuilder(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /**
     * On SignatureException the trace is printed and an empty string is returned, so
     * buildSignedUrl still produces a URL whose Signature value is empty.
     */
    private String sign(String accessKeySecret, String canonicalizedQueryString) {
        try {
            return HmacSigner.sign(canonicalizedQueryString, accessKeySecret + "&");
        } catch (SignatureException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sorts the caller's list in place, then joins it with "&" and no trailing separator:
     * ["b=2","a=1"] gives "a=1&b=2", and an empty list gives "". The comparison covers the whole
     * encoded pair, so "a1=x" sorts before "a=x" because '1' is lower than '='.
     */
    private String joinSortedParams(List<String> sortedParamList) {
        Collections.sort(sortedParamList, new ParamComparator());
        String canonicalizedQueryString = "";
        for (int i = 0; i < sortedParamList.size(); i++) {
            canonicalizedQueryString += sortedParamList.get(i);
            if (i != sortedParamList.size() - 1) {
                canonicalizedQueryString += "&";
            }
        }
        return canonicalizedQueryString;
    }

    /**
     * A null map is skipped, and map iteration order does not matter because the list is sorted
     * later. A key present in both maps yields two entries, and a null value becomes the text
     * "null" in its pair.
     */
    private List<String> buildEncodedParams(
            Map<String, String> publicRequestParams,
            Map<String, String> businessParams) {
        List<String> sortedParamList = new ArrayList<String>();
        if (null != publicRequestParams) {
            for (String key : publicRequestParams.keySet()) {
                String value = publicRequestParams.get(key);
                sortedParamList.add(percentEncode(key) + "=" + percentEncode(value));
            }
        }

        if (null != businessParams) {
            for (String key : businessParams.keySet()) {
                String value = businessParams.get(key);
                sortedParamList.add(percentEncode(key) + "=" + percentEncode(value));
            }
        }
        return sortedParamList;
    }

    /**
     * The canonical query is encoded a second time here, so "=" becomes "%3D" and "%20" becomes
     * "%2520". GET with "a=1" gives "GET&%2F&a%3D1".
     */
    private String buildStringToSign(String method, String canonicalizedQueryString) {
        return method + "&" + percentEncode("/") + "&"
                + percentEncode(canonicalizedQueryString);
    }

    /**
     * URL编码，空格编码为%20，*编码为%2A，~保持不变
     */
    public String percentEncode(String value) {
        // URLEncoder writes "+" for space, leaves "*" as is and turns "~" into "%7E", so "a b*~"
        // goes to "a+b*%7E" and then to "a%20b%2A~". Null input returns null.
        if (value != null) {
            try {
                value = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
                        .replace("*", "%2A").replace("%7E", "~");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    private class ParamComparator implements Comparator {
        public int compareKeys(String a, String b) {
            return a.compareTo(b);
        }

        @Override
        public int compare(Object o1, Object o2) {
            String a = (String) o1;
            String b = (String) o2;
            return compareKeys(a, b);
        }
    }

    /**
     * The Signature pair is appended after the sorted query and is never part of the signed text.
     * With both maps null or empty, the result is url + "?&Signature=" + the encoded signature.
     */
    public String buildSignedUrl(String url, String method,
            Map<String, String> publicRequestParams, Map<String, String> businessParams) {
        List<String> encodedParams = buildEncodedParams(publicRequestParams, businessParams);
        String canonicalizedQueryString = joinSortedParams(encodedParams);
        String stringToSign = buildStringToSign(method, canonicalizedQueryString);
        String sign = sign(accessKeySecret, stringToSign);

        return url + "?" + canonicalizedQueryString + "&"
                + percentEncode("Signature") + "=" + percentEncode(sign);
    }
}
