package com.evnotra.crazy.ui.webview;

/**
 * Lets a web page host query and toggle pull-down refresh.
 */
public interface OnPullRefrehsIsAbleListener {
    /**
     * support pull down refresh
     * @return support pull down refresh
     */
    boolean canPullDown();

    /**
     * set pull down refresh enable status
     * @param enable is enable
     */
    void setCanPullDown(boolean enable);

}
