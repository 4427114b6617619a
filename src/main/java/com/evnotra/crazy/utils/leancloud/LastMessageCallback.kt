/*
 * Completes the cache query started by loadLastMessages, and every call ends in onSuccess, so the
 * Single never fails from here.
 */
package com.evnotra.crazy.utils.leancloud

import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMException
import cn.leancloud.im.v2.LCIMMessage
import cn.leancloud.im.v2.callback.LCIMMessagesQueryCallback
import io.reactivex.SingleEmitter

class LastMessageCallback(
    private val emitter: SingleEmitter<List<LCIMMessage>>,
    private val conversation: LCIMConversation
) : LCIMMessagesQueryCallback() {

    override fun done(messages: List<LCIMMessage>?, e: LCIMException?) {
        // A query error is only printed. Null messages fall back to the conversation's last
        // message, while an empty list is passed on as it is.
        e?.printStackTrace()
        // 现在的逻辑是，最后一条如果是通知，使用任意最近一条真实消息。如果没能获取到，就使用通知
        val list = messages ?: listOf(conversation.lastMessage)
        emitter.onSuccess(list)
    }
}
