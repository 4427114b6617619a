/*
 * Flips the select icon of a sent voice message and reports the resulting state, with its chatId,
 * to the adapter.
 */
package com.evnotra.crazy.ui.aichat

import android.widget.ImageView
import com.evnotra.crazy.ui.aichat.entity.ChatItem

class SendVoiceSelectClick(private val item: ChatItem.SendVoiceItem, private val adapter: AiChatAdapter) :
    (ImageView) -> Unit {

    override fun invoke(it: ImageView) {
        // Skips the click unless the icon's tag equals this voice item's chatId.
        if (it.tag == item.chatId) {
            it.isSelected = !it.isSelected
            adapter.updateSelected(it.isSelected, item.chatId)
        }
    }
}
