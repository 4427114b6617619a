package core.common.app.ui.main;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.evnotra.crazy.ui.main.PrivateMessageFragment;

/**
 * The end of the private message tab's sync of recent conversations: the list is reloaded on the
 * UI thread (which also ends the pull-down refresh), whatever the result.
 */
public class SyncRecentCallback implements IWxCallback {
	private final PrivateMessageFragment fragment;

	public SyncRecentCallback(PrivateMessageFragment fragment) {
		this.fragment = fragment;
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
		fragment.mUIHandler.post(() -> {
			if (fragment.ovulationPullDownView != null) fragment.loadConversationData();
		});
	}
}
