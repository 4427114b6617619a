// Stand-in for the Alibaba TAE SDK's CartService: adding to the cart ends in onFailure (see TradeFailure).
package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

public class CartService {
    public void addItem2Cart(Activity activity, TradeProcessCallback callback, String title, String itemId,
                             TaeWebViewUiSettings settings) {
        TradeFailure.report(callback);
    }

    public void addTaoKeItem2Cart(Activity activity, TradeProcessCallback callback, String title, String itemId,
                                  TaeWebViewUiSettings settings, TaokeParams taokeParams) {
        TradeFailure.report(callback);
    }
}
