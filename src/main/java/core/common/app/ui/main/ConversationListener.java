package core.common.app.ui.main;

import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.evnotra.crazy.ui.main.PrivateMessageFragment;

/**
 * Reloads the private message tab's followed conversations and header on the UI thread when the
 * IM service reports a change (a new message, a read mark).
 */
public class ConversationListener implements IYWConversationListener {
	private final PrivateMessageFragment fragment;

	public ConversationListener(PrivateMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemUpdated() {
		fragment.mUIHandler.post(() -> {
			if (fragment.ovulationPullDownView != null) fragment.loadConversationData();
		});
	}
}
