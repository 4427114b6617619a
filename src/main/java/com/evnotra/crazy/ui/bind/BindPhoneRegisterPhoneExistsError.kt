package com.evnotra.crazy.ui.bind

/**
 * 手机注册已存在
 */
data class BindPhoneRegisterPhoneExistsError(val errorMessage: String) : BindPhoneEvent()
