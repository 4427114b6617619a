package com.evnotra.crazy.ui.im

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ItemGroupChatCardMsgBinding
import com.evnotra.crazy.entity.GroupChatMsg
import com.evnotra.crazy.utils.ImageLoader

/**
 * The group chat messages a visitor reads, oldest first: head picture, then the sender's name and
 * the message. Older pages go on top; a long press on a row goes to the listener.
 */
class VisitorConvAdapter(private val context: Context) : RecyclerView.Adapter<VisitorConvAdapter.Holder>() {

    private val data = mutableListOf<GroupChatMsg.ListBean>()
    private var onMessageLongClick: ((GroupChatMsg.ListBean) -> Boolean)? = null

    fun setOnMessageLongClickListener(listener: (GroupChatMsg.ListBean) -> Boolean) {
        onMessageLongClick = listener
    }

    /** Adds a page of messages (oldest first): at the top for older ones, else at the bottom. */
    fun addMessages(atTop: Boolean, list: List<GroupChatMsg.ListBean>) {
        if (list.isEmpty()) return
        val start = if (atTop) 0 else data.size
        data.addAll(start, list)
        notifyItemRangeInserted(start, list.size)
    }

    /** Adds one new message at the bottom; a message already shown is left as it is. */
    fun addMessage(message: GroupChatMsg.ListBean) {
        if (message.msg_id != null && data.any { it.msg_id == message.msg_id }) return
        data.add(message)
        notifyItemInserted(data.size - 1)
    }

    /** The id of the oldest message shown, below which the next older page is asked; 0 when empty. */
    fun historyAnchor(): Int = data.firstOrNull { it.id > 0 }?.id ?: 0

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemGroupChatCardMsgBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        with(holder.binding) {
            if (item.avatar.isNullOrEmpty()) {
                civHead.setImageResource(R.drawable.icon_default_paper_user)
            } else {
                ImageLoader.getInstance().load(item.avatar).placeholder(R.drawable.icon_default_paper_user)
                    .error(R.drawable.icon_default_paper_user).into(civHead)
            }
            val name = item.nick_name?.takeIf { it.isNotEmpty() } ?: item.uid.toString()
            tvMsg.text = "$name：${item.msg.orEmpty()}"
            root.setOnLongClickListener { onMessageLongClick?.invoke(item) ?: false }
        }
    }

    class Holder(val binding: ItemGroupChatCardMsgBinding) : RecyclerView.ViewHolder(binding.root)
}
