/*
 * Immutable parameters for one module case; only member_coupon_id may be null.
 */
package com.evnotra.crazy.entity

data class ModuleCaseParams(
    val pregnancy_code: Int,
    val module: String,
    val birthday: Long,
    val member_coupon_id: Long?
):JsonTag
