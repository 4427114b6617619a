/*
 * Groups per-emotion percentage entries under one overall total_percent value.
 */
package com.evnotra.crazy.entity

data class MensesEmotionItem(
    val total_percent: Double,
    val list: List<MensesEmotionItemListBean>
) : JsonTag
