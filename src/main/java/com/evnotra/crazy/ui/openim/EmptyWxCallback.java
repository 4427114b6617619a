package com.evnotra.crazy.ui.openim;

import com.alibaba.mobileim.channel.event.IWxCallback;

/**
 * An IM callback that ignores every result; callers override only the outcomes they act on.
 */
public class EmptyWxCallback implements IWxCallback {
	@Override
	public void onSuccess(Object... result) {
	}

	@Override
	public void onError(int code, String info) {
	}

	@Override
	public void onProgress(int progress) {
	}
}
