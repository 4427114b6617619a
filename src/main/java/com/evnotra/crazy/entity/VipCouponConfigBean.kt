/*
 * Holds one VIP coupon configuration record as read-only values; text fields may be null, numeric
 * fields may not.
 */
package com.evnotra.crazy.entity

/**
 * As a data class, equality, hashing and copy cover all ten constructor fields.
 */
data class VipCouponConfigBean(
    val id: Int,
    val vip_version: String?,
    val clinic_banner: String?,
    val open_status: String?,
    val is_new: Int,
    val vip_level: Int,
    val set_price: Int,
    val cost_price: Int,
    val show_module: String?,
    val introduction: String?
)
