// Stand-in for the Alibaba TAE SDK's Page: a trade web page by URL.
package com.alibaba.sdk.android.trade.page;

public class Page {
    protected final String url;

    public Page(String url) {
        this.url = url;
    }
}
