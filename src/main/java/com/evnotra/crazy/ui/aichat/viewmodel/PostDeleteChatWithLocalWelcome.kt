package com.evnotra.crazy.ui.aichat.viewmodel

import android.app.Application
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData.MessageData
import com.evnotra.crazy.utils.StatusResult

/**
 * Deletes chats by id; WELCOME_CHAT_ID is treated as a local-only id. Any exception becomes an error result
 * instead of propagating.
 */
internal suspend fun AiChatVModel.postDeleteChatWithLocalWelcome(ids: List<Int>): StatusResult<List<Int>> {
    return try {
        // A request for only WELCOME_CHAT_ID needs no network call. Example: [-2] returns [-2] at once.
        if (ids.size == 1 && ids.contains(MessageData.WELCOME_CHAT_ID)) {
            StatusResult.success(listOf(MessageData.WELCOME_CHAT_ID))
        } else {
            // WELCOME_CHAT_ID is never sent to the server but is always reported as deleted
            val apiIds = ids.filter { it != MessageData.WELCOME_CHAT_ID }
            // Blocks until the server answers; ids go as a comma list, e.g. [3, 7] becomes "3,7".
            val res = TServerImpl.deleteChat(getApplication<Application>(), apiIds.joinToString(",")).blockingFirst()
            val resIds = res.toMutableList()
            // Example: [3, -2] sends "3" and returns the server's ids plus -2.
            if (ids.contains(MessageData.WELCOME_CHAT_ID)) {
                resIds.add(MessageData.WELCOME_CHAT_ID)
            }
            StatusResult.success(resIds)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        StatusResult.error(Throwable(e))
    }
}
