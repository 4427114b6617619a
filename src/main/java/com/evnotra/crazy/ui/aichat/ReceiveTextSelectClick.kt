/*
 * Toggles a received text message's select icon and passes the new state, with the chatId, to
 * updateSelected.
 */
package com.evnotra.crazy.ui.aichat

import android.widget.ImageView
import com.evnotra.crazy.ui.aichat.entity.ChatItem

class ReceiveTextSelectClick(
    private val item: ChatItem.ReceiveTextItem,
    private val adapter: AiChatAdapter
) : (ImageView) -> Unit {

    override fun invoke(it: ImageView) {
        // Does nothing unless the icon is tagged with this message's chatId.
        if (it.tag == item.chatId) {
            it.isSelected = !it.isSelected
            adapter.updateSelected(it.isSelected, item.chatId)
        }
    }
}
