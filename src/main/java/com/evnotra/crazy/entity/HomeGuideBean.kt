/*
 * Holds five values; only pic has a default, so callers may omit it.
 */
package com.evnotra.crazy.entity

data class HomeGuideBean(
    val id: Int,
    val pic: String = "",
    val is_yunji_guide: Int,
    val url: String,
    val pregnancy_status: Int,
) : JsonTag
