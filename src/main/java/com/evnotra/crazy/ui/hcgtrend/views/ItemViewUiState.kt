/*
 * Holds the state of one item row: value, unit and level must be given, while every other field
 * defaults to false or null.
 */
package com.evnotra.crazy.ui.hcgtrend.views

import com.evnotra.crazy.views.rangeindicatorview.RangeBarData

data class ItemViewUiState(
    val itemValue: Float,
    val unit: String,
    val showLevelBtn: Boolean = false, // 是否显示等级按钮
    val level: Int, // 等级
    val levelResult: String? = null, // 等级结果
    val barDatas: List<RangeBarData>? = null, // 等级范围数据
    val isShowNormalRangeTxt: Boolean = false, // 是否显示正常范围文本
    val normalRangeTxt: String? = null, // 正常范围文本
)
