package com.evnotra.crazy.ui.temperature.hardware;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the vendor's bind page inside the WebView of HardwareBindActivity and, after each page,
 * lets the activity read the bind cookies the vendor has set.
 */
public class HardwareWebViewClient extends WebViewClient {
    private final HardwareBindActivity activity;

    public HardwareWebViewClient(HardwareBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.checkBindCookie(view, url);
    }
}
