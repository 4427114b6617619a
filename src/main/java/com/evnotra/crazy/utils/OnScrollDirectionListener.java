package com.evnotra.crazy.utils;

/**
 * The constant names are the reverse of their descriptions: UP (1) means moving top-to-bottom and
 * DOWN (2) bottom-to-top.
 */
public interface OnScrollDirectionListener {
    /**
     * 当前滚动停留
     */
    int DIRECTION_IDLE = 0;

    /**
     * 当前滚动从上向下
     */
    int DIRECTION_UP = 1;

    /**
     * 当前滚动从下向上
     */
    int DIRECTION_DOWN = 2;

    /**
     * @param direction {@link #DIRECTION_DOWN} or {@link #DIRECTION_UP} or {@link #DIRECTION_IDLE}
     */
    void onScrollDirectionChange(int direction);
}
