/*
 * Holds one member's coupon record and decides from its fields whether the coupon can still be
 * used.
 */
package com.evnotra.crazy.entity

import util.DateUtils

data class MemberCoupon(
    val id: Long,
    val uid: Long,
    val username: String,
    val fn_id: String,
    val title: String,
    val caption: String,
    val cover: String,
    val ico: String,
    val time_limit: Long,   //优惠券有效期时间
    val discount: Float,
    val used: Int,   // 0-未使用 1-已使用
    val create_time: Long,
) : JsonTag {
    /**
     * True only when used is 0 and the expiry check passes; failing either check makes the coupon
     * unavailable.
     */
    fun isAvailable(): Boolean {
        return hasNotUsed() && hasNotExpired()
    }

    private fun hasNotExpired(): Boolean {
        // Expiry is create_time plus time_limit: with 1000 + 600 and a current time of 1599 the
        // result is 1, so the coupon stays valid, but at 1600 it counts as expired.
        return create_time + time_limit - DateUtils.nowSeconds() > 0
    }

    private fun hasNotUsed(): Boolean {
        return used == 0
    }
}
