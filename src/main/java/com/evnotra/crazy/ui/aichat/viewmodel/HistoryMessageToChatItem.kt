/*
 * Wraps AiChatVModel.toChatItem as a plain function value, so a stream of history MessageData can
 * be mapped to ChatItem instances.
 */
package com.evnotra.crazy.ui.aichat.viewmodel

import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData.MessageData
import com.evnotra.crazy.ui.aichat.entity.ChatItem

internal class HistoryMessageToChatItem(
    private val model: AiChatVModel,
) : (MessageData) -> ChatItem {
    override fun invoke(oneMessage: MessageData): ChatItem {
        return model.toChatItem(oneMessage)
    }
}
