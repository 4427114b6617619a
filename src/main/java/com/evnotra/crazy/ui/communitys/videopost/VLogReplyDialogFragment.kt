/*
 * Shows a full-width dialog anchored to the bottom that lists the replies to the post given by the
 * "tid" argument, pages them into a pull-to-refresh list and lets the user post a reply, either to
 * the post or to a tapped floor. The adapter's click callback fills replyPid, replyPosition and
 * replyTarget; tapping the input or hiding the keyboard clears replyPid, and sendReply reads it.
 * Sending clears the input, opens a validation dialog and submits its result through TServerImpl.
 * ReplySubmitObserver then either reloads the list or adds a local child row under the target
 * floor. The submitting flag stops the keyboard-hide listener from clearing replyPid while a
 * submission is pending.
 */
package com.evnotra.crazy.ui.communitys.videopost

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.DialogVlogReplyBinding
import com.evnotra.crazy.entity.PostListEntity
import com.evnotra.crazy.entity.PostReplyBean
import com.evnotra.crazy.entity.request.PostListParams
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import com.evnotra.crazy.utils.leancloud.SoftKeyboardUtil
import com.evnotra.lib.utilandview.utils.DensityUtil
import com.evnotra.lib.validatedialog2.ValidateBean
import com.evnotra.crazy.ui.dialog.ValidateFragmentDialog
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.google.gson.JsonObject
import app.util.ToastUtils

class VLogReplyDialogFragment : DialogFragment() {
    private var tid: Int = 0

    // 当前正在回复的楼层
    private var replyPid: Int = 0
    private var replyPosition: Int = 0
    private var replyTarget: PostReplyBean? = null
    private lateinit var adapter: VLogReplyAdapter
    private var page: Int = 1
    private lateinit var keyboardUtil: SoftKeyboardUtil

