/*
 * Hosts a web page in a fragment: initView takes the url and title from the host activity's
 * intent, adds a scheme when one is missing, registers a local refresh receiver and starts
 * loading. onViewCreated makes this fragment the CustomWebView's callback listener and exposes
 * getLocalObject to page scripts. Page callbacks drive a spinner, a no-network panel and the
 * isFinished flag that gates sharing, and every finished load runs the ORDER script. Menu items
 * built by getItemsByWebViewOptions go through onMenuClick, activity results feed file chooser,
 * reload and payment results back into the page, and onDestroyView tears down the WebView and the
 * receiver.
 */
package com.evnotra.lib.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.LocalObject;
import com.evnotra.crazy.views.webview.CustomWebView;
import com.evnotra.crazy.views.webview.OnWebViewCallBackListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Subclasses supply the script object and user agent and may swap the layout; the back, share,
 * refresh, title and no-network views are optional because each use of them is null-checked.
 */
public abstract class BaseWebViewFragment extends Fragment implements OnWebViewCallBackListener {
    public static final String LOVE_STORY = "https://source.example/fkzr/story.html";
    /**
     * One main-looper handler shared by all instances, so showShort can post toasts from any
     * thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    ReflashBroadcastReceiver reflashBroadcastReceiver;
    /** Local broadcast action that makes the page refresh. */
    public static final String ACTION_REFLASH_BROADCASTRECEIVER = "com.evnotra.crazy.activity.AboutActivity.ReflashBroadcastReceiver";
    public static final String MENU_ITEM_SHARE = "分享";
    public static final String MENU_ITEM_REFLASH = "刷新";
    public static final String MENU_ITEM_COPY = "复制链接";
    public static final String MENU_ITEM_OPEN_IN_WEBBROWER = "在浏览器打开";
    /**
     * Script run through loadUrl: it passes the page's #share element HTML to window.Crazy.getJson
     * with false, or DEFAULT_EMPTY_SHARE_CONTENT with true when that element is missing or empty;
     * the forward reference compiles because the constant is a compile-time String constant and
     * gets inlined.
     */
    public static final String ORDER = "javascript:if(document.getElementById('share')&&document.getElementById('share').innerHTML){window.Crazy.getJson(document.getElementById('share').innerHTML,false);}else{window.Crazy.getJson('" + BaseWebViewFragment.DEFAULT_EMPTY_SHARE_CONTENT + "',true)};";
    /**
     * Fallback share JSON of type webShare with a fixed target list and empty content, url, title,
     * description and image.
     */
    public static final String DEFAULT_EMPTY_SHARE_CONTENT = "{\"type\":\"webShare\",\"shareList\": [\"ShareTypeWeixinSession\",\"ShareTypeWeixinTimeline\",\"ShareTypeSinaWeibo\",\"ShareTypeQQFriend\",\"ShareTypeQQSpace\"],\"content\":\"\",\"url\":\"\",\"title\":\"\",\"description\":\"\",\"image\":\"\"}";
    /**
     * Set in onAttach; toasts, the network check, the file chooser launch and receiver
     * unregistration all use it.
     */
    protected Context context;
    protected CustomWebView webView;
    protected RelativeLayout rlParent;
    protected ImageView ivBack;
    protected ImageView ivRight;
    protected ImageView ivRefresh;
    protected TextView tvTitle;
    protected LinearLayout llTitle;
    protected RelativeLayout llNoNetwork;
    /**
     * If still empty when initView runs, this comes from the intent's "url" extra; replaceHttps
     * then adds a scheme when none is present.
     */
    protected String url;
    /**
     * True only between onPageFinished and the next onPageStarted or onReceivedError; the share
     * menu item waits for it.
     */
    protected boolean isFinished = false;
    protected String bzWebviewBtn = "0111";
    /**
     * A non-empty value stops the delayed page title from replacing the title text.
     */
    protected String customTitle = "";
    private Animation animation;
    public static final int REQUEST_FILE_CHOOSER = 1234;
    /** Request code whose OK result reloads the page. */
    public static final int REQUEST_CODE_REFLASH = 1874;
    /** Request code whose OK result is passed to the page's payResultWithType. */
    public static final int REQUEST_CODE_PAY_MONEY = 1274;
    private Unbinder unbinder;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        initView(view);
        // initView runs before ButterKnife.bind, so a subclass overriding initView cannot use its
        // bound fields there.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The url must be resolved before the load starts, and the animation is loaded before loadUrl
     * so onPageStarted finds it.
     */
    public void initView(View view) {
        webView = (CustomWebView) view.findViewById(R.id.webview);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivRefresh = (ImageView) view.findViewById(R.id.iv_refresh);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
        llNoNetwork = (RelativeLayout) view.findViewById(R.id.ll_no_network);
        ivRight = (ImageView) view.findViewById(R.id.iv_right);
        rlParent = (RelativeLayout) view.findViewById(R.id.rl_parent);
        if (tvTitle != null) {
            tvTitle.setText(customTitle);
        }
        if (llNoNetwork != null) {
            llNoNetwork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retries the url field, not whatever page last failed.
                    webView.loadUrl(url);
                }
            });
        }
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes the host activity outright instead of stepping back through history
                    // as goBack does.
                    getActivity().finish();
                }
            });
        }
        if (ivRight != null) {
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClick(MENU_ITEM_SHARE);
                }
            });
        }
        initUrl();
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_animation);
        registerReflashReceiver();
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * A url set by a subclass before the view is created skips the intent, and customTitle is then
     * left unchanged as well; a missing extra leaves url null, which replaceHttps passes over.
     */
    private void initUrl() {
        if (TextUtils.isEmpty(url)) {
            Intent intent = getActivity().getIntent();
            url = intent.getStringExtra("url");
            customTitle = intent.getStringExtra("customTitle");
        }
        replaceHttps();
    }

    protected void replaceHttps() {
        if (url != null) {
            if (!url.contains("://")) {
                url = "http://" + url;
            }
        }
    }

    private void registerReflashReceiver() {
        reflashBroadcastReceiver = new ReflashBroadcastReceiver();
        IntentFilter reflash = new IntentFilter(ACTION_REFLASH_BROADCASTRECEIVER);
        // Registered once per created view and unregistered in onDestroyView, so each registration
        // has a matching release.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(reflashBroadcastReceiver, reflash);
    }

    /**
     * Called when the refresh broadcast arrives, before the page is reloaded.
     */
    protected void onReceiveRefresh(Context ctext, Intent intent) {
    }

    /**
     * For share, the network check comes first, then the love story page, then the isFinished
     * gate; an unknown item does nothing.
     */
    public void onMenuClick(String item) {
        if (MENU_ITEM_SHARE.equals(item)) {
            if (!isNetWorkAvailable(context)) {
                showShort("当前网络未连接或状况不佳，请稍后再试");
            } else if (LOVE_STORY.equals(url)) {
                onLoveShare();
            } else if (isFinished) {
                toShare();
            } else {
                showShort("请稍后再试");
            }
        } else if (MENU_ITEM_REFLASH.equals(item)) {
            webView.reload();
        } else if (MENU_ITEM_COPY.equals(item)) {
            if (isWebViewSiteExist(webView)) {
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the web view's current url, which can differ from the url field after
                // in-page navigation.
                cm.setText(webView.getUrl());
                showShort("已复制到剪贴板");
            } else {
                showShort("当前网页未知，请刷新后再操作～");
            }
        } else if (MENU_ITEM_OPEN_IN_WEBBROWER.equals(item)) {
            if (isWebViewSiteExist(webView)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Uses the current web view url for the same reason as the copy item.
                Uri content_url = Uri.parse(webView.getUrl());
                intent.setData(content_url);
                startActivity(intent);
            } else {
                showShort("当前网页未知，请刷新后再操作～");
            }
        }
    }

    /**
     * Whether the web view holds a non-empty http(s) url.
     */
    private boolean isWebViewSiteExist(WebView webView) {
        // Example: "about:blank" fails the "http" check, so copy and open show the unknown-page
        // toast.
        String url = webView.getUrl();
        return !TextUtils.isEmpty(url) && url.contains("http");
    }

    /**
     * Called instead of toShare when the love story page is shown.
     */
    protected void onLoveShare() {
    }

    protected int getLayoutResource() {
        return R.layout.fragment_base_webview;
    }

    /**
     * Exposed to page scripts under both "bzinner" and "Crazy"; ORDER calls getJson on the "Crazy"
     * one.
     */
    public abstract LocalObject getLocalObject();

    protected abstract String getUA();

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (webView != null) {
            // Registers this fragment for the page events handled below.
            webView.addOnWebViewCallBackListener(this);
            // getLocalObject is called once per name, so both names share one object only if the
            // subclass returns the same instance.
            webView.addJavascriptInterface(getLocalObject(), "bzinner");
            webView.addJavascriptInterface(getLocalObject(), "Crazy");
            webView.setUserAgentString(getUA());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // WebView.onResume and onPause resume and pause the page's processing together with
            // the fragment.
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        try {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.setVisibility(View.GONE);
            webView.destroy();
            releaseAllWebViewCallback();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Uses the context stored in onAttach and releases the receiver registered in initView.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(reflashBroadcastReceiver);
    }

    /**
     * Clears a static WebView-internal field through reflection: before API 16 it walks
     * mWebViewCore, then mBrowserFrame, to sConfigCallback; later releases look it up on
     * BrowserFrame directly, and any missing field is only printed.
     */
    public void releaseAllWebViewCallback() {
        if (Build.VERSION.SDK_INT < 16) {
            try {
                Field field = WebView.class.getDeclaredField("mWebViewCore");
                field = field.getType().getDeclaredField("mBrowserFrame");
                field = field.getType().getDeclaredField("sConfigCallback");
                field.setAccessible(true);
                // The field is static, so the instance argument is null.
                field.set(null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Field sConfigCallback = Class
                        .forName("android.webkit.BrowserFrame")
                        .getDeclaredField("sConfigCallback");
                if (sConfigCallback != null) {
                    sConfigCallback.setAccessible(true);
                    sConfigCallback.set(null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Goes back in the web history, or finishes the activity when there is none.
     */
    protected void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
        // Runs ORDER with the dialog flag cleared on every finished load.
        initRight();
        if (ivRefresh != null) {
            ivRefresh.clearAnimation();
            ivRefresh.setVisibility(View.GONE);
        }
        // Enables sharing until the next load starts or fails.
        isFinished = true;

        // Take the page title after a 1s delay, only while still attached
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getActivity() and isDetached() catch a fragment that left during the delay; a
                // non-empty customTitle keeps precedence over the page title.
                if (getActivity() != null && !isDetached() && TextUtils.isEmpty(customTitle)) {
                    if (tvTitle != null) {
                        tvTitle.setText(view.getTitle());
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        if (ivRefresh != null) {
            ivRefresh.setVisibility(View.VISIBLE);
            ivRefresh.startAnimation(animation);
        }
        if (llNoNetwork != null) {
            llNoNetwork.setVisibility(View.GONE);
        }
        // A new load blocks sharing until it finishes.
        isFinished = false;
    }

    @Override
    public boolean onUrlLoading(String url) {
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Shows the retry panel, whose click reloads the url field.
        if (llNoNetwork != null) {
            llNoNetwork.setVisibility(View.VISIBLE);
        }
        if (ivRefresh != null) {
            ivRefresh.clearAnimation();
            ivRefresh.setVisibility(View.GONE);
        }
        // A failed load keeps sharing blocked.
        isFinished = false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(String url) {
        return null;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onProgress(WebView view, int newProgress) {
    }

    public void toShare() {
        // Set before the script runs so the getJson callback sees the dialog request.
        LocalObject.isShowShareDialog = true;
        if (webView != null) {
            webView.loadUrl(ORDER);
        }
    }

    public void initRight() {
        // Same script as toShare; the only difference is that the flag is cleared first.
        LocalObject.isShowShareDialog = false;
        if (webView != null) {
            webView.loadUrl(ORDER);
        }
    }

    /**
     * Returns true when it consumed a history step and false to leave the back press to the
     * caller; unlike goBack it never finishes the activity.
     */
    public boolean onBackPressed() {
        boolean canGoBack = false;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            canGoBack = true;
        }
        return canGoBack;
    }

    public static String[] getItemsByWebViewOptions(String webviewOptions) {
        // Null or wrong-length input falls back to "1111", i.e. all four items.
        if (webviewOptions == null || webviewOptions.length() != 4) {
            webviewOptions = "1111";
        }
        ArrayList<String> menuItems = new ArrayList<>();
        // Only the character '1' enables a position; example: "1010" gives SHARE then COPY, always
        // in this fixed order.
        if (webviewOptions.charAt(0) == '1') {
            menuItems.add(MENU_ITEM_SHARE);
        }
        if (webviewOptions.charAt(1) == '1') {
            menuItems.add(MENU_ITEM_REFLASH);
        }
        if (webviewOptions.charAt(2) == '1') {
            menuItems.add(MENU_ITEM_COPY);
        }
        if (webviewOptions.charAt(3) == '1') {
            menuItems.add(MENU_ITEM_OPEN_IN_WEBBROWER);
        }
        String[] items = new String[menuItems.size()];
        for (int i = 0; i < menuItems.size(); i++) {
            items[i] = menuItems.get(i);
        }
        return items;
    }

    class ReflashBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The hook runs first, then the page reloads through the refresh menu item.
            onReceiveRefresh(context, intent);
            onMenuClick(MENU_ITEM_REFLASH);
        }
    }

    /** Opens the system file chooser for a file upload. */
    @TargetApi(21)
    @Override
    public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Stored for onActivityResult; a later chooser replaces the earlier callback.
        this.filePathCallback = filePathCallback;
        // The intent is started on the host activity with REQUEST_FILE_CHOOSER.
        Intent intent = fileChooserParams.createIntent();
        ((Activity) context).startActivityForResult(intent, REQUEST_FILE_CHOOSER);
    }

    ValueCallback<Uri[]> filePathCallback;

    @TargetApi(21)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE_CHOOSER) {
            // parseResult turns the result code and intent into the chosen URIs, or null when
            // nothing was picked.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        } else if (requestCode == REQUEST_CODE_REFLASH && resultCode == Activity.RESULT_OK) {
            webView.reload();
        } else if (requestCode == REQUEST_CODE_PAY_MONEY && resultCode == Activity.RESULT_OK) {
            // Example: extras 1, "it's" and "ok" produce payResultWithType(1,'it\'s','ok'); a
            // missing string extra stays null and concatenates as the text null.
            webView.loadUrl("javascript:payResultWithType(" + data.getIntExtra("extra_data", 0) + ",'" + escapeJs(data.getStringExtra("extra_data_2")) + "','" + escapeJs(data.getStringExtra("extra_data_3")) + "')");
        }
    }

    /** Escapes a value for use inside a single-quoted JavaScript string; null stays null. */
    private static String escapeJs(String value) {
        // Backslashes are doubled before quotes are escaped, so the added escapes are not doubled
        // again: a\b'c becomes a\\b\'c.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * A missing service, null context or any other exception in the lookup yields false.
     */
    public static boolean isNetWorkAvailable(Context ctext) {
        try {
            ConnectivityManager manager = (ConnectivityManager) ctext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable();
        } catch (Exception e) {
            return false;
        }
    }

    private void showShort(final String text) {
        // Posting to the main-looper handler lets callers on any thread show a toast.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
