/*
 * Returns the first GoHealthRange whose period_name equals the given name, or null when the list
 * is null or nothing matches.
 */
package com.evnotra.crazy.utils

import com.evnotra.crazy.entity.GoHealthRange

object HormoneRangeFinder {

    @JvmStatic
    fun findHealthRange(periodName: String, goHealthRanges: List<GoHealthRange>?): GoHealthRange? {
        goHealthRanges ?: return null
        return goHealthRanges.find { it.period_name == periodName }

    }

    /**
     *  参考值文案中的空白占位
     */
    const val BLANK_PLACEHOLDER = "      "
}
