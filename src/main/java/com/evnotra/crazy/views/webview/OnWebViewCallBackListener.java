/*
 * Callbacks a web view host can receive: load progress, page title, page start and finish, load
 * errors, URL overriding, request interception, file chooser and new window requests. The
 * signatures follow those of WebViewClient and WebChromeClient.
 */
package com.evnotra.crazy.views.webview;

import android.net.Uri;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface OnWebViewCallBackListener {
    void onProgress(WebView view, int newProgress);

    void onReceivedTitle(WebView view, String title);

    boolean onUrlLoading(String url);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    WebResourceResponse shouldInterceptRequest(String url);

    void onPageStarted(WebView view, String url);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void onCreateWindow(WebView view, Message resultMsg, String url);
}
