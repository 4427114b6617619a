// Stand-in for the OpenIM SDK's IMUtility, whose vendored source (src/main/java/com/alibaba/mobileim/kit/common/
// IMUtility.java, left out) needs the SDK's contact display and smiley drawing layers: the member the chat page
// calls. The rule is that file's own.
package com.alibaba.mobileim.kit.common;

import android.content.Context;
import android.text.TextUtils;

public class IMUtility {
    /** Whether the app is the travel app that the SDK works around (its package name starts so). */
    public static boolean isTrip(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        return !TextUtils.isEmpty(packageName) && packageName.startsWith("com.taobao.trip");
    }
}
