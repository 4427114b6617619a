package com.evnotra.crazy.https;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One request of the video SDK to its cloud (VOD/MTS). A subclass sends it in runRequest() and
 * reports with sendSuccessResult or sendFailResult; the listener hears that on the thread that ran
 * the request. start() runs it on a worker thread unless setAsync(false) was called, then on the
 * caller's thread (the download task does that, since it already runs on the download executor).
 */
public abstract class BaseRequest {

    /**
     * The result of a request: its value and request id, or an error code, message and the
     * request id ("" when no request was answered).
     */
    public interface OnRequestListener<T> {
        void onSuccess(T result, String requestId);

        void onFail(int code, String message, String requestId);
    }

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public OnRequestListener listener;
    public boolean async = true;
    /** The config of the flow that sends the request; subclasses may read it. */
    public String requestConfig;

    public BaseRequest(OnRequestListener listener) {
        this.listener = listener;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public void setRequestConfig(String requestConfig) {
        this.requestConfig = requestConfig;
    }

    public void start() {
        if (!async) {
            runRequest();
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                runRequest();
            }
        });
    }

    public abstract void runRequest();

    @SuppressWarnings("unchecked")
    public void sendSuccessResult(Object result, String requestId) {
        if (listener != null) {
            listener.onSuccess(result, requestId);
        }
    }

    public void sendFailResult(int code, String message, String requestId) {
        if (listener != null) {
            listener.onFail(code, message, requestId);
        }
    }
}
