/*
 * One recommendation record with link, sort value and creation time as Long.
 */
package com.evnotra.crazy.entity

data class VideoEndingRecommend(
    val id: Int,
    val title: String,
    val content: String,
    val cover: String,
    val link: String,
    val sort: Int,
    val create_time: Long,
) : JsonTag
