package com.evnotra.crazy.https;

import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source of an Observable that runs one blocking http request (requestHttp, on the subscribing
 * thread) and emits its response text once; a thrown exception goes to onError.
 */
public abstract class BaseHttpStringOnSubscribe implements ObservableOnSubscribe<String> {

    protected final Context context;

    public BaseHttpStringOnSubscribe(Context context) {
        this.context = context;
    }

    /** Runs the request and returns the response text. */
    public abstract String requestHttp() throws Exception;

    @Override
    public void subscribe(@NonNull ObservableEmitter<String> emitter) {
        try {
            String result = requestHttp();
            if (emitter.isDisposed()) return;
            if (result == null) {
                emitter.tryOnError(new NullPointerException("empty response"));
                return;
            }
            emitter.onNext(result);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }
}
