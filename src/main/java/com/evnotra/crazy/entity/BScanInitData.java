/*
 * Holds uterus and ovary scan measurements and converts them to and from JSON. The two ovarian
 * values are divided by ten on read and multiplied by ten on write, so fromJson followed by toJson
 * gives back the same numbers.
 */
package com.evnotra.crazy.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * B超数据
 */
public class BScanInitData {

    // 子宫长度（cm）
    public double uteruslength;
    // 子宫径线（cm）
    public double uterusdiameter;
    // 子宫厚度（cm）
    public double uterusthick;
	/**
	 * 子宫位置 0：正常，1：前位; 2：后位
	 */
    public int uterusposition;
    // 左侧卵泡大小（cm）
    public double ovarianleft;
    // 右侧卵泡大小（cm）
    public double ovarianright;

    public static BScanInitData fromJson(String jsonResult) {
        // Null or empty text gives null without parsing.
        if (TextUtils.isEmpty(jsonResult)) return null;


        BScanInitData deviceScanResult = new BScanInitData();

        try {
            JSONObject jsonObject = new JSONObject(jsonResult);

            // getInt and getDouble throw when a key is missing or not numeric, so any absent field
            // makes the whole result null.
            deviceScanResult.uterusposition = jsonObject.getInt("uterusposition");
            deviceScanResult.uteruslength = jsonObject.getDouble("uteruslength");
            deviceScanResult.uterusdiameter = jsonObject.getDouble("uterusdiameter");
            deviceScanResult.uterusthick = jsonObject.getDouble("uterusthick");
            // Example: ovarianleft 25 in JSON becomes 2.5 here, and toJson multiplies it back to
            // 25.
            deviceScanResult.ovarianleft = jsonObject.getDouble("ovarianleft") / 10;
            deviceScanResult.ovarianright = jsonObject.getDouble("ovarianright") / 10;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return deviceScanResult;
    }
    
    public String getUterusPostionStr() {
    	// Values other than 0, 1 or 2 fall back to the same text as 0.
    	return uterusposition == 0 ? "正常" : (uterusposition == 1 ? "前位" : (uterusposition == 2 ? "后位" : "正常"));
    }

    public JSONObject toJson() {

        JSONObject json = new JSONObject();
        try {
            json.put("uterusposition", uterusposition);
            json.put("uteruslength", uteruslength);
            json.put("uterusdiameter", uterusdiameter);
            json.put("uterusthick", uterusthick);
            json.put("ovarianleft", ovarianleft * 10);
            json.put("ovarianright", ovarianright * 10);

        } catch (JSONException e) {
            // JSONObject rejects NaN and infinite doubles; on such a failure the keys put before
            // it are kept and the rest are missing.
            e.printStackTrace();
        }
        return json;
    }

}
