package com.evnotra.crazy.ui.bind

/**
 * 手机已存在
 */
data class BPBCAPhoneExistsError(val errorMsg: String) : BpbcaEvent()
