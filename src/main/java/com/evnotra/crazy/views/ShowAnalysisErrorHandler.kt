/*
 * Function object that forwards a received Throwable to AnalysisObserver.onError.
 */
package com.evnotra.crazy.views

private class ShowAnalysisErrorHandler(
    private val errorHandler: AnalysisObserver,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        errorHandler.onError(e)
    }
}
