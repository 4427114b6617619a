package com.evnotra.crazy.entity

/**
 * 人工智能分析图片
 */
data class AnalysisImageBean(
    val is_analyse: Boolean,// 是否分析
    val is_twins: Boolean,// 是否是双胎
    // 数组
    val data: List<AnalysisItemBean>
) : JsonTag
