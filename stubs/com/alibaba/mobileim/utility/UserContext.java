// Stand-in for the OpenIM SDK's UserContext: which account (user id, app key) the IM screens work for.
// It travels in the chat page's intent ("user_context"), so it holds the ids and finds the account's core.
package com.alibaba.mobileim.utility;

import com.alibaba.mobileim.YWIMCore;

import java.io.Serializable;

public class UserContext implements Serializable {
    private final String userId;
    private final String appKey;

    public UserContext(YWIMCore core, String appKey) {
        this.userId = core.getLoginUserId();
        this.appKey = appKey;
    }

    public YWIMCore getIMCore() {
        return YWIMCore.getInstance(userId);
    }

    public String getShortUserId() {
        return userId;
    }

    /** The user id with the app key before it, the account's name across apps. */
    public String getLongUserId() {
        return (appKey == null ? "" : appKey) + userId;
    }

    public String getAppkey() {
        return appKey;
    }
}
