/*
 * Converts channel-layer IMsg objects into model Message objects, picking the Message subclass and
 * copying type-specific fields by subtype. An image that arrives as an MD5 (subtype 6) and the
 * message carrying that MD5's real content are matched through two static LRU caches that all
 * instances share. Whichever side arrives first waits in a cache: pending MD5 messages go in
 * wwMd5Cache, and unmatched content messages go in wwImageCache. The MD5 side also checks a lazily
 * built table of built-in GIF emoticon hashes first. initMessage fills the common fields and
 * decides the @ flag against the user id given at construction.
 */
package com.alibaba.mobileim.lib.presenter.message;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.helper.WXMsgSendHandler;
import com.alibaba.mobileim.channel.message.IAudioMsg;
import com.alibaba.mobileim.channel.message.IGeoMsg;
import com.alibaba.mobileim.channel.message.IImageContentMsg;
import com.alibaba.mobileim.channel.message.IImageMsg;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.ITribeSysMsg;
import com.alibaba.mobileim.channel.message.IVideoMsg;
import com.alibaba.mobileim.channel.message.card.ICardMsg;
import com.alibaba.mobileim.channel.message.profilecard.IProfileCardMsg;
import com.alibaba.mobileim.channel.message.share.IShareMsg;
import com.alibaba.mobileim.channel.message.template.ITemplateMsg;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WXUtil;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.conversation.YWMessageType;
import com.alibaba.mobileim.lib.model.datamodel.DataBaseUtils;
import com.alibaba.mobileim.lib.model.message.CardMessage;
import com.alibaba.mobileim.lib.model.message.IGifMessage;
import com.alibaba.mobileim.lib.model.message.Message;
import com.alibaba.mobileim.lib.model.message.ProfileCardMessage;
import com.alibaba.mobileim.lib.model.message.ShareMessage;
import com.alibaba.mobileim.lib.model.message.SystemMessage;
import com.alibaba.mobileim.lib.model.message.TemplateMessage;
import com.alibaba.mobileim.lib.model.provider.Constract;
import com.alibaba.mobileim.utility.IMLRUMap;
import com.alibaba.mobileim.utility.OriginalImageRelatedProcesser;
import com.alibaba.mobileim.utility.ShortVideoCoreProcesser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** 
 * 该类完成wxmessage与model message的转化工作 
 *  
 */
public class MsgPacker {
	/**
	 * Log tag used by every WxLog call here.
	 */
	private final static String TAG = MsgPacker.class.getSimpleName();
	/**
	 * Account the packer works for; null switches initMessage to keep the incoming @ flag
	 * unchanged, and a non-null value is also the account the database query in getMd5CacheMsg
	 * runs under.
	 */
	private String mUserId;
	private Context mContext;
	// 缓存校验为md5的消息message, key= md5
	private static Map<String, List<Message>> wwMd5Cache = new IMLRUMap<String, List<Message>>();
	// 缓存校验为md5,并且查过数据库没有找到该md5消息message,key = md5
	private static Map<String, Message> wwImageCache = new IMLRUMap<String, Message>();
	/**
	 * Shortcut ids paired by index with gifPaths; both arrays must be at least as long as gifPaths
	 * for the URL builders below.
	 */
	private String gifShortCuts[] = IGifMessage.GIF_SHORT_CUTS;
	private String gifPaths[] = IGifMessage.NEW_GIF_PATHS;
	private String gifDomain = "http://download.taobaocdn.com/tbsc/client/taotoy/";
	/**
	 * MD5 of each emoticon URL plus ".gif", built on first use by getGifSmilyUrl(String) and never
	 * rebuilt for this instance.
	 */
	private String md5Values[];
	private static final int PREFIX_LEN = 8;

	/**
	 * In the daily environment the daily shortcut ids are used, so the emoticon URLs and their
	 * hashes differ from the other environments.
	 */
	public MsgPacker(Context context, String userId) {
		mContext = context;
		mUserId = userId;
		if (IMChannel.getEnvType() == WXType.WXEnvType.daily) {
			gifShortCuts = IGifMessage.GIF_SHORT_CUTS_DAILY;
		}
	}

