package com.evnotra.lib.bznettools;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shows a dialog (made by {@link #createDialog}) while a request runs: shown on subscribe,
 * dismissed when the stream ends or is disposed; results arrive on the main thread. With
 * {@code dismissDialogAsContextFinished} the dialog is also dismissed when its activity is
 * destroyed before the request ends.
 */
public abstract class BaseDialogObserver<T> implements ObservableTransformer<T, T> {

    private final Activity activity;
    @Nullable
    private final String text;
    private final boolean dismissDialogAsContextFinished;

    public BaseDialogObserver(@NonNull Activity activity, @Nullable String text, boolean dismissDialogAsContextFinished) {
        this.activity = activity;
        this.text = text;
        this.dismissDialogAsContextFinished = dismissDialogAsContextFinished;
    }

    public BaseDialogObserver(@NonNull Activity activity, @Nullable String text) {
        this(activity, text, true);
    }

    public BaseDialogObserver(@NonNull Activity activity) {
        this(activity, null, true);
    }

    /** The dialog to show for this request. */
    protected abstract Dialog createDialog(Activity activity, String text);

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Observable<T> onMain = upstream.observeOn(AndroidSchedulers.mainThread());
        if (activity.isFinishing()) {
            return onMain;
        }
        final Dialog dialog = createDialog(activity, text);
        if (dialog == null) {
            return onMain;
        }
        final Application.ActivityLifecycleCallbacks[] watcher = new Application.ActivityLifecycleCallbacks[1];
        return onMain
                .doOnSubscribe(d -> {
                    if (activity.isFinishing()) {
                        return;
                    }
                    dialog.show();
                    if (dismissDialogAsContextFinished) {
                        watcher[0] = new DestroyWatcher(activity, dialog);
                        activity.getApplication().registerActivityLifecycleCallbacks(watcher[0]);
                    }
                })
                .doFinally(() -> {
                    if (watcher[0] != null) {
                        activity.getApplication().unregisterActivityLifecycleCallbacks(watcher[0]);
                        watcher[0] = null;
                    }
                    dismiss(dialog);
                });
    }

    private static void dismiss(Dialog dialog) {
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // the window is already gone
            }
        }
    }

    /** Dismisses the dialog when its activity is destroyed. */
    private static final class DestroyWatcher implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final Dialog dialog;

        DestroyWatcher(Activity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity destroyed) {
            if (destroyed == activity) {
                dismiss(dialog);
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity a, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity a) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity a) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity a) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle outState) {
        }
    }
}
