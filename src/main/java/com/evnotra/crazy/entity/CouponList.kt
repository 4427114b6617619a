/*
 * Pairs a count with a nullable list of Coupon entries.
 */
package com.evnotra.crazy.entity

data class CouponList(
    val count: Int = 0,
    val data: List<Coupon>? = null
) : JsonTag
