/*
 * Marks a list of danmu strings as a JsonTag data type.
 */
package com.evnotra.crazy.ui.analysis

import com.evnotra.crazy.entity.JsonTag

data class AnalysisCompareDanmuEntity(val value: List<String>) : JsonTag
