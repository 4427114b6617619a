/*
 * Merges two JSON objects into a new one, copying the keys of the first and then the second, so on
 * a shared key the second's value wins. A null argument is skipped, and a JSONException is handed
 * to e_2.a while the partly merged object is still returned.
 */
package com.alipay.sdk.m.u;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class d {

    public static JSONObject a(JSONObject jsonObject1, JSONObject jsonObject2) {
        JSONObject mergedJSON = new JSONObject();
        try {
            //依次将两个json中的数据循环存储到merged json中
            JSONObject[] jsonObjects = {jsonObject1, jsonObject2};
            for (JSONObject object : jsonObjects) {
                if (object == null)
                    continue;
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    mergedJSON.put(key, object.get(key));
                }
            }
        } catch (JSONException e) {
            e_2.a(e);
        }
        return mergedJSON;
    }
}
