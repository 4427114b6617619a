/*
 * Data holder for one titled, sorted group of tools and its 'more' entry.
 */
package com.evnotra.crazy.entity

data class ToolsCategory(
    val id: Int,
    val title: String,
    val sort: Int,
    val more_title: String,
    val more_icon: String,
    val update_time: Long,
    val tool_list: List<ToolsEntity>
) : JsonTag
