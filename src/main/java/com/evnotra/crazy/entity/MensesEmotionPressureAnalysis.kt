/*
 * Holds one analysis text with its reference, tied to yunqi, pressure_day and a range from
 * neg_emotion_percent_min to neg_emotion_percent_max.
 */
package com.evnotra.crazy.entity

data class MensesEmotionPressureAnalysis(
    val id: Int,
    val yunqi: Int,
    val pressure_day: Int,
    val neg_emotion_percent_min: Double,
    val neg_emotion_percent_max: Double,
    val content: String,
    val reference: String,
    val sort: Int,
    val used_num: Int,
    val status_code: Int,
    val update_time: Long,
    val create_time: Long
) : JsonTag
