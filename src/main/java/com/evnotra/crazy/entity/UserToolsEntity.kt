/*
 * Carries main and minor tool lists.
 */
package com.evnotra.crazy.entity

data class UserToolsEntity(
    val is_default: Int,
    val main: List<ToolsEntity>,
    val minor: List<ToolsEntity>
) : JsonTag {
    /**
     * Only is_default equal to 1 yields true.
     */
    val isMinorIsDefault: Boolean
        get() = is_default == 1
}
