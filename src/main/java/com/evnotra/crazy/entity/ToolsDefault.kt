package com.evnotra.crazy.entity

/**
 * 工具箱
 */
data class ToolsDefault(
    val id: Int,
    val user_type: Int,
    val update_time: Long,
    val tool_list: List<ToolsEntity>
) : JsonTag
