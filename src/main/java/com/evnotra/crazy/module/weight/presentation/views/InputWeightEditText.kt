/*
 * Builds a weight entry row of one-character digit boxes, a decimal point, one decimal box and a
 * kg or lbs label as children of this horizontal layout. Child order is the shared state: integer
 * boxes at 0 until integerDigits, the point at index integerDigits, the decimal box next and the
 * unit label last. The first digit decides whether a third integer box exists, focus is steered to
 * the first empty box, and setValue and value convert between a number and the boxes in the
 * displayed unit.
 */
package com.evnotra.crazy.module.weight.presentation.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import com.evnotra.lib.utilandview.extension.addTextWatcher
import com.evnotra.lib.utilandview.extension.dpToPx
import com.evnotra.lib.utilandview.extension.isNumeric
import com.evnotra.lib.utilandview.extension.showKeyboard
import com.evnotra.lib.utilandview.extension.toPlainString

/**
 * 小数点后1位的体重输入框，单位直接显示kg或者lbs
 */
class InputWeightEditText @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener,
    CodeEditText.DelKeyEventListener {

    /**
     * Number of integer boxes, 2 or 3; also the index of the decimal point child.
     */
    private var integerDigits = 2 //整数部分长度
    private var lastClearTime: Long = 0L
    private val decimalDigits = 1 //小数部分长度
    /**
     * True while setValue fills boxes, so the text watchers neither add nor remove boxes nor move
     * focus.
     */
    private var settingValue = false //正在设置数值，监听器不处理
    /**
     * Starts from the stored preference without running the setter; later changes also relabel the
     * unit view.
     */
    var unitIsKg = SPUtil.getInstance().isKgUnit
        private set(value) {
            unitTextView.text = if (value) "kg" else "lbs"
            field = value
        }

    private var emptyHint = "—"
    private var hintColor = Color.parseColor("#FF6C9A")
    private var textColor = Color.parseColor("#FF6C9A")
    private var textSize = 24f


    private val unitTextView by lazy {
        TextView(context).also {
            initUnitView(it, if (unitIsKg) "kg" else "lbs")
        }
    }


    /**
     * When the child at index is not an EditText, such as the point while a three-digit value is
     * set, a new box is inserted there and the point shifts right.
     */
    private fun setDigitAt(index: Int, number: String) {
        val view = getChildAt(index)
        if (view is EditText) {
            view.setText(number)
        } else {
            CodeEditText(context).also {
                it.setText(number)
                initEditText(it, index)
                addView(it, index)
            }
        }
    }

    /**
     * Scans from the last decimal box back to the first, clears the first filled one and focuses
     * it; a press within 100 ms of the previous clear does nothing.
     */
    private fun clearRecentInput() {
        val now = System.currentTimeMillis()
        val lastDecimal = integerDigits + decimalDigits //最后一位小数
        for (i in lastDecimal downTo 0) {
            val child = getChildAt(i)
            if (child !is EditText) {
                continue
            }
            if (child.text.isNotEmpty() && now - lastClearTime > 100) {
                child.setText("")
                child.requestFocus()
                lastClearTime = now
                return
            }
        }
    }

    /**
     * Entered digits are cleared, not converted, when the unit flips.
     */
    fun toggleUnit() {
        unitIsKg = !unitIsKg
        resetDigits()
    }


    /**
     * Drops the third integer box if present, then empties every box from last to first and
     * focuses box 0; the watchers return early on empty text, so clearing changes no layout.
     */
    private fun resetDigits() {
        //还原editor
        if (integerDigits > 2) {
            for (i in integerDigits - 1 downTo 2) {
                if (getChildAt(i) is EditText) {
                    removeViewAt(i)
                }
            }
            integerDigits = 2
        }
        for (i in childCount - 1 downTo 0) {
            if (getChildAt(i) is EditText) {
                val editText = getChildAt(i) as EditText
                editText.setText("")
                if (i == 0) {
                    editText.requestFocus()
                }
            }
        }
    }

    /**
     * Checks every child except the unit label; when all boxes are filled, the last decimal box at
     * childCount - 2 gets the keyboard.
     */
    private fun focusFirstEmpty() {
        //焦点跑到第一个空的上面
        val childCount = childCount
        for (i in 0 until childCount - 1) {
            if (getChildAt(i) !is EditText) {
                continue
            }
            val editText = getChildAt(i) as EditText
            if (editText.text.isEmpty()) {
                editText.showKeyboard()
                return
            }
        }
        if (getChildAt(childCount - 2) is EditText) {
            (getChildAt(childCount - 2) as EditText).showKeyboard()
        }
    }

    override fun onDelKeyPressed() {
        clearRecentInput()
    }

    /**
     * Focus on any box is sent on to the first empty one, so digits are entered left to right.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            focusFirstEmpty()
        }
    }

    /**
     * onInterceptTouchEvent routes every touch here; a down requests focus and the click then
     * reaches the listener set in initViews.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            requestFocus()
        }
        return super.onTouchEvent(event)
    }

    //拦截所有触摸事件，交给自身处理
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    /**
     * Each box holds one number character with no cursor or background and reports delete presses
     * and focus changes back to this layout.
     */
    private fun initEditText(editText: CodeEditText, index: Int) {
        //设置margin
        val child = LayoutParams(-2, -2)
        child.marginEnd = dpToPx(5)
        editText.layoutParams = child
        editText.hint = emptyHint
        editText.setHintTextColor(hintColor)
        editText.setBackgroundDrawable(null)
        editText.gravity = Gravity.CENTER
        editText.isCursorVisible = false
        editText.maxEms = 1
        editText.setTextColor(textColor)
        editText.setTextSize(textSize)
        editText.maxLines = 1
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.typeface = Typeface.DEFAULT_BOLD
        editText.setPadding(0, 0, 0, 0)
        editText.setDelKeyEventListener(this)
        editText.onFocusChangeListener = this

        //监听事件
        addTextWatcher(editText, { s ->
            if (s.isNullOrEmpty() || settingValue) return@addTextWatcher
            //设置下一位数字是否为整数或小数部分
            if (index == 0) {
                // Only box 0 reshapes the row: in kg a first digit of 0 or 1 means three integer
                // digits (1, 2, 5 for 125), in lbs any first digit below 4 does; the third box is
                // inserted before the point or removed to match.
                val input = s.toString()
                val nextIsDecimal =
                    if (unitIsKg) isNumeric(input) && input.toInt() <= 1 else isNumeric(input) && input.toInt() < 4
                if (nextIsDecimal) {
                    if (integerDigits == 2) {
                        CodeEditText(editText.context).let {
                            initEditText(it, 2)
                            addView(it, 2)
                        }
                        integerDigits = 3
                    }
                } else {
                    if (integerDigits == 3) {
                        removeViewAt(2)
                        integerDigits = 2
                    }
                }
            }

            //焦点转移到正确的位置
            focusFirstEmpty()
        })
    }

    /**
     * 初始化单位的View
     */
    private fun initUnitView(unitView: TextView, s: String) {
        val child = LayoutParams(-2, -2)
        child.marginEnd = dpToPx(5)
        unitView.layoutParams = child
        unitView.text = s
        unitView.setTextSize(textSize)
        unitView.setTypeface(Typeface.DEFAULT_BOLD)
        unitView.setTextColor(textColor)
    }

    /**
     * Creates integerDigits + decimalDigits boxes, then inserts the point at index integerDigits,
     * giving box, box, point, box, unit.
     */
    private fun initViews() {
        //初始化输入框
        val digits = integerDigits + decimalDigits
        for (i in 0 until digits) {
            val editText = CodeEditText(context)
            initEditText(editText, i)
            addView(editText)
            //默认第一个有焦点
            if (i == 0 && isEnabled) {
                // Shows the keyboard on the first box 50 ms later, only if the layout is enabled
                // when built.
                editText.postDelayed({
                    editText.isFocusable = true
                    editText.showKeyboard()
                }, 50L)
            }
        }

        //添加小数点
        TextView(context).also {
            initUnitView(it, ".")
            addView(it, integerDigits)
            //unit
            addView(unitTextView)
        }

        //所有空白区域的点击事件
        setOnClickListener {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view is EditText) {
                    if (view.text.isEmpty()) {
                        view.showKeyboard()
                        break
                    }
                    if (i == childCount - 2) {
                        view.showKeyboard()
                    }
                }
            }
        }
    }


    /**
     * 0.0 leaves the row empty; otherwise the value is converted to pounds for lbs, each integer
     * character fills one box (123.4 yields three), and only the first character after the point
     * is used.
     */
    fun setValue(value: Double) {
        resetDigits()
        if (value == 0.0) return
        settingValue = true
        var valueNumber = if (unitIsKg) value else Tools.kgToLbs(value)
        val plainText = valueNumber.toPlainString()
        //设置每一个值
        val strings = plainText.split(".")
        var pointer: Int
        val str1 = strings[0] //整数部分
        pointer = str1.length
        integerDigits = pointer //显示的整数位数
        for (i in 0 until pointer) {
            setDigitAt(i, str1[i].toString())
        }

        //小数点跳过

        //设置小数部分
        for (i in integerDigits + 1 until (integerDigits + decimalDigits + 1)) {
            // Reads plainText at the same index as the child because the point sits at index
            // integerDigits in both; plainText needs at least one digit after the point.
            setDigitAt(i, plainText[i].toString())
        }

        focusFirstEmpty()
        settingValue = false
    }

    /**
     * Joins the text of every child but the unit label, e.g. 6, 0, ., 5 gives 60.5 in the
     * displayed unit; with no digits entered the text is just "." and the result is null.
     */
    val value: Double?
        get() {
            val result = StringBuffer()
            val childCount = childCount - 1 //不包括最后一个单位
            for (i in 0 until childCount) {
                val child = getChildAt(i) as TextView
                result.append(child.text)
            }
            return result.toString().toDoubleOrNull()
        }


    init {
        initViews()
    }

}
