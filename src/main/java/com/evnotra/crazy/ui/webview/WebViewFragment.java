/*
 * Shows a web page inside the shared base web view fragment and adapts it to the URL it was
 * created with. newInstance stores the URL, an optional custom title and a title-visibility flag.
 * View setup then attaches a URL-override helper, reads image extras from the host activity,
 * applies URL-specific behaviour and sets whether pull-down refresh is allowed. A lazily created
 * LocalObject bridge sends share and title-bar events back into this fragment. Activity results
 * and broadcast share results are passed back into the page as JavaScript calls, and every
 * finished load reloads once if the stored user id has changed.
 */
package com.evnotra.crazy.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import cn.sharesdk.onekeyshare.ShareCrazy;

import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.LocalObject;
import com.evnotra.crazy.entity.ShareCallback;
import com.evnotra.crazy.entity.ShareContent;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.HttpUtils;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImageSelectHelper;
import com.evnotra.crazy.utils.WebUrlHandler;
import com.evnotra.crazy.utils.WebJsInjector;
import com.evnotra.lib.webview.BaseWebViewFragment;
import com.google.gson.JsonElement;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

public class WebViewFragment extends BaseWebViewFragment implements LocalObject.OnWebCallBack {

    /**
     * When this is non-empty, getBzBuryCategory returns it instead of a category derived from the
     * URL.
     */
    String bzBuryCategory = "";

    /**
     * Image paths from the host activity's "imgs" extra, which may be null; they are injected into
     * every page as it starts.
     */
    ArrayList<String> imgs;
    /**
     * getLocalObject creates this lazily, and initView and onActivityResult use it directly, so
     * getLocalObject must have run before either of them.
     */
    private LocalObject localObject;
    protected WebUrlHandler overrideUrlHelper;
    private WebViewPullToRefreshView refreshView;
    /**
     * The field defaults to false, but the one-argument newInstance passes true, so that path
     * hides the title bar.
     */
    boolean hideTitle = false;

    public static WebViewFragment newInstance(String url) {
        return newInstance(url, "", true);
    }

    public static WebViewFragment newInstance(String url, String customTitle, boolean hideTitle) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.url = url;
        fragment.customTitle = customTitle;
        fragment.hideTitle = hideTitle;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The helper is created and attached before super.onViewCreated runs, and the null check
        // covers webView not existing yet at this point.
        overrideUrlHelper = WebUrlHandler.create(getActivity(), webView);

        if (webView != null) {
            webView.setOverrideUrlHelper(overrideUrlHelper);
        }

        super.onViewCreated(view, savedInstanceState);

        // Order matters here: imgs must be filled before pages start, and initView needs the
        // bridge and title views to exist.
        initIntent();

        initView();

        congfigSomethingByUrl(url);

        // Pull-down refresh is enabled only for an empty URL or one containing the site's domain
        // suffix; any other https URL gets false. The cast assumes webView implements
        // OnPullRefrehsIsAbleListener.
        if (!TextUtils.isEmpty(url) && !url.contains(".company.example")) {
            ((OnPullRefrehsIsAbleListener)webView).setCanPullDown(false);
        } else {
            ((OnPullRefrehsIsAbleListener)webView).setCanPullDown(true);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        refreshView = (WebViewPullToRefreshView) view.findViewById(R.id.refresh_view);
        // A pull reloads the current page, and onPageFinished ends the refresh state with
        // refreshFinish.
        refreshView.setOnRefreshListener(new OnRefreshWebViewListener() {
            public void onRefresh() {
                if (webView != null) {
                    webView.reload();
                }
            }
        });
    }

