// Stand-in for the Alibaba Baichuan trade SDK's AlibcBasePage: a Taobao trade page.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    protected final String target;

    protected AlibcBasePage(String target) {
        this.target = target;
    }
}
