/*
 * Holds one bar's display values; only isSelected is a var, so selection can change in place
 * without building a new copy.
 */
package com.evnotra.crazy.ui.hcgtrend.views

data class BarUiState(
    val result: String,
    val dateTxt: String,
    val timestamp: Long,
    val percent: Float,
    val isFake: Boolean,
    var isSelected: Boolean = false,
)
