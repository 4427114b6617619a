/*
 * Immutable JsonTag value pairing a chat id and limit with strings.
 */
package com.evnotra.crazy.ui.aichat.entity

import com.evnotra.crazy.entity.JsonTag

data class SuggestQuestionData(
    val chat_id: Int,
    val limit: Int,
    val list: List<String>
): JsonTag
