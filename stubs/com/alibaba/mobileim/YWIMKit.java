// Stand-in for the OpenIM SDK's YWIMKit: the IM kit of one account: its core and services, its
// unread count, and the notice of incoming messages. With notices on, each message that reaches the
// signed-in account is shown as a notification built by the app's IMNotification advice (bound to
// PointCutEnum.NOTIFICATION_POINTCUT), unless the advice asks for quiet; its text is the advice's tip, or
// the message's content when the advice gives none.
package com.alibaba.mobileim;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.login.IYWLoginService;
import com.alibaba.mobileim.utility.UserContext;

import java.util.List;

public class YWIMKit {
    private static final String CHANNEL_ID = "im_messages";
    private final YWIMCore core;
    private final UserContext userContext;
    private volatile boolean notificationEnabled;

    YWIMKit(YWIMCore core, String appKey) {
        this.core = core;
        this.userContext = new UserContext(core, appKey);
        core.getConversationService().addP2PPushListener(new IYWP2PPushListener() {
            @Override
            public void onPushMessage(IYWContact contact, List<YWMessage> messages) {
                notifyMessages(messages);
            }
        });
        core.getConversationService().addTribePushListener(new IYWTribePushListener() {
            @Override
            public void onPushMessage(YWTribe tribe, List<YWMessage> messages) {
                notifyMessages(messages);
            }
        });
    }

    public YWIMCore getIMCore() {
        return core;
    }

    public UserContext getUserContext() {
        return userContext;
    }

    public String getUserId() {
        return core.getLoginUserId();
    }

    public IYWConversationService getConversationService() {
        return core.getConversationService();
    }

    public IYWContactService getContactService() {
        return core.getContactService();
    }

    public IYWLoginService getLoginService() {
        return core.getLoginService();
    }

    public int getUnreadCount() {
        return core.getConversationService().getAllUnreadCount();
    }

    public void setEnableNotification(boolean enable) {
        notificationEnabled = enable;
    }

    private void notifyMessages(List<YWMessage> messages) {
        Application app = YWChannel.getApplication();
        Object advice = AdviceBinder.getAdvice(PointCutEnum.NOTIFICATION_POINTCUT);
        if (!notificationEnabled || app == null || messages.isEmpty() || !(advice instanceof IMNotification)) {
            return;
        }
        IMNotification notification = (IMNotification) advice;
        YWMessage message = messages.get(messages.size() - 1);
        YWConversation conversation = getConversationService().getConversationByConversationId(message.getConversationId());
        if (conversation == null || notification.needQuiet(conversation, message)) {
            return;
        }
        int count = conversation.getUnreadCount();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(app, CHANNEL_ID) : new Notification.Builder(app);
        int icon = notification.getNotificationIconResID();
        CharSequence tips = notification.getNotificationTips(conversation, message, count, null);
        builder.setSmallIcon(icon != 0 ? icon : app.getApplicationInfo().icon)
                .setContentTitle(notification.getAppName())
                .setContentText(tips != null ? tips : message.getContent())
                .setAutoCancel(true);
        int defaults = 0;
        if (notification.needSound(conversation, message)) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (notification.needVibrator(conversation, message)) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        builder.setDefaults(defaults);
        Intent intent = notification.getCustomNotificationIntent(conversation, message, count);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(app, conversation.getConversationId().hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(conversation.getConversationId().hashCode(), builder.build());
    }

    private volatile com.alibaba.mobileim.contact.IYWContactHeadClickListener contactHeadClickListener;

    public void setContactHeadClickListener(com.alibaba.mobileim.contact.IYWContactHeadClickListener listener) {
        contactHeadClickListener = listener;
    }

    public com.alibaba.mobileim.contact.IYWContactHeadClickListener getContactHeadClickListener() {
        return contactHeadClickListener;
    }

    /** The SDK's chat page (ui/WxChattingActvity with the stand-in kit/chat/ChattingFragment) with the given user. */
    public Intent getChattingActivityIntent(String userId, String appKey) {
        return new Intent().setClassName(YWChannel.getApplication(), "com.alibaba.mobileim.ui.WxChattingActvity")
                .putExtra("extraUserId", userId).putExtra("extraAppKey", appKey).putExtra("user_context", userContext);
    }

    /** The SDK's chat page opened with the given tribe. */
    public Intent getTribeChattingActivityIntent(long tribeId) {
        return new Intent().setClassName(YWChannel.getApplication(), "com.alibaba.mobileim.ui.WxChattingActvity")
                .putExtra("extraTribeId", tribeId).putExtra("conversationType", com.alibaba.mobileim.conversation.YWConversationType.Tribe.getValue())
                .putExtra("user_context", userContext);
    }
}
