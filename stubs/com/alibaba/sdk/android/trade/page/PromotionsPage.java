// Stand-in for the Alibaba TAE SDK's PromotionsPage: one of the Taobao trade pages.
package com.alibaba.sdk.android.trade.page;

public class PromotionsPage extends Page {
    public PromotionsPage(String sellerId, String promotionId) {
        super("promotions:" + sellerId);
    }
}
