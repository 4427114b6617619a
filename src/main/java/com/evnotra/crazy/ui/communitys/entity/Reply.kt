/*
 * Models a reply tied to a question and a doctor by their ids, with raw content and its type.
 */
package com.evnotra.crazy.ui.communitys.entity

import com.evnotra.crazy.entity.JsonTag

/**
 * displayContent is a getter with no backing field, so it is recomputed on each read.
 */
data class Reply(
    val content: String,
    val content_type: String,
    val create_date: Long,
    val doctor_id: Int,
    val id: Int,
    val question_id: Int
) : JsonTag {
    // Content formatted according to its content_type
    val displayContent: String
        get() = SearchResultQuestionEntityKt.getContentByType(content_type, content)
}
