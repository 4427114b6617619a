package com.evnotra.crazy.ui.calendar

/**
 * Callback used by the start-pregnant dialog; refreshes the hosting calendar activity.
 */
class StartPregnantDialogCallback(private val view: CalendarDateLineView) : (() -> Unit) {

    /**
     * Runs when the dialog fires its callback; no arguments, nothing returned.
     */
    override fun invoke() {
        // Throws NullPointerException if the view has no activity attached.
        view.activity!!.run {
            refresh()
        }
    }
}
