package com.evnotra.crazy.entity

/**
 * des 月经呕吐
 */
data class MensesVomitusDays(
  val days:Int,
  //  引起呕吐的占比
  val total_percent:Double,
  // 具体的标签
  val forecast: MensesVomitusDaysForecast
):JsonTag
