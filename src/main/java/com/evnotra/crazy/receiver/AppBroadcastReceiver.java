/*
 * Reacts to two broadcast actions: the sync action starts NewSyncService, but only when SPUtil
 * allows syncing, and the personal-data-null action posts a long toast. The two action constants
 * differ, so an intent can match at most one of the two checks even though the second is not an
 * else branch.
 */
package com.evnotra.crazy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evnotra.crazy.sync.NewSyncService;
import com.evnotra.crazy.utils.DebugLog;

import com.evnotra.crazy.utils.SPUtil;
import app.util.ToastUtils;

/**
 * Description： 组件间广播接收器
 **/
public class AppBroadcastReceiver extends BroadcastReceiver {
    public static final String SYNC_SERVICE_ACTION = "com.evnotra.crazy.sync.NewSyncService";
    public static final String PERSONAL_DATA_NULL_ACTION = "pomenses_result_null";
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if(SYNC_SERVICE_ACTION.equals(action)){
            //启动同步服务
            if(SPUtil.getInstance().canSync()){
                DebugLog.logVerboseWithTag("sync","AppBroadcastReceiver.SyncService.1");
                //启动同步服务
                if(android.os.Build.VERSION.SDK_INT>=26){
                    context.startForegroundService(new Intent(context, NewSyncService.class));
                }else{
                    context.startService(new Intent(context, NewSyncService.class));
                }
            }
        }if(PERSONAL_DATA_NULL_ACTION.equals(action)){
            ToastUtils.postShowLong("个人初始数据为空!");
        }
    }
}
