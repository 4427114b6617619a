/*
 * Groups MensesPressureItemListBean entries under one overall total_percent value.
 */
package com.evnotra.crazy.entity

data class MensesPressureItem(
    val total_percent: Double,
    val list: List<MensesPressureItemListBean>
) : JsonTag
