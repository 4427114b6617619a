/*
 * Negotiates distinct push timeouts among several processes of the app, each identified by mAppId,
 * by exchanging broadcasts on one action. A negotiating process sends an ordered broadcast; every
 * other registered process appends its own appid and timeout to the result extras, and the final
 * result receiver hands the collected JSON to handleResult, which takes the smallest free multiple
 * of TIME_OUT_DIFF. The chosen table is then broadcast as a sync result so that each process reads
 * its own timeout from it. updateTimeOut rewrites the shared table when the network drops or
 * returns, and every path shares mNegotiationResult and mCurrentTimeOutMillis.
 */
package com.alibaba.mobileim.channel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.wxlib.exception.WXRuntimeException;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各个type push timeout的协商器，支持跨进程。<br/>
 * 功能：使各个type push带的timeout数值各不相同
 */
public class TimeOutNegotiator {
    private static final String    TAG                     = "TimeOutNegotiator";

    private static final boolean   sEnableTimeOut          = false;
    /**
     * Eager singleton; the constructor is private, so getInstance hands out this one object within
     * a process.
     */
    private static TimeOutNegotiator s_instance            = new TimeOutNegotiator();

    // 事件广播的标签
    private static final String    ACTION_NEGOTIATOR = "com.alibaba.mobileim.action_TimeOutNegotiator2";

    // 事件广播的flag，用来表明事件
    private static final int       EVENT_CODE_NEGOTIATOR   = 1;
    private static final int       EVENT_CODE_SYNC_RESULT  = 2;

    // 事件广播的广播接收者的extra
    String                         mMyselfFlagString;

    // 事件广播的extra返回的字段
    private static final String    JSON_KEY_ARRAY          = "array";
    /**
     * The shared table is a JSON object whose "array" holds one entry with "appid" and "timeout"
     * per participating process.
     */
    private static final String    JSON_KEY_APPID          = "appid";
    private static final String    JSON_KEY_TIMEOUT        = "timeout";
    /**
     * Every broadcast carries an event code and the sender tag; sync results and ordered-broadcast
     * replies also carry the table JSON under EXTRA_DATA_TIMEOUT.
     */
    private static final String    EXTRA_EVENT_CODE        = "extra_event_code";
    private static final String    EXTRA_MYSELF_FLAG       = "extra_myself_flag";
    private static final String    EXTRA_DATA_TIMEOUT      = "extra_data_timeout";

    // 每各个节点确认
    private int                    mAppId;
    // 协商结果缓存
    private String                 mNegotiationResult;

    /**
     * Spacing between negotiated timeouts: assigned values are 0, 3000, 6000 and so on, so no two
     * processes share one.
     */
    private static final int       TIME_OUT_DIFF           = 3000;

    /**
     * 0 marks this process as disconnected and Integer.MAX_VALUE as connected, which also keeps it
     * out of negotiation replies; any other value is the negotiated timeout.
     */
    private int                    mCurrentTimeOutMillis;
    private boolean                mInited = false;

    public static TimeOutNegotiator getInstance() {
        return s_instance;
    }

    private TimeOutNegotiator() {
    }

    public static int getTimeOut() {
            return 0;
    }

    protected void init(int appid, Context context){
    }

    protected static int getDefaultTimeOutForAppId(int appId) {
        return 3000;
    }

