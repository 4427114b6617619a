/*
 * Callback contract that reports scroll direction as one of the three int constants declared here.
 */
package com.evnotra.crazy.utils;

public interface OnScrollDirectionChangeListener {
    int DIRECTION_NONE = 0;
    int DIRECTION_UP = 1;
    int DIRECTION_DOWN = 2;

    /**
     * 监听滚动方向变化
     *
     * @param scrollDirection DIRECTION_NONE/DIRECTION_UP/DIRECTION_DOWN
     */
    void onScrollDirectionChange(int scrollDirection);
}
