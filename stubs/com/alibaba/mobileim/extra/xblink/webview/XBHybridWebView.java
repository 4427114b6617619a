// Stand-in for the OpenIM SDK's XBHybridWebView (its hybrid web view with a JS bridge): a plain
// WebView that shows the page.
package com.alibaba.mobileim.extra.xblink.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XBHybridWebView extends WebView {
    public XBHybridWebView(Context context) {
        super(context);
    }

    public XBHybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
