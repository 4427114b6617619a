/*
 * Lets a host refresh the fragment's adapter, scroll to the next unread item, and get its YWIMKit.
 */
package com.alibaba.mobileim.ui;

import com.alibaba.mobileim.YWIMKit;

public interface IYWConversationFragment {
	public void refreshAdapter();

	public void scrollToNextUnread();

	public YWIMKit getIMKit();
}
