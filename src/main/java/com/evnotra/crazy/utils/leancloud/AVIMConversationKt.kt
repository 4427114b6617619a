/*
 * Extension functions read and write a conversation's custom attributes, which sit under keys
 * prefixed with "attr.", and turn them into ints, longs or strings with defaults when they are
 * absent. Every numeric getter goes through getIntAttr or a similar chain of string, then Double,
 * then Int or Long, so a value stored as 1.0 reads back as 1. getFilteredLastMessage wraps the
 * last-message lookup in an RxJava Single that runs on the io scheduler and delivers on the main
 * thread. When the last message is a control message, the lookup goes to the local cache through
 * LastMessageCallback.
 */
@file:JvmName("AVIMConversationKt")

package com.evnotra.crazy.utils.leancloud

import cn.leancloud.chatkit.messages.AVIMControlMessage
import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMMessage
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

const val KEY_TYPE = "type"   // Boolean。2种类型： 0:二人会话，1:群，未设置则默认是0
const val KEY_CLEAN_ALL = "bz_cleanAll"  // Double。当前用户清空消息的时间，防止其他页面显示以前清空的消息。后面用户的uid，是为了每个用户清空当前会话的时间不同。
const val KEY_STATUS_CODE = "status_code"
const val KEY_QUESTION_ID = "question_id"
const val KEY_END_TIME = "end_time"  // typed。问题结束的时间戳。秒
const val KEY_SETTLEMENT_PRICE = "settlement_price"  // typed。问题的价格
const val KEY_RELATE_TYPE = "relate_type"  // Double。=1则会话关联了问题.
const val RELATE_TYPE_QUESTION = 1
const val KEY_RELATE_ID = "relate_id"       // Double
const val KEY_DIGEST = "digest" // Boolean，是否有群公告
const val KEY_CLOSE_STATUS_CODE = "close_status_code"
const val KEY_AVATAR = "avatar"

/**
 * Returns null when the attribute is absent; otherwise it returns the stored value's text form,
 * whatever its type.
 */
private fun LCIMConversation.getStringAttr(attrName: String) = getAttr(attrName)?.toString()
/**
 * For example, a stored 1.0 becomes "1.0", then 1.0, then 1. A value that is not numeric text
 * throws NumberFormatException instead of returning the default.
 */
fun LCIMConversation.getIntAttr(attrName: String, defaultValue: Int): Int = getStringAttr(attrName)?.toDouble()?.toInt() ?: defaultValue
fun LCIMConversation.getAvatar() = getStringAttr(KEY_AVATAR) ?: ""
/**
 * The key joins KEY_CLEAN_ALL and the uid, so each user keeps their own clear time. A null uid is
 * appended as the text "null". Returns 0 when the time was never set.
 */
fun LCIMConversation.getCleanAllTime(uid: String?) = getStringAttr(KEY_CLEAN_ALL + uid)?.toDouble()?.toLong() ?: 0L
fun LCIMConversation.setCleanAllTime(uid: String?, time: Long) = setAttr(KEY_CLEAN_ALL + uid, time)
fun LCIMConversation.getCloseStatusCode() = getIntAttr(KEY_CLOSE_STATUS_CODE, 0)
/**
 * The relate id counts only when relate type equals RELATE_TYPE_QUESTION; any other type gives 0.
 */
fun LCIMConversation.getRelateId() = if (getIntAttr(KEY_RELATE_TYPE, 0) == RELATE_TYPE_QUESTION) getIntAttr(KEY_RELATE_ID, 0) else 0
fun LCIMConversation.getEndTime() = getIntAttr(KEY_END_TIME, 0)
fun LCIMConversation.getQuestionId() = getIntAttr(KEY_QUESTION_ID, 0)
fun LCIMConversation.getSettlementPrice() = getIntAttr(KEY_SETTLEMENT_PRICE, 0)
fun LCIMConversation.getStatusCode() = getIntAttr(KEY_STATUS_CODE, 0)
fun LCIMConversation.isMember(uid: String): Boolean = members.contains(uid)
/**
 * A type of 1 marks a group. buildPushJson uses this check to choose group titles and bodies.
 */
fun LCIMConversation.isTypeFlagSet(): Boolean = getIntAttr(KEY_TYPE, 0) == 1
fun LCIMConversation.isDigest(): Boolean = getIntAttr(KEY_DIGEST, 0) == 1

/**
 * 是否有@我
 */
fun LCIMConversation.containsMention(cid: String?): Boolean {
    // "mu" is cast unchecked to a list of client ids. A missing list gives false, and a null cid
    // is looked up as an empty string.
    val list = this.get("mu") as ArrayList<String>?
    return list?.contains(cid ?: "") ?: false
}

fun LCIMConversation.getAttr(attrName: String) = get("attr.$attrName")

fun LCIMConversation.setAttr(attrName: String, value: Any) = set("attr.$attrName", value)

/**
 * onErrorReturnItem turns any error into an empty list, so subscribers only ever see success.
 */
fun LCIMConversation.getFilteredLastMessage(): Single<List<LCIMMessage>> = Single.create<List<LCIMMessage>> { emitter ->
    loadLastMessages(this, emitter)
}.subscribeOn(Schedulers.io()).onErrorReturnItem(emptyList()).observeOn(AndroidSchedulers.mainThread())

private fun loadLastMessages(
    conversation: LCIMConversation,
    emitter: SingleEmitter<List<LCIMMessage>>
) {
    val lastMessage = conversation.lastMessage
    // A control message is not shown as the last message. Instead, one message is queried from the
    // cache, and the callback emits the result.
    if (lastMessage is AVIMControlMessage) {
        conversation.queryMessagesFromCache(1, LastMessageCallback(emitter, conversation))
    } else {
        // This emits a one-item list, or an empty list when the conversation has no last message.
        val list = mutableListOf<LCIMMessage>()
        conversation.lastMessage?.let { list.add(it) }
        emitter.onSuccess(list)
    }
}
