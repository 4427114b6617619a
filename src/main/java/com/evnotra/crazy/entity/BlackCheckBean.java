/*
 * Carries the result of a block-list check; isBlocked is true only when rsBlock equals 1, so the
 * default 0 or any other value means not blocked.
 */
package com.evnotra.crazy.entity;

public class BlackCheckBean implements JsonTag {
    //1为加入了黑名单，0为没有加入黑名单
    private int rsBlock;

    public int getRsBlock() {
        return rsBlock;
    }

    public void setRsBlock(int rsBlock) {
        this.rsBlock = rsBlock;
    }

    public boolean isBlocked() {
        return rsBlock == 1;
    }
}
