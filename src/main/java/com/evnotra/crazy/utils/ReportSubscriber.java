package com.evnotra.crazy.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a fire-and-forget report request: the answer is not needed, a failure is logged
 * under the name of the class that sent the report.
 */
public class ReportSubscriber extends DisposableObserver<JsonElement> {
    private final String tag;

    public ReportSubscriber(@NonNull Object owner) {
        this.tag = owner.getClass().getSimpleName();
    }

    @Override
    public void onNext(@NonNull JsonElement result) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Log.w(tag, "report failed", e);
    }

    @Override
    public void onComplete() {
    }
}
