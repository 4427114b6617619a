package com.evnotra.crazy.entity

//经血图分析
data class RecordAnalysis(
    val dateline: Long,   // 时间
    val blood_volume: List<AnalysisItem>,
    val blood_color: List<AnalysisItem>,
    val blood_shape: List<AnalysisItem>,
    val dysmenorrhea: List<AnalysisItem>,
) : JsonTag
