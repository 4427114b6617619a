// Stand-in for the Alibaba UT analytics SDK's UTAnalytics: no analytics server is reached, so
// events sent to the tracker are dropped.
package com.ut.mini;

import java.util.Map;

public class UTAnalytics {
    private static final UTAnalytics INSTANCE = new UTAnalytics();
    private final UTTracker tracker = new UTTracker();

    public static UTAnalytics getInstance() {
        return INSTANCE;
    }

    public UTTracker getDefaultTracker() {
        return tracker;
    }

    public static class UTTracker {
        public void send(Map<String, String> event) {
        }
    }
}
