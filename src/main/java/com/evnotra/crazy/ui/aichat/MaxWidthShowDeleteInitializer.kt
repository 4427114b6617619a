/*
 * Gives 65.6% of getScreenWidth, truncated toward zero; for example, a width of 1080 gives 708,
 * narrower than the 72.5% width.
 */
package com.evnotra.crazy.ui.aichat

import android.content.Context
import com.evnotra.lib.utilandview.extension.getScreenWidth

class MaxWidthShowDeleteInitializer(private val context: Context) : () -> Int {

    override fun invoke(): Int {
        return (getScreenWidth(context) * 0.656f).toInt()
    }
}
