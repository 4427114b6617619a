/*
 * One entry: an integer menses_othersymptom code with its total_percent share.
 */
package com.evnotra.crazy.entity

data class MensesOtherSymptomTopListBean(
    val menses_othersymptom: Int,
    val total_percent: Double
) : JsonTag
