/*
 * Extension functions give the same custom-attribute access across text, file and typed-attribute
 * messages. The other helpers build on that access to tag outgoing messages with chat, save, quote
 * and mention attributes. A quote is stored as a JSON string under KEY_ATTR_QUOTE, and getQuote
 * parses it back; addMentionAttrs and the push builders both depend on it. buildPushJson puts
 * together an android and ios payload whose title and body depend on the group flag, the mention
 * list and whether there is a quote.
 */
@file:JvmName("LCIMMessageKt")

package com.evnotra.crazy.utils.leancloud

import android.text.TextUtils
import cn.leancloud.chatkit.LCChatKit
import cn.leancloud.chatkit.LCIMQuote
import cn.leancloud.chatkit.cache.LCIMDeletedMessageCache
import cn.leancloud.chatkit.handler.LCIMMessageHandler
import cn.leancloud.chatkit.messages.AVIMTypedAttrMessage
import cn.leancloud.im.v2.LCIMConversation
import cn.leancloud.im.v2.LCIMMessage
import cn.leancloud.im.v2.LCIMTypedMessage
import cn.leancloud.im.v2.messages.LCIMFileMessage
import cn.leancloud.im.v2.messages.LCIMTextMessage
import app.util.JsonUtils
import kotlin.math.min
import org.json.JSONException
import org.json.JSONObject

const val KEY_ATTR_QUOTE = "bz_attr_quote"
const val KEY_FROM_UID = "from_uid"
const val KEY_TO_UID = "to_uid"
const val KEY_APP_ID = "app_id"
const val KEY_MSG_QUESTION_ID = "question_id"

const val KEY_IS_SAVE = "is_save"

// mention attrs
const val KEY_MENTION_CLIENT_IDS = "mention_client_ids"
const val KEY_MENTION_TYPE = "mention_type"

/**
 * 获取消息属性
 */
fun LCIMMessage.getAttr(key: String): Any? = when (this) {
    is LCIMTextMessage -> {
        // For message types other than these three, getAttr returns null, while setAttr throws.
        attrs?.get(key)
    }
    is LCIMFileMessage -> {
        attrs?.get(key)
    }
    is AVIMTypedAttrMessage -> {
        this.getCustomerAttr(key)
    }
    else -> {
        null
    }
}

/**
 * 引用的消息
 */
fun LCIMTextMessage.getQuote(): LCIMQuote? {
    // When the attribute is absent, the text "null" is passed to JsonUtils.
    return JsonUtils.fromJson(getAttr(KEY_ATTR_QUOTE).toString(), LCIMQuote::class.java)
}

/**
 * 属性设置
 */
fun LCIMTextMessage.setQuote(quote: LCIMQuote?) {
    // A null quote leaves any quote already stored in place.
    quote?.let {
        val jsonString = JsonUtils.toJsonString(quote)
        setAttr(KEY_ATTR_QUOTE, jsonString!!)
    }
}

/**
 * 设置消息属性
 */
fun LCIMMessage.setAttr(key: String, value: Any) = when (this) {
    is LCIMTextMessage -> {
        (attrs ?: mutableMapOf()).let {
            // Assigning the map back attaches a newly created map to the message before the key is
            // written.
            attrs = it
            attrs[key] = value
        }
    }
    is LCIMFileMessage -> {
        (attrs ?: mutableMapOf()).let {
            attrs = it
            attrs[key] = value
        }
    }
    is AVIMTypedAttrMessage -> {
        this.setCustomerAttr(key, value)
    }
    else -> {
        // Callers such as addChatAttrs, markSaved and addMentionAttrs throw this for any other
        // message type.
        throw NoSuchMethodException("${this.javaClass.simpleName}消息类型没有自定义属性的功能")
    }
}

fun LCIMMessage.isMessageDeleted() = LCIMDeletedMessageCache.getInstance().isMessageDeleted(this)

fun LCIMMessage.addChatAttrs(talkToUid: String) {
    val currentUserId = LCChatKit.getInstance().currentUserId
    // A null current user id is stored as an empty string.
    setAttr(KEY_FROM_UID, currentUserId ?: "")
    setAttr(KEY_TO_UID, talkToUid)
    setAttr(KEY_APP_ID, 1)
}

