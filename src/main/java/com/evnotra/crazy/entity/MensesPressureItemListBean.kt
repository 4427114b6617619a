package com.evnotra.crazy.entity

/**
 * des 月经腰酸-列表项
 */
data class MensesPressureItemListBean(
    // 标签id
    val menses_pressure:Int,
    // 个数
    val num:Int,
    // 数据百分比
    val total_percent:Double,

    ):JsonTag
