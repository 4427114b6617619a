package com.evnotra.crazy.entity

/**
 * 会员信息
 */
data class AppMemberInfo(
    val code_usable: Int,
    val code_usable_text: String?,
    val uid: Int
) : JsonTag
