/*
 * Bundles the section objects into one data class whose only non-null property is sub_title.
 */
package com.evnotra.crazy.entity

/**
 * The lists are MutableList, so their contents stay changeable even though the references are val.
 */
data class OnlineHospitalBean(
    val sub_title: SubTitle,
    val certificate: CertificateBean?,
    val top_tools: MutableList<TopToolsBean>?,
    val middler_tools: MutableList<TopToolsBean>?,
    val recommend_doctor: RecommendDoctorsBean?,
    val flow_window: FlowWindow?,
    val bottom_tools: MutableList<BottomToolsBean>?,
    val live_list: MutableList<LiveInfoBean>?
) : JsonTag
