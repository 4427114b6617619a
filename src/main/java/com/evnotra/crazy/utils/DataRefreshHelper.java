package com.evnotra.crazy.utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.evnotra.crazy.sync.NewSyncService;

import app.util.AppInfoUtil;

/**
 * Background refresh run by PushJobService while the app is closed: updateData hands a data sync
 * to NewSyncService (when the network allows it), refreshAll re-arms the reminder alarms from the
 * stored data.
 */
public final class DataRefreshHelper {

    private DataRefreshHelper() {
    }

    public static void updateData(@NonNull Context context) {
        if (AppInfoUtil.canSync(context)) {
            DebugLog.logInfoWithTag("sync", "DataRefreshHelper.updateData");
            context.startService(new Intent(context, NewSyncService.class));
        }
    }

    public static void refreshAll(@NonNull Context context) {
        AlarmNotifier.scheduleAllRemarks(context);
    }

    /**
     * The push topics every device subscribes to, named after the environment's prefix (which carries the "XM"
     * marker that the Mi receiver strips): one for all users, one for the Android app.
     */
    public static String topicA = com.evnotra.crazy.https.UrlConfig.appPrefix + "all";
    public static String topicB = com.evnotra.crazy.https.UrlConfig.appPrefix + "android";
}
