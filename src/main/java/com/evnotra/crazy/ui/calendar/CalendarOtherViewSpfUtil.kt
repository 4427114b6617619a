/*
 * Invoking this object returns the shared SPUtil from getInstance.
 */
package com.evnotra.crazy.ui.calendar

import com.evnotra.crazy.utils.SPUtil

object CalendarOtherViewSpfUtil : Function0<SPUtil> {
    override fun invoke() = SPUtil.getInstance()
}
