/*
 * Posts a per-user status-bar notification for each incoming chat message, or only plays a sound
 * and vibrates when the app is in the foreground. Handlers are cached one per long user id in a
 * static map. showNotification drops muted peers, muted tribes and messages the advice asks to
 * keep quiet. It then posts to the shared WxThreadHandler handler: first a runnable that copies
 * the message state into fields, then pushRunnable, delayed by NOTIFICATION_PERIOD, which builds
 * the notification from unread counts, the sender name and any CustomerNotificationAdvice
 * overrides. cancelNotification and recycle clear that state and the posted notification, and
 * recycle also unregisters the headset receiver registered by the constructor.
 */
package com.alibaba.mobileim.kit.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import com.alibaba.mobileim.FeedbackAPI;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWAccountType;
import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Advice;
import com.alibaba.mobileim.aop.AdviceObjectInitUtil;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.pointcuts.notification.CustomerNotificationAdvice;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.MessageNotificationManager;
import com.alibaba.mobileim.channel.WxThreadHandler;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationBody;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.fundamental.widget.shortcutbadger.ShortcutBadger;
import com.alibaba.mobileim.gingko.model.settings.YWPeerSettingsModel;
import com.alibaba.mobileim.gingko.model.tribe.ITribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeType;
import com.alibaba.mobileim.kit.chat.TribeSystemMsgInfo;
import com.alibaba.mobileim.lib.model.message.ITribeSysMessage;
import com.alibaba.mobileim.lib.presenter.account.Account;
import com.alibaba.mobileim.lib.presenter.conversation.Conversation;
import com.alibaba.mobileim.lib.presenter.conversation.P2PConversation;
import com.alibaba.mobileim.lib.presenter.conversation.TribeConversation;
import com.alibaba.mobileim.utility.IMSmilyCache;
import com.alibaba.mobileim.utility.IMUtil;
import com.alibaba.mobileim.utility.TaskReceiverMgr;
import com.alibaba.mobileim.utility.UIUtils;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.mobileim.utility.YWIMPersonalSettings;
import com.alibaba.sdk.android.R;
import com.alibaba.wxlib.exception.WXRuntimeException;
import com.alibaba.wxlib.util.SysUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As a Pointcut it can be given an Advice through registerAdvice or AdviceObjectInitUtil. When
 * that advice is a CustomerNotificationAdvice, it can override the text, ticker, intent, icon,
 * title, sound and vibration, and falls back to built-in defaults wherever it returns null, empty
 * or 0.
 */
public class IMPushNotificationHandler implements Pointcut{
	public static final int TYPE_DEFAULT = 0;
	private static String slaunchClassName;
		
	private final static String TAG = "IMPushNotificationHandler";	
	/**
	 * Milliseconds before pushRunnable runs. Each new message removes the pending runnable and
	 * posts it again, so messages arriving less than 500 ms apart produce one notification.
	 */
	private final static int NOTIFICATION_PERIOD = 500;
	/**
	 * Keys of the map built by getUnReadCount: KEY_WW holds the total unread message count,
	 * KEY_CVS the number of conversations that have unread messages.
	 */
	private final static String KEY_WW = "旺旺";
	private final static String KEY_CVS = "会话个数";
	private Account mAccount;
	private YWAccountType mAccountType;
	/**
	 * Its hashCode is the notification id and the PendingIntent request code, and pushRunnable
	 * calls hashCode on it directly, so it must be set before a notification is pushed.
	 */
	private String mMsgReceiverId;	
	
	/**
	 * Android vibrator pattern in milliseconds, alternating off and on: wait 100, vibrate 250,
	 * wait 100, vibrate 500.
	 */
	private static final long[] vibrateLong = new long[] { 100, 250, 100, 500 };
	/**
	 * When false and the app is in the foreground, showNotification only plays a sound and
	 * vibrates; when true, the status-bar notification is posted even in the foreground.
	 */
	private boolean needShowNotification;
	
	private Context context;
	private NotificationManager nm;
	private IYWContactService contactService;
	private YWMessage message;
	private YWConversation mConversation;
	private YWConversationType mConversationType;
	private List<YWConversation> conversations;
	private String showName;
	/**
	 * When non-null, every posted notification also moves this service to the foreground, and
	 * cancelNotifyInternal stops that again.
	 */
	private Service sService;
	
	private Advice baseAdvice;
	/**
	 * Becomes true only once initAdvice has returned a non-null advice, so the lookup is retried
	 * on every showNotification until one is found.
	 */
	private boolean adviceInited;
	
