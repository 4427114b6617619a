package com.evnotra.crazy.entity

/**
 * des [MensesStomachAnalysis]
 */
data class MensesStomachAnalysis(
    val id:Int,
    val menses_stomach: Int,
    val content:String,
    val reference:String,
    val sort:Int,
    val used_num:Int,
    val status_code:Int,
    val update_time:Long,
    val create_time:Long,
):JsonTag
