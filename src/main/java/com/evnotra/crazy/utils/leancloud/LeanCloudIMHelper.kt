package com.evnotra.crazy.utils.leancloud

import android.content.Context
import cn.leancloud.chatkit.LCChatKit
import cn.leancloud.im.v2.LCIMClient
import com.evnotra.crazy.ui.im.PrivateMsgRedPointEvent
import com.evnotra.crazy.utils.SPUtil
import org.greenrobot.eventbus.EventBus

/**
 * Signs the app's user in to the LeanCloud chat (the client id is the app's user id; a visitor,
 * uid 0, has none) and keeps the conversation list's red point in step with the unread messages.
 */
object LeanCloudIMHelper {

    /** Opens the chat client of the signed-in user, once per user. */
    @JvmStatic
    fun connect(context: Context) {
        val uid = SPUtil.getInstance().getUid()
        if (uid <= 0) return
        val clientId = uid.toString()
        if (LCChatKit.getInstance().currentUserId != clientId) {
            LCChatKit.getInstance().open(clientId)
        }
    }

    /** Makes sure the signed-in user's client is open before the conversations are read. */
    @JvmStatic
    fun prepareConversations() {
        val uid = SPUtil.getInstance().getUid()
        if (uid > 0 && LCChatKit.getInstance().currentUserId != uid.toString()) {
            LCChatKit.getInstance().open(uid.toString())
        }
    }

    /** Posts whether any conversation of the signed-in user holds unread messages. */
    @JvmStatic
    fun syncConversations() {
        val client: LCIMClient = LCChatKit.getInstance().client ?: return
        val unread = client.conversations.any { it.unreadMessagesCount > 0 }
        EventBus.getDefault().post(PrivateMsgRedPointEvent(unread))
    }

    /** Signs the user out of the chat (account switch or log out). */
    @JvmStatic
    fun logout() {
        LCChatKit.getInstance().close()
    }
}
