/*
 * Converts each streamed AiChatResponseStream chunk of a text send into a ChatItem, with the same
 * branch order and status values as the image mapper. A non-null pchat_id gives the user's
 * SendTextItem, and non-empty reasoning_content gives status 1. A chat_id alone gives status 3,
 * and anything else gives status 2 with the content.
 */
package com.evnotra.crazy.ui.aichat.viewmodel

import com.evnotra.crazy.ui.aichat.entity.AiChatResponseStream
import com.evnotra.crazy.ui.aichat.entity.ChatItem

internal class SendTextResponseMapper(
    private val sendTime: Long,
    private val content: String,
) : (AiChatResponseStream) -> ChatItem {
    override fun invoke(response: AiChatResponseStream): ChatItem {
        val isAi = response.role == "assistant"
        // The echo's time falls back to the local sendTime when the server sends no created value.
        return if (response.pchat_id != null) {
            // The user's echoed text keeps the locally typed content; no analysis entries yet.
            ChatItem.SendTextItem(
                chatId = response.pchat_id,
                createTime = response.created ?: sendTime,
                content = content,
                analysisCount = 0
            )
        } else if (!response.reasoning_content.isNullOrEmpty()) {
            ChatItem.AiResponseItem(
                status = 1,
                isAi = isAi,
                createTime = response.created ?: 0L,
                chatId = response.chat_id ?: -1
            )
        } else if (response.chat_id != null) {
            ChatItem.AiResponseItem(
                status = 3,
                isAi = isAi,
                chatId = response.chat_id
            )
        } else {
            // chat_id is null on this path, so chatId is always -1.
            ChatItem.AiResponseItem(
                status = 2,
                isAi = isAi,
                createTime = response.created ?: 0L,
                content = response.content,
                responseContent = response.reasoning_content,
                role = response.role,
                chatId = response.chat_id ?: -1,
                mallList = response.search_keyword_mall
            )
        }
    }
}
