/*
 * Flat data class of ints, two non-null strings and two Long timestamps, with every property
 * non-null.
 */
package com.evnotra.crazy.entity

data class OtherSymptomAnalysis(
    val id: Int,
    val menses_othersymptom: Int,
    val content: String,
    val reference: String,
    val sort: Int,
    val used_num: Int,
    val status_code: Int,
    val update_time: Long,
    val create_time: Long
) : JsonTag
