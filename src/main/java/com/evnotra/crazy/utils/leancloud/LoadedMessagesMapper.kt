/*
 * Binds a conversation and retry count into a function value, so a loaded message list can be
 * mapped to a result.
 */
package com.evnotra.crazy.utils.leancloud

import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMMessage

/**
 * 将会话中已加载的消息交给 LCMessageLoadHelper 处理，得到本次重试的加载结果
 */
private class LoadedMessagesMapper(
    private val conversation: LCIMConversation,
    private val currentRepeatTimes: Int
) : (List<LCIMMessage>) -> LCMessageLoadHelper.LoadedMessagesResult {
    override fun invoke(allMsgs: List<LCIMMessage>): LCMessageLoadHelper.LoadedMessagesResult {
        // Each call passes the stored conversation and retry count unchanged, and the mapper keeps
        // no other state.
        return LCMessageLoadHelper.handleLoadedMessages(conversation, allMsgs, currentRepeatTimes)
    }
}
