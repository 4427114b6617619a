package com.evnotra.crazy.ui.pregnantcheckreport.detail

import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.db.AntenatalFile
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.utils.Tools

/**
 * Rates the mother's weight in a check report against the standard gain for her pre-pregnancy
 * BMI, with the same curve and ±2 kg band as the weight chart.
 */
class MotherWeightHelper {

    /**
     * -1 below the band, 0 inside it, 1 above it; UNKNOWN when the report has no weight, the
     * pre-pregnancy weight or the height is not set, or the pregnancy is with more than two.
     */
    fun getWeightResult(antenatalFile: AntenatalFile): Int {
        if (antenatalFile.weight <= 0) {
            return UNKNOWN
        }
        val dbUtil = DbNormalUtils.getInstance(CrazyApplication.getInstance())
        // Read only: the latest record, so binding a report never creates a pregnancy record.
        val pregnancy = dbUtil.latestPregnancy ?: return UNKNOWN
        val preWeight = pregnancy.weigth_before
        val initPersonal = dbUtil.initPersonal
        // Stored height is in centimetres.
        val height = (initPersonal?.height ?: 0.0) / 100.0
        if (preWeight <= 0 || height <= 0 || pregnancy.fetus > 1) {
            return UNKNOWN
        }
        val bmi = Tools.round(1, preWeight / (height * height))
        val dayCount = antenatalFile.week * 7 + antenatalFile.day
        val standardWeight = getStandardIncreaseWeight(bmi, dayCount, pregnancy.fetus == 0) + preWeight
        // The report stores grams.
        val weight = antenatalFile.weight / 1000.0
        return when {
            weight < standardWeight - 2 -> -1
            weight > standardWeight + 2 -> 1
            else -> 0
        }
    }

    /**
     * 根据孕前BMI计算孕期标准增重（kg）: nothing before week 2, a steady weekly gain to week 12, then
     * evenly to the week-40 total for the BMI group.
     */
    private fun getStandardIncreaseWeight(bmi: Double, dayCount: Int, isSingleFetus: Boolean): Double {
        val level = (bmi * 10).toInt()
        val weekCount = dayCount / 7
        val weeks = dayCount / 7.0
        val (firstRate, atWeek12, atWeek40) = when {
            // 偏重
            level > 239 -> Triple(0.1, 1.0, if (isSingleFetus) 7.5 else 13.5)
            // 偏瘦
            level < 185 -> Triple(0.2, 2.0, if (isSingleFetus) 18.0 else 24.0)
            else -> Triple(0.2, 2.0, if (isSingleFetus) 12.5 else 18.5)
        }
        val levelWeight = when {
            weekCount < 2 -> 0.0
            weekCount < 12 -> (weeks - 2) * firstRate
            weekCount < 40 -> atWeek12 + (atWeek40 - atWeek12) / (40 - 12) * (weeks - 12)
            else -> atWeek40
        }
        return Tools.round(1, levelWeight)
    }

    companion object {
        /** Any value other than -1, 0 and 1 shows no result icon. */
        const val UNKNOWN = 2
    }
}
