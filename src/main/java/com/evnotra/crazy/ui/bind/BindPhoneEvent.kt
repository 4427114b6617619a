package com.evnotra.crazy.ui.bind

/**
 * 绑定手机页面事件
 */
sealed class BindPhoneEvent {
}
