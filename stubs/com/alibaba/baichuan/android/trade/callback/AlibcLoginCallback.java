// Stand-in for the Alibaba Baichuan trade SDK's AlibcLoginCallback: the outcome of a sign-in.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcLoginCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
