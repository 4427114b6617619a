// Stand-in for the Alibaba Baichuan trade SDK's AlibcTrade: no Taobao trade service is reached,
// so showing a trade page ends in the callback's onFailure on the main looper (nothing is paid).
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

public class AlibcTrade {
    /** Code of a trade call that could not reach the trade service. */
    public static final int SERVICE_NOT_AVAILABLE = 10010;

    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> trackParams,
                           final AlibcTradeCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(SERVICE_NOT_AVAILABLE, "交易服务暂不可用");
                }
            }
        });
        return 0;
    }
}
