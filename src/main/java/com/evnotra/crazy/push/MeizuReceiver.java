/*
 * Receives callbacks from the Meizu push SDK. Registration, status and plain messages are only
 * logged or ignored, and no push id is stored. onNotificationClicked is the one callback that
 * acts: it pulls the extra_data JSON from platformExtra and turns it into a CrazyPushMessage with
 * Gson. It then hands the message to PushManager.handleMessage, or saves it through
 * setHuaweiAndMeizuPush (the slot HuaweiPushReceiver also fills) when MainActivity is not on
 * ActivityStack.
 */
package com.evnotra.crazy.push;

import android.content.Context;
import android.util.Log;

import com.evnotra.crazy.entity.CrazyPushMessage;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.SPUtil;
import com.google.gson.Gson;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import org.json.JSONObject;

/**
 * 魅族推送
 */
public class MeizuReceiver extends MzPushMessageReceiver {

    @Override
    // 注册成功回调
    public void onRegister(Context context, String pushId) {
        // 接收推送ID
        Log.i("TPush", "魅族推送注册成功:" + pushId);
    }

    @Override
    public void onMessage(Context context, String controlMessage) {
        // Messages arriving here are only logged; they never reach PushManager.
        Log.i("TPush", "接收到魅族推送消息:" + controlMessage);
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        // 接收推送状态
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // 接收pushId
        Log.i("TPush", "魅族推送:" + registerStatus.toString());
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        // 接收UnRegister状态
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        // 接收标签
        Log.i("TPush", "魅族推送:" + subTagsStatus.toString());
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        // 接收别名
    }

    @Override
    public void onUnRegister(Context context, boolean result) {
        // 接收UnRegister状态
    }


    @Override
    public void onNotificationClicked(Context context, String title, String text, String platformExtra) {
        // The superclass handling runs before the payload is parsed.
        super.onNotificationClicked(context, title, text, platformExtra);
        Log.i("TPush", "onNotificationClicked:" + title + " s1: " + text + " s2: " + platformExtra);
        try {
            // Uses the same regex normalization as HuaweiPushReceiver, where the dot matches any
            // character. A null platformExtra throws here and lands in the catch, so no message is
            // handled.
            String s = platformExtra.replaceAll("extra.data", "extra_data");

            JSONObject jsonObject = new JSONObject(s);
            // Unlike the HMS path, platformExtra is a single JSON object rather than an array.
            // optString gives an empty string when the key is missing.
            String data = jsonObject.optString("extra_data");
            Gson gson = new Gson();
            CrazyPushMessage message = gson.fromJson(data, CrazyPushMessage.class);
            // Without MainActivity, the message is stored in preferences instead of being handled
            // now.
            if (!ActivityStack.getInstance().hasActivity("MainActivity")) {
                //主activity不存在时先保存消息
                SPUtil.getInstance().setHuaweiAndMeizuPush(gson.toJson(message));
            } else {
                PushManager.handleMessage(context.getApplicationContext(), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
