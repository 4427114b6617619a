package cn.leancloud.chatkit.utils

import cn.leancloud.chatkit.messages.AVIMTypedAttrMessage
import cn.leancloud.im.v2.LCIMMessage
import cn.leancloud.im.v2.messages.LCIMFileMessage
import cn.leancloud.im.v2.messages.LCIMTextMessage

/**
 *  跟消息相关的工具方法
 */
object LCIMMessageUtils {
    const val NOTIFY_TYPE_AT = 1
    const val NOTIFY_TYPE_QUOTE = 10

    /**
     * 消息发送时特殊属性的名称
     */
    const val ATTR_NOTIFY_CLIENTS: String = "mention_client_ids"
    const val ATTR_NOTIFY_TYPE: String = "mention_type"

    @JvmStatic
    fun getCustomerAttr(message: LCIMMessage, attrName: String): Any? {
        // Only these three message classes carry custom attributes here, and every other type
        // reads as having none.
        return when (message) {
            is LCIMTextMessage ->
                message.attrs?.get(attrName)
            is LCIMFileMessage ->
                message.attrs?.get(attrName)
            is AVIMTypedAttrMessage -> {
                message.getCustomerAttr(attrName)
            }
            else -> null
        }
    }

    /**
     * 获取 "@" 该消息的多个用户
     * @return 返回对应的用户 IDs
     */
    @JvmStatic
    fun getNotifyClients(message: LCIMMessage): List<String> {
        val result = getCustomerAttr(message, ATTR_NOTIFY_CLIENTS)?.toString() ?: ""
        // Brackets are stripped so a list value rendered as "[a, b]" also splits on commas. Items
        // are trimmed of surrounding spaces, and a missing attribute yields a single empty string
        // rather than an empty list.
        return result.replace("[", "").replace("]", "").split(",").map { it.trim() }
    }

    /**
     * 获取该消息的提醒类型
     * @return 提醒类型，无法解析时返回 0
     */
    @JvmStatic
    fun getNotifyType(message: LCIMMessage): Int {
        val result = getCustomerAttr(message, ATTR_NOTIFY_TYPE)?.toString() ?: "0"
        return try {
            // A missing attribute becomes "0", and any non-integer text also falls back to 0.
            result.toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }

    @JvmStatic
    fun notifyClientsContains(message: LCIMMessage, clientId: String?): Boolean {
        val notifyClients = getNotifyClients(message)
        // "-1" in the mention list matches every client, so it acts as "mention all".
        return notifyClients.contains("-1") || notifyClients.contains(clientId)
    }
}
