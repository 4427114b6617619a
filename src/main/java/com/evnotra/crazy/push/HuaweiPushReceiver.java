/*
 * Bridges HMS push callbacks into the app. onToken keeps the latest token in the static pushToken
 * and, like onPushMsg and onPushState, reports a log line through an "action.updateUI" broadcast.
 * Both message paths end in a CrazyPushMessage parsed with Gson. Pass-through messages go straight
 * to PushManager.handleMessage. A tapped notification is handled only when MainActivity is on
 * ActivityStack; otherwise it is saved through setHuaweiAndMeizuPush, the same slot MeizuReceiver
 * fills.
 */
package com.evnotra.crazy.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evnotra.crazy.entity.CrazyPushMessage;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.SPUtil;
import com.google.gson.Gson;
import com.huawei.hms.support.api.push.PushReceiver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 华为推送
 */
public class HuaweiPushReceiver extends PushReceiver {
    /**
     * Holds the most recent token, replaced on every onToken call; it stays null until onToken has
     * run in this process.
     */
    public static String pushToken;

    /**
     * 获取token
     *
     * @param context
     * @param token
     * @param extras
     */
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");
        pushToken = token;

        Intent intent = new Intent();
        intent.setAction("action.updateUI");
        intent.putExtra("log", "belongId为:" + belongId + " Token为:" + pushToken);
        Log.i("华为推送", "华为" + "belongId为:" + belongId + " Token为:" + pushToken);
        context.sendBroadcast(intent);
    }

    /**
     * 华为push消息透传
     *
     * @param context 上下文
     * @param msg     消息内容
     * @param bundle  附加参数
     * @return
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            String content = new String(msg, "UTF-8");
            Intent intent = new Intent();
            intent.setAction("action.updateUI");
            intent.putExtra("log", "收到PUSH透传消息,消息内容为:" + content);
            Log.i("华为推送", "华为" + bundle.toString());
            Log.i("华为推送", "华为content" + content);
            Log.i("华为推送", "pushMsgKey: " + bundle.getString("pushMsg"));


            Gson gson = new Gson();
            // The payload must be a JSON object whose "content" field is itself a JSON string for
            // CrazyPushMessage. Anything else ends in the catch with nothing handled.
            JSONObject xiaomiMsg = new JSONObject(content);
            String extra = xiaomiMsg.getString("content");
            CrazyPushMessage message = gson.fromJson(extra, CrazyPushMessage.class);
            PushManager.handleMessage(context.getApplicationContext(), message);

            // Sent only after handling succeeded, because any exception above skips this
            // broadcast.
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false on every path, including after a successful hand-off.
        return false;
    }

    /**
     * 点击华为推送
     *
     * @param context
     * @param event
     * @param extras
     */
    @Override
    public void onEvent(final Context context, Event event, Bundle extras) {
        String pushMsgKey = extras.getString("pushMsg");
        Log.i("华为推送", "pushMsgKey" + pushMsgKey);
        try {
            // replaceAll takes a regex, so the dot matches any character: "extra.data",
            // "extra_data" and similar keys all become "extra_data" before parsing.
            String s = pushMsgKey.replaceAll("extra.data", "extra_data");
            JSONArray jsonArray = new JSONArray(s);
            String extraData = "";
            // Every array element is scanned, and when several carry extra_data, the last
            // non-empty one wins.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String data = jsonObject.optString("extra_data");
                if (!TextUtils.isEmpty(data)) {
                    extraData = data;
                }
            }

            Gson gson = new Gson();
            CrazyPushMessage message = gson.fromJson(extraData, CrazyPushMessage.class);
            // Without MainActivity, the message is stored in preferences instead of being handled
            // now.
            if (!ActivityStack.getInstance().hasActivity("MainActivity")) {
                Log.i("华为推送", "主activity不存在" + pushMsgKey);
                //主activity不存在时先保存消息
                SPUtil.getInstance().setHuaweiAndMeizuPush(gson.toJson(message));
            } else {
                Log.i("华为推送", "主activity存在" + pushMsgKey);
                PushManager.handleMessage(context.getApplicationContext(), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        Log.i("华为推送", "华为" + pushState);

        Intent intent = new Intent();
        intent.setAction("action.updateUI");
        intent.putExtra("log", "Push连接状态为:" + pushState);
        context.sendBroadcast(intent);
    }
}
