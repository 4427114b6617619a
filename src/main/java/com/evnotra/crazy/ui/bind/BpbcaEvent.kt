package com.evnotra.crazy.ui.bind

/**
 * BindPhoneByCodeActivity 事件
 */
sealed class BpbcaEvent {
}
