/*
 * Screens outgoing chat messages: the IM SDK calls onMessageLifeBeforeSend before each send, and
 * returning the message lets it go while returning null holds it back. Group, doctor, official,
 * admin and exempt-user chats pass without the count limits. Other one-to-one chats are checked
 * against a local relation record and message counter, and a broadcast raises a dialog when a send
 * is blocked. When no record exists or the counter reaches 20, the message is held, the relation
 * is fetched from the server and the message is sent again from that callback. Doctor contacts
 * start a background server check whose failure blocks later sends through the shared
 * ChattingUICustom flag.
 */
package com.evnotra.crazy.ui.openim;

import com.evnotra.crazy.openim.ConversationHelper;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWMessageLifeCycleListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.OpenIMRelation;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.IMUserRelation;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.openim.custommsg.SystemMessage;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.BindPhoneHelper;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import app.util.AppInfoUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;

public class ImMessageLifeCycleListener implements IYWMessageLifeCycleListener {
	private ChattingUICustom chattingUi;
	private Fragment fragment;
	private DbNormalUtils db;

	public ImMessageLifeCycleListener(@NonNull Fragment fragment, @NonNull ChattingUICustom chattingUi) {
		this.fragment = fragment;
		this.chattingUi = chattingUi;
		db = DbNormalUtils.getInstance(CrazyApplication.getInstance());
	}

	/**
	 * Nothing happens after a send, because all counting is done before it.
	 */
	@Override
	public void onMessageLifeFinishSend(YWMessage ywMessage, YWMessageType.SendState sendState) {
	}

