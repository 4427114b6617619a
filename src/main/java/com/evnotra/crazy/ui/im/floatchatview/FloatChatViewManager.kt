package com.evnotra.crazy.ui.im.floatchatview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.evnotra.crazy.utils.SPUtil
import app.common.core.utils.im.ConversationRepository
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent
import cn.leancloud.chatkit.event.LCIMOfflineMessageCountChangeEvent
import cn.leancloud.im.v2.LCIMConversation
import com.evnotra.crazy.R
import com.evnotra.crazy.ui.base.EmptyActivityLifecycleCallbacks
import com.imuxuan.floatingview.FloatingView
import app.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

object FloatChatViewManager : EmptyActivityLifecycleCallbacks() {

    private const val MIX_FLOAT_CHAT_VIEW_COUNT = 6

    internal val floatChatConversation = mutableListOf<LCIMConversation>()

    /**
     * 关闭浮动聊天窗口会话
     * @param conversationId 聊天窗口会话id
     */
    fun removeFloatChatViewById(conversationId: String) {
        removeConversation(conversationId)
        if (floatChatConversation.isEmpty()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
            FloatingView.get().remove()
        }
    }

    private fun addConversation(conversation: LCIMConversation) {
        val conversationId = conversation.conversationId
        if (!isInFloatChatConversationList(conversationId)) {
            floatChatConversation.add(0, conversation)
            if (floatChatConversation.size > MIX_FLOAT_CHAT_VIEW_COUNT) {
                floatChatConversation.removeAt(floatChatConversation.lastIndex)
            }
            SPUtil.setUnClosedFloatChats2(floatChatConversation.map { it.conversationId })
        }
    }

    private fun removeConversation(conversationId: String?) {
        conversationId?.let {
            if (floatChatConversation.removeIf { it.conversationId == conversationId }) {
                SPUtil.setUnClosedFloatChats2(floatChatConversation.map { it.conversationId })
                setUnReadMsgCountToTextView()
            }
        }
    }

    fun isInFloatChatConversationList(conversationId: String): Boolean {
        return floatChatConversation.find { it.conversationId == conversationId } != null
    }

    /**
     * 注册 Activity 生命周期监听
     */
    fun registerToApplication(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        FloatingView.get().attach(activity)
        val isShow = (activity as? FloatChatViewShowController)?.isShowFloatChatView() ?: true
        FloatingView.get().view?.isVisible = isShow
    }

    override fun onActivityStopped(activity: Activity) {
        FloatingView.get().detach(activity)
    }

    @SuppressLint("CheckResult")
    fun showUnClosedFloatChatViewIfHad() {
        val ids = SPUtil.getUnClosedFloatChats()
        if (ids.isNotEmpty()) {
            ConversationRepository.queryConversations(ids)
                .onErrorReturnItem(emptyList())
                .subscribe { conversations ->
                    floatChatConversation.clear()
                    ids.forEach { id ->
                        conversations.find { it.conversationId == id }?.let { conversation ->
                            floatChatConversation.add(conversation)
                        }
                    }
                    showFloatChatView()
                }
        }
    }

    @SuppressLint("CheckResult")
    fun showFloatChatView(conversationId: String) {
        ConversationRepository.getConversation(conversationId)
            .subscribe({
                showFloatChatView(it)
            }, {
                ToastUtils.showShort(it.message)
            })
    }

    fun showFloatChatView(conversation: LCIMConversation) {
        addConversation(conversation)
        showFloatChatView()
    }

    /**
     * 取消聊天窗口显示
     */
    fun clearAllFloatChatView() {
        floatChatConversation.clear()
        SPUtil.setUnClosedFloatChats2(emptyList())
        FloatingView.get().remove()
    }

    /**
     * 隐藏聊天窗口
     */
    fun hiddenFloatChatView() {
        FloatingView.get().view?.isVisible = false
    }

    /**
     * 显示聊天窗口
     */
    private fun showFloatChatView() {
        FloatingView.get().let {
            if (it.view == null && floatChatConversation.isNotEmpty()) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }

                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.TOP or Gravity.RIGHT//设置初始位置
                layoutParams.topMargin = 200//设置初始位置
                val floatingView = FloatingView.get()
                floatingView.customView(R.layout.l_chat_float_window)//设置自定义布局
                floatingView.layoutParams(layoutParams)
                floatingView.icon(R.drawable.icon_floating_window_message)
                floatingView.add()
                //设置监听
                FloatingView.get().listener(FloatChatMagnetListener())
            }
            setUnReadMsgCountToTextView()
        }
    }

    @Subscribe
    fun onEvent(event: LCIMIMTypeMessageEvent) {
        val conversationId = event.conversation.conversationId
        if (isInFloatChatConversationList(conversationId)) {
            setUnReadMsgCountToTextView()
        }
    }

    @Subscribe
    fun onEvent(event: LCIMOfflineMessageCountChangeEvent) {
        val conversationId = event.conversation.conversationId
        if (isInFloatChatConversationList(conversationId)) {
            setUnReadMsgCountToTextView()
        }
    }

    private fun setUnReadMsgCountToTextView() {
        FloatingView.get().view?.let { floatChatView ->
            val tvUnreadCount = floatChatView.findViewById<TextView>(R.id.tv_unread_count)
            tvUnreadCount?.let {
                var unReadCount = 0
                floatChatConversation.forEach { conversation ->
                    unReadCount += conversation.unreadMessagesCount
                }
                it.text = unReadCount.toString()
                it.isVisible = unReadCount > 0
            }
        }
    }

    interface FloatChatViewShowController {

        fun isShowFloatChatView(): Boolean

    }
}
