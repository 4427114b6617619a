// Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeInitCallback: the outcome of init.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
