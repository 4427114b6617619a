/*
 * After the base onNext, binds the status and refreshes labels from isShowingAnalysis, the status
 * level and currentKey; the background in ivBg is reloaded only while analysis is not showing.
 */
package com.evnotra.crazy.views

import com.evnotra.crazy.utils.TodayStatus
import com.evnotra.lib.bznettools.ErrorHandlerObserver

class TodayStatusObserver(private val view: LuckPregnancyView) :
    ErrorHandlerObserver<TodayStatus>() {
    override fun onNext(todayStatus: TodayStatus) {
        super.onNext(todayStatus)
        view.apply {
            bindTodayStatus(todayStatus)
            updateLabels(isShowingAnalysis, todayStatus.level, currentKey)
            if (!isShowingAnalysis) {
                loadBackground(binding.ivBg, false, todayStatus.level, currentKey)
            }
        }
    }
}
