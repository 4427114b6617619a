/*
 * A chat input bar that switches between a typing mode and a voice-record mode, remembers the
 * chosen mode through SPUtil, and hands typed text, quick-question taps and report taps to
 * callbacks set by the host. Click listeners and a text watcher set up in init drive
 * showInputMode, showRecordMode, toggleExpanded and updateSendButtons. These share the expanded
 * flag and the edit text's contents to decide which buttons show. The sendEnabled flag gates every
 * send path, and pendingClear decides whether the host's later clearInputText call wipes the
 * field.
 */
package com.evnotra.crazy.ui.aichat.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnotra.crazy.databinding.AiChatInputViewBinding
import com.evnotra.crazy.ui.aichat.AiChatRecQuestionAdapter
import com.evnotra.crazy.ui.aichat.entity.QuickQuestionData
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import com.evnotra.lib.utilandview.extension.*
import java.io.File
import kotlin.properties.Delegates

class AiChatInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val tag = "AiChatInputView"

    private val binding = AiChatInputViewBinding.inflate(LayoutInflater.from(context), this)

    private var expanded = false
    /**
     * Set to true after a typed send and to false after a quick-question send, so only the clear
     * that follows a quick-question send is skipped.
     */
    private var pendingClear = true
    /**
     * Read by the send button, the report entry and quick-question taps; while false those taps do
     * nothing, though the buttons still look the same.
     */
    private var sendEnabled = true

    enum class ViewMode {
        INPUT, RECORD
    }

    private val questionAdapter = AiChatRecQuestionAdapter(context)

    // The selected input mode is persisted whenever it changes
    private var chatViewMode: ViewMode by Delegates.observable(SPUtil.getAiChatInputViewMode()) { _, _, newValue ->
        SPUtil.setAiChatInputViewMode(newValue)
    }

    var onSendText: ((String) -> Unit)? = null
    var onSendRecord: ((File, Int) -> Unit)? = null
    var onClickReport: (() -> Unit)? = null

    /**
     * Example: the user types "hi" and then taps a quick question, so pendingClear is false; the
     * next call keeps "hi" and resets the flag, so a later call clears.
     */
    fun clearInputText() {
        if (pendingClear) {
            binding.etMsg.text.clear()
        }
        pendingClear = true
    }

    init {
        initRecQuestionList()
        // The text is passed as typed, with no trimming, and the field is not cleared here;
        // clearing is left to the host calling clearInputText.
        binding.tvSend.onClick {
            if (sendEnabled) {
                onSendText?.invoke(binding.etMsg.text.toString())
                pendingClear = true
            }
        }
        binding.ivMore.onClick {
            // Opening the extra panel also hides the keyboard, so the two don't compete for screen
            // space.
            binding.clyMore.run { visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE }
            binding.etMsg.hideKeyboard()
        }
        binding.ivExpand.onClick {
            toggleExpanded()
        }
        binding.ivVoice.onClick {
            showRecordMode()
        }
        binding.ivKeyboard.onClick {
            showInputMode()
        }
        binding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Runs on every edit, so the send, more, tips and expand buttons follow the current
            // text and its line count.
            override fun afterTextChanged(editable: Editable?) {
                updateSendButtons()
            }
        })
        binding.entryReport.onClick {
            if (sendEnabled) {
                onClickReport?.invoke()
                AnalyticsEvents.logAi("Medical_Reports")
            }
        }
        // Restores the saved mode; both branches also write the same mode back and log an
        // analytics event each time the view is built.
        when (chatViewMode) {
            ViewMode.INPUT -> showInputMode()
            ViewMode.RECORD -> showRecordMode()
        }
    }

    private fun initRecQuestionList() {
        binding.rvQuestion.layoutManager =
            LinearLayoutManager(binding.rvQuestion.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvQuestion.addItemDecoration(
            Tools.createSpaceItemDecoration(binding.rvQuestion.context, 0, dpToPx(4), 0)
        )
        binding.rvQuestion.adapter = questionAdapter
        questionAdapter.onItemClickListener = { _, data ->
            if (sendEnabled) {
                AnalyticsEvents.logAi("Quick_input")
                onSendText?.invoke(data.content)
                pendingClear = false
            }
        }
    }

    fun setMoreVisible(visible: Boolean) {
        binding.clyMore.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showInputMode() {
        binding.etMsg.run {
            visibility = View.VISIBLE
            maxLines = 7
        }
        binding.ivKeyboard.visibility = View.GONE
        binding.ivVoice.visibility = View.VISIBLE
        binding.btnRecord.visibility = View.GONE
        updateSendButtons()
        chatViewMode = ViewMode.INPUT
        AnalyticsEvents.logAi("Typing_input")
    }

    fun setInputFocused(focused: Boolean) {
        if (focused) {
            binding.etMsg.showKeyboard()
        } else {
            binding.etMsg.hideKeyboard()
        }
    }

    /**
     * The edit text is made INVISIBLE, not GONE, so it keeps its space in the layout, and its text
     * is kept for when typing mode returns.
     */
    private fun showRecordMode() {
        binding.etMsg.run {
            visibility = View.INVISIBLE
            maxLines = 1
        }
        binding.ivKeyboard.visibility = View.VISIBLE
        binding.ivVoice.visibility = View.GONE
        binding.btnRecord.visibility = View.VISIBLE
        binding.tvSend.visibility = View.GONE
        binding.ivMore.visibility = View.VISIBLE
        binding.tvTips.visibility = View.INVISIBLE
        binding.ivExpand.visibility = View.GONE
        binding.etMsg.hideKeyboard()
        chatViewMode = ViewMode.RECORD
        AnalyticsEvents.logAi("Voice_input")
    }

    /**
     * Expanded: the root fills its parent (-1), and the edit text gets height 0 with no line
     * limit. Collapsed: both wrap content (-2), and lines are capped at 7, as in showInputMode.
     */
    private fun toggleExpanded() {
        binding.ivExpand.animate().rotationBy(180f)
        expanded = !expanded
        binding.tvSend.visibility = if (!expanded) View.VISIBLE else View.GONE
        binding.ivVoice.visibility = if (!expanded) View.VISIBLE else View.GONE
        binding.ivKeyboard.visibility = View.GONE
        if (expanded) {
            binding.root.setLayoutHeight(-1)
            binding.etMsg.setLayoutHeight(0)
            binding.etMsg.maxLines = Int.MAX_VALUE
        } else {
            binding.root.setLayoutHeight(-2)
            binding.etMsg.setLayoutHeight(-2)
            binding.etMsg.maxLines = 7
        }
    }

    private fun updateSendButtons() {
        val inputEmpty = binding.etMsg.text.isEmpty()
        // Send stays hidden while the bar is expanded, even if text is present.
        binding.tvSend.visibility = if (!inputEmpty && !expanded) View.VISIBLE else View.GONE
        binding.ivMore.visibility = if (inputEmpty) View.VISIBLE else View.GONE
        binding.tvTips.visibility = if (inputEmpty) View.VISIBLE else View.INVISIBLE
        // Example: with 3 lines of text the expand arrow shows; it also stays visible while
        // expanded, so the user can collapse again.
        binding.ivExpand.visibility =
            if (binding.etMsg.lineCount > 2 || expanded) View.VISIBLE else View.GONE
    }

    fun setQuickQuestions(quickQuestions: List<QuickQuestionData>) {
        // An empty list hides the whole quick-question group, but the adapter is still updated
        // with it.
        binding.groupQuestion.visibility =
            if (quickQuestions.isEmpty()) View.GONE else View.VISIBLE
        questionAdapter.addAll(quickQuestions, true)
    }

    fun setSendEnabled(enabled: Boolean) {
        sendEnabled = enabled
    }
}
