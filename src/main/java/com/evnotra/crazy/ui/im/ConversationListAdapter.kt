package com.evnotra.crazy.ui.im

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ConversationListItemGroupChatBinding
import com.evnotra.crazy.databinding.ConversationListItemSingleChatBinding
import com.evnotra.crazy.ui.im.view.ConversationIconView
import com.evnotra.crazy.utils.ImageLoader

/**
 * Rows of the chat conversation list: head picture, title, latest message, unread count (and the
 * time for a one-to-one chat). A long press on a group chat row goes to the listener.
 */
class ConversationListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data = mutableListOf<ConvListItem>()
    private var onGroupChatLongClick: ((ConvListItem) -> Unit)? = null

    fun setOnGroupChatLongClickListener(listener: (ConvListItem) -> Unit) {
        onGroupChatLongClick = listener
    }

    /** Swaps in the new list; notify redraws the rows at once. */
    fun replaceData(items: List<ConvListItem>, notify: Boolean) {
        data.clear()
        data.addAll(items)
        if (notify) notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = if (data[position].isGroupChat) TYPE_GROUP else TYPE_SINGLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_GROUP) {
            GroupHolder(ConversationListItemGroupChatBinding.inflate(inflater, parent, false))
        } else {
            SingleHolder(ConversationListItemSingleChatBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        when (holder) {
            is SingleHolder -> with(holder.binding) {
                bindRow(item, ivHead, tvTitle, tvContent, tvMsgCount, tvPostContent)
                tvTime.text = if (item.lastMsgTime > 0) DateFormat.format("MM-dd HH:mm", item.lastMsgTime) else ""
                root.setOnLongClickListener(null)
            }
            is GroupHolder -> with(holder.binding) {
                bindRow(item, ivHead, tvTitle, tvContent, tvMsgCount, tvPostContent)
                root.setOnLongClickListener {
                    onGroupChatLongClick?.invoke(item)
                    true
                }
            }
        }
    }

    private fun bindRow(
        item: ConvListItem, head: ConversationIconView, title: TextView, content: TextView,
        count: TextView, postContent: TextView
    ) {
        val icon = item.icons.firstOrNull()
        if (icon.isNullOrEmpty()) {
            head.setImageResource(R.drawable.icon_default_paper_user)
        } else {
            ImageLoader.getInstance().load(icon).placeholder(R.drawable.icon_default_paper_user)
                .error(R.drawable.icon_default_paper_user).into(head)
        }
        title.text = item.title
        content.text = item.recentMsg
        count.visibility = if (item.unreadMessagesCount > 0) View.VISIBLE else View.GONE
        count.text = if (item.unreadMessagesCount > 99) "99+" else item.unreadMessagesCount.toString()
        postContent.visibility = if (item.postContent.isNullOrEmpty()) View.GONE else View.VISIBLE
        postContent.text = item.postContent
    }

    class SingleHolder(val binding: ConversationListItemSingleChatBinding) : RecyclerView.ViewHolder(binding.root)

    class GroupHolder(val binding: ConversationListItemGroupChatBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_SINGLE = 0
        const val TYPE_GROUP = 1
    }
}
