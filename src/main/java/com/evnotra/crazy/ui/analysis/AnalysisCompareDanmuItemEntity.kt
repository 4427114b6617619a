package com.evnotra.crazy.ui.analysis

import com.evnotra.crazy.entity.JsonTag
import v2.TextColorState

/**
 * Adapts one danmu string to TextColorState, with a fixed "text2lines" type and an empty user
 * name.
 */
data class AnalysisCompareDanmuItemEntity(val value: String) : JsonTag, TextColorState {
    override val text: String
        get() = value
    override val type: String
        get() = "text2lines"
    override val userName: String
        get() = ""
}
