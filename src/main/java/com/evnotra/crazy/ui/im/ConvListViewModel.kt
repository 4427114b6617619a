package com.evnotra.crazy.ui.im

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.leancloud.callback.LCCallback
import cn.leancloud.chatkit.LCChatKit
import cn.leancloud.chatkit.LCChatKitUser
import cn.leancloud.chatkit.cache.LCIMProfileCache
import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMException
import cn.leancloud.im.v2.callback.LCIMConversationCallback
import com.evnotra.crazy.utils.leancloud.KEY_CLOSE_STATUS_CODE
import com.evnotra.crazy.utils.leancloud.getAvatar
import com.evnotra.crazy.utils.leancloud.getCloseStatusCode
import com.evnotra.crazy.utils.leancloud.getDisplayText
import com.evnotra.crazy.utils.leancloud.isTypeFlagSet
import com.evnotra.crazy.utils.leancloud.setAttr

/**
 * The signed-in user's chat conversations as list rows, newest message first (only the group
 * chats when asked), and the deleting and leaving of group chats.
 */
class ConvListViewModel : ViewModel() {

    val showDialog = MutableLiveData<Boolean>()
    val conversations = MutableLiveData<List<ConvListItem>>()
    private var onlyGroupChat = false

    fun setOnlyGroupChat(onlyGroupChat: Boolean) {
        this.onlyGroupChat = onlyGroupChat
    }

    /** Reads the conversations again; the first load shows the progress dialog. */
    fun loadConversations(firstLoad: Boolean) {
        val client = LCChatKit.getInstance().client
        if (client == null) {
            conversations.value = emptyList()
            return
        }
        if (firstLoad) showDialog.value = true
        conversations.value = client.conversations
            .filter { !onlyGroupChat || it.isTypeFlagSet() }
            .map { toItem(it, client.clientId) }
        if (firstLoad) showDialog.value = false
    }

    /** Removes the conversation from this user's list; an own open group chat is closed first. */
    fun deleteConversation(conversationId: String) {
        val conversation = LCChatKit.getInstance().client?.getConversation(conversationId) ?: return
        val clientId = LCChatKit.getInstance().currentUserId
        if (conversation.isTypeFlagSet() && conversation.creator == clientId && conversation.getCloseStatusCode() == 0) {
            conversation.setAttr(KEY_CLOSE_STATUS_CODE, 1)
        }
        quit(conversation)
    }

    /** A member leaves the group chat, which then leaves the list. */
    fun leaveConversation(conversationId: String) {
        val conversation = LCChatKit.getInstance().client?.getConversation(conversationId) ?: return
        quit(conversation)
    }

    private fun quit(conversation: LCIMConversation) {
        showDialog.value = true
        conversation.quit(object : LCIMConversationCallback() {
            override fun done(e: LCIMException?) {
                showDialog.postValue(false)
                e?.printStackTrace()
                if (e == null) {
                    conversations.postValue(conversations.value.orEmpty()
                        .filter { it.conversationId != conversation.conversationId })
                }
            }
        })
    }

    private fun toItem(conversation: LCIMConversation, clientId: String): ConvListItem {
        val isGroup = conversation.isTypeFlagSet()
        val last = conversation.lastMessage
        var title: CharSequence = conversation.get("name")?.toString() ?: ""
        val icons = mutableListOf<String>()
        if (conversation.getAvatar().isNotEmpty()) icons.add(conversation.getAvatar())
        if (!isGroup) {
            val peerId = conversation.members.firstOrNull { it != clientId } ?: clientId
            var peer: LCChatKitUser? = null
            LCIMProfileCache.getInstance().getCachedUser(peerId, object : LCCallback<LCChatKitUser>() {
                override fun internalDone0(user: LCChatKitUser?, e: cn.leancloud.LCException?) {
                    peer = user
                }
            })
            title = peer?.name?.takeIf { it.isNotEmpty() } ?: title.ifEmpty { peerId }
            peer?.avatarUrl?.takeIf { it.isNotEmpty() }?.let { icons.add(0, it) }
        }
        return ConvListItem(
            conversationId = conversation.conversationId,
            icons = icons,
            title = title,
            recentMsg = getDisplayText(last),
            lastMsgTime = last?.timestamp ?: 0L,
            unreadMessagesCount = conversation.unreadMessagesCount,
            isGroupChat = isGroup,
            isMyGroupChat = isGroup && conversation.creator == clientId,
            isGroupChatOpen = isGroup && conversation.getCloseStatusCode() == 0,
        )
    }
}
