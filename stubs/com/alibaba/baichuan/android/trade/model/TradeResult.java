// Stand-in for the Alibaba Baichuan trade SDK's TradeResult: the orders a trade paid (never
// delivered by the stand-in).
package com.alibaba.baichuan.android.trade.model;

import java.util.List;

public class TradeResult {
    public PayResult payResult;

    public static class PayResult {
        public List<Long> paySuccessOrders;
    }
}
