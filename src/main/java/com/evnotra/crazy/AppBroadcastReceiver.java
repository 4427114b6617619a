/*
 * Reacts to system and app broadcasts by action. When this app's own package is removed, it sets
 * the uninstall and reset flags in SPUtil and marks any stored account as logged out. The sync
 * action and a connectivity change with a network both start NewSyncService. A connectivity change
 * also queues the group-statistics and error-log uploads in CrazyIntentService. A
 * "pomenses_result_null" action only shows a message.
 */
package com.evnotra.crazy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.evnotra.crazy.sync.NewSyncService;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DebugLog;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.SPUtil;

/**
 * 应用广播接受器 功能：
 * <br>1、同步
 * <br>2、处理localbroadcast
 *
 */
public class AppBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // The data string is the package URI, so only the removal of this app's own package
            // sets the flags; other package removals fall through and do nothing.
            if (intent.getDataString().equals("package:com.evnotra.crazy")) {
                SPUtil util = new SPUtil(context);
                util.setUninstalled(true);
                util.setResetRequired(true);
                if (!TextUtils.isEmpty(util.getUserAccount())) {
                    // Skipped when no account is stored, so the login flag is changed only for an
                    // existing account.
                    util.setAccountLogin(util.getUserAccount(), false);
                }
            }

        } else if ("com.evnotra.crazy.sync.NewSyncService".equals(action)) {//同步广播
            // The explicit sync broadcast starts a sync only when AppInfoUtil.canSync allows it,
            // while a connectivity change checks only that a network is available.
            if (AppInfoUtil.canSync(context)) {
                DebugLog.logInfoWithTag("sync", "AppBroadcastReceiver.SyncService.1");
                context.startService(new Intent(context, NewSyncService.class));
            }

        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {//网络恢复广播
            if (AppInfoUtil.isNetworkAvailable(context)) {
                DebugLog.logInfoWithTag("sync", "AppBroadcastReceiver.SyncService.2");
                context.startService(new Intent(context, NewSyncService.class));
                // Each call starts CrazyIntentService with its own action; IntentService queues
                // them and handles one at a time on its worker thread.
                CrazyIntentService.startGroupStatistics(context);
                CrazyIntentService.startReportErrLogs(context);
            }
        } else if ("pomenses_result_null".equals(action)) {
            // Uses the application instance rather than the receiver's context to show the
            // message.
            DialogUtils.showMessage(CrazyApplication.getInstance(), "个人初始数据为空!");
        }
    }
}
