/*
 * Toggles the select icon of a received selection item and reports the new selected state, with
 * the item's chatId, to the adapter.
 */
package com.evnotra.crazy.ui.aichat

import android.widget.ImageView
import com.evnotra.crazy.ui.aichat.entity.ChatItem

class ReceiveSelectionSelectClick(
    private val item: ChatItem.ReceiveSelectionItem,
    private val adapter: AiChatAdapter
) : (ImageView) -> Unit {

    override fun invoke(it: ImageView) {
        // Skips the click unless the icon's tag equals this item's chatId.
        if (it.tag == item.chatId) {
            it.isSelected = !it.isSelected
            adapter.updateSelected(it.isSelected, item.chatId)
        }
    }
}
