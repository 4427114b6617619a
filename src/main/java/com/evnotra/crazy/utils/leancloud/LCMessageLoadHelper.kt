package com.evnotra.crazy.utils.leancloud

import cn.leancloud.chatkit.LCChatKit
import cn.leancloud.chatkit.messages.AVIMControlMessage
import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMMessage

/**
 * Sorts a page of messages loaded from a conversation: the ones the user cleared (sent before the
 * user's clean-all time of the conversation) and control messages are not shown. When a page
 * leaves nothing to show but was not cleared as a whole, an older page is worth loading, up to
 * MAX_REPEAT_TIMES times.
 */
object LCMessageLoadHelper {

    const val MAX_REPEAT_TIMES = 3

    /** The messages to show, the retries made so far and whether an older page should be loaded. */
    class LoadedMessagesResult(val messages: List<LCIMMessage>, val repeatTimes: Int, val loadMore: Boolean)

    @JvmStatic
    fun handleLoadedMessages(
        conversation: LCIMConversation, allMsgs: List<LCIMMessage>, currentRepeatTimes: Int
    ): LoadedMessagesResult {
        val cleanTime = conversation.getCleanAllTime(LCChatKit.getInstance().currentUserId)
        val shown = allMsgs.filter { it.timestamp > cleanTime && it !is AVIMControlMessage }
        // Older messages than a cleared one are cleared too, so only a page of control messages retries.
        val loadMore = shown.isEmpty() && allMsgs.isNotEmpty() && allMsgs.all { it.timestamp > cleanTime }
                && currentRepeatTimes < MAX_REPEAT_TIMES
        return LoadedMessagesResult(shown, currentRepeatTimes + 1, loadMore)
    }
}
