package com.evnotra.crazy.https;

import android.app.Dialog;

import androidx.annotation.Nullable;

/**
 * Observer of an API request, with an optional progress dialog that is shown while the request
 * runs; failures arrive at {@link #onError(int, String)} with the server's code and message.
 */
public class HttpObserver<T> extends ProgressSingleObserver<T> {

    public HttpObserver() {
        super();
    }

    public HttpObserver(@Nullable Dialog dialog) {
        super(dialog);
    }

    /** An observer of a request with no dialog that only needs the result (or nothing). */
    public static class ResultSubscriber<T> extends HttpObserver<T> {
    }
}
