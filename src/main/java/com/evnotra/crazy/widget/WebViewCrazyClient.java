/*
 * Wires a WebView to an activity and acts as its WebViewClient. init applies JavaScript, storage
 * and zoom settings, adds long-press image saving and back-key history handling, registers a
 * LocalObject under the JavaScript name "Crazy", and may start loading the URL. The page callbacks
 * set mWebStauts, show or hide the ivLoading spinner and post status and title messages to the
 * optional Handler. After each finished page, toShare runs a script that hands share JSON back to
 * the same "Crazy" object.
 */
package com.evnotra.crazy.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.LocalObject;
import com.evnotra.crazy.entity.ShareContent;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.utils.WebUrlHandler;
import androidx.fragment.app.FragmentActivity;
import com.evnotra.crazy.utils.WebJsInjector;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

@SuppressLint("JavascriptInterface")
public class WebViewCrazyClient extends WebViewClient {
    public static final String TAG = "WebViewCrazyClient";
    public final static int HANDLER_WHAT_WEBSTATUS = 2;
    /**
     * Static, so one value is shared by every instance in the process. onReceivedError sets it to
     * false, and onPageFinished reports whatever value it holds at that moment.
     */
    public static boolean TASK_SITIATION = true;
    public WebView mWebView;
    /**
     * Moves START on onPageStarted, then FINISH on onPageFinished or ERROR on onReceivedError, so
     * it tells callers how the most recent load ended.
     */
    public ShareContent.WebStauts mWebStauts;
    public ImageView ivLoading;
    protected Activity mActivity;
    private Handler handler;
    private Animation mRefreshAnimation = null;
    private String umengKey = "";
    private String mLoadUrl = "";
    private LocalObject jsObject;

    private WebUrlHandler overrideUrlHelper;

    /**
     * The handler and umengKey are stored before init runs, so init's empty-key default and later
     * callbacks see them; this form always passes isSyncToken as false, so the URL starts loading
     * at once.
     */
    public WebViewCrazyClient(Activity activity, WebView webView, String loadUrl, ImageView ivLoading, @Nullable Handler handler, String umengKey) {
        this.handler = handler;
        this.umengKey = umengKey;
        init(activity, webView, loadUrl, ivLoading, false);
    }

    /**
     * Same as the other constructor, but a true isSyncToken stops init from starting the load.
     */
    public WebViewCrazyClient(Activity activity, WebView webView, String loadUrl, ImageView ivLoading, @Nullable Handler handler, String umengKey, boolean isSyncToken) {
        this.handler = handler;
        this.umengKey = umengKey;
        init(activity, webView, loadUrl, ivLoading, isSyncToken);
    }

    public void init(Activity activity, WebView webView, String loadUrl, ImageView ivLoading, boolean isSyncToken) {

        // The animation is loaded only when a spinner view is given; the page callbacks check
        // ivLoading for null before they touch it or the animation.
        if (ivLoading != null) {
            this.ivLoading = ivLoading;
            mRefreshAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.loading_animation);
        }

        // An empty or null key falls back to "WebView".
        if (TextUtils.isEmpty(this.umengKey)) {
            this.umengKey = "WebView";
        }

        mLoadUrl = loadUrl;
        mWebStauts = ShareContent.WebStauts.START;
        mActivity = activity;
        mWebView = webView;

        WebSettings settings = mWebView.getSettings();

        // Registering this instance routes every page event below through this class.
        mWebView.setWebViewClient(this);

        // getDir creates the app-private "database" directory if it is missing, and its path backs
        // the WebView's database storage.
        final String database = activity.getDir("database",
                Context.MODE_PRIVATE).getPath();
        settings.setJavaScriptEnabled(true);
        settings.setDatabasePath(database);

        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(true);

        // The listener always returns true, so every long press is consumed, even when the target
        // is not an image; only image hits open the save dialog.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult hitTestResult = mWebView
                        .getHitTestResult();

