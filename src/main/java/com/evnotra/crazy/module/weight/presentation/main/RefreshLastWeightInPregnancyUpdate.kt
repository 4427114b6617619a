/*
 * Builds a WeightMainViewState for the pregnancy case and assigns it to viewStateLiveData in one
 * step. The first label is the fixed weight-gained title, and the suggestion label carries the
 * current pregnancy week.
 */
package com.evnotra.crazy.module.weight.presentation.main

import com.evnotra.crazy.db.Calendar

internal class RefreshLastWeightInPregnancyUpdate(
    private val model: WeightMainViewModel,
    private val weightValue: String,
    private val weightUnit: String,
    private val weightResult: TextColorState?,
    private val recordDate: String,
    private val lastWeight: Calendar?,
    private val bmiOrAddWeightValue: String,
    private val pregnancyWeek: Int,
    private val suggestValue: String,
    private val notifyText: String
) {

    fun update() {
        // 状态文案
        val bmiTitle = "孕期已增重"
        // The week is interpolated into the title, so pregnancyWeek 20 gives "孕20周建议体重".
        val suggestTitle = "孕${pregnancyWeek}周建议体重"

        // 更新状态
        model.viewStateLiveData.value = WeightMainViewState(
            weightValue = weightValue,
            weightUnit = weightUnit,
            weightResult = weightResult,
            recordDate = recordDate,
            recordTimestamp = lastWeight?.date?.toLong(),
            bmiOrAddWeightLabel = bmiTitle,
            bmiOrAddWeightValue = bmiOrAddWeightValue,
            suggestLabel = suggestTitle,
            suggestValue = suggestValue,
            notifyText = notifyText
        )
    }
}
