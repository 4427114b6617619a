/*
 * Builds one WeightMainViewState from preformatted strings and assigns it to the view model's
 * viewStateLiveData, so the whole header state is replaced in a single assignment. The labels are
 * fixed here: "BMI" and the suggested-weight title.
 */
package com.evnotra.crazy.module.weight.presentation.main

import com.evnotra.crazy.db.Calendar

internal class RefreshLastWeightInOtherUpdate(
    private val model: WeightMainViewModel,
    private val weightValue: String,
    private val weightUnit: String,
    private val bmiResult: TextColorState?,
    private val recordDate: String,
    private val lastWeight: Calendar?,
    private val bmiText: String,
    private val suggestValue: String,
    private val notifyText: String
) {

    fun update() {
        // 状态文案
        val bmiTitle = "BMI"
        val suggestTitle = "建议体重"

        // 更新状态
        model.viewStateLiveData.value = WeightMainViewState(
            weightValue = weightValue,
            weightUnit = weightUnit,
            weightResult = bmiResult,
            recordDate = recordDate,
            recordTimestamp = lastWeight?.date?.toLong(),
            bmiOrAddWeightLabel = bmiTitle,
            bmiOrAddWeightValue = bmiText,
            suggestLabel = suggestTitle,
            suggestValue = suggestValue,
            notifyText = notifyText
        )
    }
}
