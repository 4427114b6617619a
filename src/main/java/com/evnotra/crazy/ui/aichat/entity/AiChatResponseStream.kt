/*
 * Models one streamed chat reply; only role is non-null, content stays mutable, and matched
 * products arrive as AiChatMallData entries.
 */
package com.evnotra.crazy.ui.aichat.entity

import com.evnotra.crazy.entity.JsonTag

data class AiChatResponseStream(
    var content: String?,
    val reasoning_content: String?,
    val role: String,
    val created: Long?,
    val id: String?,
    val model: String?,
    val chat_id: Int?,
    val pchat_id: Int?,
    val search_keyword_mall: List<AiChatMallData>?,
) : JsonTag
