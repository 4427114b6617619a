package com.evnotra.crazy.entity

//start alert json数据
data class StartAlert(
    val title: String?,
    val content: String?,
    val btn_content: String?,
    val btn_url: String?,
    val terminal: Int,
    val user_status: Int
): JsonTag
