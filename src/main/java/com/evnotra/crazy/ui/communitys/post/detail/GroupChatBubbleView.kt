/*
 * Shows a vertical, self-scrolling feed of one-line chat bubbles, adding one every two seconds and
 * dropping the oldest so that no more than two remain after each add. reset picks the source: live
 * group mode (a group id, neither member nor history mode) pages server messages into msgQueue,
 * member mode shows join bubbles for ids passed to addMembers, and otherwise typed messages passed
 * to addMessage are shown. A main-looper WeakMessageHandler drives two self-rescheduling loops,
 * MSG_SHOW_NEXT for display and MSG_LOAD_MORE for paging, both routed through processMessage, with
 * index marking the next unshown item. Name lookups are asynchronous and guarded by lookupToken,
 * and observeLifecycle ties both loops to onPause and onResume.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.leancloud.LCException
import cn.leancloud.callback.LCCallback
import cn.leancloud.chatkit.cache.LCIMProfileCache
import cn.leancloud.im.v2.LCIMReservedMessageType
import cn.leancloud.im.v2.LCIMTypedMessage
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.evnotra.crazy.R
import com.evnotra.crazy.entity.GroupChatMsg
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.lib.bznettools.ErrorHandlerObserver
import com.evnotra.lib.utilandview.utils.DensityUtil
import spanutils.applySpans
import java.lang.ref.WeakReference

class GroupChatBubbleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    DefaultLifecycleObserver {
    private var isMemberMode = false
    private val memberNames = ArrayList<String>()
    private val messages = ArrayList<LCIMTypedMessage>()

    private var isHistoryMode = false
    private var groupId: String? = null
    private val msgQueue = ArrayList<GroupChatMsg.ListBean>()
    /**
     * Id of the last queued server message; each page request is made relative to it, so it must
     * track the tail of msgQueue.
     */
    private var lastMsgId = 0
    private var handler: WeakMessageHandler? = null
    /**
     * Position of the next item to show in whichever list the current mode uses; it advances only
     * once a bubble has actually been added.
     */
    private var index = 0
    /**
     * Bumped on every name lookup and on reset; a MemberNameCallback keeps the value it saw at
     * creation and discards its result if the value has changed, so late answers from an earlier
     * mode or an overtaken lookup add nothing.
     */
    private var lookupToken = 0
    /**
     * Builds a one-line bubble with the quoted name in pink followed by the join label in white,
     * cut with an ellipsis if too long.
     */
    private fun createJoinView(name: String): TextView {
        val textView = TextView(context)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textView.layoutParams = layoutParams
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setPadding(
            DensityUtil.dip2px(10f), DensityUtil.dip2px(6f),
            DensityUtil.dip2px(10f), DensityUtil.dip2px(6f)
        )
        textView.setTextColor(Color.WHITE)
        textView.textSize = 14f
        textView.background = ContextCompat.getDrawable(context, R.drawable.background_circle)
        val builder = SpannableStringBuilder()
        builder.append(
            applySpans(
                "\"$name\"",
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#FF738A"))
            )
        )
        builder.append(
            applySpans(
                "加入群聊",
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#FFFFFF"))
            )
        )
        textView.text = builder
        return textView
    }

    override fun onPause(owner: LifecycleOwner) {
        // Drops both pending loops; nothing is shown or fetched until onResume posts them again.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onResume(owner: LifecycleOwner) {
        handler?.removeCallbacksAndMessages(null)
        // Uses the same mode-to-list choice as processMessage; if unshown items remain, display
        // restarts at once instead of after the usual delay.
        val currentCount = if (!isMemberMode && !isHistoryMode && groupId != null) msgQueue.size else if (isMemberMode) memberNames.size else messages.size
        if (currentCount > index) handler?.sendEmptyMessage(MSG_SHOW_NEXT)
        // Paging is restarted only for live group mode; onPause removed every pending
        // message, including the load loop.
        if (!isHistoryMode && !isMemberMode && groupId != null) {
            handler?.sendEmptyMessage(MSG_LOAD_MORE)
        }
    }

    /**
     * Builds a one-line bubble reading the name and a colon in pink, then the content in black;
     * image and audio type codes get fixed descriptions instead of the raw message.
     */
    private fun createMessageView(
        name: String,
        msgType: Int,
        msg: String
    ): TextView {
        val textView = TextView(context)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        textView.layoutParams = layoutParams
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setPadding(
            DensityUtil.dip2px(10f), DensityUtil.dip2px(6f),
            DensityUtil.dip2px(10f), DensityUtil.dip2px(6f)
        )
        textView.setTextColor(Color.WHITE)
        textView.textSize = 14f
        textView.background = ContextCompat.getDrawable(context, R.drawable.bg_post_message)
        // type 2 is a forwarded post
        val content = when (msgType) {
            2 -> "转发了一篇帖子"
            LCIMReservedMessageType.ImageMessageType.type -> "发表了一张图片"
            LCIMReservedMessageType.AudioMessageType.type -> "发了一段录音"
            else -> msg
        }
        val builder = SpannableStringBuilder()
        builder.append(
            applySpans(
                "$name:",
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#FF738A"))
            )
        )
        builder.append(
            applySpans(
                content,
                AbsoluteSizeSpan(14, true),
                ForegroundColorSpan(Color.parseColor("#000000"))
            )
        )
        textView.text = builder
        return textView
    }

    /**
     * Runs on the main thread for each handler message. MSG_SHOW_NEXT shows the item at index or,
     * once index equals the list size, stops the display loop until new items post it again; any
     * other message is treated as a load tick.
     */
    @SuppressLint("CheckResult")
    fun processMessage(msg: Message) {
        if (msg.what == MSG_SHOW_NEXT) {
            val currentCount = if (!isMemberMode && !isHistoryMode && groupId != null) msgQueue.size else if (isMemberMode) memberNames.size else messages.size
            if (index == currentCount) {
                handler?.removeMessages(MSG_SHOW_NEXT)
            } else {
                if (!isMemberMode && !isHistoryMode && groupId != null) {
                    if (msgQueue.size > index) {
                        val listBean = msgQueue[index]
                        // Live-mode items carry their nick name, so the bubble is added at once
                        // and the next one is scheduled two seconds later.
                        addView(
                            createMessageView(
                                listBean.nick_name,
                                listBean.msg_type,
                                listBean.msg
                            )
                        )
                        // Counts after the add: with two bubbles shown, the third makes childCount
                        // 3 and the oldest is removed, leaving two.
                        if (childCount == MAX_VISIBLE_COUNT) removeViewAt(0)
                        ++index
                        handler?.sendEmptyMessageDelayed(MSG_SHOW_NEXT, 2000)
                    }
                } else {
                    // Other modes need a display-name lookup; its callback adds the bubble,
                    // advances index and schedules the next tick, so nothing is posted here.
                    val userId = if (isMemberMode) memberNames[index] else messages[index]
                        .from
                    ++lookupToken
                    LCIMProfileCache.getInstance()
                        .getUserName(userId, MemberNameCallback(userId, this))
                }
            }
        } else if (msgQueue.size - index < 10) {
            // Load tick: fetches only when fewer than 10 queued items are unshown, e.g. 25 queued
            // with index 18 leaves 7 and fetches, while index 10 leaves 15 and just checks again
            // later. A failed request is replaced by a default GroupChatMsg, so the subscriber
            // still runs and the loop keeps rescheduling.
            TServerImpl.getGroupChatMsgsByDirection(
                context,
                groupId, lastMsgId, false, PAGE_SIZE
            )
                .onErrorReturnItem(GroupChatMsg())
                .subscribe { listBean ->
                    val list = listBean.list ?: ArrayList()
                    msgQueue.addAll(list)
                    if (msgQueue.isNotEmpty()) {
                        // Moves the paging cursor to the newest queued id.
                        lastMsgId = msgQueue[msgQueue.size - 1].id
                    }
                    // The load loop reschedules itself after every response.
                    handler?.sendEmptyMessageDelayed(MSG_LOAD_MORE, 2000)
                    if (list.isNotEmpty()) {
                        // New items restart a display loop that may have stopped at the end of the
                        // queue; removing first keeps two chains from running side by side.
                        handler?.removeMessages(MSG_SHOW_NEXT)
                        handler?.sendEmptyMessageDelayed(MSG_SHOW_NEXT, 2000)
                    }
                }
        } else {
            // Enough items are buffered, so this only checks again later.
            handler?.sendEmptyMessageDelayed(MSG_LOAD_MORE, 2000)
        }
    }

    /**
     * Switches mode and clears every list, bubble and pending message; bumping lookupToken voids
     * any lookup still in flight. In live mode it fetches a first page, and both loops start only
     * once that page arrives.
     */
    fun reset(
        isMemberMode: Boolean,
        groupId: String?,
        isHistoryMode: Boolean
    ) {
        this.isMemberMode = isMemberMode
        this.groupId = groupId
        this.isHistoryMode = isHistoryMode
        msgQueue.clear()
        memberNames.clear()
        messages.clear()
        index = 0
        ++lookupToken
        removeAllViews()
        handler?.removeCallbacksAndMessages(null)
        if (!isMemberMode && !isHistoryMode && groupId != null) {
            TServerImpl.getMessagesDanmu(context, groupId, PAGE_SIZE)
                .subscribe(object : ErrorHandlerObserver<GroupChatMsg>() {
                    override fun onNext(t: GroupChatMsg) {
                        super.onNext(t)
                        // Clears again so items added between reset and the response are dropped
                        // and display starts from index 0.
                        msgQueue.clear()
                        memberNames.clear()
                        messages.clear()
                        index = 0
                        removeAllViews()
                        val list = t.list ?: ArrayList()
                        msgQueue.addAll(list)
                        if (msgQueue.isNotEmpty()) {
                            lastMsgId = msgQueue[msgQueue.size - 1].id
                        }
                        // Cancels anything posted in the meantime, e.g. by addMessage, so each
                        // loop runs once, starting two seconds later.
                        handler?.removeCallbacksAndMessages(null)
                        handler?.sendEmptyMessageDelayed(MSG_LOAD_MORE, 2000)
                        handler?.sendEmptyMessageDelayed(MSG_SHOW_NEXT, 2000)
                    }
                })
        }
    }

    /**
     * Without this call onPause and onResume never run and the loops keep going while the owner is
     * paused; a null owner is ignored.
     */
    fun observeLifecycle(lifecycleOwner: LifecycleOwner?) {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * Ignored outside member mode; appends the ids and replaces every pending tick with an
     * immediate display tick.
     */
    fun addMembers(members: List<String>) {
        if (isMemberMode) {
            memberNames.addAll(members)
            handler?.removeCallbacksAndMessages(null)
            handler?.sendEmptyMessage(MSG_SHOW_NEXT)
        }
    }

    /**
     * Ignored in member mode; appends the message and replaces the pending display tick with an
     * immediate one.
     */
    fun addMessage(message: LCIMTypedMessage) {
        if (!isMemberMode) {
            messages.add(message)
            handler?.removeMessages(MSG_SHOW_NEXT)
            handler?.sendEmptyMessage(MSG_SHOW_NEXT)
        }
    }

    /**
     * Completes one name lookup, finishing the display step that processMessage started.
     */
    private class MemberNameCallback(
        private val userId: String,
        private val view: GroupChatBubbleView
    ) : LCCallback<String>() {
        private val token = view.lookupToken
        override fun internalDone0(name: String?, e: LCException?) {
            if (token != view.lookupToken) return
            // A null name, e.g. from a failed lookup, falls back to the raw user id.
            val userName = name ?: userId
            if (view.isMemberMode) {
                view.addView(view.createJoinView(userName))
            } else {
                // The item at the current index is still the one looked up, because index only
                // moves here and the token check rejects any result whose lookup was overtaken.
                val message: LCIMTypedMessage = view.messages[view.index]
                val messageType = message.messageType
                var msg: String
                // Text messages expose their text; other types use the raw content, which
                // createMessageView replaces for image and audio.
                msg = if (messageType == LCIMReservedMessageType.TextMessageType.type) {
                    (message as LCIMTextMessage).text
                } else {
                    message.content
                }
                view.addView(view.createMessageView(userName, messageType, msg))
            }
            if (view.childCount == MAX_VISIBLE_COUNT) view.removeViewAt(0)
            ++view.index
            view.handler?.sendEmptyMessageDelayed(MSG_SHOW_NEXT, 2000)
        }
    }

    companion object {
        /**
         * Any code other than MSG_SHOW_NEXT is handled as a load tick.
         */
        private const val MSG_SHOW_NEXT = 1
        private const val MSG_LOAD_MORE = 2
        private const val MAX_VISIBLE_COUNT = 3
        private const val PAGE_SIZE = 20
        /**
         * Posts to the main looper and holds the view weakly, so delayed messages do not keep a
         * detached view alive; once the view is collected, its messages are dropped.
         */
        class WeakMessageHandler(groupChatInfoView: GroupChatBubbleView) : Handler(
            Looper.getMainLooper()
        ) {
            private val viewRef: WeakReference<GroupChatBubbleView>

            init {
                viewRef = WeakReference(groupChatInfoView)
            }

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val view: GroupChatBubbleView? = viewRef.get()
                if (view != null) {
                    view.processMessage(msg)
                }
            }
        }

    }

    /**
     * Must follow the property declarations because initializers run in order; placed above them,
     * handler's null initializer would overwrite the handler created here. Dividers appear only
     * between bubbles.
     */
    init {
        orientation = VERTICAL
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_trans_10dp)
        showDividers = SHOW_DIVIDER_MIDDLE
        handler = WeakMessageHandler(this)
    }
}
