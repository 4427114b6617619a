package com.evnotra.crazy.push;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.CrazyPushMessage;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.push.PushHelper;

/**
 * The app's entry to push: registers the vendor channels once (PushHelper), binds the user's
 * alias and hands received messages on. Topic subscriptions are made by the registration
 * callback (MyPushMessageReceiver), so subscribing again means registering again.
 */
public class PushManager {

    public static void init(@NonNull Context context) {
        if (!PushHelper.registered) {
            PushHelper.registerPush(context.getApplicationContext());
        }
    }

    public static void setUp(@NonNull Context context) {
        init(context);
    }

    public static void subscribeAll(@NonNull Context context) {
        PushHelper.registerPush(context.getApplicationContext());
    }

    public static void resubscribeTopics() {
        subscribeAll(CrazyApplication.getInstance());
    }

    public static void subscribeUserTopics() {
        subscribeAll(CrazyApplication.getInstance());
    }

    /** Called when the user's data changed: pushes that waited meanwhile are handled now. */
    public static void refresh() {
        PushHelper.fetchPendingMessages(CrazyApplication.getInstance());
    }

    public static void bindAlias(@NonNull Context context, String alias) {
        MiPushClient.setAlias(context, alias, null);
    }

    public static void unbindAlias(@NonNull Context context, String alias) {
        MiPushClient.unsetAlias(context, alias, null);
    }

    public static void handleMessage(Context context, CrazyPushMessage message) {
        if (message != null) {
            PushHelper.handlePushMessage(context, message);
        }
    }
}
