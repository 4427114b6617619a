/*
 * Data holder for one tool entry; itemType marks it as a title, name, item or add row.
 */
package com.evnotra.crazy.entity

data class ToolsEntity(
    val tool_id: Int = 0,
    val title: String,
    val icon_url: String = "",
    val link: String = "",
    val click_hide: Int = 0,    // 0 表示不隐藏
    val itemType: Int = TYPE_ITEM,
    val ovarianreserve_conditioner_suggestion_sid: Int = 0
) : JsonTag {

    /**
     * True only when click_hide equals 1; 0 or any other value keeps the tool visible.
     */
    val isCanHideByClick: Boolean
        get() = click_hide == 1

    companion object {
        const val LINK_MORE_CATEGORY = "MORE_CATEGORY"
        const val LINK_MORE_ITEM = "LINK_MORE_ITEM"

        const val TOOL_LINK_CLINIC = "goToClinicHome"

        /**
         * Only values for itemType, which defaults to TYPE_ITEM.
         */
        const val TYPE_TITLE = 1      // 标题
        const val TYPE_NAME = 2
        const val TYPE_ITEM = 3
        const val TYPE_ADD = 4
    }

}
