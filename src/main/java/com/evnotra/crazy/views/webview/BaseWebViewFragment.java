/*
 * Hosts a CustomWebView in a Fragment with a title bar, share and back buttons and a loading
 * spinner, and reacts to the page and chrome events that the view's clients forward through the
 * WebViewCallback methods. onCreateView inflates the layout and runs initViews, which binds views,
 * resolves url and registers two local broadcast receivers. onViewCreated then attaches the
 * callback, the two JavaScript bridges and the user agent before the first load. Menu actions,
 * broadcasts and activity results all act on the shared webView, url and pageFinished fields.
 * onDestroyView tears down the WebView and unregisters both receivers, and subclasses supply the
 * user agent and bridge and may override the empty hooks.
 */
package com.evnotra.crazy.views.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ShareCallback;

import app.util.ToastUtils;

import java.util.ArrayList;

public abstract class BaseWebViewFragment extends Fragment implements WebViewCallback {
    public static final String STORY_URL = "https://source.example/app/story.html";

    public static final String SHARE_LABEL = "分享";
    public static final String REFRESH_LABEL = "刷新";
    public static final String COPY_LINK_LABEL = "复制链接";
    public static final String OPEN_IN_BROWSER_LABEL = "在浏览器打开";

    /**
     * Request codes for startActivityForResult; onActivityResult maps each one to a different
     * action, so they must stay distinct.
     */
    public static final int REQUEST_PAY = 1274;
    public static final int REQUEST_RELOAD = 1874;
    public static final int REQUEST_FILE_CHOOSER = 1234;

    /**
     * Fallback share payload, used when the page has no share element; SHARE_SCRIPT wraps it in
     * single quotes, so it must not contain a single quote.
     */
    public static final String WEB_SHARE_JSON = "{\"type\":\"webShare\",\"shareList\": [\"ShareTypeWeixinSession\",\"ShareTypeWeixinTimeline\",\"ShareTypeSinaWeibo\",\"ShareTypeQQFriend\",\"ShareTypeQQSpace\"],\"content\":\"\",\"url\":\"\",\"title\":\"\",\"description\":\"\",\"image\":\"\"}";

    /**
     * Local broadcast actions; registerReloadReceiver and registerShareReceiver filter on exactly
     * these strings, so senders must use the same values.
     */
    public static final String RELOAD_ACTION = "com.evnotra.crazy.activity.AboutActivity.ReflashBroadcastReceiver";
    public static final String SHARE_CALLBACK_ACTION = "com.evnotra.crazy.activity.AboutActivity.ShareCallBackReceiver";

    /**
     * Run as a javascript: URL. If the page has an element with id share and non-empty content,
     * that content goes to window.Crazy.getJson with false; otherwise WEB_SHARE_JSON goes with
     * true. window.Crazy is the bridge added in onViewCreated, so the script depends on that
     * registration.
     */
    public static final String SHARE_SCRIPT = "javascript:if(document.getElementById('share')&&document.getElementById('share').innerHTML){" +
            "window.Crazy.getJson(document.getElementById('share').innerHTML,false);" +
            "}else{" +
            "window.Crazy.getJson('" + WEB_SHARE_JSON + "',true)};";

    public String url;
    /**
     * True from onPageFinished until the next onPageStarted or onReceivedError; while it is false
     * the share menu item shows a toast instead of the dialog.
     */
    public boolean pageFinished = false;
    /**
     * When non-empty, updateTitleFromPage leaves the title bar alone; initUrl may overwrite it
     * with the intent extra, which is null when that extra is absent.
     */
    public String customTitle = "";

    public CustomWebView webView;
    public RelativeLayout llNoNetwork;

    public ReloadReceiver reloadReceiver;
    public ShareCallbackReceiver shareCallbackReceiver;

    public LinearLayout llTitle;
    public ImageView ivBack;
    public ImageView ivRight;
    public TextView tvTitle;
    public ImageView ivRefresh;
    public Animation loadAnimation;
    public RelativeLayout rlParent;

    /**
     * Held from onShowFileChooser until onActivityResult hands it the chosen URIs.
     */
    public ValueCallback<Uri[]> fileChooserCallback;

