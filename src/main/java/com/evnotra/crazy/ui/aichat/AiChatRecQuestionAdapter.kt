/*
 * Shows a list of QuickQuestionData as rows of the ai_chat_rec_question_item layout, with each row
 * showing its item's content text. Tapping a row is reported through onItemClickListener with the
 * row's position and item.
 */
package com.evnotra.crazy.ui.aichat

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AiChatRecQuestionItemBinding
import com.evnotra.crazy.ui.aichat.entity.QuickQuestionData
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.lib.utilandview.extension.onClick

@StabilityInferred(parameters = 0)
class AiChatRecQuestionAdapter(context: Context) : SimpleRecyclerviewAdapter<QuickQuestionData>(context, null) {

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    var onItemClickListener: ((position: Int, itemData: QuickQuestionData) -> Unit)? = null

    override fun getItemResource(position: Int): Int {
        return R.layout.ai_chat_rec_question_item
    }

    override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
        val itemData = data[position]
        val itemBinding = AiChatRecQuestionItemBinding.bind(holder.itemView)
        itemBinding.tvQuestion.text = itemData.content
        itemBinding.root.onClick {
            // The position and item are captured when the row is bound, so they are reported as
            // they were at that bind.
            onItemClickListener?.invoke(position, itemData)
        }
    }
}
