/*
 * Gives about 72.5% of getScreenWidth, truncated toward zero; for example, a width of 1080 gives
 * 783.
 */
package com.evnotra.crazy.ui.aichat

import android.content.Context
import com.evnotra.lib.utilandview.extension.getScreenWidth

class MaxWidthInitializer(private val context: Context) : () -> Int {

    override fun invoke(): Int {
        return (getScreenWidth(context) * 0.72533333f).toInt()
    }
}
