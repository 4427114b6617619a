/*
 * A singleton no-argument function whose invocation also does nothing.
 */
package com.evnotra.crazy.ui.calendar

internal object CalendarActivitySendRequest2 : () -> Unit {
    override fun invoke() {}
}
