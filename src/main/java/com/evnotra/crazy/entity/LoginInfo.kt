/*
 * Holds uid, nullable username, non-null access_token and integer is_bind_phone.
 */
package com.evnotra.crazy.entity

data class LoginInfo(
    val uid: Int,
    val username: String?,
    val access_token: String,
    val is_bind_phone: Int
) : JsonTag
