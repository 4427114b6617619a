/*
 * Toggles speech for an AI response when its icon is clicked. If the item is speaking, playback at
 * the bound position is stopped; otherwise playback is started there.
 */
package com.evnotra.crazy.ui.aichat

import android.widget.ImageView
import com.evnotra.crazy.databinding.ChatTxtLeftItemBinding
import com.evnotra.crazy.ui.aichat.entity.ChatItem
import com.evnotra.crazy.utils.TextFilter

class AiResponseTextClick(
    private val item: ChatItem.AiResponseItem,
    private val adapter: AiChatAdapter,
    private val position: Int,
    private val binding: ChatTxtLeftItemBinding
) : (ImageView) -> Unit {

    override fun invoke(it: ImageView) {
        if (item.isTextSpeaking) {
            adapter.markTextStopped(position)
        } else {
            // The text spoken is what tvMsg currently shows, after it passes through
            // TextFilter.filter.
            adapter.markTextPlayed(position, TextFilter.filter(binding.tvMsg.text))
        }
    }
}