fun LCIMMessage.markSaved() {
    setAttr(KEY_IS_SAVE, 1)
    setAttr(KEY_APP_ID, 1)
}

/**
 * 添加@属性
 *
 * 1. at某人，at_nobody
 * 2. 引用消息回复
 * 3. at_all
 */
fun LCIMMessage.addMentionAttrs() {
    // A quote takes priority over mentions. It sets type 10 and the quoted author's id in
    // brackets.
    val quote = (this as? LCIMTextMessage)?.getQuote()
    if (quote != null) {
        // 引用回复
        setAttr(KEY_MENTION_TYPE, 10)
        setAttr(KEY_MENTION_CLIENT_IDS, "[" + quote.clientID + "]")
    } else {
        val mentionIds = when {
            !this.isMentionAll -> {
                // Mention-all gives "[-1]". Otherwise the mention list text is wrapped in
                // brackets. A null or blank list gives "", and then no mention attributes are set.
                this.mentionListString.takeIf { it?.isNotBlank() ?: false }?.let { "[" + it + "]" } ?: ""
            }
            else -> {
                "[-1]"
            }
        }
        if (!TextUtils.isEmpty(mentionIds)) {
            // @指定成员或所有人
            setAttr(KEY_MENTION_TYPE, 1)
            setAttr(KEY_MENTION_CLIENT_IDS, mentionIds)
        }
    }
}

/**
 * 标识删除
 */
fun LCIMMessage.markDeleted() = LCIMDeletedMessageCache.getInstance().addDeletedMsg(this)

fun LCIMMessage.buildPushJson(senderName: String, conversation: LCIMConversation): String {
    val isGroup = conversation.isTypeFlagSet()
    val conversationName = conversation["name"] as String?
    val title = buildPushTitle(this, senderName, conversationName, isGroup)
    val body = buildPushBody(this, conversationName, isGroup)

    // A JSONException is only printed, so the returned JSON may hold only part of the fields.
    val data = JSONObject()
    try {
        // Both platforms carry the title, body and conversation id. For ios, the title and body
        // sit inside the alert object.
        data.put("android", JSONObject().apply {
            put("title", title)
            put("alert", body)
            put("convid", this@buildPushJson.conversationId)
        })
        data.put("ios", JSONObject().apply {
            put("alert", JSONObject().apply {
                put("title", title)
                put("body", body)
            })
            put("convid", this@buildPushJson.conversationId)
        })
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return data.toString()
}

private fun buildPushTitle(
    message: LCIMMessage, senderName: String,
    conversationName: String?, isGroup: Boolean
): String = if (isGroup) {
    // This is true whenever the mention list is non-empty. In a group, a quote gives the title
    // sender plus "引用了您的回复". A mention with no quote gives the conversation name. Neither gives
    // sender plus "@了您".
    val isMentionAll = !message.mentionList.isNullOrEmpty()
    val isQuote = (message as? LCIMTextMessage)?.getQuote() != null
    if (isMentionAll || isQuote) {
        if (isQuote) {
            senderName + "引用了您的回复" // 引用并@了我
        } else {
            // conversationName!! throws when the conversation has no name.
            conversationName!!
        }
    } else {
        senderName + "@了您"
    }
} else {
    senderName
}

private fun buildPushBody(message: LCIMMessage, conversationName: String?, isGroup: Boolean): String {
    return if (isGroup) {
        val isMentionAll = !message.mentionList.isNullOrEmpty()
        val isQuote = (message as? LCIMTextMessage)?.getQuote() != null
        // In a group, a mention with no quote gives the conversation name as the body. Every other
        // group case gives "【话题群聊】" plus the name.
        if (isMentionAll && !isQuote) {
            conversationName!!
        } else {
            "【话题群聊】$conversationName"
        }
    } else {
        val body = getDisplayText(message)
        // In a one-to-one chat, the body is the display text cut to 25 characters, so a
        // 40-character text keeps its first 25.
        body.substring(0, min(body.length, 25))
    }
}

/**
 * Typed messages use the handler's shorthand, other messages use their raw content, and a null
 * message or null content gives "".
 */
fun getDisplayText(message: LCIMMessage?): String {
    return when {
        message is LCIMTypedMessage -> {
            LCIMMessageHandler.getMessageShorthand(message)
        }
        message?.content != null -> {
            message.content
        }
        else -> {
            ""
        }
    }
}
