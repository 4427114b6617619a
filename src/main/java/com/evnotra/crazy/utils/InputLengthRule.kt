/*
 * Sets input length bounds: a minimum of 1 and a maximum of 2 or 3, depending on the first
 * character and the unit setting.
 */
package com.evnotra.crazy.utils

import android.text.Editable
import input.InputRule

class InputLengthRule : InputRule() {
    /**
     * 最少长度 | 可能为浮点数，先限制最多3位和最少1位
     */
    override fun minLength(s: Editable): Int {
        return 1
    }

    override fun maxLength(s: Editable): Int {
        return when {
            // In kg, only a leading 1 allows 3 characters, e.g. 150. Otherwise a leading 1 or 2
            // does, e.g. 250.
            SPUtil.getInstance().isKgUnit() ->
                if (s.toString().startsWith("1")) 3 else 2
            else -> {
                if (s.toString().startsWith("1") || s.toString().startsWith("2")) 3 else 2
            }
        }
    }
}
