// Stand-in for the Alibaba TAE SDK's PromotionService: showing an e-ticket ends in onFailure (see TradeFailure).
package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

public class PromotionService {
    public void showETicketDetail(Activity activity, long orderId, TradeProcessCallback callback) {
        TradeFailure.report(callback);
    }
}
