package com.evnotra.crazy.push;

import android.app.Application;
import android.content.Context;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.CrazyPushMessage;
import com.evnotra.crazy.utils.SPUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.push.PushHelper;

/**
 * The app's push entry points: registers the push services once (PushHelper), keeps the device's
 * alias and topics (the broadcast topic and the signed-in user's topic) and hands a received
 * message on to PushHelper.
 */
public class PushManager {

    public static final String TOPIC_ALL = "all";

    public static void init(Context context) {
        PushHelper.registerPush(context);
    }

    public static void setUp(Application application) {
        if (!PushHelper.registered) {
            PushHelper.registerPush(application);
        }
    }

    public static void handleMessage(Context context, CrazyPushMessage message) {
        PushHelper.handlePushMessage(context, message);
    }

    public static void subscribeAll(Context context) {
        MiPushClient.subscribe(context, TOPIC_ALL, null);
        subscribeUserTopics(context);
    }

    public static void subscribeUserTopics() {
        subscribeUserTopics(CrazyApplication.getInstance());
    }

    private static void subscribeUserTopics(Context context) {
        int uid = SPUtil.getInstance().getUid();
        if (uid > 0) {
            MiPushClient.subscribe(context, "uid_" + uid, null);
        }
    }

    public static void resubscribeTopics() {
        subscribeAll(CrazyApplication.getInstance());
    }

    public static void refresh() {
        resubscribeTopics();
    }

    public static void bindAlias(Context context, String alias) {
        MiPushClient.setAlias(context, alias, null);
    }

    public static void unbindAlias(Context context, String alias) {
        MiPushClient.unsetAlias(context, alias, null);
    }
}
