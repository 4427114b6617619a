/*
 * Immutable value holder with fields set at construction; it and its nested Data both implement
 * JsonTag.
 */
package com.evnotra.crazy.ui.aichat.entity

import com.evnotra.crazy.entity.JsonTag

data class QuickQuestionData(
    val id: Int,
    val content: String,
    val type: Int,
    val stage: Int,
    val data: Data,
    val sort: Int,
    val status_code: Int,
    val create_time: Int
): JsonTag {
    /**
     * Nested holder carrying only one integer status.
     */
    data class Data(
        val status: Int
    ): JsonTag
}
