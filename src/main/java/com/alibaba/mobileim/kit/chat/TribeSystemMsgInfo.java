/*
 * Turns a tribe system message into a readable sentence for the chat list. getMessageInfo first
 * resolves display names for the author and the changer through getShowName or getShowNameNoSelf.
 * It falls back to the raw content for a non-Message input, for type 0, or when the author has no
 * name. Otherwise it picks a template by the system message type. Each template uses
 * discussion-group wording or group wording, chosen by TribeMessageUtil.isShowRoomMessage on the
 * tribe looked up from the IM core. Both name helpers use the kit registered for the user in
 * mUserContext.
 */
package com.alibaba.mobileim.kit.chat;

import android.text.TextUtils;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.ITribe;
import com.alibaba.mobileim.gingko.presenter.tribe.ITribeManager;
import com.alibaba.mobileim.lib.model.message.Message;
import com.alibaba.mobileim.utility.AccountInfoTools;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.mobileim.utils.TribeMessageUtil;
import com.alibaba.wxlib.util.IMPrefsTools;

/**
 * <p>Description:  Builds the display text of tribe system messages</p>
 *
 */
public class TribeSystemMsgInfo {
	/**
	 * Identifies the logged-in user; it is used both to spot the user's own id among names and to
	 * find the matching IM kit.
	 */
	private UserContext mUserContext;
	private static final String TAG = "TribeSystemMsgInfo";

	public TribeSystemMsgInfo(UserContext userContext) {
		this.mUserContext = userContext;
	}

	public String getMessageInfo(long tribeId, YWMessage message, IWxCallback callback) {
	    if(!(message instanceof Message)){
		return message.getContent();
	    }
		Message tribeMsg = (Message) message;

		// All three names are resolved before the type check, so these lookups, and any callback
		// handed to the tribe manager, run even for messages that end up shown as raw content.
		String authorShowName = getShowName(tribeId, tribeMsg.getAuthorId(), callback);
		// Variant without the self substitution; only the type 9 welcome text uses it.
		String authorShowName2 = getShowNameNoSelf(tribeId, tribeMsg.getAuthorId(), callback);
		String changerShowName = getShowName(tribeId, tribeMsg.getChangerId(), callback);
		if (tribeMsg.getTribeSysMsgType() == 0 || TextUtils.isEmpty(authorShowName)) {
			return tribeMsg.getContent();
		}
		// Stays null when the kit, core or account is missing, and the templates below still run
		// with that null tribe.
		ITribe singleTribe = null;
		if (getIMkit() != null 
				&& getIMkit().getIMCore() != null
				&& getIMkit().getIMCore().getWxAccount() != null) {
			singleTribe = getIMkit().getIMCore().getWxAccount().getTribeManager().getSingleTribe(tribeId);
		}
		// Types 2, 7 and 8 need a changer name and fall back to raw content without one; any type
		// outside 1 to 10 yields an empty string.
		switch (tribeMsg.getTribeSysMsgType()) {
		case 1:
			if(TribeMessageUtil.isShowRoomMessage(singleTribe)) {
				return authorShowName + "退出了讨论组";
			}else{
				return authorShowName+"退出了群聊";
			}
		case 2:
			if (!TextUtils.isEmpty(changerShowName)) {
				return authorShowName+"请出了用户"+changerShowName;
			} else {
				return tribeMsg.getContent();
			}
		case 3:
			if(TribeMessageUtil.isShowRoomMessage(singleTribe)) {
				return authorShowName+"修改讨论组名称为\"" +  tribeMsg.getTribeInfo()+ "\"";
			}else{
				return authorShowName + "修改群名称为\""+tribeMsg.getTribeInfo()+"\"";
			}
		case 4:
			if(TribeMessageUtil.isShowRoomMessage(singleTribe)) {
				return authorShowName + "修改了讨论组公告";
			}else {
				return authorShowName+"修改了群公告";
			}
		case 5:
			if(TribeMessageUtil.isShowRoomMessage(singleTribe)) {
				return authorShowName+"修改讨论组验证模式为\"" +  tribeMsg.getTribeInfo()+ "\"";
			}else{
				return authorShowName + "修改群验证模式为\""+tribeMsg.getTribeInfo()+"\"";
			}
		case 6:
			if(TribeMessageUtil.isShowRoomMessage(singleTribe)) {
				return authorShowName+"修改昵称为\"" +  tribeMsg.getTribeInfo()+ "\"";
			}else{
				return authorShowName + "修改群昵称为\""+tribeMsg.getTribeInfo()+"\"";
			}
		case 7:
			if (!TextUtils.isEmpty(changerShowName)) {
				if(TribeMessageUtil.isShowRoomMessage(singleTribe)) {
					return changerShowName + "被"+authorShowName + "设置为管理员";
				}else{
					return changerShowName + "被群主"+authorShowName+"设置为管理员";
				}
			} else {
				return tribeMsg.getContent();
			}
		case 8:
			if (!TextUtils.isEmpty(changerShowName)) {
				if(TribeMessageUtil.isShowRoomMessage(singleTribe)) {
					return changerShowName + "被"+authorShowName + "取消管理员";
				}else{
					return changerShowName + "被群主"+authorShowName+"取消管理员";
				}
			} else {
				return tribeMsg.getContent();
			}
		case 9:
			if(TribeMessageUtil.isShowRoomMessage(singleTribe)) {
				return "欢迎新成员"+authorShowName2+"加入讨论组";
			}else{
				return "欢迎新成员"+authorShowName2+"加入群";
			}
		case 10:
		    if(!TextUtils.isEmpty(authorShowName)){
			if(TribeMessageUtil.isShowRoomMessage(singleTribe)) {
			    return authorShowName+"修改了讨论组公告 修改讨论组名称为\"" +  tribeMsg.getTribeInfo()+ "\"";
			}else{
			    return authorShowName+"修改了群公告 修改群名称为\""+tribeMsg.getTribeInfo()+"\"";
			}
		    }else{
			    return tribeMsg.getContent();
			}
	    }
		return "";
	}

