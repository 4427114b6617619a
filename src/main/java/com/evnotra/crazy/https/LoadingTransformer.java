package com.evnotra.crazy.https;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.evnotra.crazy.views.DefineProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shows the app's loading dialog (with an optional text) while a request runs: shown when the
 * stream is subscribed, dismissed when it ends or is disposed. Results are delivered on the main
 * thread. With {@code showLoading} false the stream only moves to the main thread.
 */
public class LoadingTransformer<T> implements ObservableTransformer<T, T> {

    private final Activity activity;
    @Nullable
    private final String text;
    private final boolean showLoading;

    public LoadingTransformer(Activity activity) {
        this(activity, null, true);
    }

    public LoadingTransformer(Activity activity, @Nullable String text) {
        this(activity, text, true);
    }

    public LoadingTransformer(Activity activity, @Nullable String text, boolean showLoading) {
        this.activity = activity;
        this.text = text;
        this.showLoading = showLoading;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Observable<T> onMain = upstream.observeOn(AndroidSchedulers.mainThread());
        if (!showLoading || activity == null || activity.isFinishing()) {
            return onMain;
        }
        final DefineProgressDialog dialog = new DefineProgressDialog(activity, text);
        return onMain
                .doOnSubscribe(d -> {
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                })
                .doFinally(() -> {
                    if (dialog.isShowing()) {
                        dialog.dismissNow();
                    }
                });
    }
}
