package com.evnotra.crazy.utils;

import com.evnotra.crazy.ui.main.PrivateMessageFragment;
import com.evnotra.crazy.views.OvulationPullDownView;

/**
 * Pulling the private message tab down rebuilds its list and header; the list has no further
 * pages.
 */
public class PullDownListener implements OvulationPullDownView.OnPullDownListener {
	private final PrivateMessageFragment fragment;

	public PullDownListener(PrivateMessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.onRefresh();
	}

	@Override
	public void onMore() {
		fragment.ovulationPullDownView.notifyMoreComplete();
	}
}
