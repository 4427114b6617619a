/*
 * Connects MiPush SDK callbacks to the app. After a successful register it sets the daily accept
 * window, an alias built from the stored alias id, and two topic subscriptions. The SDK reports
 * the results of those calls later through onCommandResult, which turns each command's outcome
 * into a localized log line. Clicked notifications and pass-through messages are both parsed from
 * their JSON content into CrazyPushMessage and passed to PushManager.handleMessage.
 */
package com.evnotra.crazy.push;

import android.content.Context;
import android.util.Log;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CrazyPushMessage;
import com.evnotra.crazy.ui.other.activity.WelcomeActivity;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.utils.DataRefreshHelper;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.DebugLog;
import app.util.JsonUtils;
import app.util.AppInfoUtil;

import java.util.List;

public class MyPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.v("推送", "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // If the SDK sends no arguments, cmdArg1 is null, and the log line below then prints
        // "regid: null".
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log;
        if ("register".equals(command)) {
            // Result code 0 is success. Any other code skips the accept window, alias and topics,
            // and only logs the failure string.
            if (message.getResultCode() == 0L) {
                // Sets the accept window from 06:00 to 23:50 with no callback.
                MiPushClient.setAcceptTime(context, 6, 0, 23, 50, null);
                int aliasId=SPUtil.getInstance().getPushAliasId();
                // An alias is set only for a positive stored id. A zero or negative id means no
                // alias for this registration.
                if(aliasId>0){
                    // "XM" is removed wherever it appears in the prefix before the id is appended.
                    // For example, a prefix "XMab" with id 12 gives the alias "ab12".
                    String alias = UrlConfig.appPrefix.replaceAll("XM", "") + aliasId;
                    MiPushClient.setAlias(context, alias, null);
                }
                // Both topic names are stripped of "XM" in the same way, and both are subscribed
                // again on every successful register.
                String baseTopic=DataRefreshHelper.topicA.replaceAll("XM","");
                String topicB=DataRefreshHelper.topicB.replaceAll("XM","");
                MiPushClient.subscribe(context,baseTopic,null);
                MiPushClient.subscribe(context,topicB,null);
                DebugLog.logInfoWithTag("推送","mi push regid: " + cmdArg1);
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else {
            // For any command other than register, the SDK's reason text is logged instead.
            log = message.getReason();
        }
        DebugLog.logInfoWithTag("推送",log);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        DebugLog.logDebugWithTag("推送","onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Only the accept-time branch uses the second argument. Every other branch reads at most
        // the first.
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log;
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                log = context.getString(R.string.register_success);
                DebugLog.logInfoWithTag("推送","mi push regid: " + cmdArg1);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // The alias from the first argument is formatted into the success string. Failure
                // strings carry the SDK's reason instead.
                log = context.getString(R.string.set_alias_success, cmdArg1);
            } else {
                log = context.getString(R.string.set_alias_fail, message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                log = context.getString(R.string.unset_alias_success, cmdArg1);
            } else {
                log = context.getString(R.string.unset_alias_fail, message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                log = context.getString(R.string.subscribe_topic_success, cmdArg1);
            } else {
                log = context.getString(R.string.subscribe_topic_fail, message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                log = context.getString(R.string.unsubscribe_topic_success, cmdArg1);
            } else {
                log = context.getString(R.string.unsubscribe_topic_fail, message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // Accept-time success formats two arguments into the string, taken as the first
                // two command arguments.
                log = context.getString(R.string.set_accept_time_success, cmdArg1, cmdArg2);
            } else {
                log = context.getString(R.string.set_accept_time_fail, message.getReason());
            }
        } else {
            // Commands not matched above fall through to logging the SDK reason unchanged.
            log = message.getReason();
        }
        DebugLog.logInfoWithTag("推送",log);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // The base handling runs first. Arrival only adds a log line and dispatches nothing.
        super.onNotificationMessageArrived(context, message);
        Log.e("推送", "onNotificationMessageArrived is called. " + message.toString());
    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Log.e("推送", "onNotificationMessageClicked is called. " + message.toString());
        String content = message.getContent();
        CrazyPushMessage crazyPushMessage = JsonUtils.fromJson(content,
                CrazyPushMessage.class);
        //type 为 7 的通知,只有应用不在前台且已登录时才启动欢迎页
        if (crazyPushMessage.type == 7) {
            // Both conditions must hold. If the app is already in front, or no one is logged in,
            // the welcome page is not started.
            if (!AppInfoUtil.isAppInForeground(context) && SPUtil.getInstance().isLoggedIn()) {
                WelcomeActivity.launchForPush(context, null);
            }
        }
        // Runs for every clicked message, type 7 or not, after any welcome-page launch above.
        PushManager.handleMessage(context, crazyPushMessage);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        Log.e("推送", "onReceivePassThroughMessage is called. " + message.toString());
        String content = message.getContent();
        CrazyPushMessage crazyPushMessage = JsonUtils.fromJson(content,
                CrazyPushMessage.class);
        // Pass-through messages skip the foreground and login check and go straight to the shared
        // handler.
        PushManager.handleMessage(context, crazyPushMessage);
    }
}
