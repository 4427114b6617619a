/*
 * Groups per-symptom percentage entries under one overall total_percent value.
 */
package com.evnotra.crazy.entity

data class MensesOtherSymptomTop(
    val total_percent: Double,
    val list: List<MensesOtherSymptomTopListBean>
) : JsonTag