	/**
	 * Resolution order: an empty id gives null, and the current user's own id gives the unquoted
	 * word for you. Next comes the tribe nickname, if the showTribeMemberNick preference (default
	 * true) allows it. Then comes the contact profile show name, and last the short user id. Every
	 * non-self result is wrapped in double quotes, so a member nicknamed Bob appears as "Bob"
	 * inside the sentence.
	 */
	private String getShowName(long tribeId, String userId, IWxCallback callback) {
		if (TextUtils.isEmpty(userId)) {
			return null;
		}
		if (userId.equals(mUserContext.getLongUserId())) {
			return "你";
		}
		if (getIMkit() == null) {
			return null;
		}
		String showName = null;
		if (IMPrefsTools.getBooleanPrefs(IMChannel.getApplication(), "showTribeMemberNick", true)) {
			ITribeManager tribeManager = getIMkit().getAccount().getWXTribeManager();
			if (tribeManager != null) {
				showName = tribeManager.getTribeShowName(tribeId, userId, callback);
			}
		}
		if (TextUtils.isEmpty(showName)) {
			IYWContact contact = getIMkit().getContactService().getContactProfileInfo(AccountUtils.getShortUserID(userId),
					AccountInfoTools.getAppkeyFromUserId(userId));
			if (contact != null) {
				showName = contact.getShowName();
			}
		}
		return "\""+(TextUtils.isEmpty(showName)?AccountUtils.getShortUserID(userId):showName)+"\"";
	}
	
	/**
	 * Same lookup as getShowName but without the self check, so the current user is named like any
	 * other member.
	 */
	private String getShowNameNoSelf(long tribeId, String userId, IWxCallback callback) {
		if (TextUtils.isEmpty(userId) || getIMkit() == null) {
			return null;
		}
		String showName = null;
		if (IMPrefsTools.getBooleanPrefs(IMChannel.getApplication(), "showTribeMemberNick", true)) {
			ITribeManager tribeManager = getIMkit().getAccount().getWXTribeManager();
			if (tribeManager != null) {
				showName = tribeManager.getTribeShowName(tribeId, userId, callback);
			}
		}
		if (TextUtils.isEmpty(showName)) {
			IYWContact contact = getIMkit().getContactService().getContactProfileInfo(AccountUtils.getShortUserID(userId),
					AccountInfoTools.getAppkeyFromUserId(userId));
			if (contact != null) {
				showName = contact.getShowName();
			}
		}
		return "\""+(TextUtils.isEmpty(showName)?AccountUtils.getShortUserID(userId):showName)+"\"";
	}

	/**
	 * The kit is looked up by long user id on every call rather than cached.
	 */
	private YWIMKit getIMkit() {
		return (YWIMKit) YWAPI.getIMKitInstance(mUserContext.getLongUserId());
	}

}