	private Vibrator vibrator;
	private AudioManager audioManager;
	private TribeSystemMsgInfo tribeSystemMsgInfo;
	private INotificationSetting notificationSetting;
	/**
	 * Filled by getInstance and emptied by the static recycle; the key is
	 * UserContext.getLongUserId.
	 */
	private static Map<String,IMPushNotificationHandler> sInstanceMap = new HashMap<String, IMPushNotificationHandler>();
	
	private boolean isWiredHeadsetOn = false;
	private MediaPlayer mediaPlayer;
	private int notificationSoundResId = 0;
	private MediaPlayerOnCompletionListener listener;
	private UserContext mUserContext;
	/**
	 * Within this window after an audible notification, pushRunnable strips sound and vibration.
	 * mLastSondAndVibrateTime only moves when a notification is allowed to alert. For example,
	 * with alerts at 0, 3000 and 5001 ms, the one at 3000 is silent and the one at 5001 is
	 * audible.
	 */
	private static final long MIN_NOTIFY_INTERVAL = 5000;
	private long mLastSondAndVibrateTime = 0;
	
	/**
	 * 设置推送声音、震动等
	 * @param notificationSetting
	 */
	public void setNotificationSetting(INotificationSetting notificationSetting) {
		this.notificationSetting = notificationSetting;
	}

	/**
	 * Returns the cached handler for this user, or creates and caches one. Creating a handler
	 * registers a broadcast receiver, so every user handed out here must later go through recycle.
	 */
	public static IMPushNotificationHandler getInstance(UserContext uc){
		String key = uc.getLongUserId();
		if(sInstanceMap.containsKey(key)){
			return sInstanceMap.get(key);
		}else{
			IMPushNotificationHandler instance = new IMPushNotificationHandler(uc);
			sInstanceMap.put(uc.getLongUserId(), instance);
			return instance;
		}
	}
	
	/**
	 * getInstance builds a handler if none is cached, so recycling an unknown user creates one and
	 * tears it down at once.
	 */
	public static void recycle(UserContext uc){
		IMPushNotificationHandler instance = getInstance(uc);
		instance.recycle();
		sInstanceMap.remove(uc.getLongUserId());
	}
	
