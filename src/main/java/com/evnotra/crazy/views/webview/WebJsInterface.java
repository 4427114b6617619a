/*
 * Exposes methods to page JavaScript through @JavascriptInterface, bound to a host activity and
 * its web view. getUploadImage returns the activity intent's imgs string list as JSON. openTouch
 * turns horizontal scrolling off and closeTouch turns it back on, and both act only when the web
 * view is a CustomWebView.
 */
package com.evnotra.crazy.views.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * webview 调用原生方法入口
 */
@SuppressLint("JavascriptInterface")
public class WebJsInterface {

    protected Activity activity;
    protected WebView webview;

    public static boolean isShowShareDialog = true;

    public WebJsInterface(@NonNull Activity activity,
                          @NonNull WebView webview) {
        this.activity = activity;
        this.webview = webview;
    }

    public final boolean isCustomWebView() {
        return webview != null && webview instanceof CustomWebView;
    }

    @JavascriptInterface
    @NonNull
    public String getUploadImage() {
        // With no imgs extra the list is null, and Gson serialises it to the text null for the
        // page.
        ArrayList<String> imgs = activity.getIntent().getStringArrayListExtra("imgs");
        return new Gson().toJson(imgs);
    }

    @JavascriptInterface
    public void openTouch(){
        if (isCustomWebView()) {
            ((CustomWebView) webview).setCanScrollHor(false);
        }
    }

    @JavascriptInterface
    public void closeTouch(){
        if (isCustomWebView()) {
            ((CustomWebView) webview).setCanScrollHor(true);
        }
    }

}
