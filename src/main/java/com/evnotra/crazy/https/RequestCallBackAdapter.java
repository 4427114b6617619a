/*
 * Empty IRequestCallBack implementations, so subclasses override only what they need; onError
 * returns false.
 */
package com.evnotra.crazy.https;

public abstract class RequestCallBackAdapter implements IRequestCallBack {

	@Override
	public void onSuccess(String result) {
	}

	@Override
	public boolean onError(int errorCode) {
		return false;
	}

	@Override
	public void onFinally() {
	}

	@Override
	public void onCancel() {
	}

}
