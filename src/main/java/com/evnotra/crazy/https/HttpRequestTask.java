package com.evnotra.crazy.https;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.JsonUtil;
import app.util.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a {@link HttpCallback2} request: shows the progress dialog (when one is given), sends the
 * request on a background thread, and on the main thread hands the answer to onSuccess (error_code
 * 0) or onError (any other code; a message that onError leaves unhandled is shown as a toast),
 * then dismisses the dialog and calls onFinally. Nothing is delivered to an activity that has
 * finished meanwhile.
 */
public class HttpRequestTask {

    /** Code of a request that got no answer at all. */
    public static final int NO_RESPONSE = -9998;
    private static final String NO_RESPONSE_MESSAGE = "对不起,无法连接到服务器,请检查网络";

    @Nullable
    private final Dialog dialog;
    @Nullable
    private Disposable running;

    public HttpRequestTask(@Nullable Dialog dialog) {
        this.dialog = dialog;
    }

    public void execute(Context context, HttpCallback2 callback) {
        request(context, callback);
    }

    public void request(final Context context, final HttpCallback2 callback) {
        showDialog();
        running = Observable.fromCallable(() -> {
                    String result = callback.requestHttp();
                    return result == null ? "" : result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> deliver(context, callback, result),
                        error -> deliver(context, callback, ""));
    }

    /** Stops waiting for the answer; no callback is called afterwards. */
    public void cancel() {
        if (running != null && !running.isDisposed()) {
            running.dispose();
        }
        dismissDialog();
    }

    private void deliver(Context context, HttpCallback2 callback, String result) {
        dismissDialog();
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            callback.markFinished();
            return;
        }
        try {
            if (TextUtils.isEmpty(result)) {
                fail(callback, NO_RESPONSE, NO_RESPONSE_MESSAGE);
            } else {
                int code = JsonUtil.getErrorCode(result);
                if (code == 0) {
                    callback.onSuccess(result);
                } else {
                    fail(callback, code, JsonUtil.getErrorMessage(result));
                }
            }
        } finally {
            callback.onFinally();
        }
    }

    private static void fail(HttpCallback2 callback, int code, String message) {
        if (!callback.onError(code, message) && !TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    private void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (RuntimeException ignored) {
                // the window is gone: run without a dialog
            }
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window is already gone
            }
        }
    }
}
