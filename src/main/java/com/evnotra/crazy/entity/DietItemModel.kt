/*
 * Wraps a page of diet items; optList turns a null list into an empty one.
 */
package com.evnotra.crazy.entity

/**
 * 饮食类型
 */
data class DietItemModel(
    val page: Int,
    val limit: Int,
    val count: Int,
    val list: List<DietItem>?
): JsonTag {
    fun optList() = list ?: emptyList()
}
