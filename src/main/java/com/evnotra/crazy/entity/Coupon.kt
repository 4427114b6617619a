package com.evnotra.crazy.entity

/**
 * 优惠券
 */
data class Coupon(
    val id: Int = 0,
    val user_couponID: Int = 0,
    val coupon_name: String? = null,
    val status_validity: Int = 0,
    val date_start: Long = 0,
    val date_end: Long = 0,
    val denomination: Int = 0,
    val remark: String? = null,
    val coupon_key: String? = null
) : JsonTag
