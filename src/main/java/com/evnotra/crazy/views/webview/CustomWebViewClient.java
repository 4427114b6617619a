/*
 * Forwards WebView page events to registered WebViewCallback listeners, in the order they were
 * added. onPageStarted clears a shared error flag and onReceivedError sets it. onPageFinished
 * checks that flag, so listeners hear of a finished page only when no error arrived since the last
 * start. For request interception and URL overriding, the first listener that answers wins and the
 * rest are not asked; with no answer the default WebViewClient handling applies. Certificate
 * errors are always refused.
 */
package com.evnotra.crazy.views.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 自定义的webviewClient
 * 可在此拓展功能 例如ssl失败的统一处理 **/
public class CustomWebViewClient extends WebViewClient {

    /**
     * Set by onReceivedError and cleared by onPageStarted; while it is true, onPageFinished
     * notifies no listener.
     */
    private boolean error = false;
    /**
     * Kept in insertion order with duplicates allowed, so a listener added twice is called twice
     * per event.
     */
    private ArrayList<WebViewCallback> onWebViewCallBackListeners = new ArrayList<>();

    public void addOnWebViewCallBackListeners(@NonNull WebViewCallback onWebViewCallBackListener) {
        this.onWebViewCallBackListeners.add(onWebViewCallBackListener);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (error) {
            return;
        }
        for (WebViewCallback onWebViewCallBackListener:onWebViewCallBackListeners){
            onWebViewCallBackListener.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        error = false;
        for (WebViewCallback onWebViewCallBackListener:onWebViewCallBackListeners){
            onWebViewCallBackListener.onPageStarted(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        error = true;
        super.onReceivedError(view, errorCode, description, failingUrl);
        for (WebViewCallback onWebViewCallBackListener:onWebViewCallBackListeners){
            onWebViewCallBackListener.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        handler.cancel(); // 拒绝无效的证书
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        for(WebViewCallback onWebViewCallBackListener:onWebViewCallBackListeners){
            WebResourceResponse webResourceResponse =onWebViewCallBackListener.shouldInterceptRequest(url);
            // A non-null response ends the loop; e.g. with three listeners where the second
            // returns a response, the third is never asked.
            if(webResourceResponse!=null){
                return webResourceResponse;
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        for(WebViewCallback onWebViewCallBackListener:onWebViewCallBackListeners){
            if(onWebViewCallBackListener.shouldOverrideUrl(view, url)){
                return true;
            }
        }

        return super.shouldOverrideUrlLoading(view, url);
    }
}
