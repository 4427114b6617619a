/*
 * A BindPhoneEvent subtype that carries a LoginInfo as userBInfo.
 */
package com.evnotra.crazy.ui.bind

import com.evnotra.crazy.entity.LoginInfo

/**
 * Being a data class, two events with equal userBInfo are equal.
 */
data class BindPhoneConflictDialog(val userBInfo: LoginInfo) : BindPhoneEvent()
