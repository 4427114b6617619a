/*
 * Defines global JavaScript variables in the page currently loaded in a WebView by loading
 * javascript: URLs. Each variable holds JSON wrapped as a single-quoted string, which page scripts
 * must parse. It covers the access token, device and app details, and a list of image strings. A
 * newly loaded page starts without these variables, so injection has to follow each page load.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.AccessToken;
import com.evnotra.crazy.entity.ConfigEntry;
import com.google.gson.Gson;

import app.util.AppInfoUtil;
import app.util.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJsInjector {
    /**
     * 注入访问口令
     */
    @Deprecated
    public static void injectAccessToken(@NonNull WebView webView) {
        ConfigEntry config = CrazyApplication.getInstance().getConfigEntry();
        String url = webView.getUrl();
        // Skips pages for which Tools.needsAccessToken returns false for this URL and the app
        // config, so the token is only given to the others.
        if (!Tools.needsAccessToken(url, config)) {
            return;
        }
        SPUtil sp = SPUtil.getInstance();
        AccessToken at = new AccessToken(sp.getAccessToken());
        //加载JS变量
        String crazyjson = "javascript:var crazyjson='" + new Gson().toJson(at) + "'";
        webView.loadUrl(crazyjson);
    }

    /**
     * 注入手机信息
     */
    @Deprecated
    public static void injectPhoneInfo(@NonNull WebView webView) {
        String phoneInfoJson = buildPhoneInfoJson(webView.getContext());
        if (TextUtils.isEmpty(phoneInfoJson)) {
            return;
        }
        String phoneInfo = "javascript:var crazyPhoneInformation='" + phoneInfoJson + "'";
        webView.loadUrl(phoneInfo);
    }

    @NonNull
    public static String buildPhoneInfoJson(@NonNull Context context) {
        // Values are put in turn; a JSONException keeps the keys added so far and still returns
        // that partial object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", "Android");
            jsonObject.put("mobiletype", AppInfoUtil.getPhoneModel());
            jsonObject.put("mobileversion", AppInfoUtil.getOsVersion());
            jsonObject.put("appversion", AppInfoUtil.getAppVersionName(context));
            jsonObject.put("version", AppInfoUtil.getAppVersionCode(context));
            String network = NetworkUtil.isWifi(context) ? "WIFI" : "MOBILE";
            jsonObject.put("network", network);
            String timeZone = SPUtil.getInstance().getUserTimeZone();
            jsonObject.put("timezone", timeZone);
            int stage = PeriodStateManager.getInstance().getCurrentStateType();
            // Sent as the state type minus one; for example, a type of 2 is sent as 1.
            jsonObject.put("pregnant", stage - 1);
            // Both coordinates are always sent as empty strings.
            jsonObject.put("longitude", "");
            jsonObject.put("latitude", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 注入js访问口令和手机信息
     */
    public static void injectJsVariables(@NonNull WebView webView) {
        // The token is injected before the phone info, each as a separate javascript: URL.
        injectAccessToken(webView);
        injectPhoneInfo(webView);
    }

    public static void injectImageList(@NonNull WebView webView, @Nullable ArrayList<String> images) {
        // Nothing is injected unless Tools.isNotEmpty(images) holds; otherwise the same JSON array
        // is set under two variable names.
        if (Tools.isNotEmpty(images)) {
            Gson gson = new Gson();
            String imageArrays = gson.toJson(images);
            String js1Str = "javascript:var crazyAskDoctor='" + imageArrays + "'";
            webView.loadUrl(js1Str);
            String jsStr = "javascript:var crazyUploadImage='" + imageArrays + "'";
            webView.loadUrl(jsStr);
        }
    }
}
