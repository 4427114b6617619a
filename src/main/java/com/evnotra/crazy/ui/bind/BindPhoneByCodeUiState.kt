package com.evnotra.crazy.ui.bind

/**
 * 手机绑定界面UI状态模型
 */
data class BindPhoneByCodeUiState(
    val codeViewIsVisible: Boolean,
    val codeViewText: String,
    val countDownIsVisible: Boolean,
    val countDownText: String
)
