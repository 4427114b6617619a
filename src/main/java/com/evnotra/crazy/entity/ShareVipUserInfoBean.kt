/*
 * Immutable holder for shared member data, tagged JsonTag; link_qr alone may be null, and every
 * other field is required.
 */
package com.evnotra.crazy.entity

data class ShareVipUserInfoBean(
    val create_time: Int,
    val fn_id: String,
    val id: Int,
    val link: String,
    val member_info: ShareMemberInfo,
    val name: String,
    val pic: String,
    val web_pic: String,
    val share_user_info: ShareUserInfo,
    val status_code: Int,
    val text: String,
    val link_qr: String?
): JsonTag
