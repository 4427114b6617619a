// Stand-in for the Alibaba TAE SDK's MyCartsPage: one of the Taobao trade pages.
package com.alibaba.sdk.android.trade.page;

public class MyCartsPage extends Page {
    public MyCartsPage() {
        super("myCarts");
    }
}
