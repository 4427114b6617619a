// Stand-in for the OpenIM SDK's IWxCallback: the result of an asynchronous IM call (login, send,
// profile fetch ...): onSuccess with the call's results, onError with a code and text.
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {
    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
