/*
 * Customizes how IM notifications behave. The quiet, vibrate and sound answers come from three
 * static flags that the setters change, so a setting made through any instance applies to all of
 * them. init switches notifications on for the kit held by LoginHelper. With no network, the
 * notification intent opens WelcomeActivity carrying the conversation's id; with network, no
 * intent is built.
 */
package com.evnotra.crazy.openim;

import android.content.Intent;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.WelcomeActivity;
import app.util.AppInfoUtil;

/**
 * IM通知栏行为定制
 */
public class NotificationInitHelper extends IMNotification {

	/**
	 * Static, so one value is shared by every instance; by default notifications are not quiet,
	 * vibrate and make no sound.
	 */
	private static boolean mNeedQuiet = false;
	private static boolean mNeedVibrator = true;
	private static boolean mNeedSound = false;
	
	
	public NotificationInitHelper(Pointcut pointcut) {
		super(pointcut);
	}
	
	/**
	 * 设置自定义行为通知栏
	 */
	public static void init() {
		YWIMKit mIMKit = LoginHelper.getInstance().getIMKit();
		
		// If the kit does not exist yet, the call does nothing and has no later effect.
		if(mIMKit != null)
			mIMKit.setEnableNotification(true);
	}

	/**
	 * Although these setters are instance methods, they write static fields, so the change reaches
	 * every instance, not only this one.
	 */
	public void setNeedQuiet(boolean needQuiet) {
		mNeedQuiet = needQuiet;
	}

	public void setNeedVibrator(boolean needVibrator) {
		mNeedVibrator = needVibrator;
	}

	public void setNeedSound(boolean needSound) {
		mNeedSound = needSound;
	}
	
	/**
	 * 是否需要静音
	 */
	@Override
	public boolean needQuiet(YWConversation conversation, YWMessage message) {
		return mNeedQuiet;
	}

	@Override
	public boolean needVibrator(YWConversation conversation, YWMessage message) {
		return mNeedVibrator;
	}

	@Override
	public boolean needSound(YWConversation conversation, YWMessage message) {
		return mNeedSound;
	}

	/**
	 * 此方法默认不用重写
	 */
	@Override
	public String getNotificationTips(YWConversation conversation,
			YWMessage message, int numMessage) {
		return null;
	}

	@Override
	public Intent getCustomNotificationIntent(YWConversation conversation,
			YWMessage message, int numMessage) {
		Intent intent = null;
        // An intent is built only when the network check fails; otherwise the method returns null.
        if (!AppInfoUtil.isNetworkAvailable(CrazyApplication.getInstance())) {
            intent = new Intent(CrazyApplication.getInstance(), WelcomeActivity.class);
            // A one-to-one body carries the other account's id, a tribe's body its tribe's id.
            intent.putExtra("extra_data_2", conversation.getConversationBody() instanceof YWTribeConversationBody
                    ? String.valueOf(((YWTribeConversationBody) conversation.getConversationBody()).getTribe().getTribeId())
                    : ((YWP2PConversationBody) conversation.getConversationBody()).getContact().getUserId());
            // Needed because the activity is started from the application context rather than from
            // an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
		return intent;
	}
	
	/**
	 * 此方法默认不用重写
	 */
	@Override
	public int getNotificationIconResID() {
		return R.drawable.icon;
	}
	
	/**
	 * 此方法默认不用重写
	 */
	@Override
	public String getAppName() {
		return CrazyApplication.getInstance().getResources().getString(R.string.launcher_name);
	}
	
	
	@Override
	public int getNotificationSoundResId() {
		// Zero is never a valid resource id, so no custom sound resource is supplied.
		return 0;
	}

}
