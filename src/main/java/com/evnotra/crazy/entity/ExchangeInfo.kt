/*
 * Holds a total count plus an item list that may be null rather than empty.
 */
package com.evnotra.crazy.entity

data class ExchangeInfo(
    val total: Int,
    val list: List<ExchangeItem>?
) : JsonTag
