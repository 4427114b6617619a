/*
 * A singleton no-argument function whose invocation does nothing.
 */
package com.evnotra.crazy.ui.calendar

internal object CalendarActivitySendRequest1 : () -> Unit {
    override fun invoke() {}
}
