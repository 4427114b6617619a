/*
 * Builds the "症状预测" forecast UI state from the symptom lists and the statistics given to the
 * constructor. First it decides whether the displayed pregnancy week is the current week. It then
 * passes that flag to each of three view model forecast builders, one each for symptoms, vomiting
 * and emotion/pressure.
 */
package com.evnotra.crazy.ui.motherbabychange

import com.evnotra.crazy.entity.MensesStomachAnalysis
import com.evnotra.crazy.entity.MensesVomitusAnalysis
import com.evnotra.crazy.entity.MotherChangeTongJi
import com.evnotra.crazy.entity.OtherSymptomAnalysis
import com.evnotra.crazy.ui.motherbabychange.view.MotherChangeView
import com.evnotra.crazy.utils.PeriodStateManager
import java.util.Arrays
import util.DateUtils

internal class ForecastUiStateBuilder(
    private val model: ChangeDetailViewModel,
    private val motherTongJi: MotherChangeTongJi
) : (
    List<OtherSymptomAnalysis>,
    List<MensesStomachAnalysis>,
    List<MensesVomitusAnalysis>
) -> MotherChangeView.MotherChangeDataUiState {
    override fun invoke(
        recordSymptom: List<OtherSymptomAnalysis>,
        stomachSymptom: List<MensesStomachAnalysis>,
        vomitusSymptom: List<MensesVomitusAnalysis>
    ): MotherChangeView.MotherChangeDataUiState {
        // When not pregnant the week becomes -1, so isPregnancyNow is false. Today's week is the
        // pregnancy day count divided by 7, as MotherBabyChangeFragment derives it.
        val state = PeriodStateManager.getInstance().state
        val week = if (state.isPregnant) state.pregnantDay / 7 else -1
        // Example: pregnantDay 45 gives 45 / 7 = 6 by integer division, so the flag is true only
        // when currentPregnancyWeek() also returns 6.
        val isPregnancyNow = week == model.currentPregnancyWeek()
        val recordSymptomItem = model.buildForecastSymptom(
            motherTongJi.menses_othersymptom_top,
            motherTongJi.menses_stomach_top,
            recordSymptom,
            stomachSymptom,
            isPregnancyNow
        )
        // Only the forecast part of the vomiting-days data is passed here. The record analysis
        // instead passes the whole object.
        val vomitusItem = model.buildForecastVomitus(
            motherTongJi.menses_vomitus_days.forecast,
            vomitusSymptom.toList(),
            isPregnancyNow
        )
        val emotionPressureItem = model.buildForecastEmotion(
            motherTongJi.menses_emotion_item,
            motherTongJi.menses_pressure_item,
            isPregnancyNow
        )
        // The three items keep the order symptoms, vomiting, emotion/pressure.
        return MotherChangeView.MotherChangeDataUiState("症状预测", Arrays.asList(recordSymptomItem, vomitusItem, emotionPressureItem))
    }
}
