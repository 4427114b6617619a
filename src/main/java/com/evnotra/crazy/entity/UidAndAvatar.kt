/*
 * Pairs a user id with an avatar that may be null.
 */
package com.evnotra.crazy.entity

data class UidAndAvatar(
    val uid: Int,
    val avatar: String?
) : JsonTag
