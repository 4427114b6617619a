/*
 * Maps each streamed AiChatResponseStream chunk of an image send to a ChatItem. The echo of the
 * user's own message becomes a SendImageItem built from the locally held image, text and voice.
 * Every other chunk becomes an AiResponseItem whose status depends on which fields are present.
 * Branch order matters, because a chunk that matches several conditions takes the first one.
 */
package com.evnotra.crazy.ui.aichat.viewmodel

import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData.ImageData
import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData.VoiceData
import com.evnotra.crazy.ui.aichat.entity.AiChatPostMsgData
import com.evnotra.crazy.ui.aichat.entity.AiChatResponseStream
import com.evnotra.crazy.ui.aichat.entity.ChatItem
import kotlin.jvm.internal.Ref.ObjectRef

internal class SendImageResponseMapper(
    private val sendTime: Long,
    private val imageData: ObjectRef<ImageData>,
    private val postData: AiChatPostMsgData,
    private val voiceData: ObjectRef<VoiceData>,
) : (AiChatResponseStream) -> ChatItem {
    override fun invoke(response: AiChatResponseStream): ChatItem {
        // Only the exact role "assistant" counts as AI; a null or any other role gives false.
        val isAi = response.role == "assistant"
        // pchat_id is checked first, so a chunk that carries it is always treated as the user
        // echo, even if it also has content or reasoning.
        return if (response.pchat_id != null) {
            ChatItem.SendImageItem(
                chatId = response.pchat_id,
                createTime = response.created ?: sendTime,
                image = imageData.element ?: ImageData("", null, "0,0"),
                text = postData.content,
                voice = voiceData.element,
                analysisCount = 0
            )
        } else if (!response.reasoning_content.isNullOrEmpty()) {
            // Non-empty reasoning_content gives status 1 with only time and id set; the reasoning
            // text is not copied. A missing created becomes 0 and a missing chat_id becomes -1.
            ChatItem.AiResponseItem(
                status = 1,
                isAi = isAi,
                createTime = response.created ?: 0L,
                chatId = response.chat_id ?: -1
            )
        } else if (response.chat_id != null) {
            // Reached only when reasoning is empty and chat_id is non-null: status 3, with no
            // content or time.
            ChatItem.AiResponseItem(
                status = 3,
                isAi = isAi,
                chatId = response.chat_id
            )
        } else {
            // Fallback is status 2, which carries content, role and mall list. chat_id is null on
            // this path, so chatId is always -1, and responseContent is null or empty.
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
