// Stand-in for the Alibaba Baichuan trade SDK's AlibcPage: one of the Taobao trade pages.
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage extends AlibcBasePage {
    public AlibcPage(String url) {
        super(url);
    }
}