	/*
   * 消息发送之前的监听函数
   */
	@Override
	public YWMessage onMessageLifeBeforeSend(YWConversation conversation, YWMessage message) {
		DebugLog.logThreadInfo("onMessageLifeBeforeSend");
		if (SystemMessage.isLocalWaringMessage(message)) {
			return message;
		}

		if (conversation.getConversationType() == YWConversationType.Tribe) {
			//群消息不做限制
			return message;
		}

		// This check comes before the doctor, official, admin and exempt-user passes, so it
		// applies to them too; only local warnings and group chats skip it.
		if (BindPhoneHelper.needsPhoneBind()) {
			DialogBrocastReceiver.sendDialogBroadcast(5);
			return null;
		}

		if (ConversationHelper.isDoctorConversation(conversation)) {
			return message;
		}

		if (ConversationHelper.isOfficialConversation(conversation)) {
			return message;
		}

		//管理员白名单
		if (SPUtil.getInstance().isYwUserAdmin()) {
			return message;
		}

		//帐号白名单
		if (IMManager.exemptUserIds.length > 0) {
			for (String userId : IMManager.exemptUserIds) {
				if (userId.equals(ConversationHelper.extractUserId(ConversationHelper.getPeerUserId(conversation)))) {
					return message;
				}
			}
		}

		try {
			// The cast assumes a one-to-one body; any exception thrown in this block is caught
			// below and the message is then sent.
			IYWContact contact = ((YWP2PConversationBody) conversation.getConversationBody()).getContact();
			if (ConversationHelper.isDoctor(contact)) {//医生消息
				// While the flag set by checkServerForSend stays on, every send to a doctor is
				// blocked with a toast.
				if (chattingUi.isCanNotConectToServer()) {
					IMNotificationUtils.getInstance().showToast(fragment.getContext(),
							"test");
					return null;
				}
				// The check runs in the background and this message is sent without waiting for
				// it.
				checkServerForSend(fragment.getContext(), contact, chattingUi);
				return message;
			}
			if (conversation.getConversationType() == YWConversationType.P2P) {//个人聊天关系
				DebugLog.debug("Loghelper", "onMessageLifeBeforeSend  运行了");
				// Without a network the message is dropped with no dialog.
				if (!AppInfoUtil.isNetworkConnected(CrazyApplication.getInstance())) {
					return null;
				}

				// 黑名单对方不可发消息
				if (SPUtil.getInstance().isUserBlock()) {
					DialogBrocastReceiver.sendDialogBroadcast(2);
					return null;
				}

				OpenIMRelation or = db.getOpenIMRelation(contact.getUserId());
				if (or == null) {
					//没有聊天记录的,去服务器请求他们两个的关系
					fetchRelationAndSend(conversation, message, contact);
					// The message is held and sent later by fetchRelationAndSend.
					return null;
				}
				// For relationship 0 or 2, a counter of 0 with fewer than 5 stored relation
				// records lets the send pass and raises the counter to 1, so the next send gets
				// dialog 3; with 5 or more records the first send already gets dialog 4.
				if (or.getRelationship() == 0 || or.getRelationship() == 2) {
					if (or.getMsgcount() > 0) {
						DialogBrocastReceiver.sendDialogBroadcast(3);
						return null;
					} else {
						long count = db.countOpenIMRelations();
						if (count >= 5) {
							DialogBrocastReceiver.sendDialogBroadcast(4);
							return null;
						}
					}
				}
				// This re-checks the relation every 20 sends: a counter of 19 is saved as 20 and
				// the message is sent, then the next send finds 20, resets it to 0, holds the
				// message and fetches the relation.
				if (or.getMsgcount() >= 20) {//若本地消息数达到上限
					or.setMsgcount(0);
					db.saveOpenIMRelation(or, false);
					//去服务器请求他们的关系后再发送
					fetchRelationAndSend(conversation, message, contact);
					return null;
				} else {//否则消息数累加
					or.setMsgcount(or.getMsgcount() + 1);
					db.saveOpenIMRelation(or, false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return message;
	}

	/**
	 * Only errors are handled: special codes set the chat UI's no-server flag and show a toast,
	 * and other codes get the default handling.
	 */
	private void checkServerForSend(Context context, IYWContact contact,
			ChattingUICustom chattingUi) {
		HttpApi.fetchIMDoctorInfo(context, ConversationHelper.getDoctorId(contact))
				.subscribe(new ProgressSingleObserver<com.evnotra.crazy.entity.IMDoctorInfo>() {
					@Override
					public void onError(int errCode, String errMsg) {
						if (Tools.isSpecialCode(errCode)) {
							chattingUi.setCanNotConectToServer(true);
							IMNotificationUtils.getInstance()
									.showToast(fragment.getContext(), "网络不给力,请重新进入该页面再发送消息");
						} else {
							super.onError(errCode, errMsg);
						}
					}
				});
	}

	private void fetchRelationAndSend(YWConversation conversation, YWMessage message,
			@NonNull IYWContact contact) {
		String userId = ConversationHelper.extractUserId(contact.getUserId());
		int now = DateUtils.nowSecondsInt();
		// The start of the current day in seconds, taken when the fetch starts, is used only when
		// a new record is built.
		int dateline = DateUtils.getDayStartSeconds(now);
		//去服务器请求他们的关系后再发送
		HttpApi.fetchUserRelation(CrazyApplication.getInstance(), userId)
				.subscribe(new ErrorHandlerObserver<IMUserRelation>() {
					@Override
					public void onNext(IMUserRelation relation) {
						// If the request fails, onNext never runs and the held message is not
						// sent.
						int ship = relation.relation;
						boolean isBlocked = relation.isBlocked();
						SPUtil.getInstance().setUserBlock(isBlocked);
						OpenIMRelation or = db.getOpenIMRelation(
								NumberUtil.toSafeString(contact.getUserId()));
						if (or == null) {
							or = new OpenIMRelation(null, contact.getUserId(),
									NumberUtil.parseInt(userId, 0),
									contact.getShowName(), dateline, 0, ship);
						} else {
							or.setRelationship(ship);
						}
						try {
							db.saveOpenIMRelation(or, false);
							// The held message is sent again from here, and a failed send only
							// shows a toast.
							conversation.getMessageSender()
									.sendMessage(message, 2000L, new EmptyWxCallback() {

										@Override
										public void onError(int i, String s) {
											IMNotificationUtils.getInstance()
													.showToast(CrazyApplication.getInstance(),
															"消息发送失败！");
										}
									});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}


}
