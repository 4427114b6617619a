// Stand-in for the Alibaba Baichuan trade SDK's AlibcMyOrdersPage: one of the Taobao trade pages.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {
    public AlibcMyOrdersPage(int type, boolean allOrders) {
        super("myOrders:" + type);
    }
}
