// Stand-in for the OpenIM SDK's UserContext: which account (user id, app key) the IM screens work for.
package com.alibaba.mobileim.utility;

import com.alibaba.mobileim.YWIMCore;

public class UserContext {
    private final YWIMCore core;
    private final String appKey;

    public UserContext(YWIMCore core, String appKey) {
        this.core = core;
        this.appKey = appKey;
    }

    public YWIMCore getIMCore() {
        return core;
    }

    public String getShortUserId() {
        return core.getLoginUserId();
    }

    /** The user id with the app key before it, the account's name across apps. */
    public String getLongUserId() {
        return (appKey == null ? "" : appKey) + core.getLoginUserId();
    }

    public String getAppkey() {
        return appKey;
    }
}
