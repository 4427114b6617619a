package com.evnotra.crazy.utils;

import java.util.HashMap;
import java.util.Map;

/** Query parameters of the app's plain HTTP requests. */
public final class RequestParams {

    private RequestParams() {
    }

    /**
     * The parameters of a sync download: the module name (one, or several joined with "|") and
     * the last stored sync time, empty on a first sync.
     */
    public static Map<String, String> forModule(String module) {
        Map<String, String> params = new HashMap<>(2);
        params.put("module", module);
        String syncTime = SPUtil.getInstance().getSyncTime();
        params.put("sync_time", syncTime == null ? "" : syncTime);
        return params;
    }
}
