/*
 * Maps the exist flag to isBlocked, which is true only for 1.
 */
package com.evnotra.crazy.entity;

/**
 * IM是否被屏蔽
 */

public class IMblockCheckBean implements JsonTag {

    //1：被屏蔽   0：未被屏蔽
    private int exist;

    public boolean isBlocked() {
        return exist == 1;
    }
}
