/*
 * Supplies a new SoftKeyboardUtil on each invoke, for use wherever a no-argument factory function
 * is expected.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import com.evnotra.crazy.utils.leancloud.SoftKeyboardUtil
import kotlin.jvm.functions.Function0

internal object SoftKeyboardUtilProvider : Function0<SoftKeyboardUtil> {
    override fun invoke(): SoftKeyboardUtil {
        return SoftKeyboardUtil()
    }
}
