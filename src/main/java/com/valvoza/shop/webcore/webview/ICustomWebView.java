/*
 * Declares the contract for a web view wrapper that is generic over its settings type and also
 * acts as a JavaScript bridge. It covers page and data loading, POST requests, script evaluation,
 * cookie syncing, navigation, lifecycle callbacks and visibility. Client setters come in pairs,
 * taking either the android.webkit classes or the com.tencent.smtt.sdk ones.
 */
package com.valvoza.shop.webcore.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.valvoza.shop.webcore.callback.JsValueCallback;
import com.valvoza.shop.webcore.bridge.WebViewJavascriptBridge;

import sdk.web.agent.core.cookie.CookieCallback;

import java.util.Map;

public interface ICustomWebView<T> extends WebViewJavascriptBridge {

    /**
     * T is the type of the settings object that the implementation returns.
     */
    T getWebSetting();

    View getAgentWebView();

    /**
     * This form takes a url, a key and a cookie string, while the overload below reports cookies
     * through a callback.
     */
    void syncCookie(String url, String key, String cookie);

    void clearCookie();

    /**
     * 如果需要访问Cookies那么这些会被回调
     */
    void syncCookie(String url, CookieCallback cookieCallback);

    void loadAgentUrl(String url);

    void loadAgentUrl(String url, Map<String, String> headers);

    void loadDataAgent(String data, String mimeType, String encodeing);

    void loadDataWithBaseURLAgent(String baseUrl, String data, String mimeType, String encodingAs, String historyUrl);

    void postUrlAgent(String url, byte[] postData);

    void loadAgentJs(String js);

    /**
     * The result of the script is handed back through the callback as a String.
     */
    void loadAgentJs(String js, JsValueCallback<String> jsValueCallback);

    /**
     * The boolean return lets callers know the outcome of the back request.
     */
    boolean goBackAgent();

    void stopLoadingAgent();

    void reloadAgent();

    void setAgentWebViewClient(com.tencent.smtt.sdk.WebViewClient webviewclient);

    void setAgentWebViewClient(WebViewClient webviewclient);

    void setAgentWebChromeClient(com.tencent.smtt.sdk.WebChromeClient webViewClient);

    void setAgentWebChromeClient(WebChromeClient webviewclient);

    String getAgentUrl();

    void onAgentPause();

    void onAgentResume();

    void onAgentDestroy();

    void removeRiskJavascriptInterface();

    /**
     * @param visibility the new visibility. Should be one of {@link View#VISIBLE},
     *                   {@link View#INVISIBLE} or {@link View#GONE}
     */
    void setVisibility(int visibility);
}
