/*
 * Bound service that exposes an AIDL binder through which bound callers record log entries,
 * trigger upload and packing of stored logs, and register a callback. Each log entry is put into a
 * Bundle under the action and value keys and passed to the ServiceHelper created in onCreate.
 * updateLastLog caches one pending entry. packUploadData first has saveLastLog write that entry
 * with an exit_time field added, clear it and call the callback's onBackGround, and only then asks
 * the helper to pack data.
 */
package com.evnotra.bury.server;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.evnotra.forum.BzAIDLService;
import com.evnotra.forum.BzAIDLServiceCallBack;

import tracker.core.lib.service.ServiceHelper;
import com.evnotra.crazy.utils.DebugLog;

import org.json.JSONObject;

public class BzRemoteService extends Service {


    /**
     * Assigned in onCreate; every binder method that logs, uploads or packs uses it.
     */
    public ServiceHelper serviceHelper ;
    /**
     * 远程 回调服务
     */
    public RemoteCallbackList<BzAIDLServiceCallBack> mCallbacks = new RemoteCallbackList<>();
    /**
     * Holds only the most recently registered callback; saveLastLog notifies this one, not every
     * entry in mCallbacks.
     */
    public BzAIDLServiceCallBack mBzAIDLServiceCallBack;

    //缓存最后的 记录
    public String lastAction = "";
    /**
     * Paired with lastAction: both are written together under the service monitor and reset to
     * empty once saveLastLog has stored them.
     */
    public String lastJsonStr = "";


    @Override
    public void onCreate() {
        super.onCreate();
        serviceHelper = ServiceHelper.getInstance(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        DebugLog.logDebug("BzRemoteService onBind ==>>onBind");
        return bind;
    }

    @Override
    public void onRebind(Intent intent) {
        DebugLog.logDebug("BzRemoteService onRebind ==>>onRebind");
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_REDELIVER_INTENT asks the system to recreate the service and deliver the last
        // intent again if its process is killed after this start.
        return START_REDELIVER_INTENT;
    }

    // Binder
    public BzAIDLService.Stub bind = new BzAIDLService.Stub() {


        /**
         * 设置记录
         *
         * @param key
         * @param value
         */
        @Override
        public void setting(String key, String value) throws RemoteException {

        }

        /**
         * 添加一条日志
         */
        @Override
        public void saveLog(String action, String value) throws RemoteException {
            Bundle bun = new Bundle();
            bun.putString("action", action);
            bun.putString("value", value);
            // The action and value are stored as given; nothing here checks them for null or
            // empty.
            serviceHelper.saveLog(bun);
            Log.i("binbin", action);
        }

        /**
         * 上传本地记录
         */
        @Override
        public void uploadLog() throws RemoteException {
            serviceHelper.uploadData();
        }

        /**
         * 打包 上传数据
         */
        @Override
        public void packUploadData() throws RemoteException {
            // The cached last entry is saved, and the callback notified, before packData runs.
            saveLastLog();
            serviceHelper.packData();

        }

        @Override
        public void addOnbackGroundLisener(BzAIDLServiceCallBack callback) throws android.os.RemoteException {
            // A null callback is ignored; a non-null one is added to the list and also replaces
            // mBzAIDLServiceCallBack.
            if (callback != null) {
                mCallbacks.register(callback);
                mBzAIDLServiceCallBack = callback;

            }
        }

        @Override
        public void updateLastLog(String action, String jsonStr) throws RemoteException {
            // Locks the service instance, the same monitor saveLastLog holds, so the pair is never
            // read half updated; a second call before saveLastLog overwrites the first pending
            // entry.
            synchronized (BzRemoteService.this) {
                lastAction = action;
                lastJsonStr = jsonStr;
            }
        }
    };

    /**
     * 记录进入后台的 时候最后一条 记录
     */
    public synchronized void saveLastLog() {
        // Runs only when both strings are non-empty; for example lastJsonStr {"a":1} is stored as
        // {"a":1,"exit_time":N}, where N is the current time in whole seconds from
        // currentTimeMillis / 1000.
        if (!TextUtils.isEmpty(lastAction) && !TextUtils.isEmpty(lastJsonStr)) {
            try {
                JSONObject json = new JSONObject(lastJsonStr);
                json.put("exit_time", System.currentTimeMillis() / 1000);

                Bundle bun = new Bundle();
                bun.putString("action", lastAction);
                bun.putString("value", json.toString());
                serviceHelper.saveLog(bun);

                // Cleared only after saveLog returns, so a JSON parse failure leaves the pending
                // entry in place for the next call.
                lastAction = "";
                lastJsonStr = "";

                if (mBzAIDLServiceCallBack != null) {
                    // beginBroadcast and finishBroadcast bracket the call as RemoteCallbackList
                    // requires, and finally closes the broadcast even if onBackGround throws.
                    mCallbacks.beginBroadcast();
                    try {
                        mBzAIDLServiceCallBack.onBackGround();
                    } finally {
                        //结束广播
                        mCallbacks.finishBroadcast();
                    }
                }

            } catch (Exception e) {
                // Any failure, including invalid JSON or a RemoteException from the callback, is
                // only printed, and the caller of packUploadData is not told.
                e.printStackTrace();
            }
        }
    }
}
