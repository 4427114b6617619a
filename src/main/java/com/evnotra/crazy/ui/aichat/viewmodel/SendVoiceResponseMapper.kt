/*
 * Turns each streamed chat response from a voice message into one ChatItem, so it can be passed
 * wherever an AiChatResponseStream-to-ChatItem function is expected. The send time, voice data
 * holder and duration given at construction serve as fallbacks for the user's own voice item.
 */
package com.evnotra.crazy.ui.aichat.viewmodel

import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData.VoiceData
import com.evnotra.crazy.ui.aichat.entity.AiChatResponseStream
import com.evnotra.crazy.ui.aichat.entity.ChatItem
import com.evnotra.crazy.ui.aichat.entity.ChatItem.AiResponseItem
import com.evnotra.crazy.ui.aichat.entity.ChatItem.SendVoiceItem
import kotlin.jvm.internal.Ref

/**
 * voiceData is read through its element on every invoke, so a value stored in the holder after
 * construction is still picked up.
 */
internal class SendVoiceResponseMapper(
    private val sendTime: Long,
    private val voiceData: Ref.ObjectRef<VoiceData>,
    private val duration: Int
) : Function1<AiChatResponseStream, ChatItem> {
    override fun invoke(response: AiChatResponseStream): ChatItem {
        // True only for the exact role "assistant"; a null or different role gives false.
        val isAi = response.role == "assistant"
        val pchatId = response.pchat_id
        val chatId = response.chat_id
        val createTime = response.created
        // The first matching branch wins. A response with both pchat_id and chat_id becomes a
        // SendVoiceItem, and one with non-empty reasoning plus a chat_id becomes status 1, not 3.
        // A missing chat_id becomes -1 and a missing created time becomes 0.
        return when {
            // 用户语音消息
            pchatId != null -> SendVoiceItem(
                chatId = pchatId,
                createTime = createTime ?: sendTime,
                content = voiceData.element ?: VoiceData("", null, duration),
                analysisCount = 0
            )

            // AI思考中
            response.reasoning_content?.isNotEmpty() == true -> AiResponseItem(
                status = 1,
                isAi = isAi,
                createTime = createTime ?: 0L,
                chatId = chatId ?: -1
            )

            // AI回复完成
            chatId != null -> AiResponseItem(
                status = 3,
                isAi = isAi,
                chatId = chatId
            )

            // AI回复中
            else -> AiResponseItem(
                status = 2,
                isAi = isAi,
                createTime = createTime ?: 0L,
                content = response.content,
                responseContent = response.reasoning_content,
                role = response.role,
                chatId = chatId ?: -1,
                mallList = response.search_keyword_mall
            )
        }
    }
}
