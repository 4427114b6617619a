/*
 * Throttles repeated clicks per view id by remembering when each id's last accepted click
 * happened, in an IMLRUMap given capacity 100. The three checks share that map and differ only in
 * window length, so mixing them on one id measures against the same timestamp.
 */
package com.alibaba.mobileim.utility;

import android.os.SystemClock;

public class IMClickManager {

    public static volatile IMClickManager mInstance;

    private IMLRUMap<Integer, Long> laskClickTimeMap = new IMLRUMap<>(100);

    public static IMClickManager getInstance() {
        if (mInstance == null) {
            synchronized (IMClickManager.class) {
                if (mInstance == null) {
                    mInstance = new IMClickManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * A first click is always accepted. Rejected clicks leave the stored time alone, so the window
     * runs from the last accepted click: accepted at 5000 ms, a click at 5600 is refused and one
     * at 6000 passes.
     */
    public boolean isClickable1s(Integer viewId) {
        Long lastTime = laskClickTimeMap.get(viewId);
        if (lastTime == null) {
            laskClickTimeMap.put(viewId, SystemClock.elapsedRealtime());
            return true;
        }
        // elapsedRealtime counts monotonically since boot, so wall-clock changes cannot reopen or
        // stretch the window.
        if ((SystemClock.elapsedRealtime() - lastTime) < 1000) {
            return false;
        }
        laskClickTimeMap.put(viewId, SystemClock.elapsedRealtime());
        return true;
    }

    public boolean isClickable700ms(Integer viewId) {
        Long lastTime = laskClickTimeMap.get(viewId);
        if (lastTime == null) {
            laskClickTimeMap.put(viewId, SystemClock.elapsedRealtime());
            return true;
        }
        if ((SystemClock.elapsedRealtime() - lastTime) < 700) {
            return false;
        }
        laskClickTimeMap.put(viewId, SystemClock.elapsedRealtime());
        return true;
    }

    public boolean isClickable200ms(Integer viewId) {
        Long lastTime = laskClickTimeMap.get(viewId);
        if (lastTime == null) {
            laskClickTimeMap.put(viewId, SystemClock.elapsedRealtime());
            return true;
        }
        if ((SystemClock.elapsedRealtime() - lastTime) < 200) {
            return false;
        }
        laskClickTimeMap.put(viewId, SystemClock.elapsedRealtime());
        return true;
    }
}
