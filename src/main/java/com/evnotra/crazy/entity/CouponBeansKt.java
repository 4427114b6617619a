/*
 * Holds one factory that builds a fixed sample MemberCoupon.
 */
package com.evnotra.crazy.entity;

import util.DateUtils;

import org.jetbrains.annotations.NotNull;

public final class CouponBeansKt {

    /**
     * Each call builds a new coupon whose last argument comes from DateUtils.todaySeconds().
     */
    @NotNull
    public static final MemberCoupon demoCoupon() {
        return new MemberCoupon(10L, 100L, "few", "hcg_trend", "优惠券", "显示",
                "https://placekitten.com/1080/3000", "https://placekitten.com/200/200",
                1200L, 50f, 0, DateUtils.todaySeconds());
    }

}
