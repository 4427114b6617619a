/*
 * Turns dated hCG records into a growth ratio and a graded verdict. calculateDailyRate pairs a
 * record with the one about two days earlier, which it gets from findOrEstimateRecord. That method
 * uses an entered value, or interpolates one geometrically between the nearest valid records on
 * either side. buildRateResult then picks a rule from its flags and maps the ratio to a RateResult
 * of ratio, numeric code and message.
 */
package com.evnotra.crazy.ui.hcgtrend

import util.DateUtils
import com.evnotra.crazy.db.EarlyPregnancy
import kotlin.math.pow
import kotlin.math.roundToInt

object HcgRateCalculator {

    /**
     * 查找指定日期的记录；该日没有有效值时，根据前后的有效记录预估后创建一条记录
     */
    fun findOrEstimateRecord(
        recordList: List<EarlyPregnancy>,
        date: Long
    ): EarlyPregnancy? {
        // Sorting by date lets lastOrNull and firstOrNull below find the nearest valid neighbour
        // on each side of the target date.
        val sortedList = recordList.sortedBy { it.date }
        // 1. 若用户输入了这一天的值，直接用
        val userInput = sortedList.firstOrNull { it.date == date }
        // Only an exact date match with a positive hcg counts as entered; a matching record with
        // zero or no hcg falls through to estimation.
        if ((userInput?.hcg ?: 0f) > 0f) return userInput

        // 2. 有start和end的时候，按增长率预估这一天的值
        val start = sortedList.lastOrNull { it.date < date && it.hcg > 0f }
        val end = sortedList.firstOrNull { it.date > date && it.hcg > 0f }

        // Without a valid record on both sides no estimate is made, so the caller gets back the
        // non-positive matching record, or null.
        if (start == null || end == null) return userInput

        val estimatedValue = estimateHcgAtDate(start, end, date)
        // The estimate comes back as a new record that carries only date and hcg.
        return EarlyPregnancy().apply {
            this.date = date
            hcg = estimatedValue.toFloat()
        }
    }

    /**
     * 根据两个已知测量值，估计任意一天的 hCG 浓度
     */
    private fun estimateHcgAtDate(
        start: EarlyPregnancy, end: EarlyPregnancy, inputDateLine: Long
    ): Int {
        return estimateHcgByGrowth(
            start.standardHCGValue, start.date, end.standardHCGValue, end.date, inputDateLine
        )
    }

    /**
     * 预估某天的 HCG 值
     */
    private fun estimateHcgByGrowth(
        value1: Float, beforeDateLine: Long, value2: Float, afterDateLine: Long, thisDateLine: Long
    ): Int {

        val date1 = DateUtils.timestamp2DateTime(beforeDateLine, true)
        val date2 = DateUtils.timestamp2DateTime(afterDateLine, true)
        val inputDate = DateUtils.timestamp2DateTime(thisDateLine, true)

        // Both day counts are taken against date1 in the same direction, so their quotient is the
        // share of the known interval that lies before the target.
        val daysBetweenKnown = date2.numDaysFrom(date1)
        val daysFromKnownToInput = inputDate.numDaysFrom(date1)

        // The ratio is undefined here, and the -1 then becomes the estimated record's hcg.
        if (value1 == 0f || daysBetweenKnown == 0) return -1

        val growthRatio = value2 * 1.0 / value1
        val timeRatio = daysFromKnownToInput * 1.0 / daysBetweenKnown

        // Geometric interpolation: with 100 and 400 four days apart, a date two days in gives 100
        // * 4^0.5 = 200.
        return (value1 * growthRatio.pow(timeRatio)).roundToInt()
    }

    /**
     * 计算指定日期相对约两天前的 HCG 增长倍率
     */
    fun calculateDailyRate(
        currentRecord: EarlyPregnancy,
        dailyRecordList: List<EarlyPregnancy>
    ): Double {
        val currentHcg = currentRecord.hcg
        if (currentHcg <= 0f) return Double.NaN // 当天hcg值无效，直接跳过

        // 找到约两天前的记录
        val previousDate = currentRecord.date - 172798
        val previousRecord = findOrEstimateRecord(dailyRecordList, previousDate)

        // 找不到该记录，或其hcg无效，直接跳过
        if (previousRecord == null || previousRecord.standardHCGValue <= 0f) return Double.NaN

        // 计算增长率
        return currentRecord.standardHCGValue * 1.0 / previousRecord.standardHCGValue
    }

