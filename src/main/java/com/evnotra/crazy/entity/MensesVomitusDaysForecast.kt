package com.evnotra.crazy.entity

/**
 * des [MensesVomitusDaysForecast]
 */
data class MensesVomitusDaysForecast(
  val menses_vomitus_text:String,
  val menses_vomitus_percent:Double
):JsonTag
