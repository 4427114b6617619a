/*
 * Runs a one-shot delay with Observable.timer and calls the listener on the Android main thread
 * when it fires. onSubscribe stores the subscription in the shared static timerDisposable, so
 * cancelTimer stops only the timer started most recently.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.stetho.common.LogUtil;

import io.reactivex.Observable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimerUtil {

  public interface IRxNext {
    void doNext(long number);
  }

  public static Disposable timerDisposable;

  public static Disposable setTimerDisposable(Disposable disposable) {
    timerDisposable = disposable;
    return timerDisposable;
  }

  public static void cancelTimer() {
    // The isDisposed check makes a repeated cancel a no-op, with no second log line.
    if (timerDisposable != null && !timerDisposable.isDisposed()){
      timerDisposable.dispose();
      LogUtil.e("====定时器取消======");
    }
  }

  public static void startTimer(long milliseconds, final @Nullable IRxNext listener) {

    Observable.timer(milliseconds, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
      @Override
      public void onSubscribe(@NonNull Disposable d) {
        setTimerDisposable(d);
      }

      @Override
      public void onNext(@NonNull Long number) {
        if (listener != null) {
          // Observable.timer emits once, with the value 0, so doNext receives 0.
          listener.doNext(number);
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
