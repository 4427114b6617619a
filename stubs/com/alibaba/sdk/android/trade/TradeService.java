// Stand-in for the Alibaba TAE SDK's TradeService: showing a trade page ends in onFailure (see TradeFailure).
package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.page.Page;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

public class TradeService {
    public void show(Page page, TaokeParams taokeParams, Activity activity, TaeWebViewUiSettings settings,
                     TradeProcessCallback callback) {
        TradeFailure.report(callback);
    }
}
