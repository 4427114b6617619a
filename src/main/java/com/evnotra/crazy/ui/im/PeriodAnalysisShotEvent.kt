/*
 * Carries a single file path string in shotPath, nothing else.
 */
package com.evnotra.crazy.ui.im

data class PeriodAnalysisShotEvent(
    val shotPath: String,
)
