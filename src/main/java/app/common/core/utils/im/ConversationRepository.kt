package app.common.core.utils.im

import cn.leancloud.chatkit.LCChatKit
import cn.leancloud.im.v2.LCIMConversation
import io.reactivex.Observable

/**
 * The signed-in chat client's conversations, looked up by id for the screens that keep only ids
 * (the floating chat window).
 */
object ConversationRepository {

    /** The conversations of the ids that the client knows, in the order of [ids]. */
    fun queryConversations(ids: List<String>): Observable<List<LCIMConversation>> = Observable.fromCallable {
        val client = LCChatKit.getInstance().client ?: throw IllegalStateException("chat client not open")
        ids.mapNotNull { client.getConversation(it) }
    }

    /** The conversation of this id; an error when the client is closed or doesn't know it. */
    fun getConversation(conversationId: String): Observable<LCIMConversation> = Observable.fromCallable {
        val client = LCChatKit.getInstance().client ?: throw IllegalStateException("chat client not open")
        client.getConversation(conversationId) ?: throw NoSuchElementException("no conversation $conversationId")
    }
}
