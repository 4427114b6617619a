package core.common.app.ui.main;

import android.text.TextUtils;

import com.evnotra.crazy.entity.IMUser;
import com.evnotra.crazy.ui.main.PrivateMessageFragment;
import com.evnotra.crazy.utils.SPUtil;

import io.reactivex.functions.Consumer;

/**
 * Keeps the IM account that the private message tab fetched on resume. When the tab had no IM
 * service yet (no account was stored before), the tab is rebuilt on the UI thread so it attaches
 * to the conversations of the account just stored.
 */
public class AccountConsumer implements Consumer<IMUser> {
	private final PrivateMessageFragment fragment;

	public AccountConsumer(PrivateMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void accept(IMUser user) {
		if (user == null || TextUtils.isEmpty(user.userid)) return;
		SPUtil prefs = SPUtil.getInstance();
		prefs.setOpenImUserId(user.userid);
		if (!TextUtils.isEmpty(user.password)) prefs.setOpenImUserPsw(user.password);
		prefs.setYwUserAdmin(user.isAdmin());
		if (fragment.mConversationService == null) {
			fragment.mUIHandler.post(() -> {
				if (fragment.rootView != null) fragment.onRefresh();
			});
		}
	}
}
