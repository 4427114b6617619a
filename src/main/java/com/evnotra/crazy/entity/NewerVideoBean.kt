/*
 * Immutable record of one video with its URL, cover, title, dimensions and size; length is a
 * String, not a number.
 */
package com.evnotra.crazy.entity

data class NewerVideoBean(
    val cover_pic: String,
    val create_time: Int,
    val height: Int,
    val id: Int,
    val length: String,
    val size: Int,
    val sort: Int,
    val status_code: Int,
    val title: String,
    val url: String,
    val width: Int
) : JsonTag
