/*
 * Holds one nullable keywords string as a JsonTag data class.
 */
package com.evnotra.crazy.entity

data class Keyword(
    val keywords: String?
) : JsonTag
