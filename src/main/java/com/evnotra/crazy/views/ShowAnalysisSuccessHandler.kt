/*
 * Function object handing each TodayStatus to AnalysisObserver.onNext, which binds it to the view.
 */
package com.evnotra.crazy.views

import com.evnotra.crazy.utils.TodayStatus

private class ShowAnalysisSuccessHandler(
    private val errorHandler: AnalysisObserver,
) : (TodayStatus) -> Unit {
    override fun invoke(todayStatus: TodayStatus) {
        errorHandler.onNext(todayStatus)
    }
}
