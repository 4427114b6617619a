/*
 * Wraps one LeanCloud IM message, the same shape as DeleteMsgEvent.
 */
package com.evnotra.crazy.ui.im

import cn.leancloud.im.v2.LCIMMessage

data class ReccallMsgEvent(val message: LCIMMessage)
