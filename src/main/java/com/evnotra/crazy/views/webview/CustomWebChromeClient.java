/*
 * Extends the platform chrome client so that every registered WebViewCallback receives the same
 * chrome events: progress, title, custom view show and hide, file chooser requests and
 * user-initiated new windows. Listeners are kept in registration order, and each event goes to
 * every one of them. The client also grants a fixed database quota and swallows console messages.
 */
package com.evnotra.crazy.views.webview;

import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.util.ArrayList;

public class CustomWebChromeClient extends WebChromeClient {
    /**
     * Filled by CustomWebView.addCallback; duplicates are kept, so a callback added twice gets
     * each event twice.
     */
    private final ArrayList<WebViewCallback> onWebViewCallBackListeners = new ArrayList<>();

    public void addOnWebViewCallBackListeners(WebViewCallback onWebViewCallBackListener) {
        onWebViewCallBackListeners.add(onWebViewCallBackListener);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Dialogs, and windows not opened by a user gesture, go to the default handling.
        if (isDialog || !isUserGesture) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        // Asks the WebView for the href of the focused node; the result is read from the message's
        // data bundle under "url".
        Message href = view.getHandler().obtainMessage();
        view.requestFocusNodeHref(href);
        String url = href.getData().getString("url");
        for (WebViewCallback listener : onWebViewCallBackListeners) {
            listener.onCreateWindow(view, resultMsg, url);
        }
        // Returning false tells the WebView that no new window was created; the listeners handle
        // the URL instead, e.g. BaseWebViewFragment loads it in the same view.
        return false;
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Always grants 5 * 1024 * 1024 = 5,242,880 bytes, whatever size the page estimates.
        quotaUpdater.updateQuota(5 * 1024 * 1024);
    }

    @Override
    public void onHideCustomView() {
        // Listeners see the hide before the default handling runs.
        for (WebViewCallback listener : onWebViewCallBackListeners) {
            listener.onHideCustomView();
        }
        super.onHideCustomView();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        for (WebViewCallback listener : onWebViewCallBackListeners) {
            listener.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        for (WebViewCallback listener : onWebViewCallBackListeners) {
            listener.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        for (WebViewCallback listener : onWebViewCallBackListeners) {
            listener.onShowCustomView(view, callback);
        }
        super.onShowCustomView(view, callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        for (WebViewCallback listener : onWebViewCallBackListeners) {
            listener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        // Returning true means this client takes ownership of filePathCallback, so onReceiveValue
        // must be called on it later; BaseWebViewFragment does this from onActivityResult.
        return true;
    }

    // 不输出js控制台信息
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }
}
