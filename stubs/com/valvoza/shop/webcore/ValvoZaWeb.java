// Stand-in for the ValvoZa web shop SDK's ValvoZaWeb: hosts the shop pages in a plain android
// WebView. The page talks to the app through the JavaScript object "ValvoZaBridge" (notify(code,
// data): 2 asks for the login token, 3 for sign-out), which reaches the listener set with
// setJsBridgeListener; sync(XiaoEToken) signs the pages in by setting the token cookie, syncNot()
// signs them out.
package com.valvoza.shop.webcore;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import core.web.sdk.auth.XiaoEToken;

public class ValvoZaWeb {
    public interface OnNotifyListener {
        void onNotify(int code, String data);
    }

    /** Builds a ValvoZaWeb: setWebParent, useDefaultUI, useDefaultTopIndicator (progress colour), buildWeb. */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private int indicatorColor;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder useDefaultUI() {
            return this;
        }

        public Builder useDefaultTopIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        public ValvoZaWeb buildWeb() {
            ValvoZaWeb web = new ValvoZaWeb(activity);
            if (parent != null) {
                parent.addView(web.webView, params);
            }
            return web;
        }
    }

    /** The web view's lifecycle, to be forwarded from the activity's. */
    public class LifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            webView.destroy();
        }
    }

    private final WebView webView;
    private final LifeCycle lifeCycle = new LifeCycle();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnNotifyListener listener;
    private XiaoEToken token;
    private String url = "";

    ValvoZaWeb(Activity activity) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                url = pageUrl;
            }
        });
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void notify(final int code, final String data) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onNotify(code, data);
                        }
                    }
                });
            }
        }, "ValvoZaBridge");
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public ValvoZaWeb loadUrl(String url) {
        webView.loadUrl(url);
        this.url = url;
        return this;
    }

    public void setJsBridgeListener(OnNotifyListener listener) {
        this.listener = listener;
    }

    /** Signs the pages in with the token and reloads the current page. */
    public void sync(XiaoEToken token) {
        this.token = token;
        setTokenCookie(token.getTokenKey() + "=" + token.getTokenValue());
        webView.reload();
    }

    /** Signs the pages out: clears the token cookie. */
    public void syncNot() {
        if (token != null) {
            setTokenCookie(token.getTokenKey() + "=; Max-Age=0");
            token = null;
        }
    }

    public boolean handlerKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** The URL of the page shown. */
    public String getUrl() {
        return url;
    }

    public WebView getRealWebView() {
        return webView;
    }

    public LifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    private void setTokenCookie(String cookie) {
        String host = Uri.parse(url).getHost();
        if (host != null) {
            CookieManager.getInstance().setCookie(host, cookie);
        }
    }
}
