/*
 * Carries the payment info as one case of the sealed report state.
 */
package com.evnotra.crazy.ui.pregnantcheckreport

import com.evnotra.crazy.entity.PayInfo

class PayReportState(val payInfo: PayInfo) : ReportState()
