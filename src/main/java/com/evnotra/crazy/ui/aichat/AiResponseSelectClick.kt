/*
 * Toggles an AI response's select icon and passes the new selected state, with the item's chatId,
 * to updateSelected.
 */
package com.evnotra.crazy.ui.aichat

import android.widget.ImageView
import com.evnotra.crazy.ui.aichat.entity.ChatItem

class AiResponseSelectClick(
    private val item: ChatItem.AiResponseItem,
    private val adapter: AiChatAdapter
) : (ImageView) -> Unit {

    override fun invoke(it: ImageView) {
        // Ignores the click unless the icon is still tagged with this item's chatId.
        if (it.tag == item.chatId) {
            it.isSelected = !it.isSelected
            adapter.updateSelected(it.isSelected, item.chatId)
        }
    }
}
