// Stand-in for the Alibaba TAE SDK's MyOrdersPage: one of the Taobao trade pages.
package com.alibaba.sdk.android.trade.page;

public class MyOrdersPage extends Page {
    public MyOrdersPage(int type, boolean allOrders) {
        super("myOrders:" + type);
    }
}
