package com.evnotra.crazy.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the script that answers a web page's request through its bzAppCallback function:
 * javascript:bzAppCallback({"type":..., "code":0, "msg":"", "data":{...}}), code 0 meaning success.
 */
public final class JsCallbackBuilder {

    private final String type;
    private final JSONObject data = new JSONObject();
    private int code;
    private String msg = "";

    private JsCallbackBuilder(String type) {
        this.type = type;
    }

    public static JsCallbackBuilder create(String type) {
        return new JsCallbackBuilder(type);
    }

    public JsCallbackBuilder put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JsCallbackBuilder putIntData(String key, int value) {
        return put(key, value);
    }

    public JsCallbackBuilder error(int code, String msg) {
        this.code = code;
        this.msg = msg == null ? "" : msg;
        return this;
    }

    public JsCallbackBuilder setError(int code, String msg) {
        return error(code, msg);
    }

    public String build() {
        JSONObject record = new JSONObject();
        try {
            record.put("type", type).put("code", code).put("msg", msg).put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "javascript:bzAppCallback(" + record + ")";
    }

    public String toJavaScript() {
        return build();
    }
}
