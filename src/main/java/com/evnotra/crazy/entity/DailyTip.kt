package com.evnotra.crazy.entity

/**
 * @param words             字数
 * @param need_time         阅读的最小时间
 * @param isread            是否已经阅读  0:未读 1:已读
 * @param id                id
 * @param baby_weight       重量 克
 * @param head_foot_length  头脚长 厘米
 * @param day               第几天
 * @param cover_pic         头图地址
 * @param content           内容
 * @param audio_url         音频地址
 * @param users_list        用户头像列表
 * @param users_count       用户头像总数
 */
data class DailyTip(
    val words: Int,
    val need_time: Int,
    val isread: Int,
    val id: Int,
    val baby_weight: Int,
    val head_foot_length: Int,
    val day: Int,
    val cover_pic: String?,
    val content: String?,
    val audio_url: String?,
    val users_list: List<UidAndAvatar>?,
    val users_count: Int,
    val remind: DailyTipRemind?,
) : JsonTag {

    /**
     * Only 1 counts as read, and any other isread value reads as unread.
     */
    fun hasRead() = isread == 1

    /**
     * A null remind means no reminder has been set at all, which differs from a reminder set but
     * closed.
     */
    fun isRemindUnSeted() = remind == null
}
