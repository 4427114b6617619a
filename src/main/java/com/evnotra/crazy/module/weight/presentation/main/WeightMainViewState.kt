package com.evnotra.crazy.module.weight.presentation.main

/**
 * The bmiOrAddWeight label and value pair holds either BMI or the weight-added figures in one
 * slot. weightResult and recordTimestamp are null when there is no result or record.
 */
data class WeightMainViewState(
    /**
     * 体重值
     */
    val weightValue: String,

    /**
     * 体重单位
     */
    val weightUnit: String,

    /**
     * 体重结果
     */
    val weightResult: TextColorState?,

    /**
     * 日期
     */
    val recordDate: String,

    /**
     * 记录时间戳
     */
    val recordTimestamp: Long?,

    /**
     * bmi label or add weight label
     */
    val bmiOrAddWeightLabel: String,

    /**
     * bmi value or add weight data
     */
    val bmiOrAddWeightValue: String,

    /**
     * 建议label
     */
    val suggestLabel: String,

    /**
     * 建议值
     */
    val suggestValue: String,

    /**
     * 体重通知图标文案
     */
    val notifyText: String,
)
