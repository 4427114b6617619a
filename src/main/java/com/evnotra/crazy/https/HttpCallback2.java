package com.evnotra.crazy.https;

import android.util.Log;

/**
 * One request run by {@link HttpRequestTask}: {@link #requestHttp()} sends it on a background
 * thread and returns the server's answer (a JSON text with "error_code"); the task then calls
 * {@link #onSuccess(String)} with the whole answer when error_code is 0, or
 * {@link #onError(int, String)} with the code and message, and last {@link #onFinally()}, all on
 * the main thread.
 */
public abstract class HttpCallback2 {

    private static final String TAG = "HttpCallback";

    private boolean finished;

    /** Sends the request (runs on a background thread) and returns the answer. */
    public abstract String requestHttp();

    /** The answer of a request whose error_code is 0. */
    public void onSuccess(String result) {
        Log.d(TAG, "request done: " + (result == null ? 0 : result.length()) + " chars");
    }

    /**
     * A failed request: the server's error_code (or -9998 when there was no answer) and its
     * message. Returns whether the failure was handled; if not, the task shows the message.
     */
    public boolean onError(int errorCode, String message) {
        return false;
    }

    /** Called last, after success or failure. */
    public void onFinally() {
        finished = true;
    }

    /** Whether the task has delivered its result. */
    public boolean isFinished() {
        return finished;
    }

    void markFinished() {
        finished = true;
    }
}
