/*
 * Handles an error by printing its stack trace only, without rethrowing it.
 */
package com.evnotra.crazy.ui.motherbabychange

internal object RefreshAnalysisErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
