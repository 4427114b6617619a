/*
 * Wraps a caller callback so that a successful response is first handed to InetPush with its
 * context, collection type and receive time, and only then reported to the caller.
 */
package com.alibaba.mobileim.channel.service;

class WXIMAsycCallbackWrapper implements IIChannelCallback{

    private IIChannelCallback mCallback;
    private int mCollectionType;
    private WXContextDefault mWxContext;

    WXIMAsycCallbackWrapper(IIChannelCallback cb,WXContextDefault ctx,int collectionType)
    {
        mCallback = cb;
        mCollectionType = collectionType;
        mWxContext = ctx;
    }

	@Override
	public void ResponseSuccess(int cmdid, byte[] data) {
		long time = System.currentTimeMillis();
		InetPush.getInstance().doAction(mWxContext, mCollectionType, cmdid, data, time, true);
		// The caller is given null instead of the payload, which goes only to InetPush.
		if(mCallback != null)
			mCallback.ResponseSuccess(cmdid, null);
	}

	@Override
	public void ResponseFail(int cmdid, int errorCode, byte[] data) {
		if(mCallback != null)
			mCallback.ResponseFail(cmdid, errorCode, data);
	}
}