    /**
     * NOTE：当timeoutms为0时，表明网络变为断网状态； 当timeoutms为MAX_VALUE时，表明网络变为连接状态；
     *
     * @param timeoutms
     */
    public void updateTimeOut(int timeoutms) {
        // Disconnect: this process takes timeout 0 and every other entry is renumbered from 3000
        // upward, so none of them shares the 0 slot; a repeated disconnect while already at 0 does
        // nothing.
        if (timeoutms == 0) {
            // 断网时
            if (mCurrentTimeOutMillis == 0)
                return;
            // A null or malformed mNegotiationResult makes the JSON constructor throw, and the
            // catch below drops the update silently.
            try {
                JSONObject object = new JSONObject(mNegotiationResult);
                JSONArray jsonArray = object.getJSONArray(JSON_KEY_ARRAY);
                JSONObject jsonItem;
                boolean bRet = false;
                // 1:同步自己TIMEOUT
                for(int i = 0, timeout = TIME_OUT_DIFF; i < jsonArray.length(); i++){
                    jsonItem = (JSONObject) jsonArray.get(i);
                    if(jsonItem.getInt(JSON_KEY_APPID) == mAppId){
                        jsonItem.put(JSON_KEY_TIMEOUT, 0);
                        mCurrentTimeOutMillis = timeoutms;
                        bRet = true;
                    }else{
                        // 断网时，其他人的timeout不能设为0，不然一个人断开网络，其他人会跟着断网了
                        jsonItem.put(JSON_KEY_TIMEOUT, timeout);
                        timeout += TIME_OUT_DIFF;
                    }
                }
                // Without an entry for mAppId nothing is broadcast and mCurrentTimeOutMillis keeps
                // its old value.
                if (!bRet) {
                    String debuginfo = "not find jsonitem appid=" + mAppId + " json=" + mNegotiationResult;
                    if(IMChannel.DEBUG)
                        throw new WXRuntimeException(debuginfo);
                    else
                        WxLog.e(TAG, debuginfo);
                } else
                    syncNegotiationResult(object.toString());
            } catch (Exception e) {
                if (e instanceof WXRuntimeException)
                    throw (RuntimeException) e;
                WxLog.w(TAG, "updateTimeOut", e);
            }
        } else if (timeoutms == Integer.MAX_VALUE) {
            // 连网，修正timeout；如果mCurrentTimeOutMillis为0，要修正所有其他节点的TIMEOUT
            try {
                // A repeated connect notice is ignored.
                if (mCurrentTimeOutMillis == Integer.MAX_VALUE)
                    return;
                JSONObject object = new JSONObject(mNegotiationResult);
                JSONArray jsonArray = object.getJSONArray(JSON_KEY_ARRAY);
                JSONObject jsonItem;
                // The rebuilt array keeps every entry except this process's own, so on reconnect
                // this process leaves the table.
                JSONArray arrayForResult = new JSONArray();
                boolean bFindMe = false;

                // Coming back from disconnect: the other entries were numbered from 3000 by the
                // disconnect branch, so each drops by 3000 to reuse the freed 0 slot; a value that
                // would go negative is left as is. Example: others at 3000 and 6000 become 0 and
                // 3000.
                if (mCurrentTimeOutMillis == 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonItem = (JSONObject) jsonArray.get(i);
                        if (jsonItem.getInt(JSON_KEY_APPID) == mAppId)
                            bFindMe = true;
                        else {
                            int appidTimeOut = jsonItem.getInt(JSON_KEY_TIMEOUT);
                            appidTimeOut -= TIME_OUT_DIFF;
                            if (appidTimeOut >= 0) {
                                jsonItem.put(JSON_KEY_TIMEOUT, appidTimeOut);
                            }
                            arrayForResult.put(jsonItem);
                        }
                    }
                    // The shrunk table is broadcast only if this process was found in it.
                    if (bFindMe) {
                        object.put(JSON_KEY_ARRAY, arrayForResult);
                        syncNegotiationResult(object.toString());
                    }
                } else {
                    // Leaving a live slot: only entries above this process's timeout move down by
                    // 3000, closing the gap. Example: mine 3000, others 0 and 6000 become 0 and
                    // 3000.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonItem = (JSONObject) jsonArray.get(i);
                        if (jsonItem.getInt(JSON_KEY_APPID) == mAppId)
                            bFindMe = true;
                        else {
                            if(jsonItem.getInt(JSON_KEY_TIMEOUT) > mCurrentTimeOutMillis)
                                jsonItem.put(JSON_KEY_TIMEOUT, jsonItem.getInt(JSON_KEY_TIMEOUT) - TIME_OUT_DIFF);
                            arrayForResult.put(jsonItem);
                        }
                    }
                    if (bFindMe) {
                        object.put(JSON_KEY_ARRAY, arrayForResult);
                        syncNegotiationResult(object.toString());
                    }
                }
                // Reached whenever the JSON parses, even if no entry was found, so afterwards this
                // process no longer answers negotiation requests.
                mCurrentTimeOutMillis = Integer.MAX_VALUE;
            } catch (Throwable e) {
                WxLog.w(TAG, "updateTimeOut", e);
            }
        }
    }

    // 向应用内的所有广播接收者通知timeout
    private void syncNegotiationResult(String result) {
        // The table is cached before sending because the receiver skips broadcasts that carry this
        // instance's own tag, so this process never reads its own sync result.
        mNegotiationResult = result;
        WxLog.d(TAG, "syncNegotiationResult result=" + mNegotiationResult);
        Intent broadcastIntent = new Intent(ACTION_NEGOTIATOR);
        broadcastIntent.putExtra(EXTRA_EVENT_CODE, EVENT_CODE_SYNC_RESULT);
        broadcastIntent.putExtra(EXTRA_DATA_TIMEOUT, mNegotiationResult);
        broadcastIntent.putExtra(EXTRA_MYSELF_FLAG, mMyselfFlagString);
        IMChannel.getApplication().sendBroadcast(broadcastIntent);
    }

    protected void startNegotiation(Context context){
    }

    // 计算超时结果
    final void handleResult(String result) {
        if(IMChannel.DEBUG)
            WxLog.d(TAG, "handleResult result=" + result);
        // An empty or null result means no other process answered, so this process takes timeout 0
        // without writing a table.
        if (TextUtils.isEmpty(result)) {
            mCurrentTimeOutMillis = 0;
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            JSONArray jsonArray = object.getJSONArray(JSON_KEY_ARRAY);
            JSONObject jsonItem;
            JSONObject find = null;
            // The set holds the timeouts held by other processes; this process's own old entry is
            // kept aside so it can be overwritten rather than counted.
            Set<Integer> set = new HashSet<Integer>();
            int i;

            for (i = 0; i < jsonArray.length(); i++) {
                jsonItem = jsonArray.getJSONObject(i);
                if (jsonItem.getInt(JSON_KEY_APPID) == mAppId)
                    find = jsonItem;
                else
                    set.add(jsonItem.getInt(JSON_KEY_TIMEOUT));
            }
            // 取其他节点未占用的最小timeout
            for (i = 0; set.contains(i); i += TIME_OUT_DIFF);

            // The loop above stepped i through 0, 3000, 6000, ... until it reached a value no
            // other process holds. Example: others {0, 3000} give 6000; others {3000} give 0.
            mCurrentTimeOutMillis = i;

            // If this process had no entry, a new one is appended; either way it is then set to
            // mAppId and the chosen timeout.
            if (find == null) {
                find = new JSONObject();
                jsonArray.put(find);
            }
            find.put(JSON_KEY_APPID, mAppId);
            find.put(JSON_KEY_TIMEOUT, i);

            // The table is cached and broadcast so that every other process adopts the same one.
            mNegotiationResult = object.toString();
            syncNegotiationResult(mNegotiationResult);
        } catch (Exception e) {
            // A parse failure is only logged and nothing is broadcast.
            WxLog.w(TAG, "handleResult", e);
        }
    }

    /**
     * Starts a negotiation round: an ordered broadcast reaches the receivers one at a time so each
     * can add its entry to the shared result extras, and resultReceiver runs last with the
     * accumulated extras.
     */
    private static class NegotiationRequestRunnable implements Runnable{
        final TimeOutNegotiator negotiator;
        final Context context;
        final BroadcastReceiver resultReceiver;

        NegotiationRequestRunnable(TimeOutNegotiator negotiator, Context context, BroadcastReceiver resultReceiver) {
            this.negotiator = negotiator;
            this.context = context;
            this.resultReceiver = resultReceiver;
        }

        @Override
        public void run() {
            Intent broadcastIntent;
            broadcastIntent = new Intent(ACTION_NEGOTIATOR);
            broadcastIntent.putExtra(EXTRA_MYSELF_FLAG, negotiator.mMyselfFlagString);
            broadcastIntent.putExtra(EXTRA_EVENT_CODE, EVENT_CODE_NEGOTIATOR);

            // No permission is required. The initial code is RESULT_OK, the initial data is the
            // sender tag and the initial extras are null, so the first replying receiver creates
            // the bundle through getResultExtras(true).
            context.sendOrderedBroadcast(broadcastIntent, null, resultReceiver, null, Activity.RESULT_OK, negotiator.mMyselfFlagString, null);
        }
    }

    private static class NegotiationResultReceiver extends BroadcastReceiver {
        final TimeOutNegotiator negotiator;

        NegotiationResultReceiver(TimeOutNegotiator negotiator) {
            this.negotiator = negotiator;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // getResultExtras(true) never returns null, but the timeout string is null when no
            // process replied, which handleResult treats as timeout 0.
            Bundle knownData = getResultExtras(true);
            String result = knownData.getString(EXTRA_DATA_TIMEOUT);
            negotiator.handleResult(result);
        }
    }

    /**
     * Registered by myRegisterReceiver; handles both the ordered negotiation request and the sync
     * result from other processes.
     */
    private BroadcastReceiver mReceiver         = new BroadcastReceiver() {
                                                    @Override
                                                    public void onReceive(Context context, Intent intent) {
                                                        if (intent == null)
                                                            return;

                                                        // A missing event code reads as 0 and falls through
                                                        // to the default branch.
                                                        int eventCode = intent.getIntExtra(EXTRA_EVENT_CODE, 0);
                                                        String SendFlagString = intent.getStringExtra(EXTRA_MYSELF_FLAG);
                                                        if (TextUtils.equals(SendFlagString,mMyselfFlagString)) {
                                                            WxLog.d(TAG, "receive myself eventCode=" + eventCode + " appid=" + mAppId);
                                                            return;
                                                        }

                                                        switch (eventCode) {
                                                        case EVENT_CODE_NEGOTIATOR:
                                                            // 广播接收者告相互知有超时协商过程
                                                            if (mCurrentTimeOutMillis != Integer.MAX_VALUE) {
                                                                Bundle previousResultExtras = getResultExtras(true);
                                                                String info = previousResultExtras.getString(EXTRA_DATA_TIMEOUT);
                                                                info = addCurrentTimeOutInfo(info, mAppId, mCurrentTimeOutMillis);
                                                                previousResultExtras.putString(EXTRA_DATA_TIMEOUT, info);
                                                                setResultExtras(previousResultExtras);

                                                                WxLog.d(TAG, "receive eventCode=" + eventCode + " appid=" + mAppId + " info=" + info);
                                                            }
                                                            break;
                                                        case EVENT_CODE_SYNC_RESULT:
                                                            // 得到协商结果
                                                            mNegotiationResult = intent.getStringExtra(EXTRA_DATA_TIMEOUT);
                                                            // The whole table is adopted; if it has no entry for
                                                            // mAppId or fails to parse, mCurrentTimeOutMillis
                                                            // keeps its value.
                                                            try {
                                                                JSONObject object = new JSONObject(mNegotiationResult);
                                                                JSONArray array = object.getJSONArray(JSON_KEY_ARRAY);
                                                                for (int i = 0; i < array.length(); i++) {
                                                                    JSONObject jsonObject = (JSONObject) array.get(i);
                                                                    if (jsonObject.getInt(JSON_KEY_APPID) == mAppId) {
                                                                        mCurrentTimeOutMillis = jsonObject.getInt(JSON_KEY_TIMEOUT);
                                                                        break;
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                WxLog.d(TAG, e.getMessage());
                                                            }
                                                            WxLog.d(TAG, "receive eventCode=" + eventCode + " appid=" + mAppId + " info=" + mNegotiationResult
                                                                    + " mCurrentTimeOutMillis=" + mCurrentTimeOutMillis);
                                                            break;
                                                        default:
                                                            break;
                                                        }
                                                    }
                                                };

    /**
     * Starts from an object with an empty "array" when info is empty or lacks the array. An
     * existing entry for mAppId is logged and overwritten rather than duplicated. On a JSON error
     * it returns an empty string, which the next receiver, or handleResult, treats as no data.
     */
    private String addCurrentTimeOutInfo(String info, int appid, int timeoutms) {
        try {
            JSONObject object;
            if (TextUtils.isEmpty(info))
                object = new JSONObject();
            else
                object = new JSONObject(info);

            JSONArray array;
            if (object.has(JSON_KEY_ARRAY))
                array = object.getJSONArray(JSON_KEY_ARRAY);
            else {
                array = new JSONArray();
                object.put(JSON_KEY_ARRAY, array);
            }

            // 进程自己数据
            JSONObject find = null;
            JSONObject item;
            for (int i = 0; i < array.length(); i++) {
                item = (JSONObject) array.get(i);
                if (item.getInt(JSON_KEY_APPID) == mAppId) {
                    find = item;
                    WxLog.w(TAG, "json err appid=" + mAppId + " json=" + info);
                    break;
                }
            }
            if (find == null) {
                find = new JSONObject();
                array.put(find);
            }
            find.put(JSON_KEY_APPID, appid);
            find.put(JSON_KEY_TIMEOUT, timeoutms);
            return object.toString();
        } catch (JSONException e) {
            WxLog.e("WxException", e.getMessage(), e);
        }
        return "";
    }

    private void myRegisterReceiver(Context context) {
        // With a null context nothing is registered, so this process neither answers negotiations
        // nor receives sync results.
        if(context == null){
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NEGOTIATOR);
        context.registerReceiver(mReceiver, filter);
    }
}
