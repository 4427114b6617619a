// Stand-in for the OpenIM SDK's LeakCanaryHandler, which hands destroyed IM screens to LeakCanary when an
// app bundles it. This app doesn't: each watched object is kept weakly, and one still alive at a later
// watch is named in the log as a possible leak.
package com.alibaba.mobileim.utility;

import com.alibaba.mobileim.channel.util.WxLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LeakCanaryHandler {
    private static final LeakCanaryHandler INSTANCE = new LeakCanaryHandler();
    private final List<WeakReference<Object>> watched = new ArrayList<>();

    public static LeakCanaryHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void watch(Object destroyed) {
        for (Iterator<WeakReference<Object>> it = watched.iterator(); it.hasNext(); ) {
            Object alive = it.next().get();
            if (alive == null) {
                it.remove();
            } else {
                WxLog.w("LeakCanaryHandler", "still alive after destroy: " + alive);
            }
        }
        watched.add(new WeakReference<>(destroyed));
    }
}
