/*
 * Shows a group chat in read-only visitor mode: start() passes a conversation id, and the page
 * loads the post details, message history and live messages through VisitorConvViewModel into a
 * pull-to-refresh list. The input bar, the two toolbar controls and a message long-press either
 * show a not-joined toast or offer a join dialog. Joining goes through viewModel.joinGroupChat,
 * and handleStatus reacts to its result: success opens ConversationActivity and closes this page,
 * while error 1006 hands off to PhoneBindHelper. onCreate binds the layout before initUI and the
 * observers run, because they all use binding.
 */
package com.evnotra.crazy.ui.im

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ToastUtils
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ToolbarChatVisitorBinding
import com.evnotra.crazy.databinding.VisitorConversationActivityBinding
import com.evnotra.crazy.entity.GroupChatMsg
import com.evnotra.crazy.entity.PostGroupChatDetailEntity
import com.evnotra.crazy.ui.base.SimpleToolBarActivity
import com.evnotra.crazy.ui.dialog.CommonDialogFragment
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.crazy.utils.PhoneBindHelper
import com.evnotra.crazy.utils.StatusResult
import com.evnotra.crazy.utils.leancloud.SoftKeyboardUtil
import com.evnotra.crazy.utils.CustomerExection
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlin.jvm.JvmStatic

/**
 * 访客模式聊天页面
 */
class VisitorConversationActivity : SimpleToolBarActivity() {

    companion object {
        const val EXTRA_CONV_ID = "extra_conv_id"

        @JvmStatic
        fun start(context: Context, conversationId: String) {
            val intent = Intent(context, VisitorConversationActivity::class.java).apply {
                // Starting an activity from a non-Activity context, such as the application, needs
                // FLAG_ACTIVITY_NEW_TASK on Android.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.putExtra(EXTRA_CONV_ID, conversationId)
            context.startActivity(intent)
        }

        /**
         * handleStatus compares the errorCode of a CustomerExection against this value to choose
         * the phone-bind dialog over a toast.
         */
        const val ERROR_CODE_NOT_IN_GROUP = 1006
    }

    lateinit var binding: VisitorConversationActivityBinding

    /**
     * If the extra is missing, an empty id is passed unchanged to every view model call and to
     * ConversationActivity.
     */
    private val conversationId by lazy { intent.getStringExtra(EXTRA_CONV_ID) ?: "" }
    private val loadingDialog by lazy { DialogUtils.createLoadingDialog(this, null) }

    val viewModel by lazy { ViewModelProvider(this)[VisitorConvViewModel::class.java] }

    val convAdapter by lazy { VisitorConvAdapter(this).apply {
        setOnMessageLongClickListener { showNotJoinedTip(); true }
    }}

    fun showMessages(list: List<GroupChatMsg.ListBean>) {
        // Read before adding, so only the first batch into an empty adapter triggers the scroll to
        // the newest message.
        val isEmpty = convAdapter.itemCount == 0
        convAdapter.addMessages(true, list)
        // Ends the current pull-refresh so the next history pull can start.
        binding.lrv1.refreshComplete(20)
        if (isEmpty) {
            scrollToBottomDelayed()
        }
        // 首次加载或本次仍有历史消息时，才允许继续下拉加载
        binding.lrv1.setPullRefreshEnabled((isEmpty || list.isNotEmpty()))
    }

    fun updateGroupChatState(detailEntity: PostGroupChatDetailEntity, isMember: Boolean) {
        binding.gccbv1.run {
            if (!detailEntity.isGroupChatOpened) {
                // The setup receives the membership flag and the pause state, so the same view
                // covers both members and visitors.
                setup(conversationId, detailEntity.tid, detailEntity.isGroupChatPause, isMember)
                isVisible = true
                // Posted so the keyboard is hidden only after the visibility change has been
                // applied.
                post {
                    SoftKeyboardUtil.hideKeyboard(this@VisitorConversationActivity.context)
                }
            } else {
                isVisible = false
            }
        }
    }

    fun showPostInfo(detailEntity: PostGroupChatDetailEntity?) {
        // 设置 toolbar 数据
        setTopBarTitle(detailEntity?.author)
        // 设置 content 数据
        findViewById<TextView>(R.id.tv_post)?.text = detailEntity?.title
        findViewById<TextView>(R.id.tv_post)?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (detailEntity?.isDigest == true) R.drawable.ic_digest_post else 0, 0, 0, 0
        )
    }

