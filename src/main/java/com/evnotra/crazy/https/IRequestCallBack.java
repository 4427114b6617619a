package com.evnotra.crazy.https;

/**
 * Callback of a request run by AsyncHttpRequest: requestHttp does the blocking call off the main
 * thread, then onSuccess (error_code 0) or onError runs on the main thread, onFinally after either;
 * onCancel replaces them when the task is cancelled.
 */
public interface IRequestCallBack {

    String requestHttp();

    void onSuccess(String result);

    /**
     * @return true when the error is handled here, which suppresses the default toast
     */
    boolean onError(int errorCode);

    void onFinally();

    void onCancel();
}
