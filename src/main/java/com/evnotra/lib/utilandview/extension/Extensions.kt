package com.evnotra.lib.utilandview.extension

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/*
 * Small view and unit helpers: dp and sp to pixels, screen width, click listeners, toasts, and a
 * check for numeric text.
 */

private val metrics get() = Resources.getSystem().displayMetrics

/** dp to whole pixels (rounded). */
fun dpToPx(dp: Int): Int = (dp * metrics.density + 0.5f).toInt()

/** dp to pixels. */
fun dpToPx(dp: Float): Float = dp * metrics.density

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

@JvmName("floatDpToPx")
fun Float.dpToPx(): Float = dpToPx(this)

val Int.dpToPx: Int get() = dpToPx(this)

val Int.dp: Int get() = dpToPx(this)

fun dp2px(dp: Int): Int = dpToPx(dp)

fun Context.dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

val Int.dp2px: Int get() = dpToPx(this)

/** sp to pixels (follows the user's font size). */
fun spToPx(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)

fun spToPx(sp: Int): Float = spToPx(sp.toFloat())

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

@JvmName("contextScreenWidth")
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/** Runs [action] with the view when it is clicked. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

fun showToast(context: Context?, message: CharSequence?) {
    if (context != null && !message.isNullOrEmpty()) {
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}

@JvmName("contextShowToast")
fun Context.showToast(message: CharSequence?) = showToast(this, message)

fun Context.showToast(@StringRes resId: Int) = showToast(this, getString(resId))

fun Fragment.showToast(message: CharSequence?) = showToast(context, message)

fun Fragment.showToast(@StringRes resId: Int) = showToast(context, getString(resId))

fun Context.toast(message: CharSequence?) = showToast(this, message)

fun Fragment.toast(message: CharSequence?) = showToast(context, message)

/** Whether the text is a number (digits with an optional sign and decimal point). */
fun isNumeric(text: String?): Boolean = text != null && text.matches(Regex("^[-+]?\\d+(\\.\\d+)?$"))

/** Focuses the view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Closes the soft keyboard of the view's window. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/** Sets the layout height in pixels (or MATCH_PARENT / WRAP_CONTENT) and lays the view out again. */
fun View.setLayoutHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}

/** Sets the layout width in pixels (or MATCH_PARENT / WRAP_CONTENT) and lays the view out again. */
fun View.setViewWidth(width: Int) {
    val params = layoutParams ?: return
    params.width = width
    layoutParams = params
}

/** A click listener whose block gets the view with its own type (e.g. a Button's text can be read). */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.setOnClick(block: (T) -> Unit) {
    setOnClickListener { block(it as T) }
}

/** Observes the live data while the owner is at least started; null values are not handed on. */
fun <T> androidx.lifecycle.LiveData<T>.observeData(owner: androidx.lifecycle.LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { value -> if (value != null) block(value) }
}

/** Listens to the text of the edit text; each callback is optional. */
fun addTextWatcher(
    editText: android.widget.EditText,
    afterTextChanged: (android.text.Editable?) -> Unit = {},
    beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
): android.text.TextWatcher {
    val watcher = object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            beforeTextChanged(s, start, count, after)

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            onTextChanged(s, start, before, count)

        override fun afterTextChanged(s: android.text.Editable?) = afterTextChanged(s)
    }
    editText.addTextChangedListener(watcher)
    return watcher
}

/** The number written out without an exponent, e.g. 65.5 gives "65.5" and 1.0E-4 gives "0.00010". */
fun Double.toPlainString(): String = java.math.BigDecimal.valueOf(this).toPlainString()

/** Sets the view's layout height in pixels (or MATCH_PARENT / WRAP_CONTENT). */
fun setViewHeight(view: View, height: Int) = view.setLayoutHeight(height)

/** Runs [action] with the view when it is clicked. */
fun setViewClickListener(view: View, action: (View) -> Unit) = view.onClick(action)
