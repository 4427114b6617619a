package com.evnotra.crazy.ui.im

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent
import cn.leancloud.im.v2.LCIMMessage
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.evnotra.crazy.entity.GroupChatMsg
import com.evnotra.crazy.entity.PostGroupChatDetailEntity
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.StatusResult
import com.evnotra.crazy.utils.leancloud.getDisplayText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The group chat as a visitor (not a member) sees it: the chat's detail and post, whether the user
 * has joined, the message history a page at a time, the messages that arrive while it is open, and
 * the request to join.
 */
class VisitorConvViewModel : ViewModel() {

    val postDetailResult = MutableLiveData<StatusResult<PostGroupChatDetailEntity>>()
    val messagesResult = MutableLiveData<StatusResult<List<GroupChatMsg.ListBean>>>()
    val newMessage = MutableLiveData<GroupChatMsg.ListBean>()
    val joinGroupResult = MutableLiveData<StatusResult<Unit>>()
    /** Whether the user is a member, with the chat's detail. */
    val groupChatState = MutableLiveData<Pair<Boolean, PostGroupChatDetailEntity>>()

    private val disposables = CompositeDisposable()
    private var conversationId: String? = null

    init {
        EventBus.getDefault().register(this)
    }

    /** The chat's detail (with its post), then whether this user has joined it. */
    fun loadGroupChatDetail(conversationId: String) {
        this.conversationId = conversationId
        postDetailResult.value = StatusResult.loading()
        disposables.add(TServerImpl.getPostGroupChatDetail(null, conversationId, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ detail ->
                postDetailResult.value = StatusResult.success(detail)
                loadMembership(conversationId, detail)
            }, { postDetailResult.value = StatusResult.error(it) }))
    }

    private fun loadMembership(conversationId: String, detail: PostGroupChatDetailEntity) {
        disposables.add(TServerImpl.isFlagSet(null, conversationId)
            .onErrorReturnItem(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isMember -> groupChatState.value = isMember to detail })
    }

    /** One page of messages older than the message anchorId (the newest page for 0), oldest first. */
    fun loadHistoryMessages(conversationId: String, anchorId: Int) {
        // Sort 2 gives the newest first, so the page ends at the anchor; it is turned round to show.
        disposables.add(TServerImpl.getApiService(null)
            .getGroupChatMessages(conversationId, null, 0, null, null, null, anchorId.takeIf { it > 0 },
                1, PAGE_SIZE, 2)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page -> messagesResult.value = StatusResult.success(page.list.orEmpty().reversed()) },
                { messagesResult.value = StatusResult.error(it) }))
    }

    /** Asks the server to add this user to the group chat. */
    fun joinGroupChat(conversationId: String) {
        joinGroupResult.value = StatusResult.loading()
        disposables.add(TServerImpl.postGroupChatUser(null, conversationId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                joinGroupResult.value = StatusResult.complete()
                joinGroupResult.value = StatusResult.success(Unit)
            }, {
                joinGroupResult.value = StatusResult.complete()
                joinGroupResult.value = StatusResult.error(it)
            }))
    }

    /** A message of this chat that reaches the signed-in client joins the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LCIMIMTypeMessageEvent) {
        val message = event.message ?: return
        if (message.conversationId != conversationId) return
        newMessage.value = toListBean(message)
    }

    private fun toListBean(message: LCIMMessage) = GroupChatMsg.ListBean().apply {
        conversation_id = message.conversationId
        uid = message.from?.toIntOrNull() ?: 0
        msg = (message as? LCIMTextMessage)?.text ?: getDisplayText(message)
        create_time = message.timestamp
        msg_id = message.messageId
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        disposables.clear()
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
