package com.evnotra.crazy.ui.bind

import com.evnotra.crazy.entity.LoginInfo

/**
 * 冲突框
 */
data class BPBCAConflictDialog(val userBInfo: LoginInfo) : BpbcaEvent()
