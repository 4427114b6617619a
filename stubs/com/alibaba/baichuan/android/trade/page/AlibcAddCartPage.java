// Stand-in for the Alibaba Baichuan trade SDK's AlibcAddCartPage: one of the Taobao trade pages.
package com.alibaba.baichuan.android.trade.page;

public class AlibcAddCartPage extends AlibcBasePage {
    public AlibcAddCartPage(String itemId) {
        super("addCart:" + itemId);
    }
}
