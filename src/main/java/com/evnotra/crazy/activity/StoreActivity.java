/*
 * Hosts the in-app store as a WebView page with a title bar, a back button and a pop-up menu.
 * onCreate reads the start URL and the from_main flag from the intent before inflating the layout.
 * initUI then wires the views and builds the WebView clients around uiHandler, through which page
 * titles and network state reach the title bar and the no-network panel. Menu items and back
 * presses end in a WebView load, a back step with a delayed reload, or a call on the StoreWebUtil
 * singleton. Activity results go to the client that asked for them, or to the page as a JavaScript
 * call, and a pay-success receiver lives from onStart to onStop.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.ExchangeCouponsActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.callback.CallbackContext;
import com.evnotra.crazy.R;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.receiver.StorePaySuccessReceiver;
import com.evnotra.crazy.store.StoreWebUtil;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.ImageSelectHelper;
import com.evnotra.crazy.utils.DebugLog;
import app.util.AppInfoUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.widget.WebChromeCrazyClient;
import com.evnotra.crazy.widget.WebViewCrazyClient;

/**
 * 商城
 */
public class StoreActivity extends BaseFragmentActivity implements
        View.OnClickListener, StoreWebUtil.OnNotSupportLisenter {

    private static final String TAG = StoreActivity.class.getSimpleName();

    private WebView mWebView;
    /**
     * Start page for the clients and for the retry on the no-network panel; getIntentData falls
     * back to StoreWebUtil.fkzrIndexUrl when the URL extra is null or empty.
     */
    private String url = "";
    /**
     * Read by setBackBtn to choose the back button's drawable and left margin.
     */
    private boolean isFromMain = false; // 是否从MainActivity跳转过来
    private ImageButton mIbBack;
    private LinearLayout mLlTitle;
    private TextView mTvTitle;
    private Button mBtnMenu;
    /**
     * Holds only the latest menu pop-up; a new one is built on each menu press, and every menu
     * action dismisses it first.
     */
    private PopupWindow mPopupStore;
    private RelativeLayout rl_about;
    private RelativeLayout rlNoNetwork;
    private ImageView iv_loading;

    private WebViewCrazyClient mWebViewClient;
    private WebChromeCrazyClient mWebChromeCrazyClient;
    private StorePaySuccessReceiver storePaySuccessReceiver;
    /**
     * Set to this in onCreate before initUI, which needs it for dp conversion and for inflating
     * the pop-up.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.logDebug("OnCreate()...");
        // Must run before initUI, because url is handed to the WebView client and isFromMain is
        // read in setBackBtn there.
        getIntentData();
        setContentView(R.layout.a_store);
        // Assigned before initUI, since DensityUtil.dip2px(context, ...) in initUI would otherwise
        // get null.
        context = this;
        initUI();
    }

    private void getIntentData() {
        String webUrl = getIntent().getStringExtra("URL");
        url = TextUtils.isEmpty(webUrl) ? StoreWebUtil.fkzrIndexUrl : webUrl;
        isFromMain = getIntent().getBooleanExtra("from_main", false);
    }

    @Override
    public void initUI() {
        setTopBar();
        mLlTitle = (LinearLayout) ViewUtils.findView(this, R.id.rl_title);
        mTvTitle = (TextView) ViewUtils.findView(this, R.id.tv_title);
        mIbBack = (ImageButton) ViewUtils.findViewOnClick(this, R.id.btn_back, this);
        mBtnMenu = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        mBtnMenu.setVisibility(View.VISIBLE);
        mBtnMenu.setText("");
        // Unread menu news selects the dotted icon; onMenuClicked clears the flag and switches
        // back to the plain icon.
        final boolean hasNews = spfUtil.hasStoreMenuNews();// 是否有未读消息
        mBtnMenu.setBackgroundResource(hasNews ? R.drawable.common_btn_more_news : R.drawable.common_btn_more);

        // Replaces the layout's params so the menu button is right-aligned, vertically centred and
        // 5dp from the right edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DensityUtil.dip2px(context, 5.0F), 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        mBtnMenu.setLayoutParams(params);

        rl_about = (RelativeLayout) findViewById(R.id.rl_about);
        rlNoNetwork = (RelativeLayout) findViewById(R.id.ll_no_network);
        rlNoNetwork.setOnClickListener(this);
        iv_loading = (ImageView) findViewById(R.id.img_post_detail_refresh);
        mWebView = (WebView) findViewById(R.id.webview);

        // Both clients receive uiHandler, whose handleMessage below understands what codes 1 and
        // 2.
        mWebViewClient = new WebViewCrazyClient(this, mWebView, url, iv_loading, uiHandler, "");
        mWebChromeCrazyClient = new WebChromeCrazyClient(this, uiHandler);
        mWebView.setWebChromeClient(mWebChromeCrazyClient);

        setBackBtn();

        // Registers this activity for StoreWebUtil's not-supported callback, answered by
        // onNotSupportLeftClicked.
        StoreWebUtil.getInstance(this).setOnNotSupportListener(this);

    }

    /**
     * Left-aligns and vertically centres the back button: from the main screen it gets
     * sl_title_back_crazy and no margin, otherwise btn_back_selector with a 2dp left margin.
     */
    private void setBackBtn() {
        // 如果是从主页面过来
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        if (isFromMain) {
            imageParams.setMargins(0, 0, 0, 0);
            mIbBack.setBackgroundResource(R.drawable.sl_title_back_crazy);
        } else {
            imageParams.setMargins(DensityUtil.dip2px(context, 2.0F), 0, 0, 0);
            mIbBack.setBackgroundResource(R.drawable.btn_back_selector);
        }
        mIbBack.setLayoutParams(imageParams);
    }

    /**
     * what 1 carries an object whose toString becomes the title; what 2 carries a Boolean, true
     * showing rl_about and hiding the no-network panel, false the reverse. Other codes change
     * nothing.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String title = msg.obj.toString();
                    setActivityTitle(title);
                    break;
                case 2:
                    boolean netConnected = (Boolean) msg.obj;
                    rl_about.setVisibility(netConnected ? View.VISIBLE : View.GONE);
                    rlNoNetwork.setVisibility(!netConnected ? View.VISIBLE : View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * A null or empty title falls back to the fixed label 网页.
     */
    private void setActivityTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        } else {
            mTvTitle.setText("网页");
        }
    }

    private void dismissPopStore() {
        if (mPopupStore != null && mPopupStore.isShowing()) {
            mPopupStore.dismiss();
        }
    }

    /**
     * Actions behind the store menu; getStoreMenuPopupWindow maps each item's view id to exactly
     * one of these methods.
     */
    public interface OnShopMenuClick {
        public void onRefreshClick();

        public void onSwitchClick();

        public void onOrderClick();

        public void onFeedBackClick();

        public void onDeclareClick();

        public void onCartClick();

        public void onCodeClick();
    }

    /**
     * Every action dismisses the open pop-up before it acts.
     */
    OnShopMenuClick mOnShopMenuClick = new OnShopMenuClick() {

        @Override
        public void onRefreshClick() {
            dismissPopStore();
            // Passing true also clears disk files, so the reload fetches the page again instead of
            // reusing cached content.
            mWebView.clearCache(true);
            mWebView.reload();
        }

        @Override
        public void onSwitchClick() {
            dismissPopStore();
            StoreWebUtil.getInstance(StoreActivity.this).loginOrLogout();
        }

        @Override
        public void onOrderClick() {
            dismissPopStore();
            StoreWebUtil.getInstance(StoreActivity.this).showMyOrders(0, 1);
        }

        @Override
        public void onFeedBackClick() {
            dismissPopStore();
            AdJumpUtils.openUrl(StoreActivity.this, ApiUrls.FEEDBACK_URL);
        }

        @Override
        public void onDeclareClick() {
            dismissPopStore();
            mWebView.loadUrl(StoreWebUtil.helpUrl);
        }

        @Override
        public void onCartClick() {
            dismissPopStore();
            StoreWebUtil.getInstance(StoreActivity.this).showCart();
        }

        @Override
        public void onCodeClick() {
            dismissPopStore();
            startActivity(new Intent(
                    getContext(), ExchangeCouponsActivity.class));
        }
    };

    /**
     * Each call inflates and shows a new pop-up anchored at the given view; the field keeps it so
     * dismissPopStore can close it later.
     */
    private void showStoreMenuPopupWindow(View view) {
        mPopupStore = getStoreMenuPopupWindow(view, mOnShopMenuClick);
    }

    private PopupWindow getStoreMenuPopupWindow(View view, final OnShopMenuClick listener) {

        View popMenuView = LayoutInflater.from(context).inflate(R.layout.popup_store_menu, null);
        View.OnClickListener popMenuItemClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_shop_refresh:
                        if (listener != null)
                            listener.onRefreshClick();
                        break;
                    case R.id.tv_shop_switch:
                        if (listener != null)
                            listener.onSwitchClick();
                        break;
                    case R.id.tv_shop_order:
                        if (listener != null)
                            listener.onOrderClick();
                        break;
                    case R.id.tv_shop_feedback:
                        if (listener != null)
                            listener.onFeedBackClick();
                        break;
                    case R.id.tv_shop_declare:
                        if (listener != null)
                            listener.onDeclareClick();
                        break;
                    case R.id.tv_shop_cart:
                        if (listener != null)
                            listener.onCartClick();
                        break;
                    case R.id.tv_code:
                        if (listener != null)
                            listener.onCodeClick();
                        break;
                }
            }
        };

        ViewUtils.findViewOnClick(popMenuView, R.id.tv_shop_order, popMenuItemClick);
        ViewUtils.findViewOnClick(popMenuView, R.id.tv_shop_cart, popMenuItemClick);
        ViewUtils.findViewOnClick(popMenuView, R.id.tv_shop_switch, popMenuItemClick);
        ViewUtils.findViewOnClick(popMenuView, R.id.tv_shop_declare, popMenuItemClick);
        ViewUtils.findViewOnClick(popMenuView, R.id.tv_shop_refresh, popMenuItemClick);
        ViewUtils.findViewOnClick(popMenuView, R.id.tv_shop_feedback, popMenuItemClick);
        ViewUtils.findViewOnClick(popMenuView, R.id.tv_code, popMenuItemClick);

        PopupWindow popupWindow = new PopupWindow(popMenuView, RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A background, together with outside-touchable and focusable, lets a tap outside the
        // window or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // The x offset keeps the pop-up's right edge 10dp short of screen width, measured from the
        // anchor's left: with a 1080px screen, a 400px menu and density 3, x = 1080 − 400 − 30 =
        // 650. The y offset of 0dp puts it directly under the anchor.
        popupWindow.showAsDropDown(view, DensityUtil.getScreenWidth(StoreActivity.this) - getViewWidth(popupWindow.getContentView())
                - DensityUtil.dip2px(context, 10.0F), DensityUtil.dip2px(context, 0.0F));
        return popupWindow;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackClicked();
                break;
            case R.id.btn_title_right:
                onMenuClicked();
                break;
            case R.id.ll_no_network:
                // Retry from the no-network panel sets the client's static TASK_SITIATION flag and
                // then loads the start URL again.
                if (!TextUtils.isEmpty(url)) {
                    WebViewCrazyClient.TASK_SITIATION = true;
                    mWebView.loadUrl(url);
                }
                break;

        }
    }

    private void onMenuClicked() { // 点击商店右上角菜单键
        final boolean hasNews = spfUtil.hasStoreMenuNews();// 是否有未读消息
        // The unread flag is cleared in preferences on the first menu open, so initUI shows the
        // plain icon on later launches too.
        if (hasNews) {
            spfUtil.setStoreMenuNews(false);
            mBtnMenu.setBackgroundResource(R.drawable.common_btn_more);
        }
        showStoreMenuPopupWindow(mLlTitle);
    }

    private void onBackClicked() {
        // 点击后退按钮,让WebView后退,但是如果只有一个页面那么直接finish
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            // 300 ms after goBack the page is reloaded, so the previous page is fetched again
            // rather than shown as it was left.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.reload();
                }
            }, 300);

        } else {
            finish();
        }
    }

    /**
     * Measures with UNSPECIFIED specs so a view that is not yet attached reports its natural
     * width; used to place the pop-up before it is shown.
     */
    public static int getViewWidth(View v) {
        v.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredWidth();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history mirrors the title-bar back: step back, reload after 300 ms, and
        // consume the key. Without history the activity finishes and the key still goes on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.reload();
                }
            }, 300);

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Image picks are handed to the client's JS object, which holds the request they belong
        // to.
        if (ImageSelectHelper.isImageSelectRequest(requestCode)) {
            mWebViewClient.getJsObject().handlerChooseImageResult(requestCode, resultCode, data);
        } else if (requestCode == 2888) {
            if (AppInfoUtil.getSdkVersion() < 21) {
                Uri result = mWebChromeCrazyClient.parseResult(
                        this, resultCode, data);
                mWebChromeCrazyClient.getUploadMessage().onReceiveValue(result);
                mWebChromeCrazyClient.setUploadMessage(null);
            } else {
                mWebChromeCrazyClient.getUploadMessageApi21().onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                mWebChromeCrazyClient.setUploadMessageApi21(null);
            }
        } else if (requestCode == 1274 && resultCode == Activity.RESULT_OK) {
            int payType = data.getIntExtra("extra_data", 0);
            String orderNumber = data.getStringExtra("extra_data_2");
            mWebView.loadUrl("javascript:payResultWithType(" + payType + "," + toJsStringLiteral(String.valueOf(orderNumber)) + ")");
        }
        // Every result is also forwarded to the SDK's CallbackContext, whichever branch ran above.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    private static String toJsStringLiteral(String value) {
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }
        return sb.append('\'').toString();
    }


    /**
     * Callback registered in initUI; loads the help page when the WebView exists.
     */
    @Override
    public void onNotSupportLeftClicked() {
        if (mWebView != null) {
            mWebView.loadUrl(StoreWebUtil.helpUrl);
        }
    }

    @Override
    public void onStart() {
        // A new receiver is made on each onStart for action_pay_success; onStop unregisters it
        // through this activity, so the two calls stay paired.
        storePaySuccessReceiver = new StorePaySuccessReceiver(this);
        storePaySuccessReceiver.registerPayAction("action_pay_success");
        super.onStart();
    }

    @Override
    public void onStop() {
        if (storePaySuccessReceiver != null) {
            unregisterReceiver(storePaySuccessReceiver);
        }
        super.onStop();
    }
}