    @Override
    protected String getUA() {
        // Builds on the WebView's default user-agent string rather than replacing it.
        return HttpUtils.buildUserAgent(context, webView.getSettings().getUserAgentString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page-resume event is reported only when a category resolves, which means one of the
        // two fixed pages or a preset bzBuryCategory.
        if (!TextUtils.isEmpty(getBzBuryCategory(url))) BuryTracker.onPageResume(getActivity(), getBzBuryCategory(url));
    }

    /**
     * A preset bzBuryCategory wins. Otherwise the URL is matched exactly, first against the
     * configured IVF assistant URL (skipped when the config or that URL is missing) and then
     * against the feedback URL. Any other URL, including an empty one, gives an empty string.
     */
    private String getBzBuryCategory(String url) {
        if (!TextUtils.isEmpty(bzBuryCategory)) {
            return bzBuryCategory;
        } else {
            String template = "";
            if (!TextUtils.isEmpty(url)) {
                if (!TextUtils.isEmpty(getIvfAssistantUrl()) && url.equals(getIvfAssistantUrl())) {
                    template = "试管助手";
                } else if (url.equals(UrlConfig.feedbackUrl)) {
                    template = "反馈造造";
                }
            }
            return template;
        }
    }

    @Nullable
    private String getIvfAssistantUrl() {
        ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
        return config != null ? config.getIvfAssistantUrl() : null;
    }

    private void initIntent() {
        // Reads from the hosting activity's intent, so getActivity must be non-null when this
        // runs.
        imgs = getActivity().getIntent().getStringArrayListExtra("imgs");
    }

    private void initView() {
        // The back button is hidden when the host is MainActivity.
        ivBack.setVisibility(isMainActivity() ? View.GONE : View.VISIBLE);
        llTitle.setVisibility(hideTitle ? View.GONE : View.VISIBLE);

        // Registers this fragment for the bridge's share and title-bar callbacks; it throws if
        // localObject has not been created yet.
        localObject.setOnWebCallBack(this);
    }

    private boolean isMainActivity() {
        return getActivity() instanceof MainActivity;
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        // Images and scripts are injected before super.onPageStarted on every page start, reloads
        // included.
        WebJsInjector.injectImageList(view, imgs);
        WebJsInjector.injectJsVariables(webView);
        super.onPageStarted(view, url);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The page title replaces the bar text only when no custom title was given.
        if (TextUtils.isEmpty(customTitle)) tvTitle.setText(view.getTitle());
    }

    /**
     * Both checks are exact string matches, so any difference in query order or a trailing
     * character skips both branches.
     */
    private void congfigSomethingByUrl(String url) {
        // 去除福利中心的小红点
        if ("https://events.company.example/shiyong/?x-page=fkzr&x-block=personal".equals(url)) {
            clearWelfareRedPoint();
        } else if ("https://cms.company.example/cms/content.html?type=page&id=527b541ca3c3b1a16c000001".equals(url)) {
            threeClickListener();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        isNeedReload();
        refreshView.refreshFinish(0);
    }

    // 去除福利中心的小红点
    private void clearWelfareRedPoint() {
        // Errors are ignored, so the stored welfare flag stays set and the request repeats on the
        // next visit to that page.
        HttpApi.removeWelfareRed2(context).subscribe(
                new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement response) {
                        SPUtil.getInstance().setWelfare(false);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // ignore
                    }
                });
    }

    // back btn to index style
    protected void setBackBtnToIndexStyle() {
        if(ivBack != null) ivBack.setBackgroundResource(R.drawable.sl_title_back_crazy);
    }

    /**
     * The title click handler keeps its click state in these two fields across clicks.
     */
    long lastClickTime = 0L;
    int clickTimes = 0;

