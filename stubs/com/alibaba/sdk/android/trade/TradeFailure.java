// Stand-in helper for the Alibaba TAE SDK's trade services: no Taobao trade service is reached,
// so every trade call ends in the callback's onFailure on the main looper (nothing is paid).
package com.alibaba.sdk.android.trade;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

final class TradeFailure {
    private TradeFailure() {
    }

    static void report(final TradeProcessCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(ResultCode.SERVICE_NOT_AVAILABLE.code, ResultCode.SERVICE_NOT_AVAILABLE.message);
                }
            }
        });
    }
}
