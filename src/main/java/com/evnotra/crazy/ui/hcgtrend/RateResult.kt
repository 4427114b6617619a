package com.evnotra.crazy.ui.hcgtrend

/**
 * Result of rating an HCG growth ratio: the ratio itself (NaN when there is none to rate), the
 * level code shown on the result (0 = no rating), and the advice text.
 */
data class RateResult(
    val rate: Double,
    val level: Int,
    val desc: String
)
