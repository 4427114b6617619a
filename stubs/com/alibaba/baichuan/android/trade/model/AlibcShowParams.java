// Stand-in for the Alibaba Baichuan trade SDK's AlibcShowParams: how to show a trade page.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private final OpenType openType;
    private final boolean clientFirst;

    public AlibcShowParams(OpenType openType, boolean clientFirst) {
        this.openType = openType;
        this.clientFirst = clientFirst;
    }
}
