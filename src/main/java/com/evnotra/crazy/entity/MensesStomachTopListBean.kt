package com.evnotra.crazy.entity

/**
 * des [MensesStomachTopListBean]
 */
data class MensesStomachTopListBean(
    // 标签id
  val menses_stomach:Int,
    // 具体数据
  val total_percent:Double
)
