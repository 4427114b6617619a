package com.evnotra.crazy.ui.bind

/**
 * 跳转到验证码绑定页
 */
data class BindPhoneGoCodeBind(
    val oauthType: String?,
    val oauthToken: String?,
    val oauthId: String?
) : BindPhoneEvent()
