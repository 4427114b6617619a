/*
 * The contract for page-level handlers registered on CustomWebViewClient. That client forwards
 * page start, finish, error, URL override and request interception to these methods; the other
 * WebView and chrome events are declared for other callers. Only the custom-view pair has empty
 * defaults, so every other method must be implemented.
 */
package com.evnotra.crazy.views.webview;

import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * 在CustomWebViewClient的基础上深挖出一层
 * 增加具体业务处理回调
 **/

public interface WebViewCallback {

    boolean shouldBlockUrl(String url);

    void onProgressChanged(WebView view, int newProgress);

    void onCreateWindow(WebView view, Message resultMsg, String url);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description,
                         String failingUrl);

    void onReceivedTitle(WebView view, String title);

    void onPageStarted(WebView view, String url);

    /**
     * Returning true claims the URL and stops CustomWebViewClient from asking later listeners.
     */
    boolean shouldOverrideUrl(WebView view, String url);

    void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    default void onShowCustomView(View view,
                                  WebChromeClient.CustomViewCallback callback) {
    }

    default void onHideCustomView() {
    }

    /**
     * Return null to let the next listener, or the default handling, serve the request.
     */
    WebResourceResponse shouldInterceptRequest(String url);

}
