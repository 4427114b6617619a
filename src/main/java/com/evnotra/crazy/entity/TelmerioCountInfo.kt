package com.evnotra.crazy.entity

/**
 * the function：卡豆余额
 */
data class TelmerioCountInfo(
    val uid: Long,
    val telmerio: Int
) : JsonTag
