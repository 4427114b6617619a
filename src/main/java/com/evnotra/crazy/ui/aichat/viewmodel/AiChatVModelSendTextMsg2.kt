package com.evnotra.crazy.ui.aichat.viewmodel

import com.evnotra.crazy.ui.aichat.entity.AiChatResponseStream
import com.evnotra.crazy.ui.aichat.entity.ChatItem

internal class AiChatVModelSendTextMsg2(
    private val sendTime: Long,
    private val content: String,
) : (AiChatResponseStream) -> ChatItem {
    /**
     * Same priority order as for image messages; the first matching branch decides the item type.
     */
    override fun invoke(response: AiChatResponseStream): ChatItem {
        val isAi = response.role == "assistant"
        return if (response.pchat_id != null) {
            // The user's echoed text keeps the locally typed content; chatId is fixed at 0 here.
            ChatItem.SendTextItem(
                id = response.pchat_id,
                sendTime = response.created ?: sendTime,
                text = content,
                chatId = 0
            )
        } else if (!response.reasoning_content.isNullOrEmpty()) {
            // Type 1 for non-empty reasoning content, checked before chat_id.
            ChatItem.AiResponseItem(
                type = 1,
                isAi = isAi,
                sendTime = response.created ?: 0L,
                chatId = response.chat_id ?: -1
            )
        } else if (response.chat_id != null) {
            ChatItem.AiResponseItem(
                type = 3,
                isAi = isAi,
                chatId = response.chat_id
            )
        } else {
            // Type 2 for plain content, with missing created treated as 0.
            ChatItem.AiResponseItem(
                type = 2,
                isAi = isAi,
                sendTime = response.created ?: 0L,
                content = response.content,
                reasoningContent = response.reasoning_content,
                role = response.role,
                chatId = response.chat_id ?: -1,
                search_keyword_mall = response.search_keyword_mall
            )
        }
    }
}
