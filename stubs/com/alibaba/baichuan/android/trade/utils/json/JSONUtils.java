// Stand-in for the Alibaba Baichuan trade SDK's JSONUtils: parses a JSON object, null when the
// text is empty or not an object.
package com.alibaba.baichuan.android.trade.utils.json;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    public static JSONObject getJsonObject(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
