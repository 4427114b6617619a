/*
 * Supplies reusable RxJava 2 transformers that subscribe upstream on the IO scheduler and deliver
 * results on the Android main thread, one each for Observable, Flowable and Single.
 * applySchedulers returns the same Observable transformer as ioToMainSingle, so both give the same
 * threading.
 */
package com.evnotra.crazy.utils

import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxSchedulers {

    /**
     * 应用IO线程以及MainThread线程的Rx订阅
     */
    @JvmStatic
    fun <T> ioToMainSingle(): ObservableTransformer<T, T> = ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    @JvmStatic
    fun <T : Any> ioToMainFlowable(): FlowableTransformer<T, T> =
        FlowableTransformer<T, T> { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    /**
     * 应用IO线程以及MainThread线程的Rx订阅
     */
    @JvmStatic
    fun <T> ioToMainObservable(): SingleTransformer<T, T> = SingleTransformer<T, T> {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Subscribes on the IO thread and observes on the main thread. */
    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<T, T> = ioToMainSingle()
}
