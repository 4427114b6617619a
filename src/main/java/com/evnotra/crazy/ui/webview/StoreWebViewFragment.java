/*
 * Hosts the store web page inside a WebView fragment with a title bar, a loading spinner, a
 * no-network panel and a drop-down menu. onViewCreated drives setup in order: it reads the start
 * URL and entry flag from the activity's intent, wires the title bar, then loads the URL. The page
 * callbacks switch the spinner, content area and error panel between loading, loaded and failed
 * states, and tapping the error panel reloads the start URL. Payment results come back through
 * onActivityResult and are passed into the page as a JavaScript call, while a pay-success
 * broadcast receiver is registered in onStart and unregistered in onStop.
 */
package com.evnotra.crazy.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.LocalObject;
import com.evnotra.crazy.receiver.StorePaySuccessReceiver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.OverrideUrlHelper;
import com.evnotra.crazy.views.webview.BaseWebViewFragment;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.utils.UserAgentUtil;
import core.base.app.ui.store.ShopMenuClickListener;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.views.webview.WebJsInterface;
import app.util.ViewUtils;

public class StoreWebViewFragment extends BaseWebViewFragment implements View.OnClickListener, StoreWebUtil.OnNotSupportLisenter {

    public ImageButton btnBack;
    public TextView tvTitle;
    public Button btnTitleRight;
    public LinearLayout rlTitle;
    public RelativeLayout rlAbout;
    public RelativeLayout llNoNetwork;
    public ImageView imgPostDetailRefresh;

    /**
     * Spinner animation loaded in initUI and started on imgPostDetailRefresh in onPageStarted; it
     * is null until initUI has run.
     */
    public Animation animation;
    /**
     * Start URL from the intent, or StoreWebUtil.fkzrIndexUrl when the intent gives none; it is
     * also the URL the no-network panel reloads, not the URL that failed.
     */
    public String url = "";
    /**
     * Set from the from_main intent extra; chooses the back button's drawable and margin in
     * setBackBtn.
     */
    public boolean isFromMain = false;
    public StorePaySuccessReceiver storePaySuccessReceiver;
    /**
     * The menu popup shown last; each menu tap builds a new one and replaces this reference.
     */
    public PopupWindow mPopupStore;

    /**
     * Receives the popup menu row taps; passed to every popup built by showStoreMenuPopupWindow.
     */
    public OnShopMenuClick mOnShopMenuClick = new ShopMenuClickListener(this);
    public OverrideUrlHelper overrideUrlHelper;

    /**
     * Does nothing when no popup has been built yet or the current one is already closed.
     */
    public final void dismissPopStore() {
        if (null != mPopupStore && mPopupStore.isShowing()) {
            mPopupStore.dismiss();
        }
    }

    private void getIntentData() {
        String intentUrl = getActivity().getIntent().getStringExtra("url");
        // Null and empty both fall back to the index URL, so url is never empty after this runs.
        url = TextUtils.isEmpty(intentUrl) ? StoreWebUtil.fkzrIndexUrl : intentUrl;
        isFromMain = getActivity().getIntent().getBooleanExtra("from_main", false);
    }


