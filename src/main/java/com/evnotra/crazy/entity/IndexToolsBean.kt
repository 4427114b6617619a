/*
 * Holds mutable category and custom lists that callers can change in place, plus a ToolsDefault
 * that may be null.
 */
package com.evnotra.crazy.entity

data class IndexToolsBean(
    val category: MutableList<ToolsCategory>,
    val custom: MutableList<ToolsEntity>,
    val default: ToolsDefault?
) : JsonTag