    /**
     * A refresh resets page to 1 and allows more loads again; a load-more requests the current
     * page. Each non-empty response advances page, and a page with fewer than 10 items ends
     * paging: with 7 items, page goes from 1 to 2 and setNoMore(true) is called.
     */
    private fun loadReplies(binding: DialogVlogReplyBinding, isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
            binding.lrv1.setNoMore(false)
        }
        TServerImpl.getPostReplies(requireContext(), tid, page, 1)
            .subscribe(object : DialogErrorObserver<List<PostReplyBean>>() {
                @SuppressLint("SetTextI18n")
                override fun onNext(postDetail: List<PostReplyBean>) {
                    if (postDetail.isNotEmpty()) {
                        adapter.addAll(postDetail, isRefresh)
                        binding.lrv1.refreshComplete(postDetail.size)
                        page++
                        if (postDetail.size < 10) {
                            binding.lrv1.refreshComplete(10, 10000, true)
                            binding.lrv1.setNoMore(true)
                        }
                    } else {
                        // An empty response still reaches the adapter on a refresh, passed with
                        // the refresh flag; on a load-more it only stops paging.
                        if (isRefresh) {
                            adapter.addAll(postDetail, true)
                        }
                        binding.lrv1.refreshComplete(0)
                        binding.lrv1.setNoMore(true)
                    }
                    super.onNext(postDetail)
                }

                override fun onComplete() {
                    super.onComplete()
                    // Which view shows, the empty image or the list, depends on everything the
                    // adapter holds, not only on the last page.
                    binding.ivEmpty.isVisible = adapter.data.isEmpty()
                    binding.lrv1.isVisible = adapter.data.isNotEmpty()
                }

                override fun onError(code: Int, message: String?) {
                    // Stops the refresh or load-more indicator so the list is not left spinning
                    // after a failed request.
                    binding.lrv1.refreshComplete(0)
                    super.onError(code, message)
                }
            })
    }

    // 提交回复期间，收起键盘时不清空回复的楼层
    private var submitting: Boolean = false

    private fun sendReply(binding: DialogVlogReplyBinding) {
        var input = binding.etReply.text.toString().trim()
        if (TextUtils.isEmpty(input)) {
            ToastUtils.postShowShort(R.string.post_null_content)
            return
        }
        // Set before the input is cleared and the validation dialog opens, so a keyboard hide
        // during that time does not reset replyPid.
        submitting = true
        // The trimmed text has already been copied into input, which is what gets sent and later
        // shown locally.
        binding.etReply.setText("")
        ValidateFragmentDialog.show(requireActivity(), "forum_post_reply") { validate: ValidateBean ->
            PostListParams().apply {
                setTid(this@VLogReplyDialogFragment.tid.toString())
                setContent(input)
                // replyPid of 0 means a reply to the post itself, so pid is only sent when a floor
                // was chosen.
                if (replyPid > 0) {
                    setPid(replyPid.toString())
                }
                setToken(validate.token)
                setGeetest_challenge(validate.challenge)
                setGeetest_validate(validate.validate)
                setGeetest_seccode(validate.seccode)
            }.also { params: PostListParams ->
                TServerImpl.getPostList(requireContext(), params)
                    .subscribe(ReplySubmitObserver(this, binding, input))
            }
        }
    }

    /**
     * Passed to VLogReplyAdapter, which reports the tapped row's position and bean.
     */
    fun interface OnReplyClickListener {
        fun onReplyClick(pos: Int, bean: PostReplyBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullWidth_BottomInAndOut2)
        // Without arguments, tid falls back to 0.
        tid = arguments?.getInt("tid", 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_vlog_reply, container, false)
    }

    override fun onDestroyView() {
        // keyboardUtil is only assigned in onViewCreated; releasing it here ends the registration
        // made there.
        keyboardUtil.release()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.apply {
            // Height is the screen height minus 170dp, so on a 2000px-tall screen where 170dp is
            // 510px the dialog is 1490px tall.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight() - DensityUtil.dip2px(170f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog!!.window?.apply {
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
            }
        }
        super.onViewCreated(view, savedInstanceState)
        DialogVlogReplyBinding.bind(view).apply {
            ivClose.setOnClickListener { dismiss() }
            lrv1.layoutManager = LinearLayoutManager(context)
            // Tapping a reply makes it the target: its pid, its row position and the bean are
            // kept, then the input takes focus, shows the author in its hint and opens the
            // keyboard.
            adapter = VLogReplyAdapter(view.context, tid, OnReplyClickListener { pos: Int, bean: PostReplyBean ->
                replyPid = bean.pid
                replyPosition = pos
                replyTarget = bean
                etReply.isFocusable = true
                etReply.isFocusableInTouchMode = true
                etReply.requestFocus()
                etReply.hint = "回复@${bean.author}"
                SoftKeyboardUtil.showKeyboard(activity!!, etReply)
            })
            lrv1.adapter = LRecyclerViewAdapter(adapter)
            lrv1.setFooterViewHint("", "- 暂时没有更多评论 -", "")
            lrv1.setPullRefreshEnabled(true)
            lrv1.setLoadMoreEnabled(true)
            lrv1.setOnRefreshListener { loadReplies(this, true) }
            lrv1.setOnLoadMoreListener { loadReplies(this, false) }
            // Called after both listeners are set, so the first load goes through loadReplies with
            // isRefresh true.
            lrv1.refresh()
            etReply.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendReply(this)
                }
                // Returns true for every action id, so the editor action is consumed even when it
                // is not SEND.
                true
            }
            etReply.setOnClickListener {
                // Tapping the input drops any chosen floor, so the next send goes to the post.
                replyPid = 0
                replyPosition = 0
                replyTarget = null
            }
            keyboardUtil = SoftKeyboardUtil()
            keyboardUtil.register(requireActivity(), object : SoftKeyboardUtil.KeyboardVisibilityListener {
                override fun onVisibilityChanged(keyboardHeight: Int, isVisible: Boolean) {
                    // On hide, the text and hint are reset; replyPid survives only while a
                    // submission is pending.
                    if (!isVisible) {
                        if (!submitting) {
                            replyPid = 0
                        }
                        etReply.setText("")
                        etReply.hint = "有爱评论，说点好听的~"
                    }
                }
            })
        }
    }

    /**
     * Holds the fragment, its binding and the text that was sent. Both completion and error clear
     * submitting and replyPid.
     */
    private class ReplySubmitObserver(
        private val fragment: VLogReplyDialogFragment,
        private val binding: DialogVlogReplyBinding,
        private val content: String,
    ) : DialogErrorObserver<PostListEntity>() {
        override fun onComplete() {
            super.onComplete()
            fragment.submitting = false
            fragment.replyPid = 0
        }

        override fun onError(code: Int, message: String?) {
            fragment.submitting = false
            fragment.replyPid = 0
            super.onError(code, message)
        }

        /**
         * onNext comes before onComplete, so replyPid still holds the target here. For a reply to
         * the post, the list scrolls to the top and reloads. For a floor reply, child_posts is
         * raised and a local child is added only while the new count is under 3, so 1 becomes 2
         * and adds a row, but 2 becomes 3 and does not.
         */
        override fun onNext(postListEntity: PostListEntity) {
            super.onNext(postListEntity)
            if (fragment.replyPid == 0) {
                binding.lrv1.scrollToPosition(0)
                binding.lrv1.refresh()
            } else {
                fragment.replyTarget?.run {
                    child_posts += 1
                    if (child_posts < 3) {
                        PostReplyBean().also {
                            it.fid = this.fid
                            it.pid = postListEntity.pid
                            it.parent_pid = postListEntity.parent_pid
                            it.authorid = SPUtil.getInstance().getUid()
                            it.author = SPUtil.getInstance().username
                            // The content is wrapped in a JsonObject and read back so message
                            // holds it as a JSON element.
                            val message = JsonObject().apply {
                                addProperty("content", content)
                            }
                            it.message = message.get("content")
                            // This replaces the parent_pid taken from the response, so the local
                            // child points at the target floor's pid.
                            it.parent_pid = this.pid
                        }.run(childlist::add)
                    }
                    // Redraws the target row at the position recorded when it was tapped.
                    fragment.adapter.notifyItemChanged(fragment.replyPosition)
                }
            }
        }
    }

    companion object {
        /**
         * Puts tid into the arguments that onCreate reads, then shows the dialog under the tag
         * "VLogReplyDialogFragment".
         */
        fun show(fragmentManager: FragmentManager, tid: Int): VLogReplyDialogFragment {
            return VLogReplyDialogFragment().apply {
                arguments = bundleOf("tid" to tid)
                Tools.showDialogFragment(fragmentManager, this, "VLogReplyDialogFragment")
            }
        }
    }
}