    /**
     * Inflates the menu layout, routes all seven rows to one listener, and shows the popup below
     * showBelow before returning it, so building the popup also displays it.
     */
    private PopupWindow getStoreMenuPopupWindow(View showBelow, final OnShopMenuClick click) {
        View topicSelectPopupWindow = LayoutInflater.from(getContext()).inflate(R.layout.popup_store_menu, null);

        // Each row ID maps to one OnShopMenuClick callback; a null click makes every row a no-op.
        View.OnClickListener l = v -> {
            switch (v.getId()) {
                case R.id.tv_shop_order:
                    if (click != null) {
                        click.onOrderClick();
                    }
                    break;
                case R.id.tv_shop_cart:
                    if (click != null) {
                        click.onCartClick();
                    }
                    break;
                case R.id.tv_shop_switch:
                    if (click != null) {
                        click.onSwitchClick();
                    }
                    break;
                case R.id.tv_shop_declare:
                    if (click != null) {
                        click.onDeclareClick();
                    }
                    break;
                case R.id.tv_shop_refresh:
                    if (click != null) {
                        click.onRefreshClick();
                    }
                    break;
                case R.id.tv_shop_feedback:
                    if (click != null) {
                        click.onFeedBackClick();
                    }
                    break;
                case R.id.tv_code:
                    if (click != null) {
                        click.onCodeClick();
                    }
                    break;
                default:
                    break;
            }
        };


        ViewUtils.findViewOnClick(topicSelectPopupWindow, R.id.tv_shop_order, l);
        ViewUtils.findViewOnClick(topicSelectPopupWindow, R.id.tv_shop_cart, l);
        ViewUtils.findViewOnClick(topicSelectPopupWindow, R.id.tv_shop_switch, l);
        ViewUtils.findViewOnClick(topicSelectPopupWindow, R.id.tv_shop_declare, l);
        ViewUtils.findViewOnClick(topicSelectPopupWindow, R.id.tv_shop_refresh, l);
        ViewUtils.findViewOnClick(topicSelectPopupWindow, R.id.tv_shop_feedback, l);
        ViewUtils.findViewOnClick(topicSelectPopupWindow, R.id.tv_code, l);

        PopupWindow pWindow = new PopupWindow(topicSelectPopupWindow, -2, -2);
        // A non-null background together with outside-touchable and focusable lets a tap outside
        // the popup or the back key close it.
        pWindow.setBackgroundDrawable(new BitmapDrawable());
        pWindow.setOutsideTouchable(true);
        pWindow.setFocusable(true);
        // The x offset right-aligns the popup: with a 1080px-wide screen, a 400px-wide menu and
        // 10dp equal to 30px, the offset is 1080 - 400 - 30 = 650px from the anchor's left edge,
        // leaving a 30px gap on the right when the anchor starts at the screen's left edge.
        pWindow.showAsDropDown(showBelow, DensityUtil.getScreenWidth() - getViewWidth(pWindow.getContentView()) - DensityUtil.dip2px(10), DensityUtil.dip2px(0));
        return pWindow;
    }

    /**
     * Measures with UNSPECIFIED in both directions, so the result is the view's natural content
     * width, usable before the view has been laid out on screen.
     */
    public static int getViewWidth(View v) {
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(makeMeasureSpec, makeMeasureSpec2);
        return v.getMeasuredWidth();
    }

