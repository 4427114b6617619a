package com.evnotra.crazy.ui.openim;

import com.alibaba.mobileim.conversation.IYWConversationListener;

/**
 * Redraws the conversation list screen's rows on the UI thread when the IM service reports a
 * change (a new message, a read mark).
 */
public class ConversationChangeListener implements IYWConversationListener {
	private final ConversationListActivity activity;

	public ConversationChangeListener(ConversationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemUpdated() {
		activity.mUIHandler.post(() -> {
			if (activity.mAdapter != null) activity.mAdapter.notifyDataSetChanged();
		});
	}
}
