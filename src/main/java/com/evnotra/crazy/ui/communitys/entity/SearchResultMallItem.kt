/*
 * Describes one mall product found by search, with origin and sell prices, sold count, tag and
 * jump link.
 */
package com.evnotra.crazy.ui.communitys.entity

import com.evnotra.crazy.entity.JsonTag

data class SearchResultMallItem(
    val id: Int,
    val title: String,
    val cover_pic: String,
    val origin_price: Int,
    val sell_price: Int,
    val sold_count: Int,
    val jump_link: String,
    val tag: String,
) : JsonTag
