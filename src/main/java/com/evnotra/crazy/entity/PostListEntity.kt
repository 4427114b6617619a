/*
 * Data class holding a position along with pid and parent_pid integers.
 */
package com.evnotra.crazy.entity

data class PostListEntity(
    val position: Int,
    val pid: Int,
    val parent_pid: Int
) : JsonTag