    private void onBackClicked() {
        // Steps back in page history and reloads that page 300ms later through a Handler on the
        // calling thread; with no history left the hosting activity closes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            new Handler().postDelayed(() -> webView.reload(), 300);
        } else {
            getActivity().finish();
        }
    }

    private void onMenuClicked() {
        // The first menu tap while the red-dot flag is set clears the flag and swaps the
        // highlighted icon for the plain one; later taps skip this.
        if (SPUtil.getInstance().isNewsRedDot()) {
            SPUtil.getInstance().setNewsRedDot(false);
            btnTitleRight.setBackgroundResource(R.drawable.common_btn_more);
        }
        showStoreMenuPopupWindow(rlTitle);
    }

    private void setActivityTitle(String title) {
        // Null or empty titles show a fixed placeholder text instead.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("网页");
        }
    }

    private void setBackBtn() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        // Entry from the main screen uses a different back drawable with no left margin; other
        // entries get a 2dp left margin.
        if (isFromMain) {
            params.setMargins(0, 0, 0, 0);
            btnBack.setBackgroundResource(R.drawable.sl_title_back_crazy);
        } else {
            params.setMargins(DensityUtil.dip2px(2), 0, 0, 0);
            btnBack.setBackgroundResource(R.drawable.btn_back_selector);
        }

        btnBack.setLayoutParams(params);
    }

    private void showStoreMenuPopupWindow(View v_popup_btn) {
        mPopupStore = getStoreMenuPopupWindow(v_popup_btn, mOnShopMenuClick);
    }


    @Override
    public WebJsInterface createJsBridge() {
        // Builds the object the base fragment exposes to page JavaScript, tied to this activity
        // and WebView.
        return new LocalObject(getActivity(), webView, null);
    }

    @Override
    public String getUserAgent() {
        // Passes the WebView's default user-agent string to UserAgentUtil and returns the string
        // it produces.
        return UserAgentUtil.getUserAgent(getContext(), webView.getSettings().getUserAgentString());
    }

    /**
     * Needs the bound views and isFromMain set first; also registers this fragment as
     * StoreWebUtil's not-supported listener and loads the spinner animation.
     */
    public void initUI() {
        ((BaseFragmentActivity)getActivity()).setTopBar();
        setActivityTitle("正在加载...");

        btnBack.setOnClickListener(this);
        btnTitleRight.setOnClickListener(this);
        btnTitleRight.setVisibility(View.VISIBLE);
        btnTitleRight.setText("");
        // The menu icon shows the highlighted drawable while the red-dot flag in SPUtil is set.
        btnTitleRight.setBackgroundResource(
                SPUtil.getInstance().isNewsRedDot() ? R.drawable.common_btn_more_news : R.drawable.common_btn_more);

        Tools.setClickEffect(btnTitleRight);

        llNoNetwork.setOnClickListener(this);

        setBackBtn();

        StoreWebUtil.getInstance(getActivity()).setOnNotSupportListener(this);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_animation);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 将支付结果通知给网页
        if (requestCode == 1274 && resultCode == Activity.RESULT_OK) {
            int payResult = data.getIntExtra("extra_data", 0);
            String orderId = data.getStringExtra("extra_data_2");
            String loadUrl = "javascript:payResultWithType(" + payResult + ",'" + orderId + "')";
            webView.loadUrl(loadUrl);
        }
        // Every result, matching or not, is also handed to CallbackContext.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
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
                // Reloads the start URL when the no-network panel is tapped.
                if (!TextUtils.isEmpty(url)) {
                    webView.loadUrl(url);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateWindow(WebView view, Message resultMsg, String url) {
        // Pages asking for a new window are opened in a separate screen through CommonActivity
        // rather than in this WebView.
        CommonActivity.launchWebView(getContext(), url);
    }

    @Override
    public void onNotSupportLeftClicked() {
        if (webView != null) {
            // Sends the WebView to StoreWebUtil's help URL when the not-supported prompt's left
            // button is tapped.
            webView.loadUrl(StoreWebUtil.helpUrl);
        }
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Loaded state: page title in the bar, content shown, error panel and spinner hidden.
        setActivityTitle(view.getTitle());
        rlAbout.setVisibility(View.VISIBLE);
        llNoNetwork.setVisibility(View.GONE);
        imgPostDetailRefresh.clearAnimation();
        imgPostDetailRefresh.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        super.onPageStarted(view, url);
        imgPostDetailRefresh.setVisibility(View.VISIBLE);
        imgPostDetailRefresh.startAnimation(animation);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Failed state: content and spinner hidden, no-network panel shown so it can be tapped to
        // reload.
        rlAbout.setVisibility(View.GONE);
        imgPostDetailRefresh.clearAnimation();
        imgPostDetailRefresh.setVisibility(View.GONE);
        llNoNetwork.setVisibility(View.VISIBLE);
    }


    @Override
    public void onStart() {
        // A new receiver is built on every start and unregistered in onStop, so each registration
        // is paired with one unregistration across start and stop cycles.
        storePaySuccessReceiver = new StorePaySuccessReceiver(getActivity());
        storePaySuccessReceiver.registerPayAction("action_pay_success");
        super.onStart();
    }

    @Override
    public void onStop() {
        if (storePaySuccessReceiver != null) {
            getActivity().unregisterReceiver(storePaySuccessReceiver);
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before any page loads, because shouldOverrideUrl calls it for every navigation.
        overrideUrlHelper = OverrideUrlHelper.create(getActivity(), webView);

        // Intent data must be read before initUI, since setBackBtn depends on isFromMain, and
        // before loadUrl, which uses url.
        getIntentData();
        initUI();
        webView.loadUrl(url);
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        // Returns whatever OverrideUrlHelper decides for the URL; true keeps the WebView from
        // loading it itself.
        return overrideUrlHelper.handleUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_store;
    }

    /**
     * Callbacks for the seven rows of the store menu popup, one per row.
     */
    public interface OnShopMenuClick {

        void onOrderClick();

        void onCartClick();

        void onSwitchClick();

        void onDeclareClick();

        void onRefreshClick();

        void onFeedBackClick();

        void onCodeClick();

    }
}
