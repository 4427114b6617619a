/*
 * Holds a page of PostReplyBean items plus uid, tid, page, limit and count.
 */
package com.evnotra.crazy.entity

data class VideoPostReplyBean(
    val uid: Long,
    val tid: Long,
    val page: Int,
    val limit: Int,
    val count: Int,
    val data: List<PostReplyBean>,
) : JsonTag
