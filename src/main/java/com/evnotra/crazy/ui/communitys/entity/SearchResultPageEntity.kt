package com.evnotra.crazy.ui.communitys.entity

import com.evnotra.crazy.entity.JsonTag

/**
 * 搜索结果分页数据
 */
data class SearchResultPageEntity<T>(
    val page: Int,
    val limit: Int,
    val total: Int,
    val list: List<T>
) : JsonTag
