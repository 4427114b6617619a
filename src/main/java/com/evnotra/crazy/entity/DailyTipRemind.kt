/*
 * Holds a reminder's hour, minute, creation time and status, which is open by default.
 */
package com.evnotra.crazy.entity

data class DailyTipRemind(
    val hour: Int = 0,
    val min: Int = 0,
    val create_time: Long = 0,
    val status_code: Int = STATUS_OPEN,
) : JsonTag {

    /**
     * Any status code other than 1 reads as closed.
     */
    fun isRemindOpened() = status_code == STATUS_OPEN

    companion object {
        /** 关闭状态 */
        const val STATUS_CLOSE: Int = 0

        /** 开启状态 */
        const val STATUS_OPEN: Int = 1
    }
}
