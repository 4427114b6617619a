package com.evnotra.crazy.openim;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationBody;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.evnotra.crazy.ui.openim.IMManager;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules of the app's OpenIM conversations. An IM user id ends in the user's id on the app's
 * server (the digits at its end); a conversation with a doctor is of the SHOP type; the service
 * account (the one AskDoctorActivity.UID_KEFU names) is the official one.
 */
public final class ConversationHelper {
	private static final String UID_KEFU = "35031957";

	private ConversationHelper() {
	}

	/** The app's user id in an IM user id (null when it holds none). */
	@Nullable
	public static String extractUserId(@Nullable String imUserId) {
		if (imUserId == null) return null;
		int start = imUserId.length();
		while (start > 0 && Character.isDigit(imUserId.charAt(start - 1))) start--;
		return start == imUserId.length() ? null : imUserId.substring(start);
	}

	@Nullable
	public static String toServerId(@Nullable String imUserId) {
		return extractUserId(imUserId);
	}

	public static int parseUserId(@Nullable String imUserId) {
		return NumberUtil.parseInt(extractUserId(imUserId), 0);
	}

	public static String toIMUserId(String userId) {
		return userId;
	}

	public static boolean isValidIMUserId(@Nullable String imUserId) {
		return !TextUtils.isEmpty(extractUserId(imUserId));
	}

	/** Whether the id may be opened as a doctor's chat. */
	public static boolean canOpenDoctorChat(@Nullable String imUserId) {
		return isValidIMUserId(imUserId);
	}

	/** The other side's IM user id of a one-to-one or doctor conversation, else null. */
	@Nullable
	public static String getPeerUserId(YWConversation conversation) {
		YWConversationBody body = conversation.getConversationBody();
		if (!(body instanceof YWP2PConversationBody)) return null;
		IYWContact contact = ((YWP2PConversationBody) body).getContact();
		return contact == null ? null : contact.getUserId();
	}

	/** A conversation with a doctor. */
	public static boolean isDoctorConversation(YWConversation conversation) {
		return conversation.getConversationType() == YWConversationType.SHOP;
	}

	public static boolean isOfficialConversation(@Nullable YWConversation conversation) {
		return conversation != null && UID_KEFU.equals(extractUserId(getPeerUserId(conversation)));
	}

	/** Chats with the service account, a doctor or a followed user need no stranger warning. */
	public static boolean isTrustedConversation(YWConversation conversation) {
		return isOfficialConversation(conversation) || isDoctorConversation(conversation) || isFollowed(conversation);
	}

	/** The one-to-one conversations with users this user follows, in the given order. */
	public static List<YWConversation> filterFollowed(List<YWConversation> conversations) {
		List<YWConversation> followed = new ArrayList<>();
		for (YWConversation conversation : conversations) {
			if (conversation.getConversationType() == YWConversationType.P2P && isFollowed(conversation)) {
				followed.add(conversation);
			}
		}
		return followed;
	}

	public static List<YWConversation> getFollowConversations(List<YWConversation> conversations) {
		return filterFollowed(conversations);
	}

	private static boolean isFollowed(YWConversation conversation) {
		String uid = extractUserId(getPeerUserId(conversation));
		String ids = SPUtil.getInstance().getUserFollowingIds();
		return uid != null && !TextUtils.isEmpty(ids) && Arrays.asList(ids.split(",")).contains(uid);
	}

	/** Opens the IM kit's chat page with a tribe. */
	public static void openTribeChat(FragmentActivity activity, long tribeId) {
		YWIMKit imKit = IMManager.getInstance().getImKit();
		if (imKit != null) activity.startActivity(imKit.getTribeChattingActivityIntent(tribeId));
	}

	/** Opens the IM kit's chat page with a user. */
	public static void openChat(FragmentActivity activity, String imUserId) {
		YWIMKit imKit = IMManager.getInstance().getImKit();
		if (imKit != null) activity.startActivity(imKit.getChattingActivityIntent(imUserId, ""));
	}

	/** Opens the IM kit's chat page with a doctor's service account (groupId picks its group; 0: any). */
	public static void openChat(FragmentActivity activity, String imUserId, int groupId) {
		YWIMKit imKit = IMManager.getInstance().getImKit();
		if (imKit != null) {
			activity.startActivity(imKit.getChattingActivityIntent(imUserId, "").putExtra("extraGroupId", groupId));
		}
	}

	/** Chats with the service account or a doctor are never limited. */
	public static boolean isUnrestrictedConversation(YWConversation conversation) {
		return isOfficialConversation(conversation) || isDoctorConversation(conversation);
	}

	/** A user this user follows may be written to without the stranger limits. */
	public static boolean isUnrestrictedUser(@Nullable String imUserId) {
		String uid = extractUserId(imUserId);
		String ids = SPUtil.getInstance().getUserFollowingIds();
		return uid != null && !TextUtils.isEmpty(ids) && Arrays.asList(ids.split(",")).contains(uid);
	}

	/** A contact that the user has a doctor (SHOP) conversation with. */
	public static boolean isDoctor(@Nullable IYWContact contact) {
		YWIMKit imKit = IMManager.getInstance().getImKit();
		if (contact == null || contact.getUserId() == null || imKit == null) return false;
		for (YWConversation conversation : imKit.getConversationService().getConversationList()) {
			if (isDoctorConversation(conversation) && contact.getUserId().equals(getPeerUserId(conversation))) return true;
		}
		return false;
	}

	/** The doctor's id on the app's server: the digits that end the contact's IM user id; 0 when none. */
	public static int getDoctorId(@Nullable IYWContact contact) {
		return contact == null ? 0 : parseUserId(contact.getUserId());
	}

	/** A contact of the app's own IM accounts with the given user id. */
	public static IYWContact buildContact(final String imUserId) {
		return new IYWContact() {
			@Override
			public String getUserId() {
				return imUserId;
			}

			@Override
			public String getAppKey() {
				return "";
			}

			@Override
			public String getShowName() {
				return null;
			}

			@Override
			public String getAvatarPath() {
				return null;
			}
		};
	}

	/** Opens the IM kit's chat page with a contact. */
	public static void startChat(android.content.Context context, IYWContact contact) {
		YWIMKit imKit = IMManager.getInstance().getImKit();
		if (context == null || imKit == null) return;
		android.content.Intent intent = imKit.getChattingActivityIntent(contact.getUserId(), contact.getAppKey());
		if (!(context instanceof android.app.Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
