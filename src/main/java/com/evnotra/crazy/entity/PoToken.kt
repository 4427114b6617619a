/*
 * Wraps a single nullable token string in a data class.
 */
package com.evnotra.crazy.entity

data class PoToken(val token: String?) : JsonTag
