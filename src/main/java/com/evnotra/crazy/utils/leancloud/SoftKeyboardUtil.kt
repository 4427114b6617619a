package com.evnotra.crazy.utils.leancloud

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard, and tells a listener when it opens or closes on an activity
 * (worked out from the visible part of the window: more than a sixth hidden counts as open).
 */
class SoftKeyboardUtil {

    interface KeyboardVisibilityListener {
        fun onVisibilityChanged(keyboardHeight: Int, isVisible: Boolean)
    }

    private var rootView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun register(activity: Activity, listener: KeyboardVisibilityListener) {
        release()
        val root = activity.window.decorView
        var wasVisible = false
        val onLayout = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val keyboardHeight = root.height - visible.bottom
            val isVisible = keyboardHeight > root.height / 6
            if (isVisible != wasVisible) {
                wasVisible = isVisible
                listener.onVisibilityChanged(if (isVisible) keyboardHeight else 0, isVisible)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(onLayout)
        rootView = root
        layoutListener = onLayout
    }

    fun setOnKeyboardChangeListener(activity: Activity, listener: (Int, Boolean) -> Unit) {
        register(activity, object : KeyboardVisibilityListener {
            override fun onVisibilityChanged(keyboardHeight: Int, isVisible: Boolean) = listener(keyboardHeight, isVisible)
        })
    }

    fun setKeyboardListener(activity: Activity, listener: (Int, Boolean) -> Unit) {
        setOnKeyboardChangeListener(activity, listener)
    }

    /** Stops listening. */
    fun release() {
        val root = rootView
        val onLayout = layoutListener
        if (root != null && onLayout != null) {
            root.viewTreeObserver.removeOnGlobalLayoutListener(onLayout)
        }
        rootView = null
        layoutListener = null
    }

    companion object {
        @JvmStatic
        fun showKeyboard(context: Context, view: View) {
            view.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        @JvmStatic
        fun showSoftKeyboard(context: Context, view: View) {
            showKeyboard(context, view)
        }

        @JvmStatic
        fun hideSoftKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** Hides the keyboard of the activity's focused view (nothing for another context). */
        @JvmStatic
        fun hideKeyboard(context: Context) {
            val view = (context as? Activity)?.currentFocus ?: return
            hideSoftKeyboard(context, view)
        }
    }
}
