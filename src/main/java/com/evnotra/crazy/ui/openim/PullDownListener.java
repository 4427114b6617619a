package com.evnotra.crazy.ui.openim;

import com.evnotra.crazy.views.OvulationPullDownView;

/**
 * Pulling the conversation list down syncs the recent conversations again; the list has no
 * further pages.
 */
public class PullDownListener implements OvulationPullDownView.OnPullDownListener {
	private final ConversationListActivity activity;

	public PullDownListener(ConversationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.syncRecentConversations();
	}

	@Override
	public void onMore() {
		activity.ovulationPullDownView.notifyMoreComplete();
	}
}
