// Stand-in for the Alibaba Baichuan trade SDK's AlibcDetailPage: one of the Taobao trade pages.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {
    public AlibcDetailPage(String itemId) {
        super("item:" + itemId);
    }
}
