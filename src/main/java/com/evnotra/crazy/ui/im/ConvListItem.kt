/*
 * Holds one conversation's list-row data: id, icons and title are fixed, while message, time,
 * unread count and group flags are mutable.
 */
package com.evnotra.crazy.ui.im

data class ConvListItem(
    val conversationId: String,
    val icons: List<String>,
    val title: CharSequence,
    var recentMsg: CharSequence,
    /**
     * 最新消息时间
     */
    var lastMsgTime: Long,
    var unreadMessagesCount: Int,
    val postContent: String? = "",
    var isGroupChat: Boolean = false,
    var isMyGroupChat: Boolean = false,
    var isGroupChatOpen: Boolean = false,
)
