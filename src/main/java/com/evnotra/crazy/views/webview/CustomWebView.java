/*
 * Builds a WebView set up for app pages. Each constructor applies the settings, installs its own
 * CustomWebViewClient and CustomWebChromeClient, and wires long-press, back-key and download
 * handling. addCallback subscribes a WebViewCallback to both clients, and
 * addOnWebViewCallBackListener adapts the OnWebViewCallBackListener interface to it. Every loadUrl
 * and reload first sets the cache mode from current connectivity, and an optional WebUrlHandler
 * can consume a load, which then finishes the hosting activity.
 */
package com.evnotra.crazy.views.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.evnotra.crazy.utils.WebUrlHandler;

import java.util.Map;

public class CustomWebView extends WebView {
    /**
     * Assigned in initSettings during construction, so it is non-null afterwards; setClient
     * replaces it.
     */
    @NonNull
    public CustomWebViewClient client;
    @NonNull
    public CustomWebChromeClient chromeClient;
    @Nullable
    public WebUrlHandler overrideUrlHelper;
    /**
     * When true, canScrollHorizontally reports true in both directions, whatever the content
     * width.
     */
    public boolean canScrollHor = false;

    public CustomWebView(Context context) {
        super(unwrapContext(context));
        initSettings();
        initListeners();
    }

    public CustomWebView(Context context, @Nullable AttributeSet attrs) {
        super(unwrapContext(context), attrs);
        initSettings();
        initListeners();
    }

