package com.evnotra.crazy.ui.openim;

import com.alibaba.mobileim.channel.event.IWxCallback;

/**
 * The end of the conversation list screen's sync of recent conversations: the rows are redrawn
 * and the pull-down refresh ends, whatever the result.
 */
public class SyncCallback implements IWxCallback {
	private final ConversationListActivity activity;

	public SyncCallback(ConversationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... result) {
		finish();
	}

	@Override
	public void onError(int code, String info) {
		finish();
	}

	@Override
	public void onProgress(int progress) {
	}

	private void finish() {
		activity.mUIHandler.post(() -> {
			if (activity.mAdapter != null) activity.mAdapter.notifyDataSetChanged();
			if (activity.ovulationPullDownView != null) activity.ovulationPullDownView.notifyRefreshComplete();
		});
	}
}
