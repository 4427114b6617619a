/*
 * Carries a single non-null integer like value as a JsonTag.
 */
package com.evnotra.crazy.entity

data class LiveLikeEntity(
    val like: Int,
) : JsonTag
