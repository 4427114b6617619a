/*
 * One entry: an integer menses_emotion code with its total_percent share.
 */
package com.evnotra.crazy.entity

data class MensesEmotionItemListBean(
    val menses_emotion: Int,
    val total_percent: Double
) : JsonTag
