/*
 * Flips the select icon of a sent image and reports the resulting state, with the image's chatId,
 * to the adapter.
 */
package com.evnotra.crazy.ui.aichat

import android.widget.ImageView
import com.evnotra.crazy.ui.aichat.entity.ChatItem

class SendImageSelectClick(private val item: ChatItem.SendImageItem, private val adapter: AiChatAdapter) :
    (ImageView) -> Unit {

    override fun invoke(it: ImageView) {
        // Does nothing unless the icon's tag matches this image's chatId.
        if (it.tag == item.chatId) {
            it.isSelected = !it.isSelected
            adapter.updateSelected(it.isSelected, item.chatId)
        }
    }
}