    /**
     * Reads count as four flags in the order share, refresh, copy link, open in browser, and
     * includes a label only when its char is '1'. Null or any length other than 4 falls back to
     * "1111". Example: "1010" gives {SHARE_LABEL, COPY_LINK_LABEL}; "0000" gives an empty array.
     */
    public static String[] parseMenuItems(String count) {
        if (count == null || count.length() != 4) {
            count = "1111";
        }
        ArrayList<String> items = new ArrayList<>();
        if (count.charAt(0) == '1') {
            items.add(SHARE_LABEL);
        }

        if (count.charAt(1) == '1') {
            items.add(REFRESH_LABEL);
        }

        if (count.charAt(2) == '1') {
            items.add(COPY_LINK_LABEL);
        }

        if (count.charAt(3) == '1') {
            items.add(OPEN_IN_BROWSER_LABEL);
        }
        String[] itemArr = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            itemArr[i] = items.get(i);
        }
        return itemArr;
    }

    /**
     * True only when an active network exists and reports itself available; a missing service or
     * any exception gives false. CustomWebView.isNetworkConnected checks the connected state
     * instead.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivity != null) {
                NetworkInfo info = connectivity.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    public abstract String getUserAgent();

    public abstract WebJsInterface createJsBridge();

    public int getLayoutId() {
        return R.layout.fragment_base_webview;
    }

    /**
     * Steps back through page history first; with no history the hosting activity is finished.
     */
    public void goBackOrFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            requireActivity().finish();
        }
    }

    /**
     * Runs SHARE_SCRIPT with the static share-dialog flag cleared; onPageFinished calls it after
     * every load, while showShareDialog runs the same script with the flag set.
     */
    public void resetShareState() {
        WebJsInterface.isShowShareDialog = false;
        if (webView != null) {
            webView.loadUrl(SHARE_SCRIPT);
        }
    }

    /**
     * Intent extras are read only while url is still empty, so a value set earlier or by a
     * subclass wins; normalizeUrl runs in both cases.
     */
    public final void initUrl() {
        if (TextUtils.isEmpty(this.url)) {
            Intent intent = requireActivity().getIntent();
            this.url = intent.getStringExtra("url");
            this.customTitle = intent.getStringExtra("customTitle");
        }
        normalizeUrl();
    }

    /**
     * Each lookup is null-checked before use because a subclass layout from getLayoutId may omit
     * it; webView is guarded later in onViewCreated. The two receivers registered at the end are
     * removed in onDestroyView, so each view creation pairs one registration with one removal.
     */
    public void initViews(View view) {
        webView = view.findViewById(R.id.webview);
        ivBack = view.findViewById(R.id.iv_back);
        ivRefresh = view.findViewById(R.id.iv_refresh);
        tvTitle = view.findViewById(R.id.tv_title);
        llTitle = view.findViewById(R.id.ll_title);
        llNoNetwork = view.findViewById(R.id.ll_no_network);
        ivRight = view.findViewById(R.id.iv_right);
        rlParent = view.findViewById(R.id.rl_parent);

        if (tvTitle != null) {
            tvTitle.setText(customTitle);
        }
        if (llNoNetwork != null) {
            llNoNetwork.setOnClickListener(this::onRetryClick);
        }
        if (ivBack != null) {
            ivBack.setOnClickListener(this::onBackClick);
        }
        if (ivRight != null) {
            ivRight.setOnClickListener(this::onShareClick);
        }

        initUrl();

        loadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_animation);

        registerReloadReceiver(view.getContext());
        registerShareReceiver(view.getContext());
    }

    private void onRetryClick(View v) {
        // Loads the resolved url, not the WebView's current one; onPageStarted then hides the
        // no-network panel again.
        webView.loadUrl(url);
    }

    private void onBackClick(View v) {
        requireActivity().finish();
    }

    private void onShareClick(View v) {
        onMenuItemClick(SHARE_LABEL);
    }

    /**
     * Matches any URL containing "http", which includes https; a null URL, before anything has
     * loaded, gives false.
     */
    public final boolean isHttpUrl(WebView webView) {
        String url = webView.getUrl();
        return url != null && url.contains("http");
    }

    /**
     * Runs 1000 ms after onPageFinished, when the fragment may already be detached, hence the
     * activity and detach checks. The page title replaces the bar text only if customTitle is
     * empty, the title is non-empty and the URL does not contain it; for example, title "abc" with
     * a URL ending in /abc.html is skipped.
     */
    public final void updateTitleFromPage(WebView view, String url) {
        // 服务端没设置title页面title覆盖app设置的title
        if (getActivity() != null && !isDetached() && TextUtils.isEmpty(customTitle) && tvTitle != null
                && !TextUtils.isEmpty(view.getTitle()) && !url.contains(view.getTitle())) {
            tvTitle.setText(view.getTitle());
        }
    }

    /**
     * Unlike goBackOrFinish, returns false instead of finishing and leaves the caller to decide
     * what back means.
     */
    public boolean goBackIfPossible() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Hook for the share action when url equals STORY_URL; empty here.
     */
    public void onShareStory() {
    }

    /**
     * Dispatches a label from parseMenuItems. Sharing needs a network, goes to onShareStory for
     * STORY_URL, and otherwise opens only after the page has finished loading. Copy and
     * open-in-browser need isHttpUrl to pass. Any other label does nothing.
     */
    public void onMenuItemClick(String menu) {
        if (SHARE_LABEL.equals(menu)) {
            if (!isNetworkAvailable(requireContext())) {
                showToast("当前网络未连接或状况不佳，请稍后再试");
                return;
            }
            if (STORY_URL.equals(url)) {
                onShareStory();
                return;
            }
            if (pageFinished) {
                showShareDialog();
            } else {
                showToast("请稍后再试");
            }
        } else if (REFRESH_LABEL.equals(menu)) {
            // Goes through CustomWebView.reload, which first chooses the cache mode from
            // connectivity.
            webView.reload();
        } else if (COPY_LINK_LABEL.equals(menu)) {
            if (isHttpUrl(webView)) {
                // Uses the older android.text.ClipboardManager, whose setText puts plain text on
                // the clipboard.
                ClipboardManager cmb = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(webView.getUrl());
                showToast("已复制到剪贴板");
            } else {
                showToast("当前网页未知，请刷新后再操作～");
            }
        } else if (OPEN_IN_BROWSER_LABEL.equals(menu)) {
            if (isHttpUrl(webView)) {
                // Hands the current page URL to whatever app handles ACTION_VIEW for it.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(webView.getUrl());
                intent.setData(content_url);
                startActivity(intent);
            } else {
                showToast("当前网页未知，请刷新后再操作～");
            }
        }
    }

    /**
     * Hook that ReloadReceiver runs before the refresh; empty here.
     */
    public void onReloadBroadcast(Context context, Intent intent) {
    }

    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent through it inside this
     * process arrive.
     */
    public final void registerReloadReceiver(Context context) {
        reloadReceiver = new ReloadReceiver();
        IntentFilter reloadFilter = new IntentFilter();
        reloadFilter.addAction(RELOAD_ACTION);
        LocalBroadcastManager.getInstance(context).registerReceiver(reloadReceiver, reloadFilter);
    }

    public final void registerShareReceiver(Context context) {
        shareCallbackReceiver = new ShareCallbackReceiver();
        IntentFilter shareFilter = new IntentFilter();
        shareFilter.addAction(SHARE_CALLBACK_ACTION);
        LocalBroadcastManager.getInstance(context).registerReceiver(shareCallbackReceiver, shareFilter);
    }

    public void normalizeUrl() {
        if (this.url != null && !this.url.contains("://")) {
            this.url = "http://" + this.url;
        }
    }

    public final void showToast(String message) {
        ToastUtils.postShowLong(message);
    }

    /**
     * Same script as resetShareState, but the static share-dialog flag is set to true first.
     */
    public void showShareDialog() {
        WebJsInterface.isShowShareDialog = true;
        if (webView != null) {
            webView.loadUrl(SHARE_SCRIPT);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

    }

    /**
     * Never blocks; subclasses override this to filter URLs.
     */
    @Override
    public boolean shouldBlockUrl(String url) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File chooser results are forwarded for any resultCode, so a cancelled pick also
        // completes the page's pending request.
        if (requestCode == REQUEST_FILE_CHOOSER) {
            fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        } else if (requestCode == REQUEST_RELOAD && resultCode == Activity.RESULT_OK) {
            webView.reload();
        } else if (requestCode == REQUEST_PAY && resultCode == Activity.RESULT_OK) {
            // PAY_RESULT defaults to 0 when absent; the three values are spliced into a
            // payResultWithType call, the two strings inside single quotes.
            int payResult = data.getIntExtra("PAY_RESULT", 0);
            String payMsg = data.getStringExtra("PAY_MSG");
            String payLogId = data.getStringExtra("PAY_LOG_ID");
            webView.loadUrl("javascript:payResultWithType(" + payResult + ",'" + payMsg + "','" + payLogId + "')");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views are bound and receivers registered here, before onViewCreated configures and loads
        // the WebView.
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        try {
            ((ViewGroup) (webView.getParent())).removeView(webView);
            this.webView.removeAllViews();
            this.webView.setVisibility(View.GONE);
            this.webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
        // Removes the receivers added in initViews; the fragment is still attached during
        // onDestroyView, so requireContext succeeds.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(reloadReceiver);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(shareCallbackReceiver);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs SHARE_SCRIPT after every finished load, with the dialog flag cleared.
        resetShareState();
        if (ivRefresh != null) {
            ivRefresh.clearAnimation();
            ivRefresh.setVisibility(View.GONE);
        }
        pageFinished = true;
        // The delayed lambda keeps the view and url of this particular load.
        view.postDelayed(() -> BaseWebViewFragment.this.updateTitleFromPage(view, url), 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (llNoNetwork != null) {
            llNoNetwork.setVisibility(View.VISIBLE);
        }
        if (ivRefresh != null) {
            ivRefresh.clearAnimation();
            ivRefresh.setVisibility(View.GONE);
        }
        // Keeps sharing blocked until a later load finishes.
        pageFinished = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (webView != null) {
            // Subscribes this fragment to the events of both the page client and the chrome
            // client.
            webView.addCallback(this);
            // Two separate bridge objects are exposed, under bzinner and Crazy; SHARE_SCRIPT calls
            // the Crazy one.
            webView.addJavascriptInterface(createJsBridge(), "bzinner");
            webView.addJavascriptInterface(createJsBridge(), "Crazy");
            // Set before loadUrl, so the first request already carries the subclass user agent.
            webView.setUserAgentString(getUserAgent());
            // Goes through CustomWebView.loadUrl, which may finish the activity instead of
            // loading.
            webView.loadUrl(url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        if (ivRefresh != null) {
            ivRefresh.setVisibility(View.VISIBLE);
            // The spinner keeps animating until onPageFinished or onReceivedError hides it.
            ivRefresh.startAnimation(loadAnimation);
        }
        if (llNoNetwork != null) {
            llNoNetwork.setVisibility(View.GONE);
        }

        pageFinished = false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(String url) {
        return null;
    }

    @Override
    public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Replaces any earlier callback. The chooser is started from the activity with
        // REQUEST_FILE_CHOOSER.
        fileChooserCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        requireActivity().startActivityForResult(intent, REQUEST_FILE_CHOOSER);
    }

    public class ReloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The hook runs first, then the same reload that the refresh menu item performs.
            onReloadBroadcast(context, intent);
            onMenuItemClick(REFRESH_LABEL);
        }
    }

    public class ShareCallbackReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra or a null webView skips the page call; the status and getPlantform
            // values are inserted unquoted into setShareStatus.
            ShareCallback shareCallback = (ShareCallback) intent.getSerializableExtra("share");
            if (shareCallback != null && webView != null) {
                webView.loadUrl("javascript:setShareStatus(" + shareCallback.getStatus() + "," + shareCallback.getPlantform() + ")");
            }
        }
    }

    /** A page that opens a new window (target=_blank, window.open) loads it in this same WebView. */
    @Override
    public void onCreateWindow(WebView view, android.os.Message resultMsg, String url) {
        // Null views and empty URLs are ignored.
        if (view != null && !TextUtils.isEmpty(url)) {
            view.loadUrl(url);
        }
    }
}
