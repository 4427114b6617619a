/*
 * Matches chat items whose chatId is in the given list; with an empty list, no item matches.
 */
package com.evnotra.crazy.ui.aichat

import com.evnotra.crazy.ui.aichat.entity.ChatItem

class DeleteChatPredicate(private val ids: List<Int>) : (ChatItem) -> Boolean {

    override fun invoke(item: ChatItem): Boolean {
        return ids.contains(item.chatId)
    }
}
