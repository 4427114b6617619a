package com.evnotra.crazy.module.weight.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

/**
 * One digit box of a code-style input. It reports every press of the delete key to its listener,
 * also when the box is already empty (a soft keyboard then sends no text change), so the owner can
 * clear the box before it.
 */
class CodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    interface DelKeyEventListener {
        fun onDelKeyPressed()
    }

    private var delKeyEventListener: DelKeyEventListener? = null

    fun setDelKeyEventListener(listener: DelKeyEventListener?) {
        delKeyEventListener = listener
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delKeyEventListener?.onDelKeyPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs) ?: return null
        return object : InputConnectionWrapper(connection, true) {
            override fun sendKeyEvent(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                    delKeyEventListener?.onDelKeyPressed()
                    return true
                }
                return super.sendKeyEvent(event)
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                // Soft keyboards delete through here rather than with a key event.
                if (beforeLength == 1 && afterLength == 0) {
                    delKeyEventListener?.onDelKeyPressed()
                    return true
                }
                return super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
    }
}
