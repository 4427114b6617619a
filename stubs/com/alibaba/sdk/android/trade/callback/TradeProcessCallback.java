// Stand-in for the Alibaba TAE SDK's TradeProcessCallback: the outcome of a trade page.
package com.alibaba.sdk.android.trade.callback;

import com.alibaba.sdk.android.trade.model.TradeResult;

public interface TradeProcessCallback {
    void onPaySuccess(TradeResult result);

    void onFailure(int code, String msg);
}
