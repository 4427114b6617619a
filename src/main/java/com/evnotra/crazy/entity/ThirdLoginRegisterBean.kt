/*
 * Third-party login result; hasUid is true only for a positive uid.
 */
package com.evnotra.crazy.entity

data class ThirdLoginRegisterBean(
    val uid: Int,
    val access_token: String,
    val seedit_auth: String,
    val is_bind_phone: Int
) : JsonTag {
    fun hasUid(): Boolean {
        return uid > 0
    }
}
