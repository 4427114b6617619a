package com.evnotra.crazy.ui.hcgtrend.coupon;

import com.evnotra.crazy.utils.SPUtil;

/** Keeps the id of the member coupon that the home screen last handed out. */
public final class MemberCouponStore {

    private static final String KEY = "member_coupon_id";

    private MemberCouponStore() {
    }

    public static void save(long id) {
        SPUtil.getInstance().machinePrefs.edit().putLong(KEY, id).apply();
    }
}
