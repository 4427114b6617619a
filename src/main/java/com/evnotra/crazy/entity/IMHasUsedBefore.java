/*
 * Wraps the im_todo flag, and hasUsedBefore is true only when it equals 1.
 */
package com.evnotra.crazy.entity;

/**
 * IM聊天是否用过
 */

public class IMHasUsedBefore implements JsonTag {

    //0：第一次进入   1：以前使用过IM
    private int im_todo;

    public boolean hasUsedBefore() {
        return im_todo == 1;
    }
}
