package core.base.app.ui.store;

import android.content.Intent;

import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.other.activity.ExchangeCouponsActivity;
import com.evnotra.crazy.ui.webview.StoreWebUtil;
import com.evnotra.crazy.ui.webview.StoreWebViewFragment;
import com.evnotra.crazy.utils.AdJumpUtils;

/**
 * The store menu's actions for a StoreWebViewFragment: each closes the menu first, then acts on
 * the fragment's page or opens the matching store screen.
 */
public class ShopMenuClickListener implements StoreWebViewFragment.OnShopMenuClick {
    private final StoreWebViewFragment fragment;

    public ShopMenuClickListener(StoreWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrderClick() {
        fragment.dismissPopStore();
        StoreWebUtil.getInstance(fragment.getActivity()).openMyOrders(0, 1);
    }

    @Override
    public void onCartClick() {
        fragment.dismissPopStore();
        StoreWebUtil.getInstance(fragment.getActivity()).openCart();
    }

    @Override
    public void onSwitchClick() {
        fragment.dismissPopStore();
        StoreWebUtil.getInstance(fragment.getActivity()).switchAccount();
    }

    @Override
    public void onDeclareClick() {
        fragment.dismissPopStore();
        if (fragment.webView != null) {
            fragment.webView.loadUrl(StoreWebUtil.helpUrl);
        }
    }

    @Override
    public void onRefreshClick() {
        fragment.dismissPopStore();
        if (fragment.webView != null) {
            // Clears the cache first so the reload fetches fresh pages.
            fragment.webView.clearCache(true);
            fragment.webView.reload();
        }
    }

    @Override
    public void onFeedBackClick() {
        fragment.dismissPopStore();
        AdJumpUtils.openUrl(fragment.getActivity(), ApiUrls.FEEDBACK_URL);
    }

    @Override
    public void onCodeClick() {
        fragment.dismissPopStore();
        fragment.startActivity(new Intent(fragment.getContext(), ExchangeCouponsActivity.class));
    }
}
