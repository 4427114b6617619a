/*
 * Holds flags as bits of one int and notifies the controller only when the stored word changes.
 */
package com.alibaba.livecloud.live;

class AlivcFlagManager {
    private AlivcFlagController mFlagController;
    private int mRecordFlg = 0;

    void addFlag(int flg) {
        // Does nothing if any bit of flg is already set. For example, with record 0b01,
        // addFlag(0b11) changes nothing.
        if ((mRecordFlg & flg) == 0) {
            mRecordFlg |= flg;
            if (null != mFlagController) {
                // 只通知发生变化的标志
                mFlagController.onFlagUpdate(mRecordFlg, flg);
            }
        }

    }

    void removeFlag(int flg) {
        if ((mRecordFlg & flg) != 0) {
            // Callers pass single bits, so XOR clears exactly that bit. For example, record 0b101
            // with flag 0b100 becomes 0b001, and the action then receives false.
            mRecordFlg ^= flg;
            if (null != mFlagController) {
                // 只通知发生变化的标志
                mFlagController.onFlagUpdate(mRecordFlg, flg);
            }
        }
    }

    void removeAllFlag() {
        mRecordFlg = 0;
        if (null != mFlagController) {
            // Every action receives false, even for flags that were already clear.
            mFlagController.doAllFlag(false);
        }
    }

    boolean isContainFlag(int flg) {
        return (flg & mRecordFlg) != 0;
    }

    public void setFlagController(AlivcFlagController flagController) {
        this.mFlagController = flagController;
    }
}
