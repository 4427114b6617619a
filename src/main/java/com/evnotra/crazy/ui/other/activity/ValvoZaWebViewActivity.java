/*
 * Hosts a ValvoZaWeb page inside flWebViewLayout for a URL passed in the launch intent, with an
 * optional title and share details. onCreate calls initUI, which reads the extras, builds the web
 * component, loads the URL and registers the JS bridge listener, and then calls syncValvoZaToken.
 * That sync sends the cached token or requests a new one through AccountApi. Pause, resume,
 * destroy and key events are forwarded to the web component. The right button opens a dialog for
 * WeChat sharing or reloading. Sharing uses the passed details only while the page is still at the
 * initial URL.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.ShareCrazy;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ShareContent;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.dialog.BBSBottomActionDialogFragment;
import com.valvoza.shop.webcore.ValvoZaWeb;

import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.AccountApi;
import core.app.main.ui.other.activity.XiaoETokenSubscriber;
import core.web.sdk.auth.XiaoEToken;

import java.util.ArrayList;
import java.util.List;

public class ValvoZaWebViewActivity extends SimpleBaseActivity {

    /**
     * Extra keys; the share keys are read in initUI and used by share.
     */
    public static final String KEY_LOAD_URL  = "key_load_url";
    public static final String KEY_PAGE_TITLE= "key_page_title";
    public static final String KEY_SHARE_TITLE     = "shareTitle";
    public static final String KEY_SHARE_CONTENT   = "shareContent";
    public static final String KEY_SHARE_IMAGE     = "shareImage";
    public static final String KEY_SHARE_URL       = "shareURL";

    public FrameLayout flWebViewLayout;
    public TextView    tvTitle;
    public ValvoZaWeb    valvoZaWeb;
    /**
     * When non-null this token is sent straight to the web component; otherwise syncValvoZaToken
     * requests one over the network.
     */
    public XiaoEToken  mToken;
    public String initUrl;
    public String shareTitle;
    public String shareContent;
    public String shareImage;
    public String shareUrl;

    public static Intent getLaunchIntent(Context context,
        @NonNull String loadUrl,
        @Nullable String pageTitle,
        @Nullable String shareTitle,
        @Nullable String shareContent,
        @Nullable String shareImage,
        @Nullable String shareUrl) {
        Intent intent = new Intent(context, ValvoZaWebViewActivity.class);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_LOAD_URL, loadUrl);
        intent.putExtra(KEY_PAGE_TITLE, pageTitle);

        intent.putExtra(KEY_SHARE_TITLE, shareTitle);
        intent.putExtra(KEY_SHARE_CONTENT, shareContent);
        intent.putExtra(KEY_SHARE_IMAGE, shareImage);
        intent.putExtra(KEY_SHARE_URL, shareUrl);
        return intent;
    }

    public static void launch(Context context,
            @NonNull String loadUrl,
            @Nullable String pageTitle,
            @Nullable String shareTitle,
            @Nullable String shareContent,
            @Nullable String shareImage,
            @Nullable String shareUrl) {
        context.startActivity(getLaunchIntent(context, loadUrl, pageTitle, shareTitle, shareContent, shareImage, shareUrl));
    }

    @Override public int getLayoutResource() {
        return R.layout.xiao_e_webview_activity;
    }

    @Override public void initUI() {
        String title = getIntent().getStringExtra(KEY_PAGE_TITLE);
        // A missing or empty title extra falls back to a fixed default title.
        tvTitle.setText(TextUtils.isEmpty(title) ? "星芽课堂" : title);

        shareTitle = getIntent().getStringExtra(KEY_SHARE_TITLE);
        shareContent = getIntent().getStringExtra(KEY_SHARE_CONTENT);
        shareImage = getIntent().getStringExtra(KEY_SHARE_IMAGE);
        shareUrl = getIntent().getStringExtra(KEY_SHARE_URL);

        initUrl = getIntent().getStringExtra(KEY_LOAD_URL);
        // -1 is MATCH_PARENT in both directions, so the web view fills its parent; a null URL is
        // loaded as "".
        valvoZaWeb = ValvoZaWeb.with(this)
                .setWebParent(flWebViewLayout, new ViewGroup.LayoutParams(-1, -1))
                .useDefaultUI()
                .useDefaultTopIndicator(getResources().getColor(R.color.colorAccent))
                .buildWeb()
                .loadUrl(initUrl == null ? "" : initUrl);
        // Bridge code 2 triggers a token sync and code 3 calls syncNot; any other code is ignored.
        valvoZaWeb.setJsBridgeListener((code, data) -> {
            switch (code) {
                // 同步Token
                case 2:
                    syncValvoZaToken();
                    break;
                case 3:
                    valvoZaWeb.syncNot();
                    break;
            }
        });
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        // Runs after initUI because the sync needs valvoZaWeb to exist.
        syncValvoZaToken();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Each lifecycle callback is forwarded to the web component so it can pause, resume and
        // release the page.
        valvoZaWeb.getWebLifeCycle().onDestroy();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web component sees keys first; only keys it does not consume reach the default
        // activity handling.
        if (valvoZaWeb.handlerKeyEvent(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }


    @Override public void onClick(View v) {
    }

    @Override public void onPause() {
        super.onPause();
        valvoZaWeb.getWebLifeCycle().onPause();
    }

    @Override public void onResume() {
        super.onResume();
        valvoZaWeb.getWebLifeCycle().onResume();
    }

    public void onIvBackClicked() {
        finish();
    }

    public void onIvRightClicked() {
        ShareContent shareContent = new ShareContent();
        shareContent.setBzWebviewBtn("1100");
        List<String> shareList = new ArrayList<>();
        shareList.add("ShareTypeWeixinSession");
        shareList.add("ShareTypeWeixinTimeline");
        shareContent.setShareList(shareList);
        BBSBottomActionDialogFragment.showWebViewActionDialog(getSupportFragmentManager(), shareContent, (dialog, view, item) -> {
            // Items are matched by their display text, so these strings must equal the labels the
            // dialog shows.
            switch (item.txt) {
                case "微信好友":
                    share(Wechat.NAME);
                    break;
                case "朋友圈":
                    share(WechatMoments.NAME);
                    break;
                case "刷新":
                    refresh();
                    break;
            }
            dialog.dismiss();
        });
    }

    private void refresh() {
            if (valvoZaWeb != null)
                valvoZaWeb.getRealWebView().reload();
    }


    private void share(String platform) {
        // True only when the current URL equals initUrl; for example, after the user follows a
        // link, all four values fall back to the defaults even if share extras were given.
        boolean isInitialPage = valvoZaWeb != null && valvoZaWeb.getUrl().equals(initUrl);
        String title = TextUtils.isEmpty(shareTitle) || !isInitialPage ? "星芽好孕课堂" : shareTitle;
        String content = TextUtils.isEmpty(shareContent) || !isInitialPage ? "专业妇产科、生殖专家开讲，解开你心中备孕、孕期的疑惑" : shareContent;
        String image = TextUtils.isEmpty(shareImage) || !isInitialPage ? "https://image.example/sys/2019/09/12/2dd0f3a425f7d0d40d7f091eba6ae320932945.jpg" : shareImage;
        String url = TextUtils.isEmpty(shareUrl) || !isInitialPage ? "https://APP_ID.h5.xiaoeknow.com" : shareUrl;
        ShareCrazy.showShare(getContext(), platform, title, url, image, content);
    }

    /**
     * 同步小鹅通Token，通过接口动态获取
     */
    private void syncValvoZaToken() {
        // A cached token is reused without a network call.
        if (mToken != null) {
            valvoZaWeb.sync(mToken);
        } else {
            loadXEToken();
        }
    }

    private void loadXEToken() {
        // The request is composed with LoadingTransformer bound to this activity, and its result
        // goes to XiaoETokenSubscriber.
        AccountApi.getValvoZaToken(this)
                .compose(new LoadingTransformer<>(this))
                .subscribe(new XiaoETokenSubscriber(this));
    }

}
