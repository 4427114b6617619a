package com.evnotra.crazy.entity

/**
 * 想要打卡的用户
 * @param read_days     连续阅读天数
 * @param users_list    头像列表
 * @param users_count   头像总数
 */
data class DailyTipClockIn(
    val read_days: Int,
    val users_list: List<UidAndAvatar>?,
    val users_count: Int,
) : JsonTag
