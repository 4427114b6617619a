/*
 * Runs the AI chat screen: a RecyclerView of ChatItem rows fed by an activity-scoped AiChatVModel,
 * plus an input view that sends text, voice and photo messages. Most input and adapter callbacks
 * just forward to the view models, and list changes come back through the LiveData observers set
 * up in initViewModel, which edit dataAdapter.data directly and then notify the adapter.
 * Pull-to-refresh prepends older history pages, while sent messages and streamed AI chunks are
 * appended at the end. pendingChatId and responseCount track the reply that is streaming and turn
 * the send button off and on. Delete mode swaps the input view for a delete bar until cancel, a
 * successful delete or back press.
 */
package com.evnotra.crazy.ui.aichat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AichatFragmentBinding
import com.evnotra.crazy.sync.NewSyncService
import com.evnotra.crazy.ui.aichat.entity.ChatItem
import com.evnotra.crazy.ui.aichat.entity.AiChatPostMsgData
import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData
import com.evnotra.crazy.ui.aichat.viewmodel.AiChatVModel
import com.evnotra.crazy.ui.aichat.viewmodel.CollectVModel
import com.evnotra.crazy.ui.aichat.widget.AiChatPopup
import com.evnotra.crazy.ui.base.BaseFragmentActivity
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.PhotoPickerHelper
import com.evnotra.crazy.utils.StatusResult
import com.evnotra.crazy.utils.TextToSpeechHelper
import com.evnotra.crazy.utils.Tools
import com.evnotra.crazy.utils.leancloud.SoftKeyboardUtil
import com.evnotra.crazy.views.ProgressRefreshHeader
import com.evnotra.lib.utilandview.extension.dp2px
import com.evnotra.lib.utilandview.extension.showToast
import app.util.StatusBarUtil
import java.io.File
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class AiChatFragment : BaseViewBindingFragment<AichatFragmentBinding>() {

    // 正在等待 AI 回复的消息 id
    var pendingChatId: Int? = null
    /**
     * Scoped to the activity, so the activity and any other fragment in it share this instance;
     * lazy because requireActivity cannot be called while the fragment is being constructed.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[AiChatVModel::class.java] }
    /**
     * Also activity-scoped; its collect state drives the collect toasts in initViewModel.
     */
    private val collectViewModel by lazy { ViewModelProvider(requireActivity())[CollectVModel::class.java] }
    private val dataAdapter by lazy { AiChatAdapter(requireContext()) }
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }
    private val loadingDialog by lazy { DialogUtils.createLoadingDialog(requireActivity(), "") }
    private val ttsHelper = TextToSpeechHelper.getInstance()

    /**
     * Starts at MODE_INIT and is switched to MODE_REFRESH by the first pull-to-refresh, and
     * nothing here sets it back, so only history that arrives before any pull jumps to the newest
     * message.
     */
    private var loadType = MODE_INIT
    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the fragment reaches STARTED; it is launched from the photo preview flow in
     * initInputView.
     */
    private val imageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val intent = result.data
                // Reads the message that the preview screen puts under "extra_image_data"; a
                // missing or null extra sends nothing.
                val data =
                    intent!!.getSerializableExtra("extra_image_data") as AiChatPostMsgData?
                data?.let {
                    viewModel.sendImageMsg(it)
                }
            }
        }

    override fun onStop() {
        super.onStop()
        // Clears the speaking flag on every row that is still marked as playing, so rows do not
        // show playback state after the speech is stopped below.
        dataAdapter.data.forEachIndexed { i, item ->
            if (item is ChatItem.AiResponseItem && item.isTextSpeaking || item is ChatItem.ReceiveTextItem && item.isTextSpeaking) dataAdapter.markTextStopped(i)
        }
        lifecycleScope.launch {
            ttsHelper.stop()
        }
    }

    /**
     * The adapter and layout manager are attached before the observers and before fetchData, so
     * the first results land in a list that is already wired up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitleBar()
        initRecyclerView()
        initInputView()
        initKeyboardListener()
        initOtherView()
        initViewModel()
        initData()
    }

    /**
     * Counts streamed reply chunks that have neither status 1 nor status 3; it is reset to 0 when
     * a status 3 chunk arrives.
     */
    private var responseCount = 0

    fun initData() {
        viewModel.fetchData()
    }

    private fun initTitleBar() {
        StatusBarUtil.setLightStatusBar(requireActivity(), true)
        binding.titleBack.run {
            root.setBackgroundColor(Color.TRANSPARENT)
            btnBack.setOnClickListener {
                (requireActivity() as AiChatActivity).onBackPressed()
            }
            tvTitle.text = getString(R.string.title_ai)
            viewLineBottom.visibility = View.GONE
        }
    }

    /**
     * 初始化数据观察者
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initViewModel() {
        with(viewModel) {
            // 在对应消息后插入问题列表
            suggestLiveData.observe(viewLifecycleOwner) {
                if (it != null && it.suggestQuestionData.list.isNotEmpty()) {
                    // Scans from the end, so the newest matching row wins. A chatId of 0 targets
                    // the welcome task row. Example: rows [welcome, A(5), B(7)] with chatId 5 give
                    // targetIndex 1, and the suggestions go in at index 2. A suggestion with no
                    // match is dropped.
                    var targetIndex = -1
                    for (index in dataAdapter.data.indices.reversed()) {
                        val matched = if (it.chatId == 0) {
                            dataAdapter.data[index] is ChatItem.WelcomeTaskItem
                        } else {
                            dataAdapter.data[index].chatId == it.chatId
                        }
                        if (matched) {
                            targetIndex = index
                            break
                        }
                    }
                    if (targetIndex != -1) {
                        dataAdapter.addItem(targetIndex + 1, it)
                        scrollToBottom()
                    }
                }
            }

            // 快捷问题
            quickQuestionsLiveData.observe(viewLifecycleOwner) {
                when (it.status) {
                    StatusResult.Status.SUCCESS -> {
                        binding.inputView.setQuickQuestions(it.data!!)
                    }

                    StatusResult.Status.ERROR -> {
                        it.error?.message?.let { message ->
                            showToast(message)
                        }
                    }

                    else -> Unit
                }
            }

            // 加载历史数据
            historyLiveData.observe(viewLifecycleOwner) {
                when (it.status) {
                    StatusResult.Status.SUCCESS -> {
                        val addCount = it.data!!.size
                        // Older pages are prepended. Example: with 20 rows and 10 loaded, rows 0
                        // to 9 are reported as inserted and the shifted rows 10 to 29 as changed,
                        // so they rebind.
                        dataAdapter.data.addAll(0, it.data)
                        dataAdapter.notifyItemRangeInserted(0, addCount)
                        dataAdapter.notifyItemRangeChanged(addCount, dataAdapter.data.size - addCount)

                        if (loadType == MODE_INIT) {
                            // Jumps to the end first so the last row has a view, then after 200 ms
                            // scrollToTopMessage measures that view and adjusts the offset.
                            layoutManager.scrollToPosition(dataAdapter.itemCount - 1)
                            binding.rvMsg.postDelayed({
                                scrollToTopMessage()
                            }, 200)
                        }
                    }

                    StatusResult.Status.ERROR -> {
                        it.error?.message?.let { message ->
                            showToast(message)
                        }
                    }

                    StatusResult.Status.COMPLETE -> {
                        binding.srlRefresh.finishRefresh()
                        // Pull-to-refresh stays on only while the view model reports more history.
                        binding.srlRefresh.setEnableRefresh(viewModel.hasMore())
                    }

                    else -> Unit
                }
            }

            // 更新消息状态
            progressLiveData.observe(viewLifecycleOwner) {
                for ((messageId, reviewResult) in it) {
                    val findChatItem2Append =
                        dataAdapter.data.filter { item -> item.chatId == messageId }.firstOrNull()
                    // Only items with a non-null analysis count take the new count. Ids not found in the
                    // adapter are skipped, and one full refresh covers all the changes.
                    if (findChatItem2Append?.analysisCount != null) {
                        findChatItem2Append.analysisCount = reviewResult
                    }
                }
                dataAdapter.notifyDataSetChanged()
            }

            // 删除消息
            deleteStatusLiveData.observe(viewLifecycleOwner) {
                when (it.status) {
                    StatusResult.Status.LOADING -> {
                        DialogUtils.showDialog(loadingDialog)
                    }

                    StatusResult.Status.SUCCESS -> {
                        DialogUtils.dismissSafely(loadingDialog)

                        // it.data holds the ids that were deleted; the adapter removes the
                        // matching rows and is then fully refreshed.
                        dataAdapter.deleteChat(it.data!!)
                        dataAdapter.notifyDataSetChanged()
                        exitDeleteMode()
                        showToast(getString(R.string.delete_success))
                    }

                    StatusResult.Status.ERROR -> {
                        it.error?.message?.let { message ->
                            showToast(message)
                        }
                        DialogUtils.dismissSafely(loadingDialog)
                    }

                    else -> Unit
                }
            }

            // 发送消息
            sendResultLiveData.observe(viewLifecycleOwner) {
                when (it.status) {
                    StatusResult.Status.LOADING -> {
                        DialogUtils.showDialog(loadingDialog)
                    }

                    StatusResult.Status.SUCCESS -> {
                        // Records the chat that is now waiting for a reply; the status 3 branch of
                        // analysisStatusLiveData clears it.
                        pendingChatId = it.data?.chatId

                        DialogUtils.dismissSafely(loadingDialog)

                        dataAdapter.data.add(it.data)
                        dataAdapter.notifyItemInserted(dataAdapter.itemCount - 1)

                        scrollToBottom()
                        binding.inputView.clearInputText()
                        // Sending is turned back on here, but the first streamed chunk with status
                        // 1 turns it off again until status 3 arrives.
                        binding.inputView.setSendEnabled(true)
                    }

                    StatusResult.Status.ERROR -> {
                        it.message?.let { message ->
                            showToast(message)
                        }
                        DialogUtils.dismissSafely(loadingDialog)
                    }

                    else -> Unit
                }
            }

            // 接收实时回复
            analysisStatusLiveData.observe(viewLifecycleOwner) {
                //保存最后一个AIChatMessage
                val ai_last_message = it
                // Streamed chunks are merged into a trailing AiResponseItem row; if the last row
                // is anything else, the chunk object itself becomes a new row and later chunks are
                // merged into it.
                var findChatItem2Append = dataAdapter.data.lastOrNull()
                if (dataAdapter.data.isNotEmpty() && findChatItem2Append is ChatItem.AiResponseItem) {
                    findChatItem2Append.let { item ->
                        item.chatId = ai_last_message.chatId
                        item.status = ai_last_message.status
                        // Content is appended, not replaced, so each chunk holds only the new
                        // text, while chatId and status are overwritten by the latest chunk.
                        item.appendContent(ai_last_message.content)
                        // A null mall list leaves the earlier one in place, so a later
                        // chunk without it does not clear it.
                        if (ai_last_message.mallList != null)
                            item.mallList = ai_last_message.mallList
                    }
                    dataAdapter.notifyItemChanged(dataAdapter.itemCount - 1)
                } else {
                    findChatItem2Append = ai_last_message
                    dataAdapter.data.add(findChatItem2Append)
                    dataAdapter.notifyItemInserted(dataAdapter.itemCount - 1)
                }

                // 针对最后一个回复消息特殊处理
                if (ai_last_message.status == 1) {
                    // Status 1 scrolls to the reply and turns sending off while it streams.
                    binding.rvMsg.smoothScrollToPosition(dataAdapter.itemCount - 1)
                    binding.inputView.setSendEnabled(false)
                } else if (ai_last_message.status == 3) {
                    // Status 3 ends the stream: it clears the pending id, turns sending back on,
                    // resets the chunk counter and re-aligns the list once the final layout has
                    // settled.
                    pendingChatId = null
                    binding.inputView.setSendEnabled(true)
                    responseCount = 0
                    binding.rvMsg.postDelayed({
                        scrollToTopMessage()
                    }, 500)
                } else {
                    // For any other status, every tenth counted chunk re-aligns the view. Example:
                    // chunks 10 and 20 call scrollToTopMessage, chunks 11 to 19 do not.
                    responseCount++
                    if ((responseCount % 10) == 0) { //聊天过程中 每10条消息自动往上滚动一下列表
                        scrollToTopMessage()
                    }
                }
            }

            // 更新选中项
            selectionLiveData.observe(viewLifecycleOwner) {
                // The pair holds the chat id and the chosen option set; only ReceiveSelectionItem
                // rows store the set, as a list.
                val (itemId, set) = it
                val chatItem = dataAdapter.data.find { item -> item.chatId == itemId }
                if (chatItem is ChatItem.ReceiveSelectionItem) {
                    chatItem.selection.selected = set.toList()
                }
                dataAdapter.notifyItemChanged(dataAdapter.data.indexOf(chatItem))
            }

            // 追加消息
            chatDetailLiveData.observe(viewLifecycleOwner) {
                dataAdapter.data.add(it)
                dataAdapter.notifyItemInserted(dataAdapter.itemCount - 1)
                scrollToBottom()
            }
        }

        with(collectViewModel) {
            getCollectState().observe(viewLifecycleOwner) { isCollect ->
                if (isCollect) {
                    showToast(getString(R.string.collect_success))
                } else {
                    showToast(getString(R.string.collect_cancel_success))
                }
            }
        }
    }

    private fun scrollToTopMessage() {
        // Scrolls to the last row with an offset that is never positive. Example: a 1000 px list
        // and a 300 px last row give preHeight 700 and offset -700; a 1300 px row gives preHeight
        // -300, passed as -300. A last row with no view counts as 0 px.
        val rvHeight = binding.rvMsg.measuredHeight
        val focusItemView = layoutManager.findViewByPosition(dataAdapter.itemCount - 1)
        val lastChatTextHeight = focusItemView?.measuredHeight ?: 0
        val preHeight = rvHeight - lastChatTextHeight
        layoutManager.scrollToPositionWithOffset(
            dataAdapter.itemCount - 1,
            if (preHeight >= 0) 0 - preHeight else preHeight
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        binding.srlRefresh.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setRefreshHeader(ProgressRefreshHeader(requireContext()))
            setOnRefreshListener {
                loadType = MODE_REFRESH
                viewModel.loadMore()
            }
        }

        binding.rvMsg.run {
            // With no item animator, the repeated notifyItemChanged calls from streamed chunks
            // rebind rows in place instead of running change animations.
            itemAnimator = null
            layoutManager = this@AiChatFragment.layoutManager
            adapter = dataAdapter
            addItemDecoration(
                Tools.createDividerDecoration(
                    requireContext(),
                    0,
                    requireContext().dp2px(16),
                    LinearLayout.VERTICAL
                )
            )
        }
        with(dataAdapter) {
            // Speaks the row's text; the completion callback clears that row's speaking flag
            // whatever value isComplete has.
            onMessageTextChanged = { position: Int, text: String ->
                AnalyticsEvents.onEvent("Play")
                lifecycleScope.launch {
                    ttsHelper.speakText(text) { isComplete ->
                        dataAdapter.markTextStopped(position)
                    } //开始播放语音消息
                }
            }
            onPlayStop = {
                //结束播放语音消息
                lifecycleScope.launch {
                    ttsHelper.stop()
                }
            }
            onItemLongClick = { item, view ->
                // 长按弹窗详情
                showLongClickPopup(item, view)
            }
            // Sends the inverse of the current state, so each tap toggles collection, and the
            // result is shown through getCollectState.
            onCollectChanged = { id: Int, isCollected: Boolean ->
                AnalyticsEvents.onEvent("Collect")
                // 聊天条收藏
                collectViewModel.collectItem(id, !isCollected)
            }
            onSelectionChanged = { itemId: Int, selected: Set<Int> ->
                // 更新选中项
                viewModel.submitSelection(itemId, selected)
            }
            onSuggestClick = {
                // 发送文本
                viewModel.sendTextMsg(it)
            }
        }
    }

    fun initInputView() {
        binding.inputView.run {
            onSendText = { txt ->
                viewModel.sendTextMsg(txt)
            }

            onSendRecord = { recordFile: File, time: Int ->
                viewModel.sendVoiceMsg(recordFile, time)
            }

            // Photo flow: pick one image, open the preview screen with its path, and the preview's
            // result comes back through imageLauncher.
            onClickReport = {
                PhotoPickerHelper.create(requireActivity() as BaseFragmentActivity)
                    .setSingleSelect(true)
                    .setSelectCallback { selectList ->
                        PhotoPickerHelper.toPathList(selectList)
                            .firstOrNull()
                            ?.let {
                                AiPhotoPreviewActivity.startForResult(requireActivity(), it, imageLauncher)
                            }
                    }.showTakePhotoDialog()
            }
        }
    }

    fun initKeyboardListener() {
        (requireActivity() as BaseFragmentActivity).setOnDispatchTouchEventListener {
            onDispatchTouchEvent(motionEvent = it)
        }
        // Showing the soft keyboard hides the more panel, so the two are never open together.
        SoftKeyboardUtil()
            .setOnKeyboardChangeListener(requireActivity()) { keyBoardHeight, isShowing ->
                if (isShowing) {
                    binding.inputView.setMoreVisible(false)
                }
            }
    }

    private fun onDispatchTouchEvent(motionEvent: MotionEvent?) {
        if (motionEvent != null) {
            // Acts only on ACTION_DOWN, once per gesture, and only when it lands inside the
            // message list.
            if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                if (isTouchInside(binding.rvMsg, motionEvent)) {
                    binding.inputView.setInputFocused(false)
                    binding.inputView.setMoreVisible(false)
                }
            }
        }
    }

    fun isTouchInside(view: View, motionEvent: MotionEvent): Boolean {
        val location = IntArray(2)
        // Builds the view's bounds in window coordinates: location[0] plus width gives the
        // horizontal span and location[1] plus height the vertical span, and the touch must fall
        // strictly inside both.
        view.getLocationInWindow(location)
        val inputTop = location[0]
        val inputBottom = location[1]
        val inputRight = inputTop + view.width
        val inputLeft = inputBottom + view.height
        return motionEvent.x > inputTop && motionEvent.x < (inputRight) && motionEvent.y > inputBottom && motionEvent.y < inputLeft
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initOtherView() {
        binding.btnDelete.setOnClickListener { //点击「删除」
            // Sends the adapter's selected ids; rows are removed only when deleteStatusLiveData
            // reports success.
            viewModel.deleteChat(dataAdapter.getSelectedIds())
        }

        binding.btnCancel.setOnClickListener { //点击「取消」
            exitDeleteMode()
        }
    }

    // 最后一条不是 AI 回复且列表中没有该会话时，加载该会话
    fun requestChatIfAbsent(from: Int, chatId: Int) {
        val lastItem = dataAdapter.data.lastOrNull()
        // A chatId of 0 is never requested.
        if (chatId != 0 && lastItem !is ChatItem.AiResponseItem) {
            if (dataAdapter.data.find { it.chatId == chatId } == null) {
                viewModel.getOneChat(chatId)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showLongClickPopup(item: ChatItem, view: View) {
        val popup = AiChatPopup()
        val list = ArrayList<AiChatPopup.MoreType>().apply {
            // Report is offered only for received messages, Delete for every row, and Copy only
            // when the row has text.
            if (item.isReceiveMessage) {
                add(AiChatPopup.MoreType.REPORT)
            }
            add(AiChatPopup.MoreType.DELETE)
            if (item.textContent.isNotEmpty()) {
                add(AiChatPopup.MoreType.COPY)
            }
        }
        popup.show(requireContext(), view, list) {
            when (it) {
                AiChatPopup.MoreType.REPORT -> { // 举报
                    AiReportDialog.show(childFragmentManager, item.chatId)
                    AnalyticsEvents.onEvent("Jub")
                }

                AiChatPopup.MoreType.DELETE -> { // 删除
                    // Enters delete mode: the input view is hidden, the delete bar shown, and a
                    // full refresh lets every row redraw in its selectable state.
                    binding.inputView.visibility = View.GONE
                    binding.llyDelete.visibility = View.VISIBLE
                    dataAdapter.deleteMode = true
                    dataAdapter.notifyDataSetChanged()
                    AnalyticsEvents.onEvent("Delete")
                }

                AiChatPopup.MoreType.COPY -> {
                    // The copied text always gets a fixed notice line appended after the message
                    // content.
                    val txt = "${item.textContent}\n#AI智能模型生成内容仅供参考#"
                    Tools.copyText(
                        requireContext(),
                        txt
                    )
                    showToast(R.string.copy_success)
                    AnalyticsEvents.onEvent("Copy")
                }

                else -> {}
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun exitDeleteMode() {
        // 退出编辑状态
        dataAdapter.clearSelection()
        binding.llyDelete.visibility = View.GONE
        binding.inputView.visibility = View.VISIBLE
    }

    private fun scrollToBottom() {
        // Returns early on an empty list so that no scroll is made to position -1; otherwise it
        // jumps to the last row and then smooth-scrolls to it.
        if (dataAdapter.itemCount <= 0) return
        binding.rvMsg.run {
            scrollToPosition(dataAdapter.itemCount - 1)
            smoothScrollToPosition(dataAdapter.itemCount - 1)
        }
    }

    private fun scrollToTop() {
        if (dataAdapter.itemCount <= 0) return
        binding.rvMsg.run {
            val offset = 0
            val linearLayoutManager = layoutManager as LinearLayoutManager
            linearLayoutManager.scrollToPositionWithOffset(0, offset)
        }
    }

    // 非删除模式下返回时启动同步服务
    fun onBackPressed(): Boolean {
        // Returns true when the press was used to leave delete mode, so the caller should not go
        // back; false means the caller goes on with normal back handling.
        if (dataAdapter.deleteMode) {
            exitDeleteMode()
            return true
        } else {
            requireActivity().startService(Intent(CrazyApplication.getInstance(), NewSyncService::class.java))
            return false
        }
    }

    override fun onResume() {
        super.onResume()
        if (dataAdapter.itemCount > 0) {
            // Re-binds the welcome links row on each resume. If no such row exists, pos is -1.
            val pos = dataAdapter.data.indexOfFirst { it.chatId == AiChatHistoryData.MessageData.WELCOME_TASK_CHAT_ID }
            dataAdapter.notifyItemChanged(pos)
        }
    }

    companion object {
        /**
         * Values for loadType; they decide whether loaded history scrolls to the newest message.
         */
        const val MODE_INIT = 1
        const val MODE_REFRESH = 2

        @JvmStatic
        fun start(context: Context, from: Int = 0, startAnimResId: Int = 0) {
            AiChatActivity.start(context, from, startAnimResId)
        }
    }
}
