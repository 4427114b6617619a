/*
 * Forwards WebChromeClient events for new windows, progress, titles and file choosers to each
 * listener added through addOnWebViewCallBackListeners, in the order they were added. Database
 * quota requests and console messages are answered here without the listeners. The listener list
 * is the only state, and nothing in the class removes entries.
 */
package com.evnotra.lib.webview;

import android.net.Uri;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.evnotra.crazy.views.webview.OnWebViewCallBackListener;

import java.util.ArrayList;

public class CustomWebChromeClient extends WebChromeClient {

    /**
     * Filled by addOnWebViewCallBackListeners; every callback iterates it in insertion order.
     */
    private ArrayList<OnWebViewCallBackListener> onWebViewCallBackListeners = new ArrayList<>();

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        boolean isProcessed;
        // Only non-dialog windows opened by a user gesture go to the listeners; all others get the
        // default handling.
        if (!isDialog && isUserGesture) {
            WebView newWebView = view;
            Message href = newWebView.getHandler().obtainMessage();
            newWebView.requestFocusNodeHref(href);
            // The focused link's href is read from the message's data under "url" and may be null.
            String url = href.getData().getString("url");
            for (OnWebViewCallBackListener onWebViewCallBackListener : onWebViewCallBackListeners) {
                onWebViewCallBackListener.onCreateWindow(view, resultMsg, url);
            }
            // False tells WebView no window was created here; listeners receive resultMsg and the
            // url to act on.
            isProcessed = false;
        } else {
            isProcessed = super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        return isProcessed;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        for (OnWebViewCallBackListener onWebViewCallBackListener : onWebViewCallBackListeners) {
            onWebViewCallBackListener.onProgress(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        for (OnWebViewCallBackListener onWebViewCallBackListener : onWebViewCallBackListeners) {
            onWebViewCallBackListener.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // Grants 5 * 1024 * 1024 = 5,242,880 bytes regardless of the estimated size.
        quotaUpdater.updateQuota(5 * 1024 * 1024);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        for (OnWebViewCallBackListener onWebViewCallBackListener : onWebViewCallBackListeners) {
            onWebViewCallBackListener.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        // True tells WebView the chooser is handled here, so a listener must eventually call
        // valueCallback.
        return true;
    }

    /**
     * Swallows all console messages.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }

    public void addOnWebViewCallBackListeners(OnWebViewCallBackListener onWebViewCallBackListener) {
        // Appends without a duplicate check, so a listener added twice is called twice per event.
        onWebViewCallBackListeners.add(onWebViewCallBackListener);
    }
}
