/*
 * Sealed base type for report states, so a when over it can be exhaustive.
 */
package com.evnotra.crazy.ui.pregnantcheckreport

sealed class ReportState
