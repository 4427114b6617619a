/*
 * Pairs a saved message with its chat id, title and creation time.
 */
package com.evnotra.crazy.ui.aichat.entity

import com.evnotra.crazy.entity.JsonTag

data class CollectItemEntity(val chat_id: Int, val title: String, val create_time: Long, val data: AiChatHistoryData.MessageData) : JsonTag
