/*
 * Pairs uid and server_time with a MemberCoupon that may be null.
 */
package com.evnotra.crazy.entity

data class IndexMemberCoupon(
    val uid: Long,
    val server_time: Long,
    val member_coupon: MemberCoupon?,
) : JsonTag
