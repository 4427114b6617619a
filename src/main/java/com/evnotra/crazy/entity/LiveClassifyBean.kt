/*
 * Wraps a nullable list of LiveClassifyItem entries as a JsonTag.
 */
package com.evnotra.crazy.entity

data class LiveClassifyBean(
    val list: List<LiveClassifyItem>?
) : JsonTag
