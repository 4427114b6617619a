package com.evnotra.crazy.utils

import io.reactivex.Completable
import io.reactivex.Scheduler

/** A task run once on a chosen scheduler: build it with runAsync/fromAction, pick the thread with subscribeOn, then start it. */
class AsyncTaskChain private constructor(private val task: Completable) {

    companion object {
        @JvmStatic
        fun runAsync(action: () -> Unit) = AsyncTaskChain(Completable.fromAction(action))

        @JvmStatic
        fun fromAction(action: () -> Unit) = runAsync(action)
    }

    fun subscribeOn(scheduler: Scheduler) = AsyncTaskChain(task.subscribeOn(scheduler))

    fun start() {
        task.subscribe()
    }

    fun subscribe() = start()
}
