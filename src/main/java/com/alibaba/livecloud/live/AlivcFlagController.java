/*
 * Maps flag values to actions and runs them when flags change. AlivcFlagManager passes the whole
 * flag word and the value that changed.
 */
package com.alibaba.livecloud.live;

import android.util.SparseArray;

class AlivcFlagController {
    SparseArray<AlivcFlagAction> mActionMap = new SparseArray<AlivcFlagAction>();

    void onFlagUpdate(int record, int current) {
        // The lookup uses the exact changed value, so a multi-bit value only finds an action
        // registered under that same combined key.
        AlivcFlagAction action = mActionMap.get(current);
        if (action != null)
            action.doAction((record & current) != 0);
    }

    void doAllFlag(boolean isRecord) {
        // The size is read once, so actions must not add or remove entries while this loop runs.
        for (int i = 0, size = mActionMap.size(); i < size; i++) {
            mActionMap.get(mActionMap.keyAt(i)).doAction(isRecord);
        }
    }

    void clear() {
        mActionMap.clear();
    }

    void put(int current, AlivcFlagAction action) {
        mActionMap.put(current, action);
    }

    void remove(int current) {
        mActionMap.remove(current);
    }
}
