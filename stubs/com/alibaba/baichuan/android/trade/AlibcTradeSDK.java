// Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeSDK: init succeeds locally: it keeps the
// context and starts the account part (AlibcLogin); no Taobao server is reached.
package com.alibaba.baichuan.android.trade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    public static void asyncInit(Context context, final AlibcTradeInitCallback callback) {
        AlibcContext.context = context.getApplicationContext();
        AlibcLogin.getInstance().init();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