    public CustomWebView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(unwrapContext(context), attrs, defStyle);
        initSettings();
        initListeners();
    }

    /**
     * True only for an active network that is connected and in the CONNECTED state; a missing
     * service or any exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()
                        && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return canScrollHor || super.canScrollHorizontally(direction);
    }

    /**
     * Both clients get the same callback, so it receives page-load and chrome events alike. Only
     * the current client instances are affected; a client set later through setClient or
     * setChromeClient starts without earlier callbacks.
     */
    public void addCallback(@NonNull WebViewCallback callback) {
        client.addOnWebViewCallBackListeners(callback);
        chromeClient.addOnWebViewCallBackListeners(callback);
    }

    /**
     * Only turns debugging on; false leaves the current state unchanged. The setting is static and
     * applies to every WebView in the process.
     */
    public void enableDebugging(boolean enabled) {
        if (enabled) {
            setWebContentsDebuggingEnabled(true);
        }
    }

    @NonNull
    public CustomWebChromeClient getChromeClient() {
        return chromeClient;
    }

    @NonNull
    public CustomWebViewClient getClient() {
        return client;
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface", "SetJavaScriptEnabled"})
    public final void initSettings() {
        WebSettings settings = getSettings();
        // Together with setSupportMultipleWindows below, this lets window.open and target=_blank
        // reach CustomWebChromeClient.onCreateWindow.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        // 缓存
        settings.setSaveFormData(true);
        CookieManager.getInstance().setAcceptCookie(true);
        settings.setDatabaseEnabled(true);

        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);
        setLongClickable(true);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        setDrawingCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // 自动播放视频
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // 夜间模式
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                // 兼容/适应应用程序内容
                WebSettingsCompat.setForceDarkStrategy(settings, 1);
            }
            WebSettingsCompat.setForceDark(settings, (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ?
                    WebSettingsCompat.FORCE_DARK_ON : WebSettingsCompat.FORCE_DARK_OFF);
        }

        // Clients are created last, so both fields are set before initListeners runs and before
        // any addCallback call.
        client = new CustomWebViewClient();
        setWebViewClient(client);

        chromeClient = new CustomWebChromeClient();
        setWebChromeClient(chromeClient);
    }

    public final void initListeners() {
        setOnLongClickListener(this::handleLongClick);
        setOnKeyListener(this::handleKeyBack);
        setDownloadListener(this::handleDownload);
    }

    /**
     * Returns false so the long press is not consumed and the WebView's own long-press handling
     * still runs.
     */
    public final boolean handleLongClick(View v) {
        WebViewImageSaver.showSaveImageDialog(this);
        return false;
    }

    /**
     * Consumes only the back key's ACTION_DOWN, and only while history exists; otherwise false
     * leaves back handling to the activity.
     */
    public final boolean handleKeyBack(View v, int keyCode, KeyEvent event) {
        // 处理返回键
        if (canGoBack() && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return false;
    }

    /**
     * 用自带浏览器下载而不是跳转到下载页面
     */
    public final void handleDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Hands the download URL to any app that handles ACTION_VIEW; with none installed, the
        // download is silently dropped.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void loadUrl(@NonNull String url, @NonNull Map<String, String> additionalHttpHeaders) {
        // When the helper reports the URL as handled, the context is cast to Activity and
        // finished, so a helper should only be set on a view whose context is an Activity.
        if (overrideUrlHelper != null && overrideUrlHelper.handleSchemeUrl(url)) {
            ((Activity) getContext()).finish();
            return;
        }
        // Online loads use normal cache rules; offline loads use any cached copy, even an expired
        // one, before trying the network.
        if (isNetworkConnected(getContext())) {
            getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadUrl(@NonNull String url) {
        // javascript: URLs from the fragment also go through this check and the cache choice.
        if (overrideUrlHelper != null && overrideUrlHelper.handleSchemeUrl(url)) {
            ((Activity) getContext()).finish();
            return;
        }
        if (isNetworkConnected(getContext())) {
            getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        super.loadUrl(url);
    }

    @Override
    public void reload() {
        // Same cache choice as loadUrl but without the helper check, so a reload is never
        // intercepted.
        if (isNetworkConnected(getContext())) {
            getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        super.reload();
    }

    public void setCanScrollHor(boolean canScrollHor) {
        this.canScrollHor = canScrollHor;
    }

    public void setChromeClient(@NonNull CustomWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
        setWebChromeClient(chromeClient);
    }

    public void setClient(@NonNull CustomWebViewClient client) {
        this.client = client;
        setWebViewClient(client);
    }

    public void setOverrideUrlHelper(@Nullable WebUrlHandler overrideUrlHelper) {
        this.overrideUrlHelper = overrideUrlHelper;
    }

    public void setUserAgentString(@Nullable String userAgentString) {
        getSettings().setUserAgentString(userAgentString);
    }

    /**
     * Returns the context unchanged; every constructor passes its context through it.
     */
    public static Context unwrapContext(Context context) {
        return context;
    }

    /**
     * Registers a listener written against OnWebViewCallBackListener: each page and chrome event
     * reaches it through a WebViewCallback (progress, title, URL loading, requests, page start and
     * finish, errors, file chooser, new windows).
     */
    public void addOnWebViewCallBackListener(@NonNull final OnWebViewCallBackListener listener) {
        addCallback(new WebViewCallback() {
            @Override
            public boolean shouldBlockUrl(String url) {
                // The listener's answer is returned unchanged as the result of shouldBlockUrl.
                return listener.onUrlLoading(url);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                listener.onProgress(view, newProgress);
            }

            @Override
            public void onCreateWindow(WebView view, android.os.Message resultMsg, String url) {
                listener.onCreateWindow(view, resultMsg, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onReceivedTitle(view, title);
            }

            @Override
            public void onPageStarted(WebView view, String url) {
                listener.onPageStarted(view, url);
            }

            @Override
            public boolean shouldOverrideUrl(WebView view, String url) {
                // The listener's shouldOverrideUrlLoading result is passed back unchanged.
                return listener.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onShowFileChooser(WebView webView, android.webkit.ValueCallback<Uri[]> filePathCallback,
                                          android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
                listener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(String url) {
                return listener.shouldInterceptRequest(url);
            }
        });
    }
}
