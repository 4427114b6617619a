package com.evnotra.crazy.entity

/**
 * des 月经子宫-抽象数据
 */
data class MensesStomachTop(
  // 总占比
  val total_percent:Double,
  // 列表数据
  val list:List<MensesStomachTopListBean>
)
