package com.evnotra.crazy.entity

/**
 * Every field has a default, so instances can be built with no arguments; telmerio defaults to 0 and
 * dateline to 0L.
 */
data class TelmerioItem(
    val id: String? = null,
    val uid: String? = null,
    val type: String? = null,
    val telmerio: Int = 0,
    val detail: String? = null,
    val dateline: Long = 0L
) : JsonTag