	/**
	 * Cancellation goes through the handler thread, while the receiver and the media player are
	 * released right away on the calling thread.
	 */
	private void recycle(){
		cancelNotification();
		recycleImpl();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
			vibrator = null;
		}
	}
	
	/**
	 * Reads the current headset state once, so sound routing is right before any
	 * ACTION_HEADSET_PLUG broadcast arrives. A failed registration is only logged, and
	 * isWiredHeadsetOn then keeps this first value.
	 */
	private IMPushNotificationHandler(UserContext uc) {
		mUserContext = uc;
		context = YWChannel.getApplication();
		tribeSystemMsgInfo = new TribeSystemMsgInfo(mUserContext);
		// This local only seeds isWiredHeadsetOn.
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		if (audioManager != null)
			isWiredHeadsetOn = audioManager.isWiredHeadsetOn();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		try {
			context.registerReceiver(headSetPluginReceiver, intentFilter);
		} catch (Exception e) {
			WxLog.e(TAG,"phoneBrand:"+Build.BRAND+Build.MODEL+", OSVer:"+Build.VERSION.SDK_INT+"\n"+e.getMessage());
		}		
	}
	
	/**
	 * recycleImpl nulls this after unregistering it, so a second recycle does not unregister it
	 * again.
	 */
	BroadcastReceiver headSetPluginReceiver = new HeadSetPlugReceiver();

	/**
	 * 显示消息通知
	 */
	public void showNotification(YWMessage message,YWConversation messageLoader,List<YWConversation> conversations,YWConversationType type,YWAccountType wwAccountType) {
		// Stores the conversation and its account before delegating, because the mute filters,
		// getLatestStr and the advice calls read these fields.
		mConversation = messageLoader;
		if(mConversation instanceof Conversation) {
			mAccount = ((Conversation)mConversation).mWxAccount;
		}
		showNotification(message, conversations, type, wwAccountType);
	}
		
	/**
	 * Called directly, this overload uses whatever mConversation an earlier call left behind.
	 */
	public void showNotification(YWMessage message,List<YWConversation> conversations, YWConversationType type,YWAccountType wwAccountType) {
		WxLog.d(TAG, "enter showNotification");
		// When dingdong is off, no message alerts at all, neither in the foreground nor in the
		// status bar.
		if (!MessageNotificationManager.getInstance().isDingdong()) {
			WxLog.d(TAG, "isDingdong return");
			return;
		}
		//会话不提醒 需过滤掉
		int recFlag = getMsgRecFlag(message);
		int tribeMsgRecType = getTribeMsgRecType(); 
		// A peer setting flag of 1 mutes the peer; getMsgRecFlag returns 2 when no setting is
		// cached, so alerts are on by default.
		if (mConversation instanceof P2PConversation && recFlag == 1) {
			WxLog.d(TAG, "RECEIVE_PEER_MSG_NOT_REMIND");
			return;
		}
		// A tribe whose receive type is 1 still alerts for messages that carry an @ flag.
		if (mConversation instanceof TribeConversation && tribeMsgRecType == 1 && message.getAtFlag() == 0) {
			WxLog.d(TAG, "TRIBE_MSG_REC_NOT_REMIND");
			return;
		}
		
		if (!adviceInited) {
			baseAdvice = AdviceObjectInitUtil.initAdvice(
					PointCutEnum.NOTIFICATION_POINTCUT, this);
			if (baseAdvice != null) {
				adviceInited = true;
			}
		}
		if (baseAdvice != null
				&& baseAdvice instanceof CustomerNotificationAdvice
				&& ((CustomerNotificationAdvice) baseAdvice).needQuiet(
						mConversation, message)) {
			WxLog.d(TAG, "CustomerNotificationAdvice needQuiet");
			return;
		}
		// 收到消息时，如果当前APP处于激活状态，直接发声提醒(不出通知栏)
		if (SysUtil.isForeground() && !needShowNotification) {
			// Drops any pending push or sound so that a burst of foreground messages makes only
			// one sound.
			removeCallback();
			
			if(listener == null){
				listener = new MediaPlayerOnCompletionListener();
			}
			WxThreadHandler.getInstance().getHandler().post(new Runnable() {
				@Override
				public void run() {
					IMPushNotificationHandler.this.message = message;
				}
			});
			WxThreadHandler.getInstance().getHandler().post(notifyRunnable);
			WxLog.d(TAG, "needShowNotification="+needShowNotification);
			return;
		}

		// The setup runnable is posted before the delayed pushRunnable on the same handler, so
		// pushRunnable sees this message. The conversation list is copied so later changes by the
		// caller do not leak in.
		WxThreadHandler.getInstance().getHandler().post(new Runnable() {
			@Override
			public void run() {
				IMPushNotificationHandler.this.message = message;
				IMPushNotificationHandler.this.conversations = new ArrayList<YWConversation>(conversations);
				IMPushNotificationHandler.this.mAccountType = wwAccountType;
				IMPushNotificationHandler.this.mConversationType = type;
			}
		});
		// Reposting after the removal restarts the 500 ms wait, so the last message of a burst is
		// the one shown.
		removeCallback();
		WxThreadHandler.getInstance().getHandler().postDelayed(pushRunnable, NOTIFICATION_PERIOD);
	}
	
	public void setMsgReceiverId(String msgReceiverId){
		mMsgReceiverId = msgReceiverId;
	}
	
	/**
	 * Returns 0 when no receiver id is set; otherwise returns the same hashCode that notify and
	 * cancel use.
	 */
	public int getNotificationId(){
		return TextUtils.isEmpty(mMsgReceiverId) ? 0 : mMsgReceiverId.hashCode();
	}
	
	/**
	 * Asynchronous: the state is cleared and the notification removed on the handler thread.
	 */
	public void cancelNotification(){
		WxLog.d(TAG, "demo.user cancelNotification");
		removeCallback();
		WxThreadHandler.getInstance().getHandler().post(cancelRunnable);
	}
	
	
	/**
	 * Runs cancelRunnable on the calling thread at once, for callers that need the notification
	 * gone before they return.
	 */
	public void syncCancelNotification() {
		WxLog.d(TAG, "demo.user cancelNotification");
		removeCallback();
		if (cancelRunnable != null) {
			cancelRunnable.run();
		}
	}
	
	/**
	 * Runs on the handler thread. It gathers the counts, sender, intent and texts, fills the gaps
	 * with defaults, and replaces the previous notification under the receiver id.
	 */
	private Runnable pushRunnable = new Runnable() {
		@Override
		public void run() {
			// The fields are null before the setup runnable has run and after cancelRunnable, so a
			// push queued behind a cancel does nothing.
			if(context == null || message == null || conversations == null)
			{
				WxLog.d(TAG, "notification push return");
				return ;
			}
			String msgTips = "";
			CharSequence tipsSequence = "";
			String latestStr = "";
			String sendNick = getSendNickName();
			WxLog.d(TAG, "notification push sendNick="+sendNick);
			HashMap<String, Integer> map = getUnReadCount();

			Intent intent = getIntent(map);
			// Each advice value may come back empty or null, and the defaults below fill it in.
			if (baseAdvice != null && baseAdvice instanceof CustomerNotificationAdvice) {
				tipsSequence = ((CustomerNotificationAdvice) baseAdvice)
						.getNotificationTips(mConversation, message,map.get(KEY_WW), IMSmilyCache.getInstance());
				latestStr = ((CustomerNotificationAdvice) baseAdvice)
						.getNotificationTips(mConversation, message,map.get(KEY_WW));
				msgTips = ((CustomerNotificationAdvice) baseAdvice).getTicker(
						mConversation, message, map.get(KEY_WW));
				Intent intentCustom = ((CustomerNotificationAdvice) baseAdvice)
						.getCustomNotificationIntent(mConversation, message,
								map.get(KEY_WW));
				// The second overload receives the default intent, so the advice can wrap or
				// adjust it rather than build one from scratch.
				if (intentCustom == null) {
					// 如果用户没有定义自己的intent,则提供一个默认的
					intentCustom = ((CustomerNotificationAdvice) baseAdvice)
							.getCustomNotificationIntent(intent, mConversation,
									message, map.get(KEY_WW));
				}
				if (intentCustom != null)
					intent = intentCustom;
			}
			WxLog.d(TAG, "notification text = " + latestStr +" intent:"+intent);
			// getIntent returns null for the appId 2 path without an Intent, or when a tribe id
			// cannot be parsed; then no notification is posted.
			if(intent == null)
			{
				return ;
			}
			intent.putExtra("sampleCaller", "push");
			// FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with this request code, so
			// the click carries the newest extras.
			PendingIntent pendingIntent = PendingIntent.getActivity(context,
					mMsgReceiverId.hashCode() , intent,
					PendingIntent.FLAG_CANCEL_CURRENT);
			if (TextUtils.isEmpty(msgTips)) {
				WxLog.d(TAG, "use sdk default notification ticker");
				msgTips = getMessageTip(sendNick);
			}
			if(TextUtils.isEmpty(latestStr)){
				WxLog.d(TAG, "use sdk default notification text");
				latestStr = getLatestStr(map, context, msgTips,sendNick);
			}
			
			// getLatestStr returns null when nothing is unread and PC-online notifying is off;
			// nothing is posted then.
			if (TextUtils.isEmpty(latestStr)) {
				WxLog.d(TAG, "latestStr is empty");
				return;
			}
			
			// Also stops the foreground service and releases mediaPlayer before the new
			// notification goes up.
			cancelNotifyInternal();
			Notification.Builder builder = null;
			builder = new Notification.Builder(context);
			builder.setWhen(System.currentTimeMillis());
			builder.setTicker(msgTips);
			builder.setSmallIcon(getIconResId());
	
			Uri soundUri = null;
			if (baseAdvice != null && baseAdvice instanceof CustomerNotificationAdvice) {
				if (((CustomerNotificationAdvice) baseAdvice).needVibrator(mConversation, message)) {
					builder.setVibrate(vibrateLong);
				}
				if (((CustomerNotificationAdvice) baseAdvice).needSound(mConversation, message)) {
					int resId = getNotificationSoundResId();
					soundUri = Uri.parse("android.resource://"+context.getPackageName()+ "/" + resId);
				}
			} else {
					if(notificationSetting == null || notificationSetting.isPhoneVibrator()){
						builder.setVibrate(vibrateLong);
						
						int resId = R.raw.aliwx_sent;
						soundUri = Uri.parse("android.resource://"+context.getPackageName()+ "/" + resId);
					}
			}
			builder.setSound(soundUri);
			//如果5s内连续来了两条消息，则第二条消息的声音和震动静音,除调试模式
			if (!IMChannel.DEBUG){
				long currentTime = System.currentTimeMillis();
				// A difference of 0 or less, which comes from a repeated timestamp or a clock set
				// back, falls to the else branch and restarts the window.
				if (currentTime - mLastSondAndVibrateTime <= MIN_NOTIFY_INTERVAL && currentTime - mLastSondAndVibrateTime > 0) {
						builder.setSound(null);
						builder.setVibrate(null);
						soundUri = null;
				}else
					mLastSondAndVibrateTime = currentTime;
			}
			// STREAM_MUSIC routes the tone to the plugged-in headset.
			if (isWiredHeadsetOn && soundUri != null) {
				builder.setSound(soundUri, AudioManager.STREAM_MUSIC);
			}
			// Opaque green light, 300 ms on and 1000 ms off.
			builder.setLights(0xFF00FF00, 300, 1000);
			builder.setOnlyAlertOnce(true);
			builder.setAutoCancel(true);
			builder.setContentTitle(getContentTitle());
			// The advice's styled text, which may contain smiley images, takes precedence over the
			// plain latestStr.
			if(!TextUtils.isEmpty(tipsSequence)){
				builder.setContentText(tipsSequence);
			}else{
				builder.setContentText(latestStr);
			}
			builder.setContentIntent(pendingIntent);
			WxLog.d(TAG,"notification latestStr = "+latestStr+" intent:"+intent + " msgTips=" + msgTips);
			Notification notification;
			// Builder.build only exists from Jelly Bean on; older releases use getNotification.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
				notification = builder.getNotification();
			}else{
				notification = builder.build();
			}
			//启动角标
			if(YWAPI.getYWSDKGlobalConfig().enableShortcutBadger()) {
				int unReadCount = map.get(KEY_WW);
				try {
					ShortcutBadger.applyCount(context, notification, unReadCount);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			
			if (nm == null){
				nm = (NotificationManager)context
						.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			// A notify failure is logged, and the service below is still moved to the foreground.
			try {
				nm.notify(
						mMsgReceiverId.hashCode(),
						notification);
			}catch (RuntimeException e) {
				WxLog.w(TAG,"pushRunnable", e);
			}
			if (sService != null)
				sService.startForeground(mMsgReceiverId.hashCode(), notification);
			WxLog.d(TAG, "show notify" + System.currentTimeMillis());

		}
	};
	
	/**
	 * Clears the state before cancelling, so a pushRunnable that runs afterwards returns early.
	 */
	private Runnable cancelRunnable = new Runnable() {
		@Override
		public void run() {
			IMPushNotificationHandler.this.conversations = null;
			IMPushNotificationHandler.this.message=null;
			IMPushNotificationHandler.this.mAccountType=null;
			cancelNotifyInternal();
		}
	};
	
	/**
	 * Both the delayed push and the foreground sound are removed, so neither fires after a cancel
	 * or a newer message.
	 */
	private void removeCallback(){
		WxThreadHandler.getInstance().getHandler().removeCallbacks(pushRunnable);
		WxThreadHandler.getInstance().getHandler().removeCallbacks(notifyRunnable);
	}
	
	/**
	 * nm is looked up lazily. With no receiver id set, no notification is cancelled, but the
	 * service and the player are still released.
	 */
	private void cancelNotifyInternal(){
		if (nm == null){
			nm = (NotificationManager)context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		WxLog.d(TAG, "demo.user cancelNotifyInternal");
		if(nm != null){
			try {
				if(!TextUtils.isEmpty(mMsgReceiverId)){
					nm.cancel(mMsgReceiverId.hashCode());
				}
			} catch (RuntimeException e) {
				WxLog.w(TAG, "cancelNotifyInternal", e);
			}
		}
		if (sService != null)
			sService.stopForeground(true);
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * For app id 2, TaskReceiverMgr supplies the intent. Otherwise the kit's intent is used, and
	 * without one a chat screen for the sender or the tribe.
	 */
	private Intent getIntent(HashMap<String, Integer> map) {
			if(map == null || map.size() == 0)return null;
			if(IMChannel.getAppId() == 2){
				Object data = TaskReceiverMgr.getInstance().getCustomData(2, map,mConversationType , message, mAccountType);
				if(data instanceof Intent)return (Intent)data;
			}else{
				//调用IMKit里的接口，转到指定会话
				Intent notificationIntent = getIMKit().getNotificationIntent();
				if(notificationIntent != null){
					return notificationIntent;
				}else{//sdk默认跳转到聊天页面
					Intent defaultIntent = null;
					
					String conversationId = message.getConversationId();
					// Tribe conversation ids are "tribe" plus a numeric id, so "tribe12345" opens
					// tribe 12345. Any other id opens a P2P chat with the author. A non-numeric
					// suffix leaves the intent null.
					if(conversationId == null || !conversationId.startsWith("tribe") || conversationId.length() <= "tribe".length()){
						defaultIntent = getIMKit().getChattingActivityIntent(message.getAuthorUserId(), message.getAuthorAppkey());
					}else{
						try {
							long tribeId = Long.parseLong(conversationId.substring("tribe".length()));
							defaultIntent = getIMKit().getTribeChattingActivityIntent(tribeId);
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					return defaultIntent;
				}
				
			}
			return null;
	}

	/**
	 * The map's values include the KEY_CVS count itself, so totalMsgSize minus cvsSize equals the
	 * total unread count. One unread message shows lastMsg. Three unread in one conversation give
	 * noti2 with the sender and 3. Five unread across two conversations give noti3 with 2 and 5.
	 */
	private String getLatestStr(HashMap<String, Integer> unreadCount,Context context, String lastMsg,String sendName) {
		WxLog.d(TAG, "getLatestStr msgTip="+lastMsg+" sendName="+sendName);
		if (context == null || unreadCount == null)
			return null;
		// With nothing unread, the tip is shown only when the account asks to notify while the PC
		// client is online.
		if (unreadCount.get(KEY_WW) ==0) {
			if (mAccount != null && mAccount.getWXContext().isNotifyMsgWhenPCWWOnline())
				return lastMsg;
			
			return null;
		}

		int cvsSize = unreadCount.get(KEY_CVS);
		int totalMsgSize = 0; 
		for (Integer msgNum : unreadCount.values()) {
			totalMsgSize += msgNum;
		}

		/**
		 * 第一种：只有一条消息，消息的总个数和会话的总个数的差的绝对值是 1，这条消息的总个数也是 1，直接提示对话的具体内容<br>
		 * 第二种：只有一个旺旺会话中有未读消息，就显示：您有一条来自昵称的联系人消息;<br>
		 * 第三种：有的会话中不只一条消息，显示：您有X条消息，来自 Y个联系人;
		 */
		String latestStr = "";
		if(totalMsgSize - cvsSize ==1){
			latestStr = lastMsg;
		}else{
				if(cvsSize == 1){
					latestStr = String.format(context.getResources().getString(R.string.aliwx_ww_unread_noti2), sendName, unreadCount.get(KEY_WW));
				}else{
					latestStr =  String.format(context.getResources().getString(R.string.aliwx_ww_unread_noti3), cvsSize,unreadCount.get(KEY_WW));
				}
		}
		return latestStr;
	}

	/**
	 * Null conversations, tribes with id 0 and P2P chats whose contact has no user id are skipped.
	 * Only conversations that UIUtils.hasUnread accepts add to the two counts.
	 */
	private HashMap<String, Integer> getUnReadCount() {
		int allUnRead = 0;
		int cvsSize = 0;
		HashMap<String, Integer> unReadCountMap = new HashMap<String, Integer>();
		if (conversations != null){
			for (YWConversation conversation : conversations) {
				if (conversation == null) continue;
				
				if(conversation.getConversationType() == YWConversationType.Tribe) {
					if(((YWTribeConversationBody) conversation.getConversationBody()).getTribe().getTribeId()  == 0) {//无效会话过滤掉,比如应邀加群 会生成一个无效的会话
						continue;
					}
				} else if(conversation.getConversationType() == YWConversationType.P2P) {
					IYWContact contact = ((YWP2PConversationBody) conversation.getConversationBody()).getContact();
					if(contact.getUserId() == null) {//无效会话过滤掉
						continue;
					}
				}
				WxLog.d(TAG, "conversation unread" + conversation.getUnreadCount());
				if (UIUtils.hasUnread(conversation)) {
					cvsSize++;
					allUnRead += conversation.getUnreadCount();
				}
			}
	
		}
		unReadCountMap.put(KEY_WW, allUnRead);
		unReadCountMap.put(KEY_CVS, cvsSize);
		return unReadCountMap;
	}

	/**
	 * Order: the profile show name, then the locally cached contact, then the author name from the
	 * message. A configured feedback account name overrides all of these, and a resolved name
	 * equal to the user id is replaced by a non-empty author name.
	 */
	private String getSendNickName() {
		//默认为消息发送方名称
		String msgAuthorUserName = message.getAuthorUserName(); 
		//通社数据
		IYWContact contact = IMUtility.getContactProfileInfo(mUserContext, message.getAuthorUserId(), message.getAuthorAppkey());
		if (contact != null) {
			WxLog.d(TAG + "@Notification",TextUtils.isEmpty(contact.getShowName()) ? "using ProfileCallback(), userName is empty" : "using ProfileCallback(), userName is " + contact.getShowName());
		}
		String userName = msgAuthorUserName;
		if (contact != null && !TextUtils.isEmpty(contact.getShowName())) {
			userName = contact.getShowName();
		} else {
			//本地有缓存
			contact = getIMKit().getIMCore().getContactManager().getWXIMContact(message.getAuthorUserId());
			if (contact != null && !TextUtils.isEmpty(contact.getShowName())) {
				userName = contact.getShowName();
			} 
			if (contact != null) {
				WxLog.d(TAG + "@Notification",TextUtils.isEmpty(contact.getShowName()) ? "using getWXIMContact(), userName is empty" : "using getWXIMContact(), userName is " + userName);
			}
		}
		
		// 发送者显示名称，先后使用上述接口获取，最后fallback至消息中的发送者名称
		WxLog.d(TAG + "@Notification", "msgAuthorUserId = " + message.getAuthorUserId() + ", msgAuthorUserName = " + message.getAuthorUserName());
		if (message.getAuthorUserId() != null && !TextUtils.isEmpty(FeedbackAPI.sFeedbackAccountName) && message.getAuthorUserId().equals(FeedbackAPI.sFeedbackAccount)) {
			return (FeedbackAPI.sFeedbackAccountName);
		} else if (userName.equals(message.getAuthorUserId()) && !TextUtils.isEmpty(message.getAuthorUserName())) {
			return (message.getAuthorUserName());
		} else {
			return userName;
		}
	}

	/**
	 * Tribe @ messages are the sender plus the @ tip and the content. Tribe system messages use a
	 * prefix chosen by tribe type, then the content and the tribe name. Other tribe messages use
	 * the prefix, then "sender: content". P2P messages are "sender: content". Smiley codes are
	 * finally turned into their text meaning.
	 */
	private String getMessageTip(String sendName) {
		WxLog.d(TAG, "getMessageTip userName="+sendName);
		String msgTip = "";
		if(mConversation instanceof TribeConversation){
			//@消息需要特殊处理
			if (message.getAtFlag() > 0) {
				msgTip = sendName + context.getResources().getString(R.string.aliwx_tribe_at_notification_tip) + ": " + getNotifyContent(message, context); 
			} else if (message instanceof ITribeSysMessage) {
				ITribe tribe =  getTribeInfo();
				if(tribe != null && tribe.getTribeType() == YWTribeType.CHATTING_TRIBE){//普通群
					msgTip =  context.getResources().getString(R.string.aliwx_tribe_normal_notification_tip) + getNotifyContent(message, context) + " " + tribe.getTribeName();
				}else if(tribe != null && tribe.getTribeType() == YWTribeType.CHATTING_GROUP){//讨论组
					msgTip =  context.getResources().getString(R.string.aliwx_tribe_group_notification_tip) + getNotifyContent(message, context) + " " + tribe.getTribeName();
				}else {//默认为普通群文案
					msgTip =  context.getResources().getString(R.string.aliwx_tribe_normal_notification_tip) +  getNotifyContent(message, context);
				} 
			}
			else{
				ITribe tribe =  getTribeInfo();
				if(tribe != null && tribe.getTribeType() == YWTribeType.CHATTING_TRIBE){//普通群
					msgTip =  context.getResources().getString(R.string.aliwx_tribe_normal_notification_tip) + sendName + ": " + getNotifyContent(message, context);
				}else if(tribe != null && tribe.getTribeType() == YWTribeType.CHATTING_GROUP){//讨论组
					msgTip =  context.getResources().getString(R.string.aliwx_tribe_group_notification_tip) + sendName + ": " + getNotifyContent(message, context);
				}else {//默认为普通群文案
					msgTip =  context.getResources().getString(R.string.aliwx_tribe_normal_notification_tip) + sendName + ": " +  getNotifyContent(message, context);
				}
			}
		}else{
			msgTip = sendName + ": " + getNotifyContent(message,context);
		}

		IMSmilyCache smilyCache = IMSmilyCache.getInstance();
		if (smilyCache != null) {
			msgTip = smilyCache.parseMeaning(msgTip);
		}
		return msgTip;
	}

	/**
	 * Subtypes -1 and -3 are rendered through TribeSystemMsgInfo for the conversation's tribe.
	 * Every other message, tribe or not, is rendered by IMUtil with the P2P type.
	 */
	private String getNotifyContent(YWMessage message,Context context){
		if (message != null){
			int subType = message.getSubType();
			if (message != null &&(subType == -1||subType == -3)){//若是群系统消息
				YWConversationBody body = mConversation.getConversationBody();
				if(body instanceof YWTribeConversationBody){
					long tribeId = ((YWTribeConversationBody) body).getTribe().getTribeId();//若指定群，则只处理该群系统内容
					return tribeSystemMsgInfo.getMessageInfo(tribeId,message,null);
				}
			} 
			 return IMUtil.getContent(message, mUserContext.getShortUserId(), YWConversationType.P2P);	
		}else{
			return "";
		}
	}
	
	private void recycleImpl(){
	    if (headSetPluginReceiver != null && context != null){
		    context.unregisterReceiver(headSetPluginReceiver);
		    headSetPluginReceiver = null;
        }
	}
	
	@Override
	public void registerAdvice(Advice baseAdvice) {
		this.baseAdvice = baseAdvice;
	}



	/**
	 * Looks up the peer setting under the author's main account id and returns 2 when none is
	 * cached.
	 */
	private int getMsgRecFlag(YWMessage message) {
		YWPeerSettingsModel model = (YWPeerSettingsModel) YWIMPersonalSettings.getInstance().getPeerSettingCache()
				.get(AccountUtils.getMainAccouintId(message.getAuthorId()));
		if (model != null) {
			return model.getFlag();
		}
		
		return 2;
	}
	
	/**
	 * Returns 2, the alerting default, for non-tribe conversations and for tribes the manager does
	 * not know.
	 */
	private int getTribeMsgRecType() {
		if (mConversation == null || !(mConversation instanceof TribeConversation)) {
			return 2;
		}
		ITribe tribeInfo = ((TribeConversation) mConversation).mWxAccount.getTribeManager().getSingleTribe(((TribeConversation) mConversation).getTribeId());
		
		return tribeInfo == null ? 2 : tribeInfo.getMsgRecType();
	}
	
	private ITribe getTribeInfo() {
		if (mConversation == null || !(mConversation instanceof TribeConversation)) {
			return null;
		}
		return ((TribeConversation) mConversation).mWxAccount.getTribeManager().getSingleTribe(((TribeConversation) mConversation).getTribeId());
	}
	
	/**
	 * An advice icon of 0 means none, and the kit's resource id is used instead.
	 */
	public int getIconResId() {
		if(baseAdvice != null && baseAdvice instanceof CustomerNotificationAdvice) {
		     int icon =  ((CustomerNotificationAdvice) baseAdvice).getNotificationIconResID();
		     if(icon != 0)
		         return icon;
		}

		return getIMKit().getResId();
	}
	
	private String  getContentTitle(){
		if(baseAdvice != null && baseAdvice instanceof CustomerNotificationAdvice) {
		     String title =  ((CustomerNotificationAdvice) baseAdvice).getAppName();
		     if(!TextUtils.isEmpty(title))
		         return title;
		}
		return getIMKit().getAppName();
	}
	

	/**
	 * Releases each foreground-sound player when it finishes, because notifyRunnable keeps no
	 * reference to it.
	 */
	class MediaPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener{

		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
		}
		
	}

	/**
	 * The default of 2 marks a missing or unknown state; only 0 (unplugged) and 1 (plugged) change
	 * the flag.
	 */
	class HeadSetPlugReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			//state：0为耳机拔出，1为耳机插入
			if (intent.hasExtra("state")) {
				if (intent.getIntExtra("state", 2) == 0) {
					isWiredHeadsetOn = false;
				} else if (intent.getIntExtra("state", 2) == 1) {
					isWiredHeadsetOn = true;
				}
			}
		}
		
	}

	/**
	 * Foreground path: plays the tone with a fresh MediaPlayer and vibrates once (repeat index
	 * -1). Unlike pushRunnable, this path has no 5-second throttle.
	 */
	Runnable notifyRunnable = new Runnable() {
    	public void run() {
    		if(baseAdvice == null){
    			return;
    		}
			if (((CustomerNotificationAdvice) baseAdvice).needSound(mConversation, message)) {//播放提示音
				int resId = getNotificationSoundResId();
				String uri = "android.resource://"+context.getPackageName()+ "/" + resId;
				MediaPlayer mediaPlayer = new MediaPlayer();
				try {
					mediaPlayer.setDataSource(context, Uri.parse(uri));
				    mediaPlayer.prepare();
				    mediaPlayer.start();
				    mediaPlayer.setOnCompletionListener(listener);
				} catch (IOException e) {
					WxLog.e(TAG,"run: notifyRunnable--",e);
				}
			}
			boolean vibrator = ((CustomerNotificationAdvice) baseAdvice)
					.needVibrator(mConversation, message);
			if (vibrator) {//震动
				((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(vibrateLong, -1);
			}
    	}
    };
    
	/**
	 * A non-zero advice sound wins; otherwise the bundled default id is cached in
	 * notificationSoundResId.
	 */
	private int getNotificationSoundResId(){
		if (baseAdvice != null && baseAdvice instanceof CustomerNotificationAdvice) {
			int resId = ((CustomerNotificationAdvice)baseAdvice).getNotificationSoundResId();
			if (resId != 0) {
				return resId;
			}
		}
		if(notificationSoundResId == 0){
			notificationSoundResId = R.raw.aliwx_sent;
		}
		return notificationSoundResId;
	}
	
	public void setNeedShowNotification(boolean needShowNotification)
	{
		this.needShowNotification = needShowNotification;
	}

	/**
	 * Throws WXRuntimeException without a user context, so the icon, title, nickname and intent
	 * lookups fail loudly rather than returning null.
	 */
	private YWIMKit getIMKit(){
		if(mUserContext == null){
			throw new WXRuntimeException("mUserContext is null");
		}
		return (YWIMKit)YWAPI.getIMKitInstance(mUserContext.getLongUserId());
	}
	
}
