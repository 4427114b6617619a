/*
 * Pairs an integer total with a nullable list of TelmerioItem entries.
 */
package com.evnotra.crazy.entity

data class TelmerioInfo(
    val total: Int,
    val list: List<TelmerioItem>?
) : JsonTag
