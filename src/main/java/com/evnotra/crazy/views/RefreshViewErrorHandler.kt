/*
 * Function object that forwards a received Throwable to TodayStatusObserver.onError.
 */
package com.evnotra.crazy.views

private class RefreshViewErrorHandler(
    private val errorHandler: TodayStatusObserver,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        errorHandler.onError(e)
    }
}
