// Stand-in for the Alibaba TAE SDK's ItemDetailPage: one of the Taobao trade pages.
package com.alibaba.sdk.android.trade.page;

public class ItemDetailPage extends Page {
    public ItemDetailPage(String itemId, java.util.Map<String, String> params) {
        super("item:" + itemId);
    }
}
