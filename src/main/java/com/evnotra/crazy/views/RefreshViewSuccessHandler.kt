/*
 * Function object handing each TodayStatus to TodayStatusObserver.onNext, which binds and relabels
 * the view.
 */
package com.evnotra.crazy.views

import com.evnotra.crazy.utils.TodayStatus

private class RefreshViewSuccessHandler(
    private val errorHandler: TodayStatusObserver,
) : (TodayStatus) -> Unit {
    override fun invoke(todayStatus: TodayStatus) {
        errorHandler.onNext(todayStatus)
    }
}
