/*
 * Input bar for an AI chat that switches between a text-entry mode and a record mode, and stores
 * the chosen mode through SPUtil so the next instance starts in the same mode. Every edit to the
 * text field runs updateButtonVisibility, which decides whether send, the tips text and the expand
 * toggle appear. Sending hands the text to onSendText and disables send, so the host must later
 * call setSendEnabled(true) and resetInput to clear the field. toggleExpand switches the bar
 * between full height with unlimited lines and wrap-content height with seven lines.
 */
package com.evnotra.crazy.ui.aichat.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnotra.crazy.databinding.AiChatPhotoInputViewBinding
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.lib.utilandview.extension.hideKeyboard
import com.evnotra.lib.utilandview.extension.onClick
import com.evnotra.lib.utilandview.extension.setLayoutHeight
import com.evnotra.lib.utilandview.extension.showKeyboard
import java.io.File
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AiChatPhotoInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AiChatPhotoInputViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * True while toggleExpand has the bar at full height, and read by updateButtonVisibility to
     * keep send hidden in that state.
     */
    private var expanded = false
    private var needsClear = true

    var onSendRecord: ((File, Int) -> Unit)? = null

    var onSendText: ((String) -> Unit)? = null

    // The chosen input mode is persisted whenever it changes
    private var chatViewMode: AiChatInputView.ViewMode by ChatViewModeObserver(SPUtil.getAiChatInputViewMode())

    init {
        // Sends a fixed prompt string rather than the field's text, and leaves needsClear and the
        // send button's enabled state untouched.
        binding.tvSearch.onClick {
            onSendText?.invoke("请帮我解读报告")
        }
        binding.tvSend.onClick {
            onSendText?.invoke(binding.etMsg.text.toString())
            needsClear = true
            // Nothing in this class enables send again, so the host has to call
            // setSendEnabled(true) once it is ready.
            setSendEnabled(false)
        }
        binding.ivExpand.onClick {
            toggleExpand()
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
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            // Also fires on setText from setTint and on clear from resetInput, so the buttons
            // follow programmatic changes too.
            override fun afterTextChanged(editable: Editable?) {
                updateButtonVisibility()
            }
        })

        // Both show methods assign chatViewMode, so restoring the saved mode here also writes that
        // same value back to SPUtil.
        when (chatViewMode) {
            AiChatInputView.ViewMode.INPUT -> showInputMode()
            AiChatInputView.ViewMode.RECORD -> showRecordMode()
        }
    }

    private fun showInputMode() {
        binding.etMsg.visibility = VISIBLE
        binding.etMsg.maxLines = 7
        binding.ivKeyboard.visibility = GONE
        binding.ivVoice.visibility = VISIBLE
        binding.btnRecord.visibility = GONE
        updateButtonVisibility()
        chatViewMode = AiChatInputView.ViewMode.INPUT

    }

    private fun showRecordMode() {
        // INVISIBLE keeps the field's space in the layout, unlike GONE, and one max line keeps
        // that space to a single row.
        binding.etMsg.visibility = INVISIBLE
        binding.etMsg.maxLines = 1
        binding.ivKeyboard.visibility = VISIBLE
        binding.ivVoice.visibility = GONE
        binding.btnRecord.visibility = VISIBLE
        // Record mode hides send, tips and expand directly instead of going through
        // updateButtonVisibility.
        binding.tvSend.visibility = GONE
        binding.tvTips.visibility = INVISIBLE
        binding.ivExpand.visibility = GONE
        binding.etMsg.hideKeyboard()
        chatViewMode = AiChatInputView.ViewMode.RECORD
    }

    private fun toggleExpand() {
        // Each toggle turns the arrow another half turn, so two toggles bring it back to where it
        // started.
        binding.ivExpand.animate().rotationBy(180f)
        expanded = !expanded
        binding.tvSend.visibility = if (expanded) GONE else VISIBLE
        binding.ivVoice.visibility = if (expanded) GONE else VISIBLE
        binding.ivKeyboard.visibility = GONE
        if (expanded) {
            // The values -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT layout sizes.
            binding.root.setLayoutHeight(-1)
            binding.etMsg.setLayoutHeight(0)
            binding.etMsg.maxLines = Int.MAX_VALUE
        } else {
            binding.root.setLayoutHeight(-2)
            binding.etMsg.setLayoutHeight(-2)
            binding.etMsg.maxLines = 7
        }
    }

    private fun updateButtonVisibility() {
        val hasContent = binding.etMsg.text.isNotEmpty()
        // For example, non-empty text that wraps to 3 lines while collapsed shows send, hides the
        // tips and shows expand, and empty text shows only the tips.
        binding.tvSend.visibility = if (hasContent && !expanded) VISIBLE else GONE
        binding.tvTips.visibility = if (hasContent) INVISIBLE else VISIBLE
        binding.ivExpand.visibility =
            if (binding.etMsg.lineCount > 2 || expanded) VISIBLE else GONE
    }

    fun resetInput() {
        // needsClear is set back to true afterwards, so the next call clears the field as well.
        if (needsClear) binding.etMsg.text.clear()
        needsClear = true
    }

    fun setBottomVisible(visible: Boolean) {
        binding.groupBottom.visibility = if (visible) VISIBLE else GONE
    }

    fun setInputFocused(focused: Boolean) {
        if (focused) binding.etMsg.showKeyboard() else binding.etMsg.hideKeyboard()
    }


    private class ChatViewModeObserver(
        value: AiChatInputView.ViewMode,
    ) : ObservableProperty<AiChatInputView.ViewMode>(value) {
        /**
         * ObservableProperty calls this after every assignment, even when the new mode equals the
         * old one.
         */
        override fun afterChange(
            property: KProperty<*>,
            oldValue: AiChatInputView.ViewMode,
            newValue: AiChatInputView.ViewMode
        ) {
            SPUtil.setAiChatInputViewMode(newValue)
        }

    }

    fun setSendEnabled(enabled: Boolean) {
        binding.tvSend.isEnabled = enabled
    }

    fun setTint(tint: String) {
        // Replaces the field's whole content, and through the text watcher this also refreshes the
        // buttons.
        binding.etMsg.setText(tint)
    }
}
