package com.evnotra.lib.bznettools;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.evnotra.crazy.utils.CustomerExection;

import app.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request whose failures are handled in one place: an error is turned into a code
 * and a message ({@link CustomerExection} carries the server's own) and handed to
 * {@link #onError(int, String)}, which shows the message. Subclasses override onNext for the result.
 */
public class ErrorHandlerObserver<T> implements Observer<T> {

    private static final String TAG = "ErrorHandlerObserver";
    /** Code of a failure that carries no code of its own. */
    public static final int UNKNOWN_ERROR_CODE = -9996;

    private Disposable disposable;

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        disposable = d;
    }

    /** The default takes the result and only logs it. */
    @Override
    public void onNext(@NonNull T t) {
        Log.d(TAG, "result: " + t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Log.e(TAG, "request failed", e);
        if (e instanceof CustomerExection) {
            CustomerExection ce = (CustomerExection) e;
            onError(ce.errorCode, ce.errorString);
        } else {
            onError(UNKNOWN_ERROR_CODE, e.getMessage());
        }
    }

    /** Shows the failure's message, when there is one. */
    public void onError(int code, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void onComplete() {
        disposable = null;
    }

    /** Stops the request. */
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * True for a failure of the connection or of the server rather than a refusal by the API: no
     * connection (-9998), an unreadable answer (-2001), an HTTP error status (1000 + status) or a
     * failure without a code of its own.
     */
    protected boolean isNetWorkOrServerError(int code) {
        return code == UNKNOWN_ERROR_CODE || code == -9998 || code == -2001 || (code >= 1000 && code < 1600);
    }
}
