/*
 * Holds an openid, a token and an expires_in value, none of them nullable.
 */
package com.evnotra.crazy.entity

data class ThirtyOauth(
    val openid: String,
    val token: String,
    val expires_in: Long
): JsonTag