    fun handleStatus(t: StatusResult<Unit>) {
        when (t.status) {
            // LOADING and COMPLETE only show and hide the dialog, and SUCCESS and ERROR decide the
            // outcome.
            StatusResult.Status.LOADING -> DialogUtils.showSafely(loadingDialog)
            StatusResult.Status.COMPLETE -> DialogUtils.dismissSafely(loadingDialog)
            StatusResult.Status.SUCCESS -> {
                // 加入成功，直接跳转 ConversationActivity
                ConversationActivity.launch(context, conversationId)
                // Finishing removes the visitor page, so Back from the joined chat does not return
                // to it.
                finish()
            }
            StatusResult.Status.ERROR ->  {
                t.error?.printStackTrace()
                // Errors of any other type fall back to -9996, so an IOException, for example,
                // toasts "(-9996) 未知错误".
                val errorCode = (t.error as? CustomerExection)?.errorCode ?: -9996
                if (errorCode == ERROR_CODE_NOT_IN_GROUP) {
                    PhoneBindHelper.checkAndShowBindDialog(supportFragmentManager)
                } else {
                    ToastUtils.postShowShort( "(${errorCode}) ${if (t.error is CustomerExection) (t.error as CustomerExection).errorString else "未知错误"}")
                }
            }
            else -> Unit
        }
    }

    fun showJoinGroupDialog() {
        CommonDialogFragment().apply {
            setTitle("提醒")
            setMessage("您当前并未加入该群聊，无法进行消息回复")
            setLeftButtonText("加入群聊") // the left button is the confirming one (leftClick true)
            setRightButtonText("取消")
            setOnButtonClickListener { _, positive ->
                if (positive) {
                    // The join result arrives later through joinGroupResult and is handled by
                    // handleStatus.
                    viewModel.joinGroupChat(conversationId)
                }
            }
        }.show(supportFragmentManager, "AddGroupChatDialog")
    }

    fun showNotJoinedTip() {
        ToastUtils.postShowShort("您未加入该群聊，暂时无法使用该功能\n在群聊里发送一条消息视为加入群聊")
    }

    override fun getContentLayoutId(): Int = R.layout.visitor_conversation_activity

    override fun getToolbarLayoutId(): Int = R.layout.toolbar_chat_visitor

    override fun onClick(view: View) {
    }

    override fun initUI() {
        ToolbarChatVisitorBinding.bind(toolBarHelper.toolbarView).run {
            ivMore.setOnClickListener {
                showNotJoinedTip()
            }
            cbWindow.setOnClickListener {
                // 恢复点击前的勾选状态
                cbWindow.isChecked = !cbWindow.isChecked
                showNotJoinedTip()
            }
        }
        binding.viewInputbottombar.setOnClickListener {
            showJoinGroupDialog()
        }
        binding.lrv1.run {
            layoutManager = LinearLayoutManager(this@VisitorConversationActivity, LinearLayoutManager.VERTICAL, false)
            adapter = LRecyclerViewAdapter(convAdapter)
            setLoadMoreEnabled(false)
            setPullRefreshEnabled(true)
            setOnRefreshListener {
                // Each pull passes the adapter's historyAnchor(), so the request depends on the
                // messages already shown.
                viewModel.loadHistoryMessages(conversationId, convAdapter.historyAnchor())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to toolBarHelper.userView rather than inflating, so the content view must already
        // exist after super.onCreate.
        binding = VisitorConversationActivityBinding.bind(toolBarHelper.userView)
        initUI()
        // Only SUCCESS results reach showPostInfo, so loading and error states leave the toolbar
        // title and post text unchanged.
        viewModel.postDetailResult.observe(this) { if (it.status == StatusResult.Status.SUCCESS) showPostInfo(it.data) }
        viewModel.loadGroupChatDetail(conversationId)
        viewModel.messagesResult.observe(this) { if (it.status == StatusResult.Status.SUCCESS) showMessages(it.data.orEmpty()) }
        viewModel.newMessage.observe(this) { message ->
            // 评估一下，是否需要滚动到底部
            val isAtBottom = (binding.lrv1.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == convAdapter.itemCount
            convAdapter.addMessage(message)
            if (isAtBottom) {
                scrollToBottomDelayed()
            }
        }
        viewModel.joinGroupResult.observe(this) { handleStatus(it) }
        // pair.first is the membership flag and pair.second the detail, matching
        // updateGroupChatState's argument order.
        viewModel.groupChatState.observe(this) { pair ->
            updateGroupChatState(pair.second, pair.first)
        }
        // Starts the pull-refresh, whose listener in initUI requests the first page of history.
        binding.lrv1.refresh()
    }

    private fun scrollToBottomDelayed() {
        // The 300 ms delay lets the adapter apply its new items before the scroll targets position
        // itemCount.
        binding.lrv1.postDelayed({
            (binding.lrv1.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(convAdapter.itemCount, 10)
        }, 300L)
    }
}
