/*
 * Carries the rate text, level code and advice text that HcgTrendResultView.setData displays.
 */
package com.evnotra.crazy.ui.hcgtrend.views

data class HcgTrendResultUiState(
    val rateStr: String?,
    val level: Int,
    val adv: String?,
)
