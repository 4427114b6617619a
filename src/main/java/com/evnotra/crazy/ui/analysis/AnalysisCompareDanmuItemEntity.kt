package com.evnotra.crazy.ui.analysis

import com.evnotra.crazy.entity.JsonTag
import com.evnotra.crazy.views.DanMu.DanMuInfo

/**
 * Adapts one danmu string to DanMuInfo, with a fixed "text2lines" type and an empty user
 * name.
 */
data class AnalysisCompareDanmuItemEntity(val value: String) : JsonTag, DanMuInfo {
    override fun getText(): String = value

    override fun getType(): String = "text2lines"

    override fun getUserName(): String = ""
}
