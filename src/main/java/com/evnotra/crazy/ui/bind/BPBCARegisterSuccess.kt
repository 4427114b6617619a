package com.evnotra.crazy.ui.bind

/**
 * 注册成功
 */
data class BPBCARegisterSuccess(val uid: Int, val newAccessToken: String) : BpbcaEvent()
