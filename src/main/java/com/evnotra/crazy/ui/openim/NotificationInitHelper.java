/*
 * Supplies the notification settings and tap intent that the IM SDK's notification hook asks for
 * when a message notification is raised. Sound, vibration and quiet mode are held in static flags,
 * so a setter called on any instance changes the answer of every instance. Each need method
 * returns its flag for all conversations and messages alike. The tap intent depends on whether the
 * app's task is on top.
 */
package com.evnotra.crazy.ui.openim;

import android.content.Intent;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationBody;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.utility.IMSmilyCache;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.openim.askdoc.AskDoctorActivity;
import com.evnotra.crazy.ui.other.activity.WelcomeActivity;

import com.evnotra.crazy.openim.ConversationHelper;
import app.util.AppInfoUtil;

public class NotificationInitHelper extends IMNotification {

    /**
     * Vibration starts on, while sound and quiet mode start off as boolean defaults.
     */
    public static boolean mNeedVibrator = true;
    public static boolean mNeedSound;
    public static boolean mNeedQuiet;

    public NotificationInitHelper(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public String getAppName() {
        // The app name is read from resources on each call.
        return CrazyApplication.getInstance().getResources().getString(R.string.launcher_name);
    }

    @Override
    public int getNotificationIconResID() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getNotificationSoundResId() {
        return 0;
    }

    @Override
    public CharSequence getNotificationTips(YWConversation conversation, YWMessage message, int type, IMSmilyCache imSmilyCache) {
        return null;
    }

    public void setNeedVibrator(boolean needVibrator){
        mNeedVibrator = needVibrator;
    }

    public void setNeedSound(boolean needSound){
        mNeedSound = needSound;
    }

    /**
     * 设置是否不提醒
     * @param needQuiet 是否不提醒
     */
    public void setNeedQuiet(boolean needQuiet){mNeedQuiet = needQuiet;}

    /**
     * 是否需要响铃提醒
     */
    @Override
    public boolean needSound(YWConversation yWConversation, YWMessage yWMessage){
        return mNeedSound;
    }

    /**
     * 是否震动
     */
    @Override
    public boolean needVibrator(YWConversation yWConversation , YWMessage yWMessage){
        return mNeedVibrator;
    }

    /**
     * 是否不提醒
     */
    @Override
    public boolean needQuiet(YWConversation yWConversation , YWMessage yWMessage){
        return mNeedQuiet;
    }

    /**
     * 自定义点击通知跳转的Intent
     */
    @Override
    public Intent getCustomNotificationIntent(YWConversation conversation, YWMessage message, int type) {
        // When the app has no task on top, the tap goes through WelcomeActivity with the user id
        // and a shop flag.
        if (!AppInfoUtil.isAppTaskOnTop(CrazyApplication.getInstance())) {

            Intent intent = new Intent(CrazyApplication.getInstance(), WelcomeActivity.class);
            // For a tribe the numeric id becomes its decimal string, so an id of 42 gives "42".
            // Any body that is not a tribe body is cast to a one-to-one body.
            YWConversationBody conversationBody = conversation.getConversationBody();
            // A one-to-one body carries the other account's id, a tribe's body its tribe's id.
            String userId = conversationBody instanceof YWTribeConversationBody
                    ? String.valueOf(((YWTribeConversationBody) conversationBody).getTribe().getTribeId())
                    : ((YWP2PConversationBody) conversationBody).getContact().getUserId();
            // The flag is true only for SHOP conversations; WelcomeActivity receives it and the id
            // under these two extra keys.
            boolean isAskDoctor = conversation.getConversationType() == YWConversationType.SHOP;
            intent.putExtra("extra_data_2", userId);
            intent.putExtra("extra_boolean", isAskDoctor);
            // NEW_TASK is set because the intent is built on the application context, not an
            // activity, and Android requires that flag to start an activity from such a context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else {
            // Otherwise AskDoctorActivity opens only when ConversationHelper.canOpenDoctorChat accepts the target
            // id, and null is returned in every other case.
            String targetId = ConversationHelper.getPeerUserId(conversation);
            // Here the peer id comes from ConversationHelper rather than from the body cast used
            // in the branch above.
            if (ConversationHelper.canOpenDoctorChat(targetId)) {
                return AskDoctorActivity.getLaunchIntent(CrazyApplication.getInstance(), targetId);
            } else {
                return null;
            }
        }
    }
}
