/*
 * Starts or stops speech for a received text message when its icon is clicked. The message's
 * isTextSpeaking flag decides which, and the adapter is told the bound position.
 */
package com.evnotra.crazy.ui.aichat

import android.widget.ImageView
import com.evnotra.crazy.databinding.ChatTxtLeftItemBinding
import com.evnotra.crazy.ui.aichat.entity.ChatItem
import com.evnotra.crazy.utils.TextFilter

class ReceiveTextClick(
    private val item: ChatItem.ReceiveTextItem,
    private val adapter: AiChatAdapter,
    private val position: Int,
    private val binding: ChatTxtLeftItemBinding
) : (ImageView) -> Unit {

    override fun invoke(it: ImageView) {
        if (item.isTextSpeaking) {
            adapter.markTextStopped(position)
        } else {
            // Speaks the text shown in tvMsg after TextFilter.filter, not the raw text held in the
            // item.
            adapter.markTextPlayed(position, TextFilter.filter(binding.tvMsg.text))
        }
    }
}
