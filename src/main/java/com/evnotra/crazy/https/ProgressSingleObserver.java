package com.evnotra.crazy.https;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.lib.bznettools.ErrorHandlerObserver;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request that may show a progress dialog while it runs: the dialog (when one is
 * given) is shown on subscribe and dismissed on the result, on an error or on completion. Failures
 * go to {@link #onError(int, String)} as in {@link ErrorHandlerObserver}. Works for Observable and
 * Single requests alike.
 */
public class ProgressSingleObserver<T> extends ErrorHandlerObserver<T> implements SingleObserver<T> {

    @Nullable
    private final Dialog dialog;

    public ProgressSingleObserver() {
        this(null);
    }

    public ProgressSingleObserver(@Nullable Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        super.onSubscribe(d);
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (RuntimeException ignored) {
                // the window is gone (activity finishing): run without a dialog
            }
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        dismissDialog();
    }

    @Override
    public void onSuccess(@NonNull T t) {
        onNext(t);
        onComplete();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        dismissDialog();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismissDialog();
        super.onComplete();
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window is already gone
            }
        }
    }
}
