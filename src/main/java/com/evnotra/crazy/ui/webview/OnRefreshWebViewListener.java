/*
 * Single callback that a listener implements to be told to refresh a web view.
 */
package com.evnotra.crazy.ui.webview;

public interface OnRefreshWebViewListener {

    /**
     * refresh webView
     */
    void onRefresh();

}
