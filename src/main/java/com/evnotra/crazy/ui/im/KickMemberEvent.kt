/*
 * Pairs a user id with a conversation id, both plain strings.
 */
package com.evnotra.crazy.ui.im

data class KickMemberEvent(val userId: String, val conversationId: String)
