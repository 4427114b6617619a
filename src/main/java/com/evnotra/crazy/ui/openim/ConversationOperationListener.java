package com.evnotra.crazy.ui.openim;

import androidx.fragment.app.DialogFragment;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.YWConversation;
import com.evnotra.crazy.ui.dialog.ConversationListFragment;

/**
 * The long-press dialog of a conversation row: pin moves the conversation to the top of the list,
 * delete removes it; both update the IM service and the list, then close the dialog.
 */
public class ConversationOperationListener implements ConversationListFragment.ConversationListListener {
	private final ConversationListAdapter adapter;
	private final YWConversation conversation;

	public ConversationOperationListener(ConversationListAdapter adapter, YWConversation conversation) {
		this.adapter = adapter;
		this.conversation = conversation;
	}

	@Override
	public void topConversation(DialogFragment dialog) {
		YWIMKit imKit = IMManager.getInstance().getImKit();
		if (imKit != null) imKit.getConversationService().setTopConversation(conversation);
		if (adapter.mList.remove(conversation)) adapter.mList.add(0, conversation);
		adapter.notifyDataSetChanged();
		dialog.dismiss();
	}

	@Override
	public void delConversation(DialogFragment dialog) {
		YWIMKit imKit = IMManager.getInstance().getImKit();
		if (imKit != null) imKit.getConversationService().deleteConversation(conversation);
		adapter.mList.remove(conversation);
		adapter.notifyDataSetChanged();
		dialog.dismiss();
	}
}
