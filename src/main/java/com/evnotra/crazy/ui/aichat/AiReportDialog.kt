/*
 * Shows a bottom-sheet dialog for reporting an AI chat message, where the user picks one or more
 * preset reasons and can add free text. show() stores the chat id in the arguments. onViewCreated
 * binds the layout, sets up the reason chips and starts observing the view model. Tapping a chip
 * toggles its label in selectedReasons, which re-enables or disables submit and redraws the chips.
 * Submit sends the joined reasons and the typed text through the view model. A SUCCESS result
 * clears the selection, shows a toast and dismisses the dialog.
 */
package com.evnotra.crazy.ui.aichat

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AiReportDialogBinding
import com.evnotra.crazy.databinding.CommonTextItemBinding
import com.evnotra.crazy.ui.aichat.viewmodel.AiChatReportVModel
import com.evnotra.crazy.ui.dialog.BaseBottomDialogFragment
import com.evnotra.crazy.utils.StatusResult
import com.evnotra.crazy.utils.Tools
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.lib.utilandview.extension.onClick
import com.evnotra.lib.utilandview.extension.dp
import com.evnotra.lib.utilandview.extension.showToast
import com.google.android.flexbox.FlexboxLayoutManager

class AiReportDialog : BaseBottomDialogFragment() {
    /**
     * Holds the labels of the tapped reasons and is shared by chip clicks, submit enabling and the
     * submit payload; being a HashSet, its iteration order is not tap order.
     */
    private val selectedReasons = hashSetOf<String>()
    private var binding: AiReportDialogBinding? = null

    private val viewModel: AiChatReportVModel by lazy {
        ViewModelProvider(this)[AiChatReportVModel::class.java]
    }

    /**
     * Read once from the arguments set by show(); falls back to 0 when the dialog has no
     * arguments.
     */
    private val chatId: Int by lazy {
        arguments?.getInt(ARG_CHAT_ID) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.ai_report_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before initViews and observeViewModel, which both reach the views through the
        // null-safe binding.
        binding = AiReportDialogBinding.bind(view)
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        binding?.apply {
            ivClose.setOnClickListener { dismiss() }

            rvReason.apply {
                layoutManager = FlexboxLayoutManager(requireContext())
                addItemDecoration(Tools.getItemDecoration(context, 0, 18.dp, 0))
                addItemDecoration(Tools.getItemDecoration(context, 0, 24.dp, 1))
                adapter = AiReportAdapter().apply {
                    addAll(
                        listOf(
                            "解答内容错误/答案过时",
                            "乱码",
                            "未充分理解问题",
                            "答案违规/有害/不安全",
                            "色情低俗",
                            "谩骂攻击"
                        )
                    )
                }
            }

            // refreshSubmitEnabled only checks selectedReasons, so typing re-evaluates the button
            // but text alone never enables it.
            etReason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    refreshSubmitEnabled()
                }
            })

            tvSubmit.onClick {
                // With reasons "A" and "B" selected this sends "A|B" or "B|A", following HashSet
                // order; the typed text goes as a separate, possibly empty, argument.
                viewModel.submitReport(chatId, selectedReasons.joinToString("|"), etReason.text.toString())
            }
        }
    }

    private fun observeViewModel() {
        // Only SUCCESS acts; any other status leaves the dialog open with its selection intact.
        viewModel.getReportResult().observe(viewLifecycleOwner) {
            when (it.status) {
                StatusResult.Status.SUCCESS -> {
                    selectedReasons.clear()
                    showToast("举报成功")
                    dismiss()
                }

                else -> {}
            }
        }

    }

    private fun refreshSubmitEnabled() {
        binding?.apply {
            tvSubmit.isEnabled = selectedReasons.isNotEmpty()
        }
    }

    /**
     * Inner so it can read selectedReasons and call refreshSubmitEnabled; requireContext() runs at
     * construction, so it is created only once the fragment is attached, as in initViews.
     */
    inner class AiReportAdapter : SimpleRecyclerviewAdapter<String>(requireContext(), null) {
        override fun getItemResource(viewType: Int): Int = R.layout.common_text_item

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindHolder(holder: CustomViewHolder, position: Int) {
            val itemBinding = CommonTextItemBinding.bind(holder.itemView)
            itemBinding.root.apply {
                // Forcing WRAP_CONTENT width lets the flexbox layout size each chip by its text.
                this.layoutParams = this.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                this.text = data[position]
                textSize = 14f
                setPadding(12.dp, 4.dp, 12.dp, 4.dp)
                setBackgroundResource(R.drawable.selector_ai_report_item)
                // Selection is matched by the displayed label, so each label acts as its own key.
                this.isSelected = selectedReasons.contains(text)
                setTextColor(Color.parseColor("#666666"))
                onClick {
                    // Toggle the reason in the selection
                    if (selectedReasons.contains(text)) selectedReasons.remove(text) else selectedReasons.add(
                        text.toString()
                    )
                    refreshSubmitEnabled()
                    // A full rebind is needed because a chip's selected state is only applied
                    // during binding.
                    notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val ARG_CHAT_ID = "chat_id"

        /**
         * Putting chatId in the arguments keeps it available after the fragment is recreated.
         */
        fun show(fm: FragmentManager, chatId: Int) {
            val fragment = AiReportDialog().apply {
                arguments = bundleOf(ARG_CHAT_ID to chatId)
            }
            fragment.show(fm, "AiReportDialog")
        }
    }
}