                //判断type 如果为图片，将会弹出保存对话框
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                        || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            mActivity);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到相册");
                    builder.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0,
                                                    int arg1) {

                                    // For image hit types getExtra holds the image URL, which
                                    // ImageLoader fetches asynchronously before the save runs.
                                    final String iamgeUrl = hitTestResult
                                            .getExtra();
                                    ImageLoader.getInstance().loadImage(iamgeUrl, new SimpleImageLoadingListener() {

                                        @Override
                                        public void onLoadingComplete(
                                                String imageUri, View view,
                                                Bitmap loadedImage) {
                                            try {
                                                // A null bitmap skips the save and shows no toast,
                                                // while an exception from saving shows the failure
                                                // toast instead. The file is named from the current
                                                // epoch milliseconds plus ".png", so a save at 1234
                                                // ms would write "1234.png".
                                                if (loadedImage != null) {
                                                    ImagePicUtils.saveBitmapToPictures(
                                                            mActivity,
                                                            loadedImage,
                                                            System.currentTimeMillis()
                                                                    + ".png");
                                                    Toast.makeText(mActivity, "保存成功",
                                                            Toast.LENGTH_SHORT)
                                                            .show();
                                                }
                                                super.onLoadingComplete(
                                                        imageUri, view, loadedImage);
                                            } catch (Exception e) {
                                                Toast.makeText(mActivity,
                                                        "保存失败,请重试！",
                                                        Toast.LENGTH_SHORT)
                                                        .show();
                                            }

                                        }

                                    });
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            });
                    builder.create().show();

                }
                return true;
            }
        });

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_DOWN of the back key is handled, and only while history exists;
                // returning false otherwise leaves the key to the activity, for example to close
                // the screen.
                if ((mWebView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    mWebView.goBack();
                    return true;
                }
                return false;

            }
        });

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // The app's own additions are appended to the WebView's default user agent and logged
        // before the result is applied.
        String userAgent = HttpClientUtils.appendUserAgent(mActivity, mWebView.getSettings().getUserAgentString());
        DebugLog.logDebug("webview-ua=" + userAgent);
        settings.setUserAgentString(userAgent);

        // The "Crazy" name must match the window.Crazy calls in the script that toShare builds.
        jsObject = new LocalObject(mActivity, mWebView, null);
        mWebView.addJavascriptInterface(jsObject, "Crazy");

        // When isSyncToken is true, no load is started here; the URL is only kept in mLoadUrl.
        if (!isSyncToken) {
            mWebView.loadUrl(loadUrl);
        }

        // The cast throws ClassCastException unless the activity is a FragmentActivity.
        // shouldOverrideUrlLoading relies on this helper being set.
        overrideUrlHelper = WebUrlHandler.create((FragmentActivity) mActivity, mWebView);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The helper's boolean is returned unchanged: true stops the WebView from loading the URL
        // itself, and false lets it load.
        return overrideUrlHelper.handleUrl(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        mWebStauts = ShareContent.WebStauts.FINISH;

        if (handler != null) {
            DebugLog.logDebugWithTag("test4", "onPageFinished: " + TASK_SITIATION );
            // A message with what 2 carries TASK_SITIATION as a Boolean object, so after any
            // earlier error in the process it reports false even for a successful page.
            handler.obtainMessage(HANDLER_WHAT_WEBSTATUS, TASK_SITIATION).sendToTarget();
        }

        if (ivLoading != null) {
            ivLoading.setVisibility(View.GONE);
            ivLoading.clearAnimation();
        }

        // Variables are injected here as well as in onPageStarted, so they are pushed again once
        // the page has finished loading.
        WebJsInjector.injectJsVariables(view);
        // The static flag is cleared before toShare's script runs, since that script calls back
        // into LocalObject through getJson.
        LocalObject.isShowShareDialog = false;
        toShare();

        // A message with what 1 carries the page title as obj, separate from the what 2 status
        // message.
        if (handler != null) handler.obtainMessage(1, view.getTitle()).sendToTarget(); // 更新url的title
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A new load resets the status and restarts the spinner animation that onPageFinished or
        // onReceivedError stopped.
        mWebStauts = ShareContent.WebStauts.START;
        if (ivLoading != null) {
            ivLoading.setVisibility(View.VISIBLE);
            ivLoading.startAnimation(mRefreshAnimation);
        }

        WebJsInjector.injectJsVariables(view);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mWebStauts = ShareContent.WebStauts.ERROR;
        // The shared flag is cleared before the message is sent, so the handler receives false.
        TASK_SITIATION = false;
        if (handler != null) {
            DebugLog.logDebugWithTag("test4", "onReceivedError: " + TASK_SITIATION );
            handler.obtainMessage(HANDLER_WHAT_WEBSTATUS, TASK_SITIATION).sendToTarget();
        }

        if (ivLoading != null) {
            ivLoading.setVisibility(View.GONE);
            ivLoading.clearAnimation();
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("不安全的证书");
        builder.setMessage("您正在访问一个证书无效的地址,确定要继续访问吗?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.cancel();
                Toast.makeText(mActivity, "取消访问!", Toast.LENGTH_LONG).show();
            }

        });
        builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.cancel();
            }

        });
        builder.show();
    }

    public void toShare() {
        // If the page has an element with id "share" and non-empty innerHTML, that text goes to
        // getJson with false. Otherwise a built-in webShare JSON with four share types and empty
        // fields goes to getJson with true.
        final String str = "javascript:if(document.getElementById('share')&&document.getElementById('share').innerHTML){window.Crazy.getJson(document.getElementById('share').innerHTML,false);}" +
                "else{window.Crazy.getJson('{\"type\":\"webShare\",\"shareList\": [\"ShareTypeSinaWeibo\",\"ShareTypeQQSpace\",\"ShareTypeWeixinSession\",\"ShareTypeWeixinTimeline\"],\"content\":\"\",\"url\":\"\",\"title\":\"\",\"description\":\"\",\"image\":\"\"}',true)};";
        DebugLog.logDebugWithTag("WebViewCrazyClient", "toShare-->" + str);
        // Loading a javascript: URL runs the script in the current page instead of navigating away
        // from it.
        mWebView.loadUrl(str);
    }

    /**
     * Returns the same LocalObject instance registered as "Crazy", so callers share its state with
     * the page's script.
     */
    public LocalObject getJsObject() {
        return jsObject;
    }
}
