/*
 * Runs one shared repeating tick on the main thread using RxJava. startTimer disposes of any
 * running timer and then subscribes to Observable.interval, which emits 0, 1, 2, … every
 * timeInterval ms, with the first value after one full interval. The subscription is kept in the
 * static disposable field so cancelTimer can stop it from anywhere.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.stetho.common.LogUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Rx定时器工具
 */
public class RxTimer {
    /**
     * Only one timer is tracked at a time. Starting another cancels the previous timer first.
     */
    public static Disposable disposable;

    public static void setDisposable(Disposable disposable) {
        RxTimer.disposable = disposable;
    }

    public static void cancelTimer() {
        // Does nothing when no timer was started or it is already disposed, so calling it again
        // has no effect.
        if (null == disposable || disposable.isDisposed()) return;
        disposable.dispose();
        LogUtil.e("====定时器取消======");
    }

    public interface OnTickListener {
        void onTick(long tick);
    }

    public static void startTimer(long timeInterval, final @Nullable OnTickListener listener) {
        cancelTimer();
        Observable
                .interval(timeInterval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // onSubscribe runs before any tick, so the Disposable is stored before a
                        // cancelTimer call could need it.
                        setDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Long tick) {
                        if (null != listener) {
                            listener.onTick(tick);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
