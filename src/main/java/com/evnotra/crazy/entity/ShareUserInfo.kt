/*
 * Pairs a share code string with its integer expiry time.
 */
package com.evnotra.crazy.entity

data class ShareUserInfo(
    val code: String,
    val expires_time: Int,
) : JsonTag
