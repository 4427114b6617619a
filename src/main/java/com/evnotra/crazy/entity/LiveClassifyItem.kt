/*
 * Pairs a non-null integer id with a non-null name string.
 */
package com.evnotra.crazy.entity

data class LiveClassifyItem(
    val id: Int,
    val name: String
) : JsonTag