    // 快速连续点击标题3次时触发
    private void threeClickListener() {
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentClickTime = System.currentTimeMillis();
                // A click within 500 ms of the previous one counts up, and a slower click resets
                // the count. Taps at 0, 300 and 600 ms give counts 0, 1 and 2, so the third tap
                // shows the debug info and resets the count.
                if (currentClickTime - lastClickTime <= 500) {
                    clickTimes++;
                } else {
                    clickTimes = 0;
                }
                lastClickTime = currentClickTime;
                if (clickTimes >= 2) {
                    Tools.showDebugInfo(getActivity());
                    clickTimes = 0;
                }
            }
        });
    }

    // 用户变更后刷新页面
    private void isNeedReload() {
        // Runs after every load. On a user change it reloads and stores the new id, so the
        // reload's own finish sees equal ids and does not reload again.
        if (SPUtil.getInstance().getUid() != SPUtil.getInstance().getOldUid()) {
            webView.reload();
            SPUtil.getInstance().setOldUid(SPUtil.getInstance().getUid());
        }
    }

    // 分享功能
    @Override
    public void onGetShareContent(final ShareContent shareContent) {
        if (webView != null) {
            // The icon update is posted to the UI thread because ivRight is a view.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty((shareContent.getBzWebviewBtn()))) {
                        bzWebviewBtn = shareContent.getBzWebviewBtn();
                    } else {
                        // A missing value defaults to "1111", which shows the right button; only
                        // exactly "0000" hides it.
                        bzWebviewBtn = "1111";
                    }
                    if (bzWebviewBtn.equals("0000")) {
                        ivRight.setVisibility(View.INVISIBLE);
                    } else {
                        ivRight.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onHideOrShowHeadRefresh(String webViewTitleBar) {
        // Only pages on the site's own domain can toggle pull-down. "YES" disables it, "NO"
        // enables it, and any other value leaves it unchanged.
        if (!TextUtils.isEmpty(url) && url.contains(".company.example")) {
            if ("YES".equals(webViewTitleBar)) {
                ((OnPullRefrehsIsAbleListener)webView).setCanPullDown(false);
            } else if ("NO".equals(webViewTitleBar)) {
                ((OnPullRefrehsIsAbleListener)webView).setCanPullDown(true);
            }
        }
    }

    @Override
    protected void onReceiveRefresh(Context context, Intent intent) {
        // Broadcasts without a "share" extra are ignored.
        ShareCallback shareCallback = (ShareCallback) intent.getSerializableExtra("share");
        if (shareCallback != null) {
            shareCallback(shareCallback);
        }
    }

    public void shareCallback(ShareCallback shareCallback) {
        if (webView != null) {
            // Status and platform are concatenated directly into the call, so status 1 and
            // platform 2 give javascript:setShareStatus(1,2).
            webView.loadUrl("javascript:setShareStatus(" + shareCallback.getStatus()
                    + "," + shareCallback.getPlantform() + ")");
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the helper consumed the URL; false lets this WebView
        // load it.
        if (overrideUrlHelper.handleUrl(url)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreateWindow(WebView view, Message resultMsg, String url) {
        // A new-window request opens its URL in a separate web view screen; resultMsg is not used.
        CommonActivity.launchWebView(context, url);
    }

    @Override
    protected void onLoveShare() {
        String weixinContent = "我是孕育网的创始人林女士，一名退休的妇产科医生。2003年，在儿子的帮助下，我创办了孕育网，帮助了无数的姐妹成功怀孕。下面，就是我和孕育网的故事。";
        ShareCrazy.showShareDialog(getActivity(),
                "爱的故事 ",
                weixinContent + "https://cms.forum.example/cms/content.html?type=page&id=5397f310a3c3b1ed66000038",
                "https://images.company.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg",
                "https://cms.forum.example/cms/content.html?type=page&id=5397f310a3c3b1ed66000038",
                "WebView");
    }

    @Override
    public LocalObject getLocalObject() {
        // Later calls return the same bridge instance, which initView and onActivityResult depend
        // on.
        if (localObject == null) localObject = new LocalObject(requireActivity(), webView, this);
        return localObject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo requests go to the bridge. Request 9544 with RESULT_OK passes the recordEntity
        // extra as the argument of bzAppCallback. Request 1256 loads whatever JavaScript URL the
        // key_appcallBack extra holds, regardless of the result code.
        if (ImageSelectHelper.isImageRequest(requestCode)) {
            localObject.handlerChooseImageResult(requestCode, resultCode, data);
        } else if (requestCode == 9544 && resultCode == Activity.RESULT_OK) {
            String record = data.getStringExtra("recordEntity");
            if (record != null) {
                webView.loadUrl("javascript:bzAppCallback(" + record + ")");
            }
        } else if (requestCode == 1256) {
            String jsCallBack = "";
            if (data != null) {
                jsCallBack = data.getStringExtra("key_appcallBack");
            }
            if (!TextUtils.isEmpty(jsCallBack)) {
                webView.loadUrl(jsCallBack);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_crazy_base_webview;
    }
}
