// Stand-in for the Tencent XG push SDK's XGPushManager: onActivityStarted returns the tapped
// notification's custom content that the starting intent carries (XGPushBaseReceiver.EXTRA_CLICKED),
// or null when the activity was not opened from a notification.
package com.tencent.android.tpush;

import android.app.Activity;

public class XGPushManager {
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        String customContent = activity.getIntent() == null ? null
                : activity.getIntent().getStringExtra(XGPushBaseReceiver.EXTRA_CLICKED);
        return customContent == null ? null : new XGPushClickedResult(customContent);
    }
}
