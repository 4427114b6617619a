/*
 * Holds a content string with its type and cover.
 */
package com.evnotra.crazy.entity

data class VideoContentBean(
    val type: String,
    val content: String,
    val cover: String
) : JsonTag