    fun buildRateResult(
        hcg: Double,
        isAfterWeek8: Boolean,
        isHighBloodValue: Boolean,
        isTodayMissing: Boolean,
        isSingleTest: Boolean,
        useDoubleTestRule: Boolean,
        isNotComparable: Boolean
    ): RateResult {
        // Branch order sets the priority: a missing current value wins over the single-test and
        // non-comparable flags, and those win over the double-test rule.
        val checkResultRate = when {
            isTodayMissing -> {
                RateResult(Double.NaN, 0, "当天未记录HCG")
            }
            /** 1. 如果选的是单测，或者选择不可比的数据 */
            isSingleTest || isNotComparable -> {
                RateResult(
                    Double.NaN, 0, "HCG不看绝对数值的高低，只要隔天的增长速率合格就正常，请在2天后再次测量"
                )
            }
            /** 2. 按双测规则计算 */
            useDoubleTestRule -> buildDoubleTestResult(hcg, isAfterWeek8, isHighBloodValue)
            /** 3. 其他情况按趋势规则计算 */
            else -> buildTrendResult(hcg, isAfterWeek8)
        }
        return checkResultRate
    }

    /** 计算用户选择后的结果 */
    fun buildTrendResult(hcg: Double, isAfterWeek8: Boolean): RateResult {
        // Only the week-8 flag is checked here; after week 8 any ratio above 1.0 gives code 16 and
        // the rest give code 17, both with the same message.
        return if (isAfterWeek8) {
            when {
                hcg > 1.0 -> {
                    RateResult(
                        hcg, 16, "孕8周或血值1万以上，HCG翻倍减缓属于正常情况，建议结合B超报告监测胎儿发育。"
                    )
                }
                else -> {
                    RateResult(
                        hcg, 17, "孕8周或血值1万以上，HCG翻倍减缓属于正常情况，建议结合B超报告监测胎儿发育。"
                    )
                }
            }
        } else {

            when {
                // Bands: below 1.53 gives code 7, 1.53 up to but not including 1.66 gives code 2,
                // 1.66 to 3.0 inclusive gives code 6, and above 3.0 gives code 4, so a ratio of
                // exactly 3.0 is still code 6.
                hcg < 1.53 -> {
                    RateResult(
                        hcg, 7, "您的HCG增长速度不足，有流产和宫外孕风险，请尽快与医生确认。"
                    )
                }
                hcg >= 1.53 && hcg < 1.66 -> {
                    RateResult(
                        hcg, 2, "您的HCG增长速度偏低，请持续观察，如有不适，请咨询医生。"
                    )
                }
                hcg in 1.66..3.0 -> {
                    RateResult(
                        hcg, 6, "您的HCG翻倍情况良好，祝您宫内好孕~"
                    )
                }
                hcg > 3.0 -> {
                    RateResult(
                        hcg, 4, "HCG偏高，可能是因为服用了药物或多胎妊娠，建议结合B超报告并咨询医生。"
                    )
                }
                else -> {
                    // A NaN ratio fails every comparison and lands here with code 0 and an empty
                    // message.
                    RateResult(Double.NaN, 0, "")
                }
            }
        }
    }

    /**
     * 按双测规则计算的结果：孕8周后或高血值时按翻倍减缓规则判断
     **/
    fun buildDoubleTestResult(
        hcg: Double,
        isAfterWeek8: Boolean, isHighBloodValue: Boolean
    ): RateResult {

        // With neither flag set, the same four bands as the trend rule apply; either flag alone
        // switches to the slowed-doubling check with codes 16 and 17.
        return if (!isAfterWeek8 && !isHighBloodValue) {
            when {
                hcg < 1.53 -> {
                    RateResult(
                        hcg,
                        7,
                        "您的HCG增长速度不足，有流产和宫外孕风险，请尽快与医生确认。"
                    )
                }
                hcg >= 1.53 && hcg < 1.66 -> {
                    RateResult(
                        hcg,
                        2,
                        "您的HCG增长速度偏低，请持续观察，如有不适，请咨询医生。"
                    )
                }
                hcg in 1.66..3.0 -> {
                    RateResult(
                        hcg,
                        6,
                        "您的HCG翻倍情况良好，祝您宫内好孕~"
                    )
                }
                hcg > 3.0 -> {
                    RateResult(
                        hcg,
                        4,
                        "HCG偏高，可能是因为服用了药物或多胎妊娠，建议结合B超报告并咨询医生。"
                    )
                }
                else -> {
                    RateResult(Double.NaN, 0, "")
                }
            }
        } else if (isAfterWeek8 || isHighBloodValue) {
            when {
                hcg > 1.0 -> {
                    RateResult(
                        hcg,
                        16,
                        "孕8周或血值1万以上，HCG翻倍减缓属于正常情况，建议结合B超报告监测胎儿发育。"
                    )
                }
                else -> {
                    RateResult(
                        hcg,
                        17,
                        "孕8周或血值1万以上，HCG翻倍减缓属于正常情况，建议结合B超报告监测胎儿发育。"
                    )
                }
            }
        } else {
            RateResult(
                Double.NaN, 0,
                ""
            )
        }
    }
}
