package com.evnotra.crazy.entity

/**
 * des 月经呕吐-标记
 */
data class MensesVomitusAnalysis(
    val id: Int,
    val yunqi: Int,
    val data_full:Int,
    val vomitus_severe_percent_max:Double,
    val vomitus_severe_percent_min:Double,
    val content: String,
    val reference: String,
    val sort: Int,
    val used_num: Int,
    val status_code: Int,
    val update_time: Long,
    val create_time: Long
):JsonTag
