package com.evnotra.crazy.entity

/**
 * 孕产档案的列表项
 */
data class AntenatalArchiveBean(
    val id: Int,
    val nickname: String?,
    val avatar: String?,
    val due_date: Int,
    val hospital: String?,
    val create_time: Long
) : JsonTag
