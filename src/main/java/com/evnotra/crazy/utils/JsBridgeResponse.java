/*
 * Builds the JSON payload for a bzAppCallback call into a web page: a type, an error_code and a
 * data object filled by chained put calls or replaced by an error, all wrapped as a javascript:
 * script.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装 bzAppCallback 回调的 JSON 构建。
 */
public class JsBridgeResponse {

    public static final String KEY_APP_CALLBACK = "key_appcallBack";

    public final JSONObject json;

    public static JsBridgeResponse create(@NonNull String type) {
        return new JsBridgeResponse(type);
    }

    /**
     * Starts as a success, with error_code 0 and an empty data object that putInt and putString
     * write into.
     */
    public JsBridgeResponse(@NonNull String type) {
        json = new JSONObject();
        try {
            json.put("type", type);
            json.put("error_code", 0);
            json.put("data", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JsBridgeResponse putInt(@NonNull String key, int value) {
        try {
            // After setError, data has no value, so getJSONObject throws here; the exception is
            // printed and the value dropped, so puts must come before setError.
            json.getJSONObject("data").put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JsBridgeResponse putString(@NonNull String key, String value) {
        try {
            json.getJSONObject("data").put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * App执行报错时，通过回调将错误信息返回给js
     * <p>
     * 设置 error_code 与 error_message，并将 data 置为 null
     */
    public JsBridgeResponse setError(int errorCode, @NonNull String errorMessage) {
        try {
            json.put("error_code", errorCode);
            json.put("error_message", errorMessage);
            json.put("data", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 返回可直接交给 evaluateJavascript / loadUrl 的脚本字符串。
     */
    @NonNull
    public String toJsScript() {
        // The prefix suits loadUrl. For type "x" with no puts, the script calls bzAppCallback with
        // an object holding type "x", error_code 0 and an empty data.
        return "javascript:bzAppCallback(" + json.toString() + ")";
    }
}
