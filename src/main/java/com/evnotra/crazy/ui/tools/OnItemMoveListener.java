package com.evnotra.crazy.ui.tools;

/**
 * Drag callback that reports a swap between two positions.
 */
public interface OnItemMoveListener {
    /**
     * 当两个Item位置互换的时候被回调
     *
     * @param srcPosition    拖动项原来的position
     * @param targetPosition 拖动项要移动的位置
     */
    void onItemMove(int srcPosition, int targetPosition);
}
