package com.evnotra.crazy.ui.openim;

import android.text.TextUtils;

import com.alibaba.mobileim.YWIMKit;
import com.evnotra.crazy.openim.ConversationHelper;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;

/**
 * Tapping a user's head in the IM pages opens that user's profile; a doctor's head opens nothing.
 */
public final class ContactClickBinder {

	private ContactClickBinder() {
	}

	public static void setupContactHeadClick(YWIMKit imKit) {
		imKit.setContactHeadClickListener((fragment, conversation, userId, appKey, isConversationListPage) -> {
			String uid = ConversationHelper.extractUserId(userId);
			if (fragment.getActivity() == null || TextUtils.isEmpty(uid)
					|| (conversation != null && ConversationHelper.isDoctorConversation(conversation))) {
				return;
			}
			UserInfoActivity.launch(fragment.getActivity(), Long.parseLong(uid));
		});
	}
}
