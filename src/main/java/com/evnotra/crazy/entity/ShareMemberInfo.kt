/*
 * Holds one shared member's uid, name, avatar and timestamps, plus one integer field for each
 * analysis, chart or trend.
 */
package com.evnotra.crazy.entity

data class ShareMemberInfo(
    val create_time: Int,
    val cycle_analysis: Int,
    val fetal_chart: Int,
    val hcg_trend: Int,
    val ovulation_analysis: Int,
    val record_analysis: Int,
    val symptom_analysis: Int,
    val uid: Int,
    val update_time: Int,
    val username: String,
    val avatar: String,
) : JsonTag
