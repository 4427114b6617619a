// Stand-in for the Alibaba TAE SDK's AlibabaSDK: hands out the stand-in services (no Taobao
// service is reached: sign-in fails, the user stays signed out, trade pages end in onFailure).
package com.alibaba.sdk.android;

import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.trade.CartService;
import com.alibaba.sdk.android.trade.PromotionService;
import com.alibaba.sdk.android.trade.TradeService;

public class AlibabaSDK {
    private static final LoginService LOGIN = new LoginService();
    private static final TradeService TRADE = new TradeService();
    private static final CartService CART = new CartService();
    private static final PromotionService PROMOTION = new PromotionService();

    public static <T> T getService(Class<T> type) {
        Object service = null;
        if (type == LoginService.class) {
            service = LOGIN;
        } else if (type == TradeService.class) {
            service = TRADE;
        } else if (type == CartService.class) {
            service = CART;
        } else if (type == PromotionService.class) {
            service = PROMOTION;
        }
        return type.cast(service);
    }
}
