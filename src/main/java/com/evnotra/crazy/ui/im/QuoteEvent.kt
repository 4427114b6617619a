/*
 * Pairs a chatkit quote with a conversation id, both read-only.
 */
package com.evnotra.crazy.ui.im

import cn.leancloud.chatkit.LCIMQuote

data class QuoteEvent(
    val quote: LCIMQuote,
    val conversationId: String,
)
