// Stand-in for the Alibaba Baichuan trade SDK's AlibcMyCartsPage: one of the Taobao trade pages.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {
    public AlibcMyCartsPage() {
        super("myCarts");
    }
}
