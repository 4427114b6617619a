package com.evnotra.crazy.ui.im

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.leancloud.chatkit.utils.LCIMNotificationUtils
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ActivityConvListNewBinding
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.dialog.CommonDialogFragment
import com.evnotra.crazy.ui.dialog.CommonSheetDialogFragment
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.crazy.utils.Tools
import com.evnotra.crazy.utils.leancloud.LeanCloudIMHelper
import com.evnotra.crazy.views.LoadingDialog
import com.evnotra.lib.bznettools.ErrorHandlerObserver
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class ConversationListFragment : BaseViewBindingFragment<ActivityConvListNewBinding>() {

    private val onlyGroupChat by lazy {
        arguments?.getBoolean(KEY_ONLY_GROUP_CHAT) ?: false
    }
    private val adapter by lazy {
        ConversationListAdapter(requireContext()).also {
            it.setOnGroupChatLongClickListener(::onGroupChatLongClick)
        }
    }
    /**
     * The only-group-chat flag is applied each time the lazy value is first read, before any load
     * is requested.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ConvListViewModel::class.java).also {
            it.setOnlyGroupChat(onlyGroupChat)
        }
    }
    private val progressDialog: LoadingDialog by lazy {
        DialogUtils.createLoadingDialog(requireActivity(), null)
    }
    private var firstResume = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        // The result is only passed to ErrorHandlerObserver, so nothing here uses the returned
        // value.
        TServerImpl.getImSettings(view.context).subscribe(ErrorHandlerObserver())
        LeanCloudIMHelper.prepareConversations()
        LeanCloudIMHelper.syncConversations()
    }

    override fun onResume() {
        super.onResume()
        // The flag is true only on the first resume, so loadConversations can tell the initial
        // load from a reload on return to the screen.
        viewModel.loadConversations(firstResume)
        firstResume = false
        addNotificationTags()
    }

    /**
     * Tags added in onResume are removed here so notification handling for these conversations
     * stops while the list is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        adapter.data.forEach {
            LCIMNotificationUtils.removeTag(it.conversationId)
        }
    }

    private fun initUI() {
        binding.rlv1.layoutManager = LinearLayoutManager(context)
        // Item animations are turned off; replaceData swaps the whole list on every update.
        binding.rlv1.itemAnimator = null
        binding.rlv1.adapter = adapter
        viewModel.showDialog.observe(viewLifecycleOwner) {
            if (it) DialogUtils.showSafely(progressDialog) else DialogUtils.dismissSafely(
                progressDialog
            )
        }
        // Each new list refreshes the unread state and, while resumed, re-adds notification tags,
        // since conversations may have arrived after onResume tagged the old data.
        viewModel.conversations.observe(viewLifecycleOwner) {
            adapter.replaceData(it, true)
            postUnreadState()
            if (isResumed) addNotificationTags()
        }
    }

    private fun addNotificationTags() {
        adapter.data.forEach {
            LCIMNotificationUtils.addTag(it.conversationId)
        }
    }

    /**
     * Posts true when at least one conversation has unread messages, false for an empty list.
     */
    private fun postUnreadState() {
        EventBus.getDefault()
            .post(PrivateMsgRedPointEvent(adapter.data.any { it.unreadMessagesCount > 0 }))
    }

    private fun onGroupChatLongClick(item: ConvListItem) {
        CommonSheetDialogFragment().apply {
            // Owner of an open chat closes and deletes, owner of a closed chat only deletes, a
            // member leaves and deletes.
            val dismissItem =
                if (item.isMyGroupChat) if (item.isGroupChatOpen) "关闭并删除" else "删除" else "退出并删除"
            setOptionList(arrayOf(dismissItem))
            setOnSheetItemClickListener {
                // An own group chat that is already closed is deleted without asking
                if (item.isMyGroupChat && !item.isGroupChatOpen) {
                    viewModel.deleteConversation(item.conversationId)
                } else {
                    showConfirmDialog(item.isMyGroupChat, item.conversationId)
                }
            }
        }.let {
            Tools.showDialogFragment(childFragmentManager, it, "LongClickDialog")
        }
    }

    private fun showConfirmDialog(isMyGroupChat: Boolean, convId: String) {
        CommonDialogFragment().setTitle("提示")
            .setTitleTextColorRes(R.color.black)
            .setMessage(if (isMyGroupChat) "是否确认关闭群聊" else "是否确认退出群聊")
            .setLeftButtonText("取消")
            .setLeftTextColorRes(R.color.custom_left_text)
            .setRightButtonText("确定")
            .setOnButtonClickListener { _, cancel ->
                if (!cancel) {
                    // The owner's confirmation deletes the conversation; a member's confirmation
                    // leaves it instead.
                    if (isMyGroupChat) {
                        viewModel.deleteConversation(convId)
                    } else {
                        viewModel.leaveConversation(convId)
                    }
                }
            }
            .show(childFragmentManager, "showClearDialog")
    }

    companion object {

        const val KEY_ONLY_GROUP_CHAT = "key_only_group_chat"

        @JvmStatic
        fun newInstance(onlyGroupChat: Boolean = false): ConversationListFragment {
            return ConversationListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_ONLY_GROUP_CHAT, onlyGroupChat)
                }
            }
        }
    }
}