	/**
	 * Resolves the waiting side of an MD5 match when the content message arrives, and returns the
	 * messages that were updated. Messages queued in wwMd5Cache under md5 get the content, preview
	 * URL, size, dimensions and subtype of message. Otherwise rows whose content column equals md5
	 * are read from the database and filled the same way. If neither exists, message is stored in
	 * wwImageCache for later MD5 messages and an empty list is returned.
	 */
	private List<Message> getMd5CacheMsg(String md5, Message message) {
		// remove rather than get, so a queued list is handed out once and later arrivals with the
		// same MD5 start a new list.
		List<Message> messageList = wwMd5Cache.remove(md5);
		WxLog.d(TAG, "getMd5CacheMsg, md5 = " + md5 + ", msgId = " + message.getMsgId());
		if (messageList != null) {
			WxLog.d(TAG, "getMd5CacheMsg, msg exist in Md5Cache!");
			for (Message msg : messageList) {
				// Copies onto the cached instances themselves, so any holder of those objects sees
				// the image fields at once.
				msg.setSubType(message.getSubType());
				msg.setContent(message.getContent());
				msg.setPreviewUrl(message.getImagePreUrl());
				msg.setPlayTime(message.getPlayTime());
				msg.setFileSize(message.getFileSize());
				msg.setHeight(message.getHeight());
				msg.setWidth(message.getWidth());

				//收到图片消息后，更新图片消息帖
				OriginalImageRelatedProcesser.reworkImageMessageBySendImageResolutionType(msg, msg);
			}
		} else {// 如果消息管理类中找不到md5的对应的消息也不需要抛异常，还是加入缓存就行
			// Database rows are turned into fresh Message objects; unlike the cached branch, no
			// resolution rework is applied to them.
			messageList = new ArrayList<Message>();
			WxLog.d(TAG, "getMd5CacheMsg, msg not exist in Md5Cache, query database!");
			List<Message> list = messageList;
			Cursor cursor = null;
			try {
				// Matches the content column because a waiting MD5 message was stored with its MD5
				// as content.
				cursor = DataBaseUtils.doContentResolverQueryWrapper(mContext, Constract.Messages.CONTENT_URI, mUserId, null,
						"content=?", new String[] { md5 }, null);
				if (cursor != null && cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						Message msg = new Message(cursor);
						msg.setContent(message.getContent());
						msg.setPreviewUrl(message.getImagePreUrl());
						msg.setPlayTime(message.getPlayTime());
						msg.setFileSize(message.getFileSize());
						msg.setSubType(message.getSubType());
						msg.setHeight(message.getHeight());
						msg.setWidth(message.getWidth());
						messageList.add(msg);
					}
					WxLog.d(TAG, "getMd5CacheMsg, msg exist in database!");
				} else {
					// Only reached when no row matched, so a later subtype-6 message with this MD5
					// can be filled from memory by getImageCacheMsg.
					wwImageCache.put(md5, message);
					WxLog.d(TAG, "getMd5CacheMsg, msg not exist in database, add msg to ImageCache");
				}
			} finally {
				if (cursor != null)
					cursor.close();
			}
			// list aliases messageList, so this returns the filled list, or an empty list when the
			// message was cached instead.
			return list;
		}
		return messageList;
	}

	/**
	 * Builds a template Message from an image-content message and matches it against messages
	 * waiting on its MD5; the template itself is not in the result unless it came back from the
	 * database.
	 */
	protected List<Message> unpackImageContentMsg(IImageContentMsg imsg) {
		Message parentMsg = new Message();
		// Subtype 4 marks GIF content and 1 a still image; the waiting messages take this subtype.
		if (WXUtil.isGif(imsg.getContent())) {
			parentMsg.setSubType(4);
		} else {
			parentMsg.setSubType(1);
		}
		parentMsg.setPreviewUrl(imsg.getImagePreUrl());
		parentMsg.setWidth(imsg.getWidth());
		parentMsg.setHeight(imsg.getHeight());
		parentMsg.setContent(imsg.getContent());
		parentMsg.setFileSize(imsg.getFileSize());

		List<Message> mList = getMd5CacheMsg(imsg.getMd5(), parentMsg);
		return mList;

	}

	/**  
	 * wxmessage转换成Message
	 * @param msg
	 * @param senderName 发送者名称
	 */
	public Message unpackMessage(IMsg msg, String senderName) {

		// Every branch except -1/-3 and a non-template 211/65 falls through to the single return
		// at the end.
		Message message;
		switch (msg.getSubType()) {
		// Tribe system messages return early as SystemMessage and always carry the blob.
		case -1:
		case -3: {
			message = new SystemMessage();
			initMessage(message, msg, senderName);
			message.setBlob(msg.getBlob());
			ITribeSysMsg tmsg = (ITribeSysMsg) msg;
			((SystemMessage) message).setChangerId(tmsg.getChangerId());
			((SystemMessage) message).setTribeSysMsgType(tmsg.getTribeSysMsgType());
			((SystemMessage) message).setTribeInfo(tmsg.getTribeInfo());
			return message;
		}
		case 0:
			message = new Message();
			initMessage(message, msg, senderName);
			message.setBlob(msg.getBlob());
			break;
		// A plain image whose content is a GIF is switched to subtype 4, the same code case 4
		// starts with.
		case 1: {
			message = new Message();
			initMessage(message, msg, senderName);
			IImageMsg imsg = (IImageMsg) msg;
			message.setPreviewUrl(imsg.getImagePreUrl());
			message.setFileSize(imsg.getFileSize());
			message.setWidth(imsg.getWidth());
			message.setHeight(imsg.getHeight());

			if (WXUtil.isGif(imsg.getContent()))
				message.setSubType(4);
			break;
		}
		case 4: {
			message = new Message();
			initMessage(message, msg, senderName);
			IImageMsg imsg = (IImageMsg) msg;
			message.setPreviewUrl(imsg.getImagePreUrl());
			message.setFileSize(imsg.getFileSize());
			message.setWidth(imsg.getWidth());
			message.setHeight(imsg.getHeight());
			break;
		}
		case 2: {
			message = new Message();
			initMessage(message, msg, senderName);
			IAudioMsg amsg = (IAudioMsg) msg;
			message.setPlayTime(amsg.getPlayTime());
			message.setFileSize(amsg.getFileSize());
			break;
		}
		// Short videos are built outside this switch; this packer is passed along for that
		// builder's use.
		case 3:
			message = ShortVideoCoreProcesser.buildCoreShortVideoMessage((IVideoMsg) msg, senderName, this);

			break;
		case 8: {
			message = new Message();
			initMessage(message, msg, senderName);
			IGeoMsg gmsg = (IGeoMsg) msg;
			message.setLatitude(gmsg.getLatitude());
			message.setLongitude(gmsg.getLongitude());
			break;
		}
		case 6: {// 内容为md5的图片消息，先查表情再查缓存
			message = new Message();
			initMessage(message, msg, senderName);
			// Content ending ".gif" is first compared with the built-in emoticon hashes; a match
			// becomes subtype 4 with the emoticon URL as content and never touches the caches.
			if (message.getContent() != null && message.getContent().endsWith(".gif")) {
				String url = getGifSmilyUrl(message.getContent());
				if (!TextUtils.isEmpty(url)) {
					message.setSubType(4);
					message.setContent(url);
				} else {
					// No emoticon match: content is treated as an MD5 and either filled from
					// wwImageCache or queued in wwMd5Cache.
					getImageCacheMsg(message.getContent(), message);
				}
			} else {
				getImageCacheMsg(message.getContent(), message);
			}
			// For a message this client is sending, the image fields are reworked from the
			// send-side resolution settings.
			if (msg instanceof WXMsgSendHandler.ISendImageMsg) {
				WXMsgSendHandler.ISendImageMsg sendImageMsg = (WXMsgSendHandler.ISendImageMsg) msg;
				OriginalImageRelatedProcesser.reworkImageMessageBySendImageResolutionType(sendImageMsg, message);
			}
			break;
		}
		case 7: {
			message = new Message();
			initMessage(message, msg, senderName);
			IMsg tmsg = (IMsg) msg;
			((Message) message).setBlob(tmsg.getBlob());
			break;
		}
		case 55: {//分享消息
			message = new ShareMessage();
			initMessage(message, msg, senderName);
			IShareMsg shareMsg = (IShareMsg) msg;
			((ShareMessage) message).setText(shareMsg.getText());
			((ShareMessage) message).setLink(shareMsg.getLink());
			((ShareMessage) message).setShareMsgItems(shareMsg.getShareMsgItems());
			((ShareMessage) message).setShareMsgSubtype(shareMsg.getShareMsgSubtype());
			((ShareMessage) message).setTitle(shareMsg.getTitle());
			((ShareMessage) message).setImage(shareMsg.getImage());
			((ShareMessage) message).setSnsId(shareMsg.getSnsId());
			((ShareMessage) message).setFeedId(shareMsg.getFeedId());
			((ShareMessage) message).setFrom(shareMsg.getFrom());
			((ShareMessage) message).setImgHeight(shareMsg.getImgHeight());
			((ShareMessage) message).setImgWidth(shareMsg.getImgWidth());
			((ShareMessage) message).setOriginalType(shareMsg.getOriginalType());
			break;
		}
		case 211:
		case 65: {//定制旺信商品展示消息(旺信模板消息)
			// Anything else with subtype 211 or 65 is dropped by returning null, so callers must
			// handle a null result.
			if (!(msg instanceof ITemplateMsg)) {
				return null;
			}
			message = new TemplateMessage();
			initMessage(message, msg, senderName);
			ITemplateMsg tmsg = (ITemplateMsg) msg;
			((TemplateMessage) message).setTmpid(tmsg.getTmpid());
			((TemplateMessage) message).setTmp(tmsg.getTmp());
			((TemplateMessage) message).setTitle(tmsg.getTitle());
			((TemplateMessage) message).setSummary(tmsg.getSummary());
			((TemplateMessage) message).setIcon(tmsg.getIcon());
			((TemplateMessage) message).setGroupid(tmsg.getGroupid());
			((TemplateMessage) message).setGroupType(tmsg.getGroupType());
			((TemplateMessage) message).setDegreeText(tmsg.getDegreeText());
			((TemplateMessage) message).setDegreeType(tmsg.getDegreeType());
			((TemplateMessage) message).setExpiretime(tmsg.getExpiretime());
			((TemplateMessage) message).setAction(tmsg.getAction());
			((TemplateMessage) message).setUsertrackArgs(tmsg.getUsertrackArgs());
			((TemplateMessage) message).setData(tmsg.getData());
			((TemplateMessage) message).setLayout(tmsg.getLayout());
			((TemplateMessage) message).setBgRight(tmsg.getBgRight());
			((TemplateMessage) message).setBgLeft(tmsg.getBgLeft());
			((TemplateMessage) message).setBgCenter(tmsg.getBgCenter());
			((TemplateMessage) message).setWd(tmsg.getWd());
			break;
		}
		case 52: {//个人资料卡片展示消息
			message = new ProfileCardMessage();
			initMessage(message, msg, senderName);
			((ProfileCardMessage) message).setBlob(((IProfileCardMsg) msg).getBlob());
			((ProfileCardMessage) message).setProfileCardAvatarUrl(((IProfileCardMsg) msg).getProfileCardAvatarUrl());
			((ProfileCardMessage) message)
					.setProfileCardShowName(((IProfileCardMsg) msg).getProfileCardShowName());
			((ProfileCardMessage) message).setProfileCardSignature(((IProfileCardMsg) msg)
					.getProfileCardSignature());
			((ProfileCardMessage) message).setProfileCardUserId(((IProfileCardMsg) msg).getProfileCardUserId());
			((ProfileCardMessage) message).setProfileType(((IProfileCardMsg) msg).getProfileType());
			break;
		}
		case 20: {//卡片消息
			message = new CardMessage();
			initMessage(message, msg, senderName);
			((CardMessage) message).setCardAudioTime(((ICardMsg) msg).getCardAudioTime());
			((CardMessage) message).setCardAudioUrl(((ICardMsg) msg).getCardAudioUrl());
			((CardMessage) message).setCardHeadUrl(((ICardMsg) msg).getCardHeadUrl());
			((CardMessage) message).setCardId(((ICardMsg) msg).getCardID());
			((CardMessage) message).setCardImageUrl(((ICardMsg) msg).getCardImageUrl());
			((CardMessage) message).setCardMessage(((ICardMsg) msg).getCardMessage());
			break;
		}
		// Only the common fields are copied; no blob is set for these subtypes.
		case 17:
		case 66: {
			message = new Message();
			initMessage(message, msg, senderName);
			break;
		}
		// Unknown subtypes still produce a plain Message with the blob kept.
		default:
			message = new Message();
			initMessage(message, msg, senderName);
			message.setBlob(msg.getBlob());
			break;
		}
		return message;
	}

	/**
	 * Copies the fields every subtype shares, then sets the @ flag and send state according to
	 * whether mUserId is the author.
	 */
	public void initMessage(Message message, IMsg msg, String senderName) {
		message.setSubType(msg.getSubType());
		message.setAuthorId(msg.getAuthorId());
		message.setAuthorName(senderName);
		message.setContent(msg.getContent());
		message.setMsgId(msg.getMsgId());
		message.setTime(msg.getTime());
		message.setMsgReadStatus(msg.getMsgReadStatus());
		message.setFrom(msg.getFrom());
		message.setSecurity(msg.getSecurity());
		message.setSecurityTips(msg.getSecurityTips());
		// The extra-info map is stored before parsing, so a malformed feedback_info still leaves
		// the map on the message.
		Map<String, String> map = msg.getMsgExInfo();
		if (null != map) {
			try {
				message.setMsgExInfo(map);
				// feedback_info is expected to be JSON; a numeric "parent_id" in it becomes the
				// parent id, and any parse or number error is caught and only printed.
				String feedbackInfo = map.get("feedback_info");
				if (!TextUtils.isEmpty(feedbackInfo)) {
					JSONObject jsonObject = new JSONObject(feedbackInfo);
					String sParentId = jsonObject.optString("parent_id");
					if (!TextUtils.isEmpty(sParentId)) {
						long parentId = Long.parseLong(sParentId);
						message.setParentId(parentId);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Called on a null user id is treated as the sending path, where the flag is kept as
		// given.
		if (mUserId == null) {//发送消息时，自己必定不在@列表中出现
			message.setAtFlag(msg.getAtFlag());
		} else if (!message.getAuthorId().equals(mUserId)) {//不是自己发的消息
			boolean atMyself = false;
			List<HashMap<String, String>> atMembers = msg.getAtMemberList();
			if (null != atMembers) {//含有@列表
				for (HashMap<String, String> member : atMembers) {
					// Both the raw id and its converted form are checked against each member map's
					// values; one match anywhere in the list is enough.
					String hupanIdToTbId = AccountUtils.hupanIdToTbId(mUserId);
					if (member.containsValue(mUserId) || member.containsValue(hupanIdToTbId)) {
						atMyself = true;
					}
				}
			} else { //不含@列表，只有@名称
				// Without a member list, the part of mUserId after its first eight characters is
				// searched for after "@"; for a 12-character id that is the last four characters.
				atMyself = msg.getContent().contains("@" + mUserId.substring(PREFIX_LEN));
			}
			//前者：应用层不支持@列表标记@所有，后台含有@列表且含有自己是@所有类型，@自己是存在@列表中
			//后者：应用层支持@列表标记@所有，后台存在@所有的类型，且只能@所有
			if (msg.getAtFlag() == 1 && atMyself
					|| msg.getAtFlag() == 2) {
				// Flag 1 is kept only when this account was mentioned, flag 2 is always kept, and
				// every other value is cleared to 0 for messages from others.
				message.setAtFlag(msg.getAtFlag());
			} else {
				message.setAtFlag(0);
			}
		} else if (message.getAuthorId().equals(mUserId)) {//自己发的消息
			message.setAtFlag(msg.getAtFlag());
			message.setHasSend(YWMessageType.SendState.sended);
		}

		// Direction and the @-acknowledgement fields are copied in every case, after the
		// author-dependent handling.
		message.setDirection(msg.getDirection());

		message.setIsAtMsgAck(msg.isAtMsgAck());
		message.setAtMsgHasRead(msg.isAtMsgHasRead());
		message.setAtMsgAckSendId(msg.getAtMsgAckUid());
		message.setAtMsgAckUUid(msg.getAtMsgAckUUid());
		message.setCustomMsgSubType(msg.getCustomMsgSubType());
		message.setAtMemberList(msg.getAtMemberList());
	}

	/**
	 * Fills message from a content message already cached under this MD5, or queues message to be
	 * filled when that content arrives.
	 */
	private void getImageCacheMsg(String MD5, Message message) {
		Message imageContentMsg;
		imageContentMsg = wwImageCache.get(MD5);

		// The cache entry is read, not removed, so several MD5 messages can be filled from one
		// content message.
		if (imageContentMsg != null) {
			WxLog.d(TAG, "Type_MD5 imageCahce, md5 = " + MD5 + ", msgId = " + message.getMsgId());
			message.setContent(imageContentMsg.getContent());
			message.setPreviewUrl(imageContentMsg.getImagePreUrl());
			message.setPlayTime(imageContentMsg.getPlayTime());
			message.setFileSize(imageContentMsg.getFileSize());
			message.setSubType(imageContentMsg.getSubType());
			message.setWidth(imageContentMsg.getWidth());
			message.setHeight(imageContentMsg.getHeight());
		} else {
			WxLog.d(TAG, "Type_MD5 md5Cahce, md5 = " + MD5 + ", msgId = " + message.getMsgId());
			// Content is reset to the MD5 so getMd5CacheMsg and the database lookup can find this
			// message by it.
			message.setContent(MD5);
			List<Message> messageList = wwMd5Cache.get(MD5);
			if (messageList != null) {
				messageList.add(message);
			} else {
				// 需要把消息放入到缓存管理类
				messageList = new ArrayList<Message>();
				messageList.add(message);
				wwMd5Cache.put(MD5, messageList);
			}
		}
	}

	/**
	 * Builds the emoticon URL for one index from the domain, the path and the shortcut id at that
	 * index; a null array or negative index gives null.
	 */
	private String getGifSmilyUrl(int index) {
		if (gifPaths == null || gifShortCuts == null || index < 0 || index > gifPaths.length)
			return null;
		StringBuilder sb = new StringBuilder(64).append(gifDomain).append(gifPaths[index]).append(
				"?type=1&suffix=gif&width=80&height=80&fileId=").append(gifShortCuts[index]);
		return sb.toString();
	}

	/**
	 * Maps an MD5-named GIF to its emoticon URL. Example: if url equals md5Values[2], the URL for
	 * index 2 is rebuilt and returned; with no match the result is null.
	 */
	private String getGifSmilyUrl(String url) {
		// The hash table is built once, from the same string getGifSmilyUrl(int) produces, so a
		// hash at index i always maps back to the URL for i.
		if (md5Values == null && gifPaths != null && gifShortCuts != null) {
			md5Values = new String[gifPaths.length];
			int i = 0;
			for (String gifPath : gifPaths) {
				StringBuilder sb = new StringBuilder(64).append(gifDomain).append(gifPath)
						.append("?type=1&suffix=gif&width=80&height=80&fileId=").append(gifShortCuts[i]);
				md5Values[i] = WXUtil.getMD5Value(sb.toString()) + ".gif";
				i++;
			}
		}
		// A linear scan; the first equal entry wins if two hashes coincide.
		if (md5Values != null) {
			int i = 0;
			for (String mdv : md5Values) {
				if (mdv.equals(url))
					return getGifSmilyUrl(i);
				i++;
			}
		}
		return null;
	}

}
