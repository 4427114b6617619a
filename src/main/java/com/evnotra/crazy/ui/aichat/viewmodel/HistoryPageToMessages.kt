/*
 * Turns one page of chat history into a stream of messages. It reverses the page's order, appends
 * the optional welcome message last, and passes the page's last_id to the model before anything is
 * emitted.
 */
package com.evnotra.crazy.ui.aichat.viewmodel

import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData
import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData.MessageData
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class HistoryPageToMessages(
    private val welcomeData: MessageData?,
    private val model: AiChatVModel,
) : (AiChatHistoryData) -> ObservableSource<out MessageData> {
    override fun invoke(history: AiChatHistoryData): ObservableSource<out MessageData> {
        // reversed() gives a read-only list, so it is copied into an ArrayList that can take the
        // welcome entry; for example, [a, b, c] becomes [c, b, a].
        val list = ArrayList(history.messages.reversed())
        // 添加一条欢迎消息
        welcomeData?.let {
            list.add(it)
        }
        model.updateLastId(history.last_id)
        return Observable.fromIterable(list)
    }
}
