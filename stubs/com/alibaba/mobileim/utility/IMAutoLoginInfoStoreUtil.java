// Stand-in for the OpenIM SDK's IMAutoLoginInfoStoreUtil: remembers the account that last signed in
// on this device (YWIMCore's login stores it), so the app can set up its IM kit for it at start.
// Kept for the process only.
package com.alibaba.mobileim.utility;

public final class IMAutoLoginInfoStoreUtil {
    private static volatile String loginUserId;

    private IMAutoLoginInfoStoreUtil() {
    }

    public static String getLoginUserId() {
        return loginUserId;
    }

    public static void setLoginUserId(String userId) {
        loginUserId = userId;
    }
}
