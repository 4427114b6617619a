/*
 * Holds the one IM kit for the app process and drives its login. init sets up the SDK, the chat UI
 * bindings and feedback, but only in the main process. If the SDK still holds a user id from an
 * earlier session, init builds the kit at once; otherwise getImKit builds it later from the stored
 * IM user id. autoLogin tries the stored IM credentials first and, failing that, asks the server
 * for an account, storing its id, password and admin flag in SPUtil before logging in. Push
 * listeners on each new kit copy the first pushed message into a shared "openim" CommonMessage row
 * and send a broadcast so a red dot can be shown.
 */
package com.evnotra.crazy.ui.openim;

import com.evnotra.crazy.openim.ConversationHelper;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.alibaba.mobileim.FeedbackAPI;
import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.utility.IMAutoLoginInfoStoreUtil;
import com.alibaba.wxlib.util.SysUtil;
import cn.leancloud.chatkit.LCChatKit;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.CommonMessage;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.IMUser;
import com.evnotra.crazy.event.Counter;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import app.util.AppInfoUtil;
import app.util.NetworkUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class IMManager {
	/**
	 * Created eagerly when the class loads, and the constructor reads SPUtil then, so SPUtil must
	 * already be usable at that point.
	 */
	private static IMManager instance = new IMManager();
	/**
	 * Null until initImKit runs, and replaced on every login, so push listeners and the head-click
	 * binding are set up again for each new kit.
	 */
	private YWIMKit imKit;
	//免限制的用户id
	final static String[] exemptUserIds = new String[] {
			"", "", "", "", "1", "9", "", "", "",
			"", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", ""
	};
	private SPUtil userPrefs;
	/**
	 * Set only in autoLogin; the other methods fetch DbNormalUtils each time they need it.
	 */
	private DbNormalUtils db = null;

	private IMManager() {
		userPrefs = SPUtil.getInstance();
	}

	public static IMManager getInstance() {
		return instance;
	}

	/**
	 * In any other process this does nothing, so imKit stays null there until getImKit builds it.
	 */
	public void init(Application application) {
		if (SysUtil.isMainProcess()) {
			bindAdvices();
			YWAPI.init(application, "");
			// Building the kit here puts the push listeners in place before any login call.
			String loginUserId = IMAutoLoginInfoStoreUtil.getLoginUserId();
			if (!TextUtils.isEmpty(loginUserId)) {
				initImKit(loginUserId, "");
			}
			YWAPI.enableSDKLogOutput(true);
			initFeedback(application);
		}
	}

	private void bindAdvices() {
		AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingUICustom.class);
		AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT,
				ChattingOperationCustom.class);
		AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, NotificationInitHelper.class);
	}

	/**
	 * Each call builds a new kit for userId; callers pass "" as the password here and give the
	 * real one only in the login param.
	 */
	private void initImKit(String userId, String psw) {
		imKit = YWAPI.getIMKitInstance(userId, psw);
		imKit.setEnableNotification(true);
		registerPushListeners();
		ContactClickBinder.setupContactHeadClick(imKit);
	}

	private void initFeedback(Application application) {
		FeedbackAPI.initFeedback(application, "", "",
				null);
		HashMap<String, Object> extInfo = new HashMap<>();
		extInfo.put("", "8.2.2");
		extInfo.put("", NetworkUtil.getNetworkType(application));
		FeedbackAPI.setAppExtInfo(new JSONObject(extInfo));
	}

	/**
	 * Builds the kit on first use from the stored IM user id, and still returns null when no kit
	 * exists and no id is stored.
	 */
	public YWIMKit getImKit() {
		if (imKit == null) {
			String userId = userPrefs.getOpenImUserId();
			if (!TextUtils.isEmpty(userId)) {
				initImKit(userId, "");
			}
		}
		return imKit;
	}

	/**
	 * A login still in progress counts as logged in, so logout calls the SDK logout and
	 * autoLogin's success path posts its event during a pending login too.
	 */
	boolean isLoggedIn() {
		return imKit != null && (imKit.getIMCore().getLoginState() == YWLoginState.success
				|| imKit.getIMCore().getLoginState() == YWLoginState.logining);
	}

	/**
	 * Removing each listener before adding it keeps at most one copy on the service when this runs
	 * again for the same kit.
	 */
	private void registerPushListeners() {
		if (imKit == null) {
			return;
		}
		IYWConversationService imService = imKit.getConversationService();
		imService.removeP2PPushListener(p2pPushListener);
		imService.addP2PPushListener(p2pPushListener);
		imService.removeTribePushListener(tribePushListener);
		imService.addTribePushListener(tribePushListener);
	}

	private IYWP2PPushListener p2pPushListener = new IYWP2PPushListener() {
		@Override
		public void onPushMessage(IYWContact iywContact, List<YWMessage> list) {
			if (list == null || list.size() == 0) {
				return;
			}
			saveP2PMessage(iywContact, list);

			//发送显示红点的广播
			Intent intent = new Intent("com.evnotra.crazy.action_msg_show_point");
			intent.putExtra("extra_yw_msg", list.get(0));
			CrazyApplication.getInstance().sendBroadcast(intent);
		}
	};

	private IYWTribePushListener tribePushListener = new IYWTribePushListener() {
		@Override
		public void onPushMessage(YWTribe ywTribe, List<YWMessage> list) {
			if (list == null || list.size() == 0) {
				return;
			}
			saveTribeMessage(ywTribe, list);

			//发送显示红点的广播
			Intent intent = new Intent("com.evnotra.crazy.action_msg_show_point");
			CrazyApplication.getInstance().sendBroadcast(intent);
		}
	};

	/**
	 * Only the first message of the batch is saved, and one "openim" row is reused and
	 * overwritten, so the row holds the latest push.
	 */
	private void saveP2PMessage(IYWContact iywContact, List<YWMessage> list) {
		YWMessage ywMessage = list.get(0);

		CommonMessage commonMessage = DbNormalUtils.getInstance(CrazyApplication.getInstance())
				.getCommonMessageByType("openim");//只提取一条记录

		if (commonMessage == null) {
			commonMessage = new CommonMessage();
		}
		commonMessage.setType("openim");
		commonMessage.setTitle("");

		// The uid is the number in the extracted contact id, or 0 when that is not numeric.
		commonMessage.setUid(NumberUtil.parseInt(ConversationHelper.extractUserId(iywContact.getUserId()), 0));
		String msg = ywMessage.getContent();
		IYWContact contact = getInstance().getImKit()
				.getContactService()
				.getContactProfileInfo(iywContact.getUserId(),
						"");
		// With a known show name the text is prefixed, e.g. name "A" and content "hi" give "A:hi".
		if (contact != null && !TextUtils.isEmpty(contact.getShowName())) {
			commonMessage.setMessage(contact.getShowName() + ":" + msg);
		} else {
			commonMessage.setMessage(msg);
		}
		commonMessage.setDateline(ywMessage.getTime());
		commonMessage.setIsnew(1);

		YWIMKit imKit = getInstance().getImKit();
		// The count is the unread total across all conversations, not only this contact's.
		commonMessage.setCount(imKit.getConversationService().getAllUnreadCount());
		DbNormalUtils.getInstance(CrazyApplication.getInstance()).saveCommonMessage(commonMessage);
	}

	/**
	 * Same as the one-to-one path, but the uid is never set here, so a reused row keeps the uid it
	 * already had.
	 */
	private void saveTribeMessage(YWTribe tribe, List<YWMessage> list) {
		YWMessage ywMessage = list.get(0);
		CommonMessage cm = DbNormalUtils.getInstance(CrazyApplication.getInstance()).getCommonMessageByType("openim");

		if (cm == null) {
			cm = new CommonMessage();
		}
		cm.setType("openim");
		cm.setTitle("");
		String msg = ywMessage.getContent();
		if (!TextUtils.isEmpty(tribe.getTribeName())) {
			cm.setMessage(tribe.getTribeName() + ":" + msg);
		} else {
			cm.setMessage(msg);
		}
		cm.setDateline(ywMessage.getTime());
		cm.setIsnew(1);

		YWIMKit imKit = getInstance().getImKit();
		cm.setCount(imKit.getConversationService().getAllUnreadCount());
		DbNormalUtils.getInstance(CrazyApplication.getInstance()).saveCommonMessage(cm);
	}

	/**
	 * Replaces any earlier life-cycle listener with one bound to this fragment and chat UI, and
	 * does nothing while no kit has been built.
	 */
	void setMessageListener(Fragment fragment, @NonNull ChattingUICustom chattingUi) {
		if (imKit != null) {
			imKit.getConversationService().setMessageLifeCycleListener(null);
			imKit.getConversationService()
					.setMessageLifeCycleListener(new ImMessageLifeCycleListener(fragment, chattingUi));
		}
	}

	/**
	 * 登出IM
	 */
	public void logout() {
		// The chat kit is closed whatever the IM login state is.
		LCChatKit.getInstance().close();
		if (isLoggedIn()) {
			imKit.getLoginService().logout(null);
		}
	}

	/**
	 * 自动登录IM
	 * <br>
	 * 本地有账号则直接登录, 否则从服务器获取账号后登录
	 */
	public void autoLogin() {
		db = DbNormalUtils.getInstance(CrazyApplication.getInstance());
		String imUserId = userPrefs.getOpenImUserId();
		String imUserPsw = userPrefs.getOpenImUserPsw();
		// The chat kit's client id is the app's own user id (a visitor, uid 0, has none).
		if (userPrefs.getUid() > 0) LCChatKit.getInstance().open(String.valueOf(userPrefs.getUid()));

		// A missing id or password goes straight to the server account path; otherwise the local
		// credentials are tried first.
		if (TextUtils.isEmpty(imUserId) || TextUtils.isEmpty(imUserPsw)) {
			loginWithServerUser(CrazyApplication.getInstance());
		} else {
			// An error, or a success that leaves the kit neither logged in nor logging in, falls
			// back to fetchUserAndLogin; Counter(68) is posted only when the kit is logged in.
			loginImUser(imUserId, imUserPsw, new EmptyWxCallback() {
				@Override
				public void onSuccess(Object... result) {
					super.onSuccess(result);
					if (!IMManager.getInstance().isLoggedIn()) {
						// 本地账号未能登录，从服务器获取账号
						fetchUserAndLogin();
					} else {
						EventBus.getDefault().post(new Counter(68));
					}
				}

				@Override
				public void onError(int errCode, String description) {
					super.onError(errCode, description);
					fetchUserAndLogin();
				}
			});
		}

		// Both requests start on every path without waiting for the login result.
		syncUserIdList(CrazyApplication.getInstance());
		fetchBbsUserInfo(CrazyApplication.getInstance());
	}

	/**
	 * Asks the server to reset the IM account, stores the new credentials and admin flag, then
	 * logs in with no callback, so this path posts no Counter event.
	 */
	private void fetchUserAndLogin() {
		HttpApi.resetIMAccount2(CrazyApplication.getInstance())
				.subscribe(new ProgressSingleObserver<IMUser>() {
					@Override
					public void onNext(IMUser user) {
						String userId = user.userid;
						String userPsw = user.password;
						SPUtil userPrefs = SPUtil.getInstance();
						userPrefs.setOpenImUserId(userId);
						userPrefs.setOpenImUserPsw(userPsw);
						userPrefs.setYwUserAdmin(user.isAdmin());
						IMManager.getInstance().loginImUser(userId,
								SPUtil.getInstance().getOpenImUserPsw(), null);
					}
				});
	}

	/**
	 * 登录IM账号
	 *
	 * @param callback 返回是否登录成功的结果
	 */
	void loginImUser(@Nullable String userId, @Nullable String userPsw, @Nullable IWxCallback callback) {
		// Both values must be non-empty; otherwise no kit is built and the callback, if given,
		// gets error 1650.
		if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userPsw)) {
			initImKit(userId, "");
			YWLoginParam loginParam = YWLoginParam.createLoginParam(userId, userPsw);
			imKit.getLoginService().login(loginParam, callback);
		} else {
			if (callback != null) {
				callback.onError(1650, "userId or userPSW is empty");
			}
		}
	}

	/**
	 * On success it stores the server account and posts Counter(68) once the login succeeds;
	 * failures go to ErrorHandlerObserver and are not retried here.
	 */
	private void loginWithServerUser(Context context) {
		HttpApi.fetchIMUser(context).subscribe(new ErrorHandlerObserver<IMUser>() {
			@Override
			public void onNext(IMUser iMUser) {
				SPUtil.getInstance().setOpenImUserId(iMUser.userid);
				SPUtil.getInstance().setOpenImUserPsw(iMUser.password);
				SPUtil.getInstance().setYwUserAdmin(iMUser.isAdmin());
				IMManager.getInstance().loginImUser(iMUser.userid,
						SPUtil.getInstance().getOpenImUserPsw(),
						new EmptyWxCallback() {
							@Override
							public void onSuccess(Object... result) {
								EventBus.getDefault().post(new Counter(68));
							}
						});
			}
		});
	}

	/**
	 * 好友列表
	 */
	public void syncUserIdList(Context context) {
		HttpApi.fetchFollowIds(context).subscribe(new ErrorHandlerObserver<List<String>>() {
			@Override
			public void onNext(List<String> userIdList) {
				// The ids are stored as one comma-joined string, e.g. ["3","7"] becomes "3,7".
				SPUtil.getInstance().setUserFollowingIds(TextUtils.join(",", userIdList));
			}
		});
	}

	private void fetchBbsUserInfo(Context context) {
		HttpApi.fetchBBSUserInfo(context).subscribe(new ErrorHandlerObserver<BBSUserInfo>() {
			@Override
			public void onNext(BBSUserInfo userInfo) {
				SPUtil.getInstance().saveBbsUserInfo(userInfo);
			}
		});
	}

	/**
	 * A screen that shows the conversations makes sure the IM kit is set up for the signed-in
	 * account before it listens to it.
	 */
	public void attachContext(Context context) {
		// The only effect is building the kit from the stored IM user id if it does not exist yet;
		// the context is not used.
		getImKit();
	}
}
