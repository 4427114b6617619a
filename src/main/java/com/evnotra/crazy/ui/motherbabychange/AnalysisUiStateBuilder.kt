/*
 * Builds the "记录分析" UI state from four symptom analysis lists and the mother-change statistics.
 * The constructor holds the view model, the top-3 record id counts and the calendar records for
 * this week and last week. Each call combines these fixed values with the lists it is given and
 * passes them to three view model builders in turn, one for each section.
 */
package com.evnotra.crazy.ui.motherbabychange

import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.entity.MensesEmotionPressureAnalysis
import com.evnotra.crazy.entity.MensesStomachAnalysis
import com.evnotra.crazy.entity.MensesVomitusAnalysis
import com.evnotra.crazy.entity.MotherChangeTongJi
import com.evnotra.crazy.entity.OtherSymptomAnalysis
import com.evnotra.crazy.ui.motherbabychange.view.MotherChangeView
import java.util.Arrays

/**
 * Used as a five-argument function, so it can serve as the combiner that merges five results.
 */
internal class AnalysisUiStateBuilder(
    private val model: ChangeDetailViewModel,
    private val top3RecordIdCount: List<Pair<Int, Int>>,
    private val thisWeekRecords: List<Calendar>,
    private val lastWeekRecords: List<Calendar>
) : (
    List<OtherSymptomAnalysis>,
    List<MensesStomachAnalysis>,
    List<MensesVomitusAnalysis>,
    List<MensesEmotionPressureAnalysis>,
    MotherChangeTongJi
) -> MotherChangeView.MotherChangeDataUiState {
    override fun invoke(
        recordSymptom: List<OtherSymptomAnalysis>,
        stomachSymptom: List<MensesStomachAnalysis>,
        vomitusSymptom: List<MensesVomitusAnalysis>,
        emotionPressureSymptom: List<MensesEmotionPressureAnalysis>,
        motherTongJi: MotherChangeTongJi
    ): MotherChangeView.MotherChangeDataUiState {
        // The record item is the only one that uses the top-3 id counts, together with the
        // other-symptom and stomach top lists from the statistics.
        val recordSymptomItem = model.buildRecordSymptom(
            top3RecordIdCount,
            motherTongJi.menses_othersymptom_top,
            motherTongJi.menses_stomach_top,
            recordSymptom,
            stomachSymptom
        )
        // The vomiting and emotion items both compare this week's records with last week's
        // records.
        val vomitusItem = model.buildVomitusItem(
            thisWeekRecords,
            lastWeekRecords,
            motherTongJi.menses_vomitus_days,
            vomitusSymptom.toList()
        )
        val emotionItem = model.buildEmotionItem(
            thisWeekRecords,
            lastWeekRecords,
            motherTongJi.menses_emotion_item,
            motherTongJi.menses_pressure_item,
            emotionPressureSymptom.toList()
        )
        // The list returned by Arrays.asList has a fixed size. Its items keep the order record,
        // vomiting, emotion.
        return MotherChangeView.MotherChangeDataUiState(
            "记录分析",
            Arrays.asList(recordSymptomItem, vomitusItem, emotionItem)
        )
    }
}
