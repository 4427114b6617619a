package com.evnotra.crazy.ui.im.floatchatview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import cn.leancloud.im.v2.LCIMConversation
import com.evnotra.crazy.R
import com.evnotra.crazy.ui.im.ConversationActivity

/**
 * The floating chat window opened: a dimmed page listing the kept chats. Tapping a chat opens it,
 * its close button drops it from the floating window, and tapping outside the list closes this
 * page.
 */
class FloatChatExpandView(context: Context) : FrameLayout(context) {

    private val chatList: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.l_float_chat_expand, this, true)
        chatList = findViewById<LinearLayout>(R.id.ll_float_chats)!!
        setOnClickListener { dismiss() }
    }

    fun loadConversations(conversations: List<LCIMConversation>) {
        chatList.removeAllViews()
        conversations.toList().forEach { conversation ->
            val item = LayoutInflater.from(context).inflate(R.layout.l_float_chat_item, chatList, false)
            item.findViewById<TextView>(R.id.tv_title)!!.text =
                conversation.get("name")?.toString()?.takeIf { it.isNotEmpty() } ?: conversation.conversationId
            val unread = conversation.unreadMessagesCount
            item.findViewById<TextView>(R.id.tv_unread_count)!!.apply {
                text = unread.toString()
                isVisible = unread > 0
            }
            item.setOnClickListener {
                ConversationActivity.startByConversationId(context, conversation.conversationId)
                dismiss()
            }
            item.findViewById<Button>(R.id.btn_close)!!.setOnClickListener {
                FloatChatViewManager.removeFloatChatViewById(conversation.conversationId)
                chatList.removeView(item)
                if (chatList.childCount == 0) {
                    dismiss()
                }
            }
            chatList.addView(item)
        }
    }

    private fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
