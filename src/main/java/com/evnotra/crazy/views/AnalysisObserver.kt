/*
 * Receives a TodayStatus result and, after the base observer's own onNext handling, binds it to
 * the LuckPregnancyView.
 */
package com.evnotra.crazy.views

import com.evnotra.crazy.utils.TodayStatus
import com.evnotra.lib.bznettools.ErrorHandlerObserver

class AnalysisObserver(private val view: LuckPregnancyView) :
    ErrorHandlerObserver<TodayStatus>() {
    override fun onNext(todayStatus: TodayStatus) {
        super.onNext(todayStatus)
        view.bindTodayStatus(todayStatus)
    }
}
